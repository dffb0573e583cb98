/*
 * Shows the letter tiles of a spelling test, each marked selected by its entity's flag. It also
 * holds the correct answer in lowercase. isRight compares input case-insensitively: "Apple" and
 * "aPPLE" both match "apple". The select and deselect methods change one tile and refresh only
 * that row.
 */
package cn.soldemex.af.demo.adapter.english.remeberWords;

import android.content.Context;
import android.text.TextUtils;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.english.test.Entity_InputWord;

import java.util.List;

public class Adapter_test_Input extends BaseRecycleAdapter<Entity_InputWord> {

    private String rightStr;

    public Adapter_test_Input(Context context, List<Entity_InputWord> list, String rightStr) {
        super(context, list);
        // Lowercased once here, so isRight only has to lowercase the input; a null rightStr would
        // throw at this point.
        this.rightStr = rightStr.toLowerCase();
    }

    @Override
    protected int getItemVieRes(int viewType) {
        return R.layout.adapter_test_input;
    }

    @Override
    protected void ViewByDataUp(int position, int TViewType, Entity_InputWord data, RViewHold ViewHolder) {

        ViewHolder.setText(R.id.tv_Selector, data.getWord())
                .setViewSelected(R.id.tv_Selector, data.isSelect());
    }

    public boolean isRight(String input) {
        return input.toLowerCase().equals(rightStr);
    }

    /**
     * Indexes outside 0 to count−1 are ignored. For example, -1 or getItemCount() leaves every
     * tile unchanged.
     */
    public void setSelectIndex(int index) {
        if (index > -1 && index < getItemCount()) {
            getItem(index).setSelect(true);
            notifyItemChanged(index);
        }
    }

    public void delSelect(int index) {
        if (index > -1 && index < getItemCount()) {
            getItem(index).setSelect(false);
            notifyItemChanged(index);
        }
    }

    /**
     * Length of the correct answer, or 0 when it is empty.
     */
    public int rightLength() {
        return TextUtils.isEmpty(rightStr) ? 0 : rightStr.length();
    }

}
