/*
 * Displays one product row. It loads the image through Universal Image Loader and shows the name,
 * the selling price from price2 and the quantity. It also shows the original price from price1
 * struck through and the spec name. Views are looked up in onFinishInflate, which must run before
 * setData.
 */
package cn.soldemex.af.demo.eshop;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.R;

import com.nostra13.universalimageloader.core.ImageLoader;

public class OrderProductListItem extends LinearLayout implements View.OnClickListener {

    private ImageView icon;
    private TextView tvTitle;
    private TextView tvPrice1;
    private TextView tvNo;
    private TextView tvResPrice;
    private TextView tvSpec;

    public OrderProductListItem(Context context) {
        super(context);
    }

    public OrderProductListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderProductListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        icon = (ImageView) findViewById(R.id.icon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvPrice1 = (TextView) findViewById(R.id.tv_price1);
        tvNo = (TextView) findViewById(R.id.tv_no);
        tvResPrice = (TextView) findViewById(R.id.tv_resPrice);
        tvSpec = (TextView) findViewById(R.id.tv_Spec);
    }

    public void setData(OrderProductInfo data) {
        ImageLoader.getInstance().displayImage(data.image, icon);
        tvTitle.setText(data.name);
        // A price2 of 12.50 displays as "￥12.50".
        tvPrice1.setText(String.format("￥%s", data.price2));
        // An amount of 3 displays as "x3".
        tvNo.setText(String.format("x%d", data.amount));
        // original price is shown struck through
        tvResPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The original price and the spec line are both filled only when the layout contains a
        // tv_Spec view.
        if (tvSpec != null) {
            tvResPrice.setText(String.format("￥%s", data.price1));
        }
        if (tvSpec != null) {
            tvSpec.setText("商品分类:" + data.spec_name);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
