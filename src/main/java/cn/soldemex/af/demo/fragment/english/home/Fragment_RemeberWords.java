/*
 * Drives the English home screen: recently studied words, the words added today with their example
 * sentences, and study statistics. initContentView binds the views and installs empty adapters.
 * initData, a pull-to-refresh, event 4002 and every successful add or delete of an example
 * sentence all call getStudyInfo, which requests the user's study data and passes the result to
 * initStudyData to fill the lists, progress bars, counters and button visibility. The last
 * response is kept in studyAllInfo and the today adapter is replaced on each load, so click
 * handlers that read either one see the latest data. Row clicks come back through OnRItemClick,
 * which plays audio, opens the edit dialog, adds or saves example rows, or opens the word detail
 * screen.
 */
package cn.soldemex.af.demo.fragment.english.home;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.english.Activity_ReviewList;
import cn.soldemex.af.demo.activity.english.Activity_TestList;
import cn.soldemex.af.demo.activity.english.Activity_WordsDetail;
import cn.soldemex.af.demo.activity.english.Activity_WordsList;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.adapter.english.remeberWords.Adapter_TodayWords;
import cn.soldemex.af.demo.adapter.english.remeberWords.Adapter_TodayWordsExample;
import cn.soldemex.af.demo.adapter.english.remeberWords.Adapter_TopNewWords;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.controller.base.CommController;
import cn.soldemex.af.demo.controller.english.Control_AddSentence;
import cn.soldemex.af.demo.controller.english.Control_DelSentence;
import cn.soldemex.af.demo.controller.english.Control_GetHomeShare;
import cn.soldemex.af.demo.controller.english.Control_studyCount;
import cn.soldemex.af.demo.dialog.Dialog_DelExample;
import cn.soldemex.af.demo.dialog.Dialog_EditWord;
import cn.soldemex.af.demo.dialog.Dialog_HomeShareWords;
import cn.soldemex.af.demo.entity.english.Entity_Example;
import cn.soldemex.af.demo.entity.english.Entity_StudyCount.Entity_StudyAllInfo;
import cn.soldemex.af.demo.entity.english.Entity_StudyCount.Entity_StudyCount;
import cn.soldemex.af.demo.entity.english.Entity_StudyCount.Entity_StudyItem;
import cn.soldemex.af.demo.entity.english.Entity_Words;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.home.ShareInfo;
import cn.soldemex.af.demo.util.AppUtil;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.demo.util.music.MediaPlayUtil;
import cn.soldemex.af.demo.view.MyRecyclerView;
import cn.soldemex.af.util.DateUtils;
import cn.soldemex.af.util.ToastUtils;
import cn.soldemex.af.view.refresh.RefreshLayout;
import cn.soldemex.af.volley.RestError;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:英语首页,单词列表页
 */
