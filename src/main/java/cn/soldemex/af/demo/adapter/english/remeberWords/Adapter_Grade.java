/*
 * Lists plain grade strings, one text row each, with dividers between rows.
 */
package cn.soldemex.af.demo.adapter.english.remeberWords;

import android.content.Context;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;

import java.util.List;

public class Adapter_Grade extends BaseRecycleAdapter<String> {
    public Adapter_Grade(Context context, List<String> _list) {
        super(context, _list);
    }

    @Override
    protected void ViewByDataUp(int position, int itemViewType, String data, RViewHold hold) {
        // Each string goes straight into the grade text view; the divider is turned off only where
        // position equals getItemCount minus one.
        hold.setViewVisbleByGone(R.id.bottomLine, position != getItemCount() - 1)
                .setText(R.id.tv_Grade, data);

    }

    @Override
    protected int getItemVieRes(int viewType) {
        return R.layout.adapter_my_grade;
    }

}
