/*
 * Runs a word review quiz over a recycler list in which the user types answers row by row. The
 * review round decides the mode: odd rounds ask for the English word, even rounds for the Chinese
 * meaning. Round 3 also hides the English of rows not yet reached. nowInputIndex marks the one
 * editable row, and rows before it show the user's input with a right or wrong marker.
 * onEditorAction stores the typed text, advances the index, redraws, and fires OnReviewListener
 * after the last row. getFamiliaritys then turns the stored inputs into a comma separated string
 * of 1s and 0s.
 */
package cn.soldemex.af.demo.adapter.english.remeberWords;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.english.Entity_Review;
import cn.soldemex.af.demo.util.AppUtil;

import com.cyretro.musicdemo.config.ToastUtils;

import java.util.List;

public class Adapter_ReviewList extends BaseRecycleAdapter<Entity_Review> implements TextView.OnEditorActionListener {

    /**
     * Starts at 1 but the constructor always replaces it; its parity picks the mode, so rounds 1
     * and 3 test English and round 2 tests Chinese.
     */
    private int reviesIndex = 1;//第几次温习

    /**
     * Position of the row open for input; rows at lower positions are already answered, and it
     * moves one step per accepted answer.
     */
    protected int nowInputIndex = 0;

    public interface OnReviewListener {
        void onReviewFinish();
    }

    protected OnReviewListener onReviewListener;

    public Adapter_ReviewList(Context context, List<Entity_Review> _list, int index) {
        super(context, _list);
        this.reviesIndex = index;
    }

    @Override
    protected void ViewByDataUp(int position, int itemViewType, Entity_Review data, RViewHold hold) {
        // Example: round 2 with nowInputIndex 3 makes row 3 the only editable field, on the
        // Chinese side. Rows 0 to 2 show the typed Chinese with a result marker. Rows from 4 on
        // show both English and Chinese.
        boolean isEnMode = reviesIndex % 2 == 1;
        boolean isNowInputPos = nowInputIndex == position;
        boolean isCanInputEn = isEnMode && isNowInputPos;//允许自由输入英文
        boolean isCanInputCn = !isEnMode && isNowInputPos;//允许自由输入中文

        boolean isBeforeInputPos = position < nowInputIndex;//在正在输入位置的前面，已经输入过的
        // Correctness is computed only for answered rows and only for the field of the current
        // mode; unanswered rows count as not matching.
        boolean isSameWord = isBeforeInputPos && (isEnMode ? isSameEn(data.getInputEn(), data.getEnglish_words())
                : isSameCn(data.getInputCn(), data.getChinese()));//是否是相同的单词

        // In round 3, rows not yet reached show an empty English field but still show the Chinese,
        // giving a prompt without the answer.
        if (reviesIndex == 3) {
            //第三次 未输入的行不显示需要输入的单词
            hold.setText(R.id.tv_EnWord, isCanInputEn ? "" : (isBeforeInputPos && isEnMode ? data.getInputEn() : (isEnMode ? "" : data.getEnglish_words())))
                    .setText(R.id.tv_CnWord, isCanInputCn ? "" : (isBeforeInputPos && !isEnMode ? data.getInputCn() : (isEnMode ? data.getChinese() : "")))
                    .setViewEnable(R.id.tv_EnWord, isCanInputEn)
                    .setViewEnable(R.id.tv_CnWord, isCanInputCn)
                    .setTag(R.id.tv_EnWord, position)
                    .setTag(R.id.tv_CnWord, position)
                    .addTextListener(R.id.tv_EnWord, this)
                    .addTextListener(R.id.tv_CnWord, this)
                    .setViewSelected(R.id.tv_EnResult, isEnMode && isSameWord)
                    .setViewSelected(R.id.tv_CnResult, !isEnMode && isSameWord)
                    .setViewVisbleByGone(R.id.tv_EnResult, isEnMode && isBeforeInputPos)
                    .setViewVisbleByGone(R.id.tv_CnResult, !isEnMode && isBeforeInputPos);
        } else {
            //其余的次数 未输入的行显示完整的英文和中文
            hold.setText(R.id.tv_EnWord, isCanInputEn ? "" : (isBeforeInputPos && isEnMode ? data.getInputEn() : data.getEnglish_words()))
                    .setText(R.id.tv_CnWord, isCanInputCn ? "" : (isBeforeInputPos && !isEnMode ? data.getInputCn() : data.getChinese()))
                    .setViewEnable(R.id.tv_EnWord, isCanInputEn)
                    .setViewEnable(R.id.tv_CnWord, isCanInputCn)
                    .setTag(R.id.tv_EnWord, position)
                    .setTag(R.id.tv_CnWord, position)
                    .addTextListener(R.id.tv_EnWord, this)
                    .addTextListener(R.id.tv_CnWord, this)
                    .setViewSelected(R.id.tv_EnResult, isEnMode && isSameWord)
                    .setViewSelected(R.id.tv_CnResult, !isEnMode && isSameWord)
                    .setViewVisbleByGone(R.id.tv_EnResult, isEnMode && isBeforeInputPos)
                    .setViewVisbleByGone(R.id.tv_CnResult, !isEnMode && isBeforeInputPos);
        }
    }

