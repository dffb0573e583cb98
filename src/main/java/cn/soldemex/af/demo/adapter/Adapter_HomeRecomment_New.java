/*
 * Binds a list of image URL strings to list rows: the base adapter takes each row from
 * getItemView, inflated from the recommendation layout, and ViewByDataUp then loads that
 * position's string into the row's background image.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.CommViewHoldView;
import cn.soldemex.af.demo.adapter.baseAdapter.MyBaseAdpter;

import java.util.List;

public class Adapter_HomeRecomment_New extends MyBaseAdpter<String> {

    public Adapter_HomeRecomment_New(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected void ViewByDataUp(int position, int type, String data, CommViewHoldView vh) {
        vh.setImageViewUrl(R.id.img_Bg,data);
    }

    @Override
    protected View getItemView(int position, int type, LayoutInflater inflater) {
        // The row is inflated with no parent, so layout params on the layout file's root are not
        // applied.
        return inflater.inflate(R.layout.adapter_home_recomment, null, false);
    }
}