public class Fragment_RemeberWords extends BaseFragment implements RefreshLayout.OnRefreshListener, OnRItemClick,
        UMShareListener, Dialog_HomeShareWords.OnHomeShareListener, Dialog_EditWord.OnEditWordListener,
        Adapter_TodayWords.OnTodayWordExampleListener {
    /**
     * Filled by ButterKnife.bind in initContentView and set back to null by ButterKnife.unbind in
     * onDestroy, so they are usable only between those two points.
     */
    @Bind(R.id.mrv_NewWords)
    MyRecyclerView mrv_NewWords;
    @Bind(R.id.refresh)
    RefreshLayout refreshLayout;
    @Bind(R.id.tv_TopTitle)
    TextView tv_TopTitle;
    @Bind(R.id.tv_Week)
    TextView tv_Week;
    @Bind(R.id.tv_Date)
    TextView tv_Date;
    @Bind(R.id.tv_StudyInfo)
    TextView tv_StudyInfo;
    @Bind(R.id.mrv_TodayWords)
    public MyRecyclerView mrv_TodayWords;
    @Bind(R.id.seekbar_YearPlan)
    public SeekBar seekbar_YearPlan;
    @Bind(R.id.seekbar_MonthPlan)
    public SeekBar seekbar_MonthPlan;
    @Bind(R.id.tv_AlreadyNum)
    public TextView tv_AlreadyNum;
    @Bind(R.id.tv_RemeberNum)
    public TextView tv_RemeberNum;
    @Bind(R.id.tv_UnfamiliarNum)
    public TextView tv_UnfamiliarNum;
    @Bind(R.id.fl_MoreNewWords)
    public FrameLayout fl_MoreNewWords;
    @Bind(R.id.tv_MoreNewWords)
    public TextView tv_MoreNewWords;
    @Bind(R.id.fl_AddNewWords)
    public FrameLayout fl_AddNewWords;
    @Bind(R.id.fl_ShareNewWords)
    public LinearLayout fl_ShareNewWords;
    @Bind(R.id.tv_LeftShare)
    public TextView tv_LeftShare;
    @Bind(R.id.ll_AddNewWords)
    public LinearLayout ll_AddNewWords;

    /**
     * Replaced by a new instance in initStudyData whenever the response carries a today-words
     * list, so blank rows added locally are dropped on every reload and listeners must be attached
     * again to the new adapter.
     */
    protected Adapter_TodayWords adapterTodayWords;
    /**
     * Created once in initContentView; reloads only swap its list through clear and setList.
     */
    protected Adapter_TopNewWords adapterTopNewWords;
    /**
     * Controllers are built on first use and then reused, so each keeps the listener it was given
     * at creation.
     */
    protected Control_studyCount controlStudyCount;
    protected Control_GetHomeShare controlGetHomeShare;
    /**
     * The last successful study response, null until the first one arrives; new rows take their
     * word number from it, or 1 when it is null.
     */
    protected Entity_StudyAllInfo studyAllInfo;
    /**
     * Built on the first response whose sharePopup is non-zero, then reused.
     */
    protected Dialog_HomeShareWords dialog_homeShareWords;
    /**
     * Created on the first playback request and stopped in onStop.
     */
    protected MediaPlayUtil mediaPlayUtil;
    protected Dialog_EditWord dialogEditWord;
    protected Control_AddSentence controlAddSentence;
    protected Control_DelSentence controlDelSentence;

    public static Fragment_RemeberWords newInstance() {
        Fragment_RemeberWords fragment_remeberWords = new Fragment_RemeberWords();
        return fragment_remeberWords;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_remeberwords;
    }

    /**
     * ButterKnife.bind must run before any bound field is touched. Both recycler views get
     * adapters over empty lists so they can render before the first response.
     */
    @Override
    protected void initContentView(View rootView) {
        super.initContentView(rootView);
        AppUtil.OpenHardwareSpeed(rootView);
        ButterKnife.bind(this, rootView);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setAutoLoad(true);
        refreshLayout.setMode(0);
        adapterTopNewWords = new Adapter_TopNewWords(getBaseActivity(), new ArrayList<Entity_StudyItem>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity());
        mrv_NewWords.setLayoutManager(linearLayoutManager);
        mrv_NewWords.setAdapter(adapterTopNewWords);
        mrv_TodayWords.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        adapterTodayWords = new Adapter_TodayWords(getBaseActivity(), new ArrayList<Entity_Words>());
        mrv_TodayWords.setAdapter(adapterTodayWords);
        tv_Week.setText(DateUtils.getWeekOfMillis(System.currentTimeMillis()));
        // Formats the current time as zero-padded month and day followed by the Chinese month and
        // day characters.
        tv_Date.setText(DateUtils.format("MM月dd日", Long.valueOf(System.currentTimeMillis())));
        adapterTopNewWords.setRClick(this);
        adapterTodayWords.setRClick(this);
        // Both bars are disabled so the user cannot drag them; their progress is set only from the
        // server's completion values.
        seekbar_YearPlan.setEnabled(false);
        seekbar_MonthPlan.setEnabled(false);
        adapterTodayWords.setOnTodayWordExampleListener(this);
    }

    /**
     * A null event is ignored; code 4002 reloads the study data.
     */
    @Subscribe
    public void updateMsgList(Event_Update event) {
        if (event != null) {
            int code = event.getCode();
            switch (code) {
                case 4002:
                    getStudyInfo();
                    break;
                case 4003:
                    Object data = event.getData();
                    if (data != null && data instanceof Integer && (Integer) data != 1) {
                        break;
                    }
                    break;
            }
        }
    }

    @Override
    protected boolean isOpenEventBus() {
        return true;
    }

    /**
     * Runs the first load after the base class has done its own data setup.
     */
    @Override
    protected void initData() {
        super.initData();
        getStudyInfo();
    }

    /**
     * The ids listed here match the views the view binder gives click listeners, and each case
     * below handles one of them.
     */
    @OnClick({R.id.ll_LeftWords, R.id.ll_CenterWords, R.id.ll_RightWords, R.id.tv_WeekReview, R.id.tv_MonthReview,
            R.id.tv_Test, R.id.fl_MoreNewWords, R.id.fl_ShareNewWords, R.id.fl_AddNewWords})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_LeftWords:
                Activity_WordsList.open(getBaseActivity(), 1);
                break;
            case R.id.ll_CenterWords:
                Activity_WordsList.open(getBaseActivity(), 2);
                break;
            case R.id.ll_RightWords:
                Activity_WordsList.open(getBaseActivity(), 3);
                break;
            case R.id.tv_WeekReview:
                //一周复习
                Activity_ReviewList.open(getBaseActivity(), 2, 1);
                break;
            case R.id.tv_MonthReview:
                //一月复习
                Activity_ReviewList.open(getBaseActivity(), 3, 1);
                break;
            case R.id.tv_Test:
                //测验
                Activity_TestList.open(getBaseActivity());
                break;
            case R.id.fl_MoreNewWords:
                //最近学习-更多
                if (studyAllInfo != null) {
                    List<Entity_StudyItem> lastStudyList = studyAllInfo.getLastStudyList();
                    if (lastStudyList != null && lastStudyList.size() > 3) {
                        boolean selected = tv_MoreNewWords.isSelected();
                        adapterTopNewWords.setList(selected ? lastStudyList.subList(0, 3) : lastStudyList);
                        tv_MoreNewWords.setSelected(!selected);
                    }
                }
                break;
            case R.id.fl_ShareNewWords:
                //分享
                getShareInfo();
                break;
            case R.id.fl_AddNewWords:
                //添加-点击
                if (adapterTodayWords != null && adapterTodayWords.getItemCount() > 0) {
                    Entity_Words words = adapterTodayWords.getItem(adapterTodayWords.getItemCount() - 1);
                    if (words.getWord_number() <= -1) {
                        ToastUtils.showToast(getBaseActivity(), "请先提交上一个单词");
                        break;
                    } else {
                        if (TextUtils.isEmpty(words.getChinese())) {
                            ToastUtils.showToast(getBaseActivity(), "请添加完整上一个单词的内容");
                            break;
                        }
                    }
                    words = new Entity_Words();
                    // New rows take the word number from the last response, or 1 when none has
                    // arrived yet.
                    words.setWord_numberNew(studyAllInfo != null ? studyAllInfo.getWord_number() : 1);
                    // Adds to the adapter's own list and refreshes it, so the row lives only until
                    // the next reload replaces the adapter.
                    adapterTodayWords.getList().add(words);
                    adapterTodayWords.notifyDataSetChanged();
                    // The add button is capped at 7 rows. For example, with 6 rows a click adds
                    // the 7th, hides the add button and shows the left share view instead.
                    if (adapterTodayWords.getItemCount() >= 7) {
                        fl_AddNewWords.setVisibility(View.GONE);
                        tv_LeftShare.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty list needs no check on a previous row, so a blank row is added
                    // straight away.
                    Entity_Words words = new Entity_Words();
                    words.setWord_numberNew(studyAllInfo != null ? studyAllInfo.getWord_number() : 1);
                    adapterTodayWords.getList().add(words);
                    adapterTodayWords.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Html.fromHtml turns the markup into styled text with both numbers in orange. For example,
     * "5" and "20" read as consecutive day 5 and total day 20. The strings are inserted without
     * escaping.
     */
    private void setTvHtml(String continuousDays, String totalDays) {
        tv_StudyInfo.setText(Html.fromHtml("您已连续学习<font color='#FF9A00' > 第" + continuousDays + "</font> 天啦,累计学习<font color='#FF9A00' > 第" + totalDays + "</font> 天"));
    }


    /**
     * After unbind the bound fields are null, which the request callbacks test before updating
     * views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * The request callbacks call onRefreshComplete, so the spinner stops on both success and
     * failure.
     */
    @Override
    public void onRefresh() {
        getStudyInfo();
    }

    /**
     * There is nothing to page in, so auto-load is ended as soon as it starts.
     */
    @Override
    public void onLoadMore() {
        refreshLayout.onRefreshComplete();
    }

    /**
     * First picks the list by comparing adapter.getId() with the recycler view ids, then the
     * action by the id of the child view that was tapped.
     */
    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View v, int position) {
        switch (adapter.getId()) {
            case R.id.mrv_NewWords:
                //最近学习
                Entity_StudyItem item = adapterTopNewWords.getItem(position);
                // The play button plays the word's pronunciation; a tap anywhere else on the row
                // opens the word detail screen.
                if (v.getId() == R.id.tv_PlayTopWords) {
                    //播放音频
                    playMusic(item.getPronunciation());
                } else {
                    Activity_WordsDetail.open(getBaseActivity(), item.getWord_number(), null);
                }
                break;
            case R.id.mrv_TodayWords:
                //今日添加
                Entity_Words words = adapterTodayWords.getItem(position);
                switch (v.getId()) {
                    case R.id.tv_PlayTodayEnWord://播放
                        playMusic(words.getPronunciation());
                        break;
                    // Edit type 0 is the English text and 1 is the Chinese text; onEditWord reads
                    // the same type back from the dialog to decide which field to overwrite.
                    case R.id.tv_TodayEnWord://编辑
                        showEditWordDialog(0, words.getEnglish_words(), position, (TextView) v);
                        break;
                    case R.id.tv_TodayCnWord://编辑
                        showEditWordDialog(1, words.getChinese(), position, (TextView) v);
                        break;
                    case R.id.tv_TodayAddExample://添加例句
                        List<Entity_Example> examplesInformation = words.getExamplesInformation();
                        // For a submitted word that already has examples, a new blank example is
                        // refused while the last one is still an unsaved new entry, so at most one
                        // is pending at a time.
                        if (words.getWord_number() > -1 && examplesInformation.size() > 0) {
                            Entity_Example example = examplesInformation.get(examplesInformation.size() - 1);
                            if (example.isAddNew()) {
                                ToastUtils.showToast(getBaseActivity(), "请先保存例句");
                                break;
                            }
                            example = new Entity_Example("", true);
                            examplesInformation = adapterTodayWords.getItem(position).getExamplesInformation();
                            examplesInformation.add(example);
                            // Only this row is rebound, which shows the new blank example without
                            // redrawing the whole list.
                            adapterTodayWords.notifyItemChanged(position);
                        } else {
                            // Words not yet submitted, or with no examples yet, get a blank
                            // example with no pending check.
                            Entity_Example example = new Entity_Example("", true);
                            examplesInformation = adapterTodayWords.getItem(position).getExamplesInformation();
                            examplesInformation.add(example);
                            adapterTodayWords.notifyItemChanged(position);
                        }
                        break;
                    case R.id.tv_TodaySaveExample://提交例句
                        // Saving needs a submitted word, because the request sends its word
                        // number.
                        if (words.getWord_number() <= -1) {
                            ToastUtils.showToast(getBaseActivity(), "请点击单词验证");
                            break;
                        }
                        examplesInformation = words.getExamplesInformation();
                        Entity_Example entity_example = examplesInformation.get(examplesInformation.size() - 1);
                        // The sentence is read from the EditText kept on the last example. If that
                        // example has no EditText, nothing is sent; empty text shows a toast and
                        // returns.
                        EditText mEditText = entity_example.getEditText();
                        if (mEditText != null) {
                            String s = mEditText.getText().toString();
                            if (TextUtils.isEmpty(s)) {
                                ToastUtils.showToast(getBaseActivity(), "请输入例句内容");
                                return;
                            }
                            addSentence(words.getWord_number(), s, words.getEnglish_words());
                        }
                        break;
                    case R.id.tv_TodayWordParsing://点击单词验证
                        // A submitted word opens its detail screen by its own number. The meaning
                        // falls back to getChineseET when getChinese is empty.
                        if (words.getWord_number() > -1) {
                            String meaning = words.getChinese();
                            Activity_WordsDetail.open(getBaseActivity(), words.getWord_number(), TextUtils.isEmpty(meaning) ? words.getChineseET() : meaning, words.getEnglish_words(), null);
                            break;
                        }
                        // For an unsubmitted word, the typed Chinese and English are read from the
                        // row's view holder, which is stored as the tapped view's tag. English is
                        // required; the examples are joined into one string by getExampleList.
                        if (v.getTag() != null && v.getTag() instanceof RViewHold) {
                            RViewHold mRViewHold = (RViewHold) v.getTag();
                            String cn = mRViewHold.getEditText(R.id.et_Cn).getText().toString();
                            String en = mRViewHold.getEditText(R.id.et_En).getText().toString();
                            if (TextUtils.isEmpty(en)) {
                                ToastUtils.showToast(getBaseActivity(), "请输入英文");
                                return;
                            }
                            String exampleList = getExampleList(position);
                            Activity_WordsDetail.open(getBaseActivity(), studyAllInfo != null ? studyAllInfo.getWord_number() : 1, cn, en, exampleList);
                        }
                        break;
                }
                break;
        }
    }


    /**
     * The dialog is built and given its listener only once. Each call sets the type, text,
     * position and target TextView after show, so the reused dialog always refers to the row that
     * was tapped.
     */
    private void showEditWordDialog(int editType, String content, int position, TextView tv) {
        if (dialogEditWord == null) {
            dialogEditWord = new Dialog_EditWord(getBaseActivity());
            dialogEditWord.setOnEditWordListener(this);
        }
        dialogEditWord.show();
        dialogEditWord.setEditContent(editType, content, position, tv);
    }

    /**
     * Returns the row's examples joined with "|", or an empty string when the adapter is null, the
     * position is outside 0..count-1 or the example list is null.
     */
    private String getExampleList(int position) {
        String example = "";
        if (adapterTodayWords != null && position > -1 && position < adapterTodayWords.getItemCount()) {
            List<Entity_Example> examplesInformation = adapterTodayWords.getItem(position).getExamplesInformation();
            if (examplesInformation != null) {
                String resExample;
                String inputExample;
                String exampleInf;
                for (int i = 0; i < examplesInformation.size(); i++) {
                    Entity_Example entity_example = examplesInformation.get(i);
                    // For each example the server content wins and the typed input is the
                    // fallback; entries empty in both are skipped. For example, content "A" for
                    // the first, input "B" for the second and nothing for the third gives "A|B|",
                    // trimmed below to "A|B".
                    resExample = entity_example.getContent();
                    inputExample = entity_example.getInputContent();
                    if (TextUtils.isEmpty(resExample)) {
                        exampleInf = inputExample;
                    } else {
                        exampleInf = resExample;
                    }
                    if (!TextUtils.isEmpty(exampleInf)) {
                        example += exampleInf + "|";
                    }
                    MLog.d("aaaaa", "resExample=" + resExample + "@inputExample=" + inputExample);
                }
                // A loop rather than a single cut, so it also strips any "|" that ended the last
                // example's own text.
                while (example.endsWith("|")) {
                    example = example.substring(0, example.length() - 1);
                }
            }
        }
        MLog.d("aaaaa", "example=" + example);
        return example;
    }


    /**
     * Every call shows the loading dialog and sends the current uid; the controller and its
     * listener are built on the first call only.
     */
    private void getStudyInfo() {
        if (controlStudyCount == null) {
            controlStudyCount = new Control_studyCount(new CommController.CommReqListener<Entity_StudyAllInfo>() {
                @Override
                public void onReqSuccess(int errorNo, Entity_StudyAllInfo entity_StudyAllInfo) {
                    hideLoadingDialog();
                    // The response is stored before the view check, so studyAllInfo stays current
                    // even after the views are unbound.
                    studyAllInfo = entity_StudyAllInfo;
                    // A null refreshLayout means onDestroy has already unbound the views, so the
                    // UI update is skipped.
                    if (refreshLayout == null) {
                        return;
                    }
                    initStudyData(entity_StudyAllInfo);
                    refreshLayout.onRefreshComplete();
                }

                @Override
                public void onReqFailure(int errorNo, RestError error) {
                    hideLoadingDialog();
                    if (refreshLayout == null) {
                        return;
                    }
                    toastError(error);
                    refreshLayout.onRefreshComplete();
                }
            });
        }
        showLoadingDialog();
        controlStudyCount.loadData(AppConfig.getUid());
    }

    //初始化首页数据
    private void initStudyData(Entity_StudyAllInfo entity_StudyAllInfo) {
        // A null response changes nothing on screen, although getStudyInfo has already stored the
        // null in studyAllInfo.
        if (entity_StudyAllInfo != null) {
            //最近学习页面初始化数据
            adapterTopNewWords.clear();
            List<Entity_StudyItem> lastStudyList = entity_StudyAllInfo.getLastStudyList();
            // The more button ends up visible only when the recent list has more than 3 items:
            // this line hides it for a null or empty list, and the next lines decide for a
            // non-empty one.
            fl_MoreNewWords.setVisibility(lastStudyList == null || lastStudyList.size() == 0 ? View.GONE : View.VISIBLE);
            if (lastStudyList != null) {
                boolean mLastStudyListMoreThanThree = lastStudyList.size() > 3;
                fl_MoreNewWords.setVisibility(mLastStudyListMoreThanThree ? View.VISIBLE : View.GONE);
                if (mLastStudyListMoreThanThree) {
                    // Keeps the user's expand state across reloads: selected shows the full list,
                    // otherwise the first 3.
                    boolean selected = tv_MoreNewWords.isSelected();
                    adapterTopNewWords.setList(selected ? lastStudyList : lastStudyList.subList(0, 3));
                } else {
                    adapterTopNewWords.setList(lastStudyList);
                }
            }

            //今日添加页面初始化数据
            List<Entity_Words> learnWordsToday = entity_StudyAllInfo.getLearnWordsToday();
            if (learnWordsToday != null) {
                // A new adapter over the server list replaces the old one, so its click and
                // example listeners must be set again here. When the list is null the old adapter
                // and its rows stay.
                adapterTodayWords = new Adapter_TodayWords(getBaseActivity(), learnWordsToday);
                mrv_TodayWords.setAdapter(adapterTodayWords);
                adapterTodayWords.setRClick(this);
                adapterTodayWords.setOnTodayWordExampleListener(this);
            }

            //统计信息页面初始化数据
            Entity_StudyCount studyCount = entity_StudyAllInfo.getStudyCount();
            if (studyCount != null) {
                setTvHtml(studyCount.getContinuous_number() + "", studyCount.getStudy_day_count() + "");
                // The completion value is turned into a float and scaled by 100 with truncation;
                // for example, 0.456 sets progress 45.
                float annual_plan_completion = Float.valueOf(studyCount.getAnnual_plan_completion());
                seekbar_YearPlan.setProgress((int) (annual_plan_completion * 100));
                float monthly_plan_completion = Float.valueOf(studyCount.getMonthly_plan_completion());
                seekbar_MonthPlan.setProgress((int) (monthly_plan_completion * 100));
                tv_AlreadyNum.setText(studyCount.getLearned_number() + "");
                tv_RemeberNum.setText(studyCount.getThis_week_study_count() + "");
                tv_UnfamiliarNum.setText(studyCount.getUnfamiliar_word_count() + "");
            }
            // Sharing is offered only when more than 3 words were added today.
            boolean mThisWeekStudyCountMoreThanThree = learnWordsToday != null && learnWordsToday.size() > 3;
            fl_ShareNewWords.setVisibility(mThisWeekStudyCountMoreThanThree ? View.VISIBLE : View.GONE);
            // Adding stays available unless today's list exists and has 7 or more words.
            boolean showAddNewWords = !(learnWordsToday != null && (learnWordsToday != null && learnWordsToday.size() >= 7));
            fl_AddNewWords.setVisibility(showAddNewWords ? View.VISIBLE : View.GONE);
            // For example, 8 words hide the add button and show the left share view, while 5 words
            // show the add button and the share button and hide the left share view.
            tv_LeftShare.setVisibility(!showAddNewWords && mThisWeekStudyCountMoreThanThree ? View.VISIBLE : View.GONE);
            ll_AddNewWords.setVisibility(!showAddNewWords && !mThisWeekStudyCountMoreThanThree ? View.GONE : View.VISIBLE);
            //是否需要分享统计信息
            int sharePopup = entity_StudyAllInfo.getSharePopup();
            // A non-zero sharePopup opens the share prompt, filled with the response's case text
            // after it is shown.
            if (sharePopup != 0) {
                if (dialog_homeShareWords == null) {
                    dialog_homeShareWords = new Dialog_HomeShareWords(getBaseActivity());
                    dialog_homeShareWords.setOnHomeShareListener(this);
                }
                dialog_homeShareWords.show();
                dialog_homeShareWords.showInfo(entity_StudyAllInfo.getCaseStr());
            }
        }
    }

    /**
     * 分享信息
     */
    private void getShareInfo() {
        // On success the share info goes to HongTuUtils.share with this fragment as the
        // UMShareListener, so the share outcome arrives in onResult, onError or onCancel. A null
        // share info closes the dialog without sharing.
        if (controlGetHomeShare == null) {
            controlGetHomeShare = new Control_GetHomeShare(new CommController.CommReqListener<ShareInfo>() {
                @Override
                public void onReqSuccess(int errorNo, ShareInfo shareInfo) {
                    hideLoadingDialog();
                    if (shareInfo != null) {
                        HongTuUtils.share(getBaseActivity(), shareInfo, Fragment_RemeberWords.this);
                    }
                }

                @Override
                public void onReqFailure(int errorNo, RestError error) {
                    hideLoadingDialog();
                    toastError(error);
                }
            });
        }
        showLoadingDialog("正在提交...");
        controlGetHomeShare.loadData(AppConfig.getUid());
    }

    /**
     * An empty or null URL is ignored; the player is created on the first playable URL.
     */
    private void playMusic(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (mediaPlayUtil == null) {
            mediaPlayUtil = new MediaPlayUtil(getBaseActivity());
        }
        mediaPlayUtil.play(url);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any playing pronunciation when the fragment stops.
        if (mediaPlayUtil != null) {
            mediaPlayUtil.onStop();
        }
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.showToast(getBaseActivity(), "分享已取消");
    }

    /**
     * The share prompt's button sends the same request as the share button on the page.
     */
    @Override
    public void onHomeShare() {
        getShareInfo();
    }

    @Override
    public void onEditWord(Dialog_EditWord dialog, int position, String word) {
        // Writes the edited text into the row's entity at the given position; a type other than 0
        // or 1 changes nothing.
        int type = dialog.getType();
        switch (type) {
            case 0:
                //编辑英文
                adapterTodayWords.getItem(position).setEnglish_words(word);
                break;
            case 1:
                //编辑中文
                adapterTodayWords.getItem(position).setChinese(word);
                break;
        }
    }

    @Override
    public void onTodayWordExample(Adapter_TodayWords adapter, Adapter_TodayWordsExample exampleAdapter, int itemPostion, TextView tv) {

    }

    /**
     * A null example is ignored. Otherwise a new confirm dialog is built for each request, and
     * confirming deletes the example by its examples_id.
     */
    @Override
    public void onTodayWordDelExample(Adapter_TodayWords todayWordsAdapter, Adapter_TodayWordsExample exampleAdapter, Entity_Example example) {
        if (example != null) {
            final Dialog_DelExample delDialog = new Dialog_DelExample(getBaseActivity());
            delDialog.setOnDelListener(new Dialog_DelExample.OnDelListener() {
                @Override
                public void onDelWord(Dialog_DelExample dialog) {
                    delExampleReq(example.getExamples_id());
                }
            });
            delDialog.show();
        }
    }

    /**
     * On success the page reloads, so the removed example disappears with the rebuilt today list.
     */
    private void delExampleReq(String examplesId) {
        if (controlDelSentence == null) {
            controlDelSentence = new Control_DelSentence(new CommController.CommReqListener<Object>() {
                @Override
                public void onReqSuccess(int errorNo, Object o) {
                    hideLoadingDialog();
                    getStudyInfo();
                }

                @Override
                public void onReqFailure(int errorNo, RestError error) {
                    hideLoadingDialog();
                    toastError(error);
                }
            });
        }
        showLoadingDialog("正在提交...");
        controlDelSentence.loadData(examplesId, AppConfig.getUid());
    }

    /**
     * 添加例句
     */
    private void addSentence(int wordNumber, String s, String enWords) {
        // Sends the word number, uid, sentence and English word. On success the page reloads,
        // which rebuilds the today list from the server so the pending blank example is replaced
        // by the saved one.
        if (controlAddSentence == null) {
            controlAddSentence = new Control_AddSentence(new CommController.CommReqListener<Object>() {
                @Override
                public void onReqSuccess(int errorNo, Object o) {
                    hideLoadingDialog();
                    getStudyInfo();
                }

                @Override
                public void onReqFailure(int errorNo, RestError error) {
                    hideLoadingDialog();
                    toastError(error);
                }
            });
        }
        showLoadingDialog("正在提交...");
        controlAddSentence.loadData(wordNumber, AppConfig.getUid(), s, enWords);
    }

}
