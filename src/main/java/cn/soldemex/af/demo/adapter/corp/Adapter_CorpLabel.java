/*
 * Shows each string of the list as one label row, placed into tv_Label of the
 * adapter_corpdetail_label layout.
 */
package cn.soldemex.af.demo.adapter.corp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.CommViewHoldView;
import cn.soldemex.af.demo.adapter.baseAdapter.MyBaseAdpter;

import java.util.List;

public class Adapter_CorpLabel extends MyBaseAdpter<String> {

    public Adapter_CorpLabel(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    protected void ViewByDataUp(int position, int type, String data,
                                CommViewHoldView myViewHold) {
        myViewHold.setText(R.id.tv_Label, data);
    }

    @Override
    protected View getItemView(int type, int position, LayoutInflater inflater) {
        // Passing a null root and false returns the layout's root unattached, and its own layout
        // params are not applied.
        return inflater.inflate(R.layout.adapter_corpdetail_label, null, false);
    }

}
