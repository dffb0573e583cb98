/*
 * Shows one word's details and its sentence lists. open packs a word number and optional English
 * text, Chinese text and examples into an Intent; initData reads them back, gives both sentence
 * lists empty adapters, shows a loading dialog and asks Control_wordParsingNew for the word, with
 * this activity as listener. A non-null result fills the header texts and cards, posts an update
 * event and requests a coin reward; a failure or a null result replaces the scroll view with the
 * empty-word view. onWorkPauseSuccess parses JSON from its response into the same entity type,
 * routes it through onReqSuccess and then sets the notice text. Pronunciation audio goes through a
 * MediaPlayUtil created on first use and stopped in onStop.
 */
package cn.soldemex.af.demo.activity.english;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.english.remeberWords.Adapter_Example;
import cn.soldemex.af.demo.adapter.english.remeberWords.Adapter_MySentence;
import cn.soldemex.af.demo.common.api.BaseResponse;
import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.english.Control_giveHongCoin;
import cn.soldemex.af.demo.controller.english.Control_wordParsingNew;
import cn.soldemex.af.demo.dialog.Dialog_WordsResult;
import cn.soldemex.af.demo.entity.english.Entity_Words;
import cn.soldemex.af.demo.entity.english.parsing.Entity_WordsDetail;
import cn.soldemex.af.demo.entity.english.parsing.Entity_giveHongCoin;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.util.ActivityUtil;
import cn.soldemex.af.demo.util.AnimationUtil;
import cn.soldemex.af.demo.util.AppUtil;
import cn.soldemex.af.demo.util.GsonUtil;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.demo.util.music.MediaPlayUtil;
import cn.soldemex.af.demo.view.MyRecyclerView;
import cn.soldemex.af.volley.RestError;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as listener for both the word request and the work-pause callbacks of one controller.
 * initData dereferences view fields that ButterKnife.bind sets in initContentView, so that method
 * has to run first.
 */
public class Activity_WordsDetail extends BaseActivity implements CommController.CommReqListener<Entity_WordsDetail>, Control_wordParsingNew.WorkPauseListener {
    @Bind(R.id.mrv_MySentence)
    MyRecyclerView mrv_MySentence;
    @Bind(R.id.mrv_Example)
    MyRecyclerView mrv_Example;
    @Bind(R.id.tv_EnWord)
    TextView tv_EnWord;
    @Bind(R.id.tv_phonetic_alphabet)
    TextView tv_phonetic_alphabet;
    @Bind(R.id.tv_translation)
    TextView tv_translation;
    @Bind(R.id.tv_EmptyWord)
    TextView tv_EmptyWord;
    @Bind(R.id.sv_Detail)
    ScrollView sv_Detail;
    @Bind(R.id.cv_MySentence)
    CardView cv_MySentence;
    @Bind(R.id.cv_Example)
    CardView cv_Example;


    @Bind(R.id.tv_WordNotice)
    TextView tv_WordNotice;
    @Bind(R.id.rl_WorkNotice)
    RelativeLayout rl_WorkNotice;

    protected Adapter_MySentence adapterMySentence;
    protected Adapter_Example adapterExample;
    /**
     * Holds the last non-null entity shown, is null until the first success, and is read by click
     * to find the pronunciation to play.
     */
    protected Entity_WordsDetail out;
    protected Control_wordParsingNew controlWordParsing;
    protected Control_giveHongCoin controlGiveHongCoin;
    protected MediaPlayUtil mediaPlayUtil;
    /**
     * Also serves as the fallback when the Intent has no word number, so a fresh instance falls
     * back to 0.
     */
    protected int wordNum;
    protected String cnStr;
    protected String enStr;
    protected String examples;

