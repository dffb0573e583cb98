/*
 * Cart row view that shows a product's image, name, spec and line total (unit price2 times
 * amount), with plus and minus buttons that change the quantity. Quantity changes are written
 * straight into the bound OrderProductInfo, the row is redrawn through setData, and the optional
 * Callback is told so the cart can be updated. Child views are looked up in onFinishInflate, so
 * setData only works after the layout has been inflated.
 */
package cn.soldemex.af.demo.eshop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soldemex.af.demo.HongTuUtils;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.checkable.CheckableLinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;

public class CarListItem extends CheckableLinearLayout implements View.OnClickListener {

    private TextView tvTitle;
    private CheckBox checkbox;
    private ImageView icon;
    private TextView tvPrice1;
    private ImageView btnMinus;
    private TextView tvNo;
    private ImageView btnPlus;
    private TextView tv_Type;

    public interface Callback {

        void updateCart(OrderProductInfo info);
    }

    public CarListItem(Context context) {
        super(context);
    }

    public CarListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        checkbox = (CheckBox) findViewById(R.id.checkbox);
        icon = (ImageView) findViewById(R.id.icon);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvPrice1 = (TextView) findViewById(R.id.tv_price1);
        btnMinus = (ImageView) findViewById(R.id.btn_minus);
        tvNo = (TextView) findViewById(R.id.tv_no);
        tv_Type = (TextView) findViewById(R.id.tv_Type);
        btnPlus = (ImageView) findViewById(R.id.btn_plus);
        ((ViewGroup) tvTitle.getParent()).setOnClickListener(this);
        btnPlus.setOnClickListener(this);
        btnMinus.setOnClickListener(this);
    }

    /**
     * This is the caller's object, not a copy, so amount changes here are seen by anyone else
     * holding it.
     */
    OrderProductInfo info;

    public void setData(OrderProductInfo info) {
        this.info = info;
        ImageLoader.getInstance().displayImage(info.image, icon);
        tvTitle.setText(info.name);
        // The multiply is done in BigDecimal and the result is then turned into a float for
        // display. For example, price2 12.50 and amount 3 give 37.5, which getPrice formats.
        tvPrice1.setText(HongTuUtils.getPrice(info.price2.multiply(new BigDecimal(info.amount)).floatValue()));
        tvNo.setText(String.valueOf(info.amount));
        tv_Type.setText("商品分类:"+info.spec_name);
    }

    @Override
    public void onClick(View v) {
        if (v == btnMinus) {
            // The quantity never drops below 1; pressing minus at 1 changes nothing and does not
            // call the callback.
            if (info.amount > 1) {
                info.amount--;
                // Redraws the count and the line total for the new amount.
                setData(info);
                if (callback != null) {
                    callback.updateCart(info);
                }
            }
        } else if (v == btnPlus) {
            // There is no upper limit on the quantity.
            info.amount++;
            setData(info);
            if (callback != null) {
                callback.updateCart(info);
            }
        }else if(v==checkbox){
            setChecked(checkbox.isChecked());
        }
    }

    Callback callback;

    /**
     * Leaving the callback null keeps quantity changes local to the bound object.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
