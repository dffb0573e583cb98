/*
 * A grid cell for one SaleInfo, showing its image, name, a struck-through market price and the
 * sale price. Tapping anywhere on the cell opens ProductDetailActivity with that SaleInfo. Child
 * views are looked up in onFinishInflate, so the cell must be inflated from XML with those ids
 * before setData is called.
 */
package cn.soldemex.af.demo.eshop;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.RatioImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 商品表格Item
 */
public class SaleGridItem extends LinearLayout implements View.OnClickListener
{
    
    private RatioImageView ivIcon;
    private TextView tvTitle;
    private TextView tvPrice1;
    private TextView tvPrice2;
    
    /**
     * Set by setData and null until then, so onClick does nothing before data is bound.
     */
    SaleInfo info;
    
    public SaleGridItem(Context context)
    {
        super(context);
    }
    
    public SaleGridItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public SaleGridItem(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
    
    @TargetApi(21)
    public SaleGridItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        ivIcon = (RatioImageView) findViewById(R.id.iv_icon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvPrice1 = (TextView) findViewById(R.id.tv_price1);
        tvPrice2 = (TextView) findViewById(R.id.tv_price2);
        // The strike-through flag is ORed onto the existing paint flags, so the other flags stay
        // set. tvPrice1 shows price1, the market price.
        tvPrice1.getPaint().setFlags(tvPrice1.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        this.setOnClickListener(this);
    }
    
    public void setData(SaleInfo model) {
        info = model;
        ImageLoader.getInstance().displayImage(model.image,ivIcon);
        tvTitle.setText(model.name);
        
        // Both BigDecimal prices are converted to float before formatting, so the shown value is
        // the float approximation.
        tvPrice1.setText(getP(model.price1.floatValue()));
        tvPrice2.setText(getP(model.price2.floatValue()));
    }
    
    private String getP(float price)
    {
        return HongTuUtils.getPrice(price);
    }
    
    @Override
    public void onClick(View v)
    {
        // The listener is only registered on the cell itself, which is why this view is the only
        // one handled.
        if (v == this && info != null) {
            getContext().startActivity(ProductDetailActivity.create(getContext(), info));
        }
    }
}