    @Override
    protected int getItemVieRes(int viewType) {
        return R.layout.adapter_reviewlist;
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME next action or an Enter key event is handled; returning false for anything
        // else leaves the editor's default handling in place.
        if (actionId != EditorInfo.IME_ACTION_NEXT && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        String input = v.getText().toString();
        // Empty input shows a short toast and is not accepted, so the index does not move.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showShort(getContext(), "\u8bf7\u8f93\u5165\u5185\u5bb9");
            return false;
        }

        Object tag = v.getTag();
        // The tag set while binding is the row position, which ties the typed text to its item; a
        // view without an Integer tag is still consumed but changes nothing.
        if (tag != null && tag instanceof Integer) {
            int position = (int) tag;

            int id = v.getId();
            switch (id) {
                // The field's id decides which input is stored: Chinese for tv_CnWord, English for
                // tv_EnWord.
                case R.id.tv_CnWord:
                    getItem(position).setInputCn(input);
                    break;
                case R.id.tv_EnWord:
                    getItem(position).setInputEn(input);
                    break;

            }

            // The index moves to the row after the one just answered. Then notifyDataSetChanged
            // rebinds every row, so the answered row locks and shows its result and the next one
            // becomes editable.
            nowInputIndex = position + 1;
            notifyDataSetChanged();
            AppUtil.hideSofeInputMethod(getContext(), v);
            // With 10 items, answering row 9 sets the index to 10, past the last position 9. The
            // end toast then shows, and the listener, if set, is told the review is finished.
            if (nowInputIndex > getItemCount() - 1) {
                ToastUtils.showShort(getContext(), "\u672c\u6b21\u590d\u4e60\u7ed3\u675f");
                if (onReviewListener != null) {
                    onReviewListener.onReviewFinish();
                }
            }
        }
        return true;
    }


    /**
     * 计算英文是否相同
     *
     * @param inputEn  用户输入的内容
     * @param englishWords 单词内容
     */
    private boolean isSameEn(String inputEn, String englishWords) {
        // The English comparison ignores case, so Apple matches apple; an empty or null value on
        // either side never matches.
        return !TextUtils.isEmpty(inputEn) && !TextUtils.isEmpty(englishWords) && inputEn.toLowerCase().equals(englishWords.toLowerCase());
    }

    /**
     * 计算中文是否相同
     *
     * @param inputCn     用户输入的内容
     * @param chineseWords 单词内容
     */
    private boolean isSameCn(String inputCn, String chineseWords) {
        // Chinese must match exactly, with the same rule that an empty or null value never
        // matches.
        return !TextUtils.isEmpty(inputCn) && !TextUtils.isEmpty(chineseWords) && inputCn.equals(chineseWords);
    }


    public OnReviewListener getOnReviewListener() {
        return onReviewListener;
    }

    public void setOnReviewListener(OnReviewListener onReviewListener) {
        this.onReviewListener = onReviewListener;
    }


    /**
     * 得到熟悉程度
     *
     * @return 1为对，0为错
     */
    public String getFamiliaritys() {
        // Every item is scored, answered or not, using the same mode rule as binding; for three
        // items where only the second is right, the result is 0,1,0.
        boolean isEn = reviesIndex % 2 == 1;
        String familiaritys = "";
        for (int i = 0; i < getItemCount(); i++) {
            Entity_Review item = getItem(i);
            boolean isRight = isEn ? isSameEn(item.getInputEn(), item.getEnglish_words())
                    : isSameCn(item.getInputCn(), item.getChinese());
            familiaritys += isRight ? "1" : "0";
            // A comma goes after every entry but the last, so a single item gives a lone 1 or 0
            // with no separator.
            if (i != getItemCount() - 1) {
                familiaritys += ",";
            }
        }
        return familiaritys;
    }
}