    public static void open(Context context, int wordNum, String cnStr, String enStr,
                            String examples) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, Activity_WordsDetail.class);
        if (context instanceof Activity) {
            ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
        }
        intent.putExtra("wordNum", wordNum);
        intent.putExtra("cnStr", cnStr);
        intent.putExtra("enStr", enStr);
        intent.putExtra("examples", examples);
        context.startActivity(intent);
    }

    /**
     * Unlike the other overload, this one ignores negative word numbers and sends no text, so
     * initData reads null for cnStr and enStr and requests them as empty strings.
     */
    public static void open(Context context, int wordNum, String examples) {
        if (wordNum < 0) {
            return;
        }
        if (context != null) {
            Intent intent = new Intent(context, Activity_WordsDetail.class);
            if (context instanceof Activity) {
                ActivityUtil.setActivityAnimation((Activity) context, AnimationUtil.MyAnimationType.Breathe);
            }
            intent.putExtra("wordNum", wordNum);
            intent.putExtra("examples", examples);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        wordNum = getIntent().getIntExtra("wordNum", wordNum);
        cnStr = getIntent().getStringExtra("cnStr");
        enStr = getIntent().getStringExtra("enStr");
        examples = getIntent().getStringExtra("examples");
        mrv_MySentence.setLayoutManager(new LinearLayoutManager(this));
        // Adapters start empty; onReqSuccess fills them once the response arrives.
        adapterMySentence = new Adapter_MySentence(this, new ArrayList<>());
        mrv_MySentence.setAdapter(adapterMySentence);

        mrv_Example.setLayoutManager(new LinearLayoutManager(this));
        adapterExample = new Adapter_Example(this, new ArrayList<>());
        mrv_Example.setAdapter(adapterExample);

        //初始化请求
        controlWordParsing = new Control_wordParsingNew(this);
        // Each response path, success or failure of either callback, hides this dialog again.
        showLoadingDialog();
        // The word number goes as text, e.g. 123 becomes "123". Empty or null English and Chinese
        // strings are sent as "", while examples is passed as received and may be null.
        controlWordParsing.loadData(AppConfig.getUid(), wordNum + "", TextUtils.isEmpty(enStr) ? "" : enStr,
                !TextUtils.isEmpty(cnStr) ? cnStr : "", examples);
    }

    @Override
    protected void initContentView(View contentView) {
        super.initContentView(contentView);
        AppUtil.OpenHardwareSpeed(contentView);
        ButterKnife.bind(this);
        mTitleBar.setBackgroundColor(Color.parseColor("#ffffff"));
        setTitle("单词详情");
        setTitleColor(Color.parseColor("#333333"));
        setTextDrawable(mTitleLeftView, getResources().getDrawable(R.mipmap.ic_english_back));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_wordsdetail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; from here on the bound view fields are null.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_Back, R.id.tv_PlayTopWords})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_Back:
                finish();
                break;
            case R.id.tv_PlayTopWords:
                // Playback is only possible after a successful response has stored out and it
                // holds a word; earlier taps do nothing.
                if (out != null && out.getResultWord() != null) {
                    playMusic(out.getResultWord().getPronunciation());
                }
                break;
        }
    }

    @Override
    public void onReqSuccess(int code, Entity_WordsDetail entity) {
        hideLoadingDialog();
        if (entity != null) {
            // The notice shows only when showTip is exactly 1; any other value hides it.
            rl_WorkNotice.setVisibility(entity.getShowTip() == 1 ? View.VISIBLE : View.GONE);
            sv_Detail.setVisibility(View.VISIBLE);
            tv_EmptyWord.setVisibility(View.GONE);
            // out is only replaced by non-null entities, so a failed later request leaves the
            // previous word playable.
            out = entity;
            Entity_Words words = entity.getResultWord();
            if (words != null) {
                tv_EnWord.setText(words.getEnglish_words());
                tv_phonetic_alphabet.setText(words.getPhonetic_alphabet());
                tv_translation.setText(words.getTranslation());
            }
            // Clearing first matters because setList is skipped for an empty or null list; without
            // it, a later response with no sentences would keep showing the old ones.
            adapterExample.clear();

            if (entity.getSystemSentences() != null && entity.getSystemSentences().size() > 0) {
                adapterExample.setList(entity.getSystemSentences());
                cv_Example.setVisibility(View.VISIBLE);
            } else {
                cv_Example.setVisibility(View.GONE);
            }
            adapterMySentence.clear();

            if (entity.getUserSentences() != null && entity.getUserSentences().size() > 0) {
                adapterMySentence.setList(entity.getUserSentences());
                cv_MySentence.setVisibility(View.VISIBLE);
            } else {
                cv_MySentence.setVisibility(View.GONE);
            }
            // Every non-null result, including one coming through onWorkPauseSuccess, posts this
            // event with code 4002 and then asks for a coin reward.
            EventBus.getDefault().post(new Event_Update(4002));
            giveHBCoin();
        } else {
            sv_Detail.setVisibility(View.GONE);
            tv_EmptyWord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReqFailure(int code, RestError error) {
        // Failure leaves out and the adapters untouched; only the visibility switches to the
        // empty-word view.
        hideLoadingDialog();
        toastError(error);
        sv_Detail.setVisibility(View.GONE);
        tv_EmptyWord.setVisibility(View.VISIBLE);
    }

    /**
     * Empty or null URLs are ignored; the player is built on the first real play and reused
     * afterwards.
     */
    private void playMusic(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (mediaPlayUtil == null) {
            mediaPlayUtil = new MediaPlayUtil(this);
        }
        mediaPlayUtil.play(url);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mediaPlayUtil != null) {
            mediaPlayUtil.onStop();
        }
    }

    /**
     * The controller and its listener are created once per activity, but each call sends a new
     * reward request for the current word number.
     */
    private void giveHBCoin() {
        if (controlGiveHongCoin == null) {
            controlGiveHongCoin = new Control_giveHongCoin(new CommController.CommReqListener<Entity_giveHongCoin>() {
                @Override
                public void onReqSuccess(int code, Entity_giveHongCoin entity) {
                    if (entity != null) {
                        int coin = entity.getGiveCount();
                        // A dialog appears only for a count from 1 to 7, e.g. 3 shows it while 0
                        // or 8 do not. The isFinishing check keeps it from being shown on an
                        // activity that is closing, where showing a dialog can throw.
                        if (coin > 0 && coin < 8 && !Activity_WordsDetail.this.isFinishing()) {
                            Dialog_WordsResult dialog_wordsResult = new Dialog_WordsResult(Activity_WordsDetail.this);
                            dialog_wordsResult.show();
                            dialog_wordsResult.showInfo(coin);
                        }
                    }
                }

                @Override
                public void onReqFailure(int code, RestError error) {
                }
            });
        }
        controlGiveHongCoin.loadData(AppConfig.getUid(), wordNum + "");
    }

    @Override
    public void onWorkPauseSuccess(BaseResponse dataStr) {
        hideLoadingDialog();
        String data = dataStr.getData();
        MLog.d("aaaaa", "onWorkPauseSuccess=" + dataStr.getData());

        if (!TextUtils.isEmpty(data)) {
            Entity_WordsDetail userSelfModify = null;
            try {
                userSelfModify = GsonUtil.getInstance().jsonToObj(dataStr.getData(), Entity_WordsDetail.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            onReqSuccess(1, userSelfModify);
        }


        // The notice text is updated independently of data; with no data it is shown as well.
        if (dataStr.getMessage() != null) {
            tv_WordNotice.setText(dataStr.getMessage());
            // When data was present, onReqSuccess has already set the notice visibility from
            // showTip, so only the no-data case forces it visible here.
            if (TextUtils.isEmpty(data)) {
                rl_WorkNotice.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onWorkPauseFailure(RestError error) {
        hideLoadingDialog();
        toastError(error);
        sv_Detail.setVisibility(View.GONE);
        tv_EmptyWord.setVisibility(View.VISIBLE);
    }
}
