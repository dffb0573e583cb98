/*
 * Renders top tabs as a title over a background image, and styles the title by the entry's type.
 * Type "1" gets the bundled asset font and one color, and any other type gets the default typeface
 * and a different color.
 */
package cn.soldemex.af.demo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.RViewHold;
import cn.soldemex.af.demo.entity.mainPage.Entity_TopTab;

import java.util.List;

public class Adapter_ShopTop extends BaseRecycleAdapter<Entity_TopTab> {
    Typeface typeFace;

    public Adapter_ShopTop(Context mContext, List<Entity_TopTab> data) {
        super(mContext, data);
    }

    @Override
    protected int getItemVieRes(int position) {
        return R.layout.adapter_shoptop;
    }

    @Override
    protected void ViewByDataUp(int position, int viewType, Entity_TopTab data,
                                RViewHold viewHolder) {
        // The asset font is loaded on the first bind and cached in typeFace, so later rows reuse
        // the same Typeface instead of reading the asset again.
        if (typeFace == null) {
            typeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/mini.TTF");
        }
        viewHolder.setText(R.id.tv_Title, data.getGoodsTypeName());
        if ("1".equals(data.getType())) {
            viewHolder.getTextView(R.id.tv_Title).setTypeface(typeFace);
            viewHolder.getTextView(R.id.tv_Title).setTextColor(Color.parseColor("#FB6C6E"));
        } else {
            // Both branches set color and typeface, because a recycled row view may still carry
            // the styling of an earlier type "1" entry.
            viewHolder.getTextView(R.id.tv_Title).setTextColor(Color.parseColor("#4E4E4E"));
            viewHolder.getTextView(R.id.tv_Title).setTypeface(Typeface.DEFAULT);
        }
        viewHolder.setImageViewUrl(R.id.img_Bg, data.getImage());
    }
}
