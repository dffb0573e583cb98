/*
 * Shows one test question, taken from the Entity_TestItem in the arguments, in one of four layout
 * sections, and reports progress to an OnTestListener. Three of the types use a four-option list
 * judged by Adapter_test_selector. The remaining type uses a letter grid with Adapter_test_Input
 * and a View_InputChar entry row, with a submit cell at the end. A right answer sets isAnswered,
 * which blocks further taps on either list, and then calls onTestChange: after a one-second
 * Handler delay for choice questions, or at once for spelling. tv_Next first reveals the answer
 * and then requests the next question. initLayoutByType needs the views bound and the item already
 * read by initContentView.
 */
package cn.soldemex.af.demo.fragment.english.testList;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.adapter.english.remeberWords.Adapter_test_Input;
import cn.soldemex.af.demo.adapter.english.remeberWords.Adapter_test_selector;
import cn.soldemex.af.demo.common.ui.BaseFragment;
import cn.soldemex.af.demo.entity.english.test.Entity_InputWord;
import cn.soldemex.af.demo.entity.english.test.Entity_TestItem;
import cn.soldemex.af.demo.util.music.MediaPlayUtil;
import cn.soldemex.af.demo.view.InputView.View_InputChar;

import com.cyretro.musicdemo.config.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class Fragment_TestList extends BaseFragment implements OnRItemClick {
    /**
     * These codes are compared with testItem.getType(), so the numbers, not the names, must match
     * what the item carries: type3 is 1, type0 is 2, type1 is 3, type2 is 4.
     */
    public static final int type3 = 1;
    public static final int type0 = 2;
    public static final int type1 = 3;
    public static final int type2 = 4;
    @Bind(R.id.ll_Type0)
    LinearLayout ll_Type0;
    @Bind(R.id.ll_Type1)
    LinearLayout ll_Type1;
    @Bind(R.id.ll_Type2)
    LinearLayout ll_Type2;
    @Bind(R.id.ll_Type3)
    LinearLayout ll_Type3;
    @Bind(R.id.rv_Select)
    RecyclerView rv_Select;
    @Bind(R.id.inputChar)
    View_InputChar inputChar;
    @Bind(R.id.tv_Type0_Title)
    TextView tv_Type0_Title;
    @Bind(R.id.tv_Type1_Title)
    TextView tv_Type1_Title;
    @Bind(R.id.tv_Type2_Title)
    TextView tv_Type2_Title;
    @Bind(R.id.tv_Type3_Title)
    TextView tv_Type3_Title;
    @Bind(R.id.tv_CN_Content)
    TextView tv_CN_Content;
    @Bind(R.id.tv_PlayTopWords)
    TextView tv_PlayTopWords;
    @Bind(R.id.tv_PlayTopWords2)
    TextView tv_PlayTopWords2;
    @Bind(R.id.tv_Next)
    TextView tv_Next;
    @Bind(R.id.tv_CheckAnswer)
    TextView tv_CheckAnswer;
    /**
     * Taken from the item, or -1 when no item was supplied; -1 matches no case, so getAnswer
     * returns an empty string.
     */
    protected int type;//类型
    protected Entity_TestItem testItem;
    protected Adapter_test_selector adapterTestSelector;
    protected Adapter_test_Input adapterTestInput;
    protected List<String> selectorList;

    /**
     * The item travels as a Serializable argument under the key testItem, so it is kept with the
     * fragment's arguments and read back in initContentView.
     */
    public static Fragment_TestList newInstance(Entity_TestItem testItem) {
        Fragment_TestList fragment_testList = new Fragment_TestList();
        Bundle bundle = new Bundle();
        bundle.putSerializable("testItem", testItem);
        fragment_testList.setArguments(bundle);
        return fragment_testList;
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        ButterKnife.bind(this, view);
        // Requires creation through newInstance; otherwise no argument bundle is present.
        testItem = (Entity_TestItem) getArguments().getSerializable("testItem");
        if (testItem == null) {
            // A missing item shows a toast and leaves type at -1; initLayoutByType then returns
            // without touching any views.
            ToastUtils.showShort(getBaseActivity(), "该题目异常");
            type = -1;
            return;
        }
        type = testItem.getType();
    }

    @Override
    protected void initData() {
        super.initData();
        initLayoutByType();
    }

    private void initLayoutByType() {
        if (testItem == null) {
            return;
        }
        // Only the section whose code matches type is shown. A type outside the four codes hides
        // all four sections.
        setVisibleLL();
        switch (type) {
            //选择题1
            case type0:
                tv_Type0_Title.setText(testItem.getQuestion());
                // Options are labelled A: to D: in order, so position 0 is A. The adapter receives
                // getAnswer() and judges taps by position in isRightAnswer2.
                rv_Select.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
                selectorList = new ArrayList<>();
                selectorList.add("A:" + testItem.getA());
                selectorList.add("B:" + testItem.getB());
                selectorList.add("C:" + testItem.getC());
                selectorList.add("D:" + testItem.getD());
                adapterTestSelector = new Adapter_test_selector(getBaseActivity(), selectorList, testItem.getAnswer());
                rv_Select.setAdapter(adapterTestSelector);
                adapterTestSelector.setRClick(this);
                break;
            //选择题2
            case type1:
                tv_Type1_Title.setText(testItem.getQuestion());
                // Unlike type0, this variant also puts the translation into tv_CN_Content.
                tv_CN_Content.setText(testItem.getTranslation());
                rv_Select.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
                selectorList = new ArrayList<>();
                selectorList.add("A:" + testItem.getA());
                selectorList.add("B:" + testItem.getB());
                selectorList.add("C:" + testItem.getC());
                selectorList.add("D:" + testItem.getD());
                adapterTestSelector = new Adapter_test_selector(getBaseActivity(), selectorList, testItem.getAnswer());
                rv_Select.setAdapter(adapterTestSelector);
                adapterTestSelector.setRClick(this);
                break;
            case type2:
                tv_Type2_Title.setText(testItem.getQuestion());
                // The entry row gets one slot per letter of the target word; a five-letter word
                // gives five slots.
                inputChar.setInputNum(testItem.getWord().length());
                //字母列表
                List<String> spell = testItem.getSpell();

                // The submit cell is appended after the letters, so it is the last grid position;
                // OnRItemClick treats that position as submit.
                spell.add("提交");
                List<Entity_InputWord> strings = new ArrayList<>();
                for (int i = 0; i < spell.size(); i++) {
                    strings.add(new Entity_InputWord(spell.get(i)));
                }
                // Five columns: nine letters plus the submit cell fill two rows of five.
                rv_Select.setLayoutManager(new GridLayoutManager(getBaseActivity(), 5));
                // The adapter receives the target word, which its isRight and rightLength use
                // below.
                adapterTestInput = new Adapter_test_Input(getBaseActivity(), strings, testItem.getWord());
                rv_Select.setAdapter(adapterTestInput);
                adapterTestInput.setRClick(this);
                break;
            case type3:
                tv_Type3_Title.setText(testItem.getQuestion());
                rv_Select.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
                selectorList = new ArrayList<>();
                selectorList.add("A:" + testItem.getA());
                selectorList.add("B:" + testItem.getB());
                selectorList.add("C:" + testItem.getC());
                selectorList.add("D:" + testItem.getD());
                adapterTestSelector = new Adapter_test_selector(getBaseActivity(), selectorList, testItem.getAnswer());
                rv_Select.setAdapter(adapterTestSelector);
                adapterTestSelector.setRClick(this);
                break;
        }

    }

    private void setVisibleLL() {
        ll_Type0.setVisibility(type == type0 ? View.VISIBLE : View.GONE);
        ll_Type1.setVisibility(type == type1 ? View.VISIBLE : View.GONE);
        ll_Type2.setVisibility(type == type2 ? View.VISIBLE : View.GONE);
        ll_Type3.setVisibility(type == type3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Drops the pending delayed message, so the handler cannot call onTestChange after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        // Clears the view fields bound in initContentView.
        ButterKnife.unbind(this);
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int position) {
        // Once a right answer has been accepted, every later tap on either list is ignored.
        if (isAnswered) {
            return;
        }
        if (adapter instanceof Adapter_test_selector) {
            // With no listener set, tapping an option does nothing, not even the wrong-answer
            // feedback.
            if (onTestListener != null) {
                if (type == type1 || type == type0 || type == type3) {
                    // Uses the adapterTestSelector field rather than the adapter argument;
                    // initLayoutByType makes them the same object.
                    boolean rightAnswer2 = adapterTestSelector.isRightAnswer2(position);
                    if (rightAnswer2) {
                        tv_Next.setVisibility(View.INVISIBLE);
                        tv_Next.setText("查看正确答案");
                        tv_Next.setSelected(false);
                        tv_CheckAnswer.setVisibility(View.INVISIBLE);
                        isAnswered = true;
                        // handleMessage calls onTestChange about 1000 ms later and does not
                        // examine the what value 101.
                        Message message = handler.obtainMessage();
                        message.what = 101;
                        handler.sendMessageDelayed(message, 1000);
                    } else {
                        // A wrong choice reveals tv_Next in its unselected state, so its first tap
                        // shows the answer.
                        tv_Next.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (adapter instanceof Adapter_test_Input) {
            // Every position except the last is a letter cell; the last is the submit cell added
            // in initLayoutByType.
            if (position < adapterTestInput.getItemCount() - 1) {
                // A letter cell that is already used ignores further taps.
                if (adapterTestInput.getItem(position).isSelect()) {

                } else {
                    String word = adapterTestInput.getItem(position).getWord();
                    // The letter and its grid position go to the entry row. The cell is marked
                    // used only when the returned offset is not -1 and is below rightLength().
                    int offect = inputChar.setContentByNext(word, position);
                    if (offect != -1 && offect < adapterTestInput.rightLength()) {
                        adapterTestInput.setSelectIndex(position);

                    }
                }
            } else {
                String inputString = inputChar.getInputString();
                // Submitting with no letters entered does nothing.
                if (TextUtils.isEmpty(inputString)) {
                    return;
                }
                boolean isRight = adapterTestInput.isRight(inputString);
                if (isRight) {
                    tv_Next.setVisibility(View.INVISIBLE);
                    tv_Next.setText("查看正确答案");
                    tv_Next.setSelected(false);
                    tv_CheckAnswer.setVisibility(View.INVISIBLE);
                    // Unlike the choice types, spelling moves on at once without the handler
                    // delay.
                    isAnswered = true;
                    //跳转到下一页
                    if (onTestListener != null) {
                        onTestListener.onTestChange(this, type);
                    }
                } else {
                    tv_Next.setVisibility(View.VISIBLE);
                    ToastUtils.showShort(getBaseActivity(), "答案错误");
                }


            }

        }

    }

    protected boolean isAnswered;

    @OnClick({R.id.tv_Del, R.id.iv_Right, R.id.tv_PlayTopWords3, R.id.tv_Next, R.id.tv_PlayTopWords2, R.id.tv_PlayTopWords})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_Right:
                Adapter_test_selector adapterTestSelector = this.adapterTestSelector;
                break;
            case R.id.tv_PlayTopWords:
            case R.id.tv_PlayTopWords2:
            case R.id.tv_PlayTopWords3:
                // All three play buttons play the same pronunciation URL.
                if (testItem != null) {
                    playMusic(testItem.getPronunciation());
                }
                break;
            case R.id.tv_Del:
                // Removes a letter from the entry row. If an Integer comes back, it is the grid
                // position whose used mark is cleared.
                Object o = inputChar.delContentByNextReturnTag();
                if (o != null && o instanceof Integer) {
                    int index = (Integer) o;
                    adapterTestInput.delSelect(index);
                }
                break;
            case R.id.tv_Next:
                // tv_Next works in two steps. While unselected, it shows the answer and selects
                // itself; once selected, it asks for the next question. A right answer resets it
                // to unselected and hides it.
                if (tv_Next.isSelected()) {
                    //下一页
                    if (onTestListener != null) {
                        onTestListener.onTestChange(this, type);
                    }
                } else {
                    //查看正确答案
                    tv_CheckAnswer.setVisibility(View.VISIBLE);
                    tv_CheckAnswer.setText(getAnswer());
                    tv_Next.setText("下一题");
                    tv_Next.setSelected(true);

                }
                break;
        }
    }

    protected String getAnswer() {
        // Each of the four types returns getWordAnswer(); any other value, such as -1, yields an
        // empty string.
        switch (type) {
            case type3:
                return testItem.getWordAnswer();
            case type0:
                return testItem.getWordAnswer();
            case type1:
                return testItem.getWordAnswer();
            case type2:
                return testItem.getWordAnswer();
            default:
                return "";
        }
    }

    /**
     * Implemented by the host to advance the test; it receives this fragment and its type code.
     */
    public interface OnTestListener {
        void onTestChange(Fragment_TestList fragment, int type);
    }

    protected OnTestListener onTestListener;

    public void setOnTestListener(OnTestListener onTestListener) {
        this.onTestListener = onTestListener;
    }

    private void playMusic(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The player is created on the first play and reused for later ones.
        if (mediaPlayUtil == null) {
            mediaPlayUtil = new MediaPlayUtil(getBaseActivity());
        }
        mediaPlayUtil.play(url);
    }

    protected MediaPlayUtil mediaPlayUtil;
    /**
     * Handler() binds to the Looper of the thread that constructs the fragment. handleMessage has
     * no null check and depends on the listener that was present when the message was queued.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onTestListener.onTestChange(Fragment_TestList.this, type);
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        // Stops playback when the fragment stops; the player object stays for the next play.
        if (mediaPlayUtil != null) {
            mediaPlayUtil.onStop();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_testlist;
    }
}
