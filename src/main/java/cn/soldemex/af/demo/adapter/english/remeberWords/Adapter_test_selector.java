/*
 * Shows the options of a multiple-choice question with a divider under every row except the last.
 * The answer letter "a" to "d", in any case, maps to the correct option index 0 to 3.
 * isRightAnswer2 records the user's choice and rebinds every row: the chosen option is disabled,
 * and it is drawn selected only when it is correct. isRightAnswer checks an index without
 * recording a selection, storing it in wrongIndex when wrong.
 */
package cn.soldemex.af.demo.adapter.english.remeberWords;

import android.content.Context;
import android.widget.TextView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;

import java.util.List;

public class Adapter_test_selector extends BaseRecycleAdapter<String> {

    protected String answer;
    /**
     * Each index uses -1 to mean none; for rightIndex, -1 means the answer letter was not a to d,
     * so no option counts as correct.
     */
    protected int wrongIndex = -1;
    protected int selectIndex = -1;
    protected int rightIndex = -1;

    public Adapter_test_selector(Context context, List<String> list, String answer) {
        super(context, list);
        this.answer = answer.toLowerCase();
        getRightIndex();
    }

    @Override
    protected int getItemVieRes(int viewType) {
        return R.layout.adapter_test_selector;
    }

    @Override
    protected void ViewByDataUp(int postion, int TViewType, String data, RViewHold ViewHolder) {
        ViewHolder
                .setViewVisbleByGone(R.id.bottomLine, postion != getItemCount() - 1);
        TextView tv = ViewHolder.getTextView(R.id.tv_Selector);
        tv.setText(data);
        // Before any choice (selectIndex -1), the options' enabled and selected states are not
        // touched. Example with rightIndex 2: choosing 1 disables option 1 unselected and enables
        // the rest; choosing 2 disables option 2 and marks it selected.
        if (selectIndex != -1) {
            if (!(selectIndex == rightIndex)) {
                if (postion == selectIndex) {
                    tv.setEnabled(false);
                    tv.setSelected(false);
                } else {
                    tv.setEnabled(true);
                    tv.setSelected(false);
                }
            } else if (selectIndex == rightIndex) {
                if (postion == selectIndex) {
                    tv.setEnabled(false);
                    tv.setSelected(true);
                } else {
                    tv.setEnabled(true);
                    tv.setSelected(false);
                }
            }
        }
    }

    /**
     * Example: answer "B" is lowercased to "b", giving index 1; "e" matches no case and leaves
     * rightIndex at -1.
     */
    private void getRightIndex() {
        int i = -1;
        switch (answer) {
            case "a":
                i = 0;
                break;
            case "b":
                i = 1;
                break;
            case "c":
                i = 2;
                break;
            case "d":
                i = 3;
                break;
        }
        switch (i) {
            case 0:
                rightIndex = 0;
                break;
            case 1:
                rightIndex = 1;
                break;
            case 2:
                rightIndex = 2;
                break;
            case 3:
                rightIndex = 3;
                break;
        }
    }

    /**
     * Records the choice first so the full refresh renders it, then reports whether it matched
     * rightIndex.
     */
    public boolean isRightAnswer2(int index) {
        selectIndex = index;
        boolean isService = selectIndex == rightIndex;
        notifyDataSetChanged();
        return isService;
    }

    /**
     * Does not change selectIndex; a wrong index is stored and the list refreshed.
     */
    public boolean isRightAnswer(int index) {
        boolean isService = index == rightIndex;
        if (!isService) {
            setWrongAnswer(index);
        }
        return isService;
    }

    public void setWrongAnswer(int wrongAnswer) {
        this.wrongIndex = wrongAnswer;
        notifyDataSetChanged();
    }

    public int getRightIndex1() {
        return rightIndex;
    }
}
