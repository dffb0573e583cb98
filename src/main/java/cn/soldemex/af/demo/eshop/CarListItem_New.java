/*
 * Cart row view that, like CarListItem, shows a product with quantity buttons but also keeps a
 * selection state. The state lives in three places that every path keeps equal: the CheckBox, this
 * checkable layout, and the select flag of the bound OrderProductInfo. Tapping the row or the
 * checkbox flips the selection and calls selectCart. Plus and minus change the amount and call
 * updateCart. clearSelect and setToSelect set the state directly and call no callback. setData
 * must run before any click or select call, because those read info.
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
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.view.checkable.CheckableLinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;

public class CarListItem_New extends CheckableLinearLayout implements View.OnClickListener {

    private TextView tvTitle;
    private CheckBox checkbox;
    private ImageView icon;
    private TextView tvPrice1;
    private ImageView btnMinus;
    private TextView tvNo;
    private ImageView btnPlus;
    private TextView tv_Type;

    public interface Callback {

        /**
         * Called after the quantity of info has changed.
         */
        void updateCart(OrderProductInfo info);

        /**
         * Called after the user toggles this row's selection.
         */
        void selectCart();
    }

    public CarListItem_New(Context context) {
        super(context);
    }

    public CarListItem_New(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarListItem_New(Context context, AttributeSet attrs, int defStyle) {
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
        // Registering the whole row is what makes the v == this branch reachable, so a tap
        // anywhere on the row toggles selection.
        setOnClickListener(this);
    }

    OrderProductInfo info;

    public void setData(OrderProductInfo info) {
        this.info = info;
        ImageLoader.getInstance().displayImage(info.image, icon);
        tvTitle.setText(info.name);
        // A line total of unit price times amount. For example, price2 5.00 and amount 2 show 10.0
        // through getPrice.
        tvPrice1.setText(HongTuUtils.getPrice(info.price2.multiply(new BigDecimal(info.amount)).floatValue()));
        tvNo.setText(String.valueOf(info.amount));
        tv_Type.setText("商品分类:" + info.spec_name);
        // Restores the selection from the data each time the row is bound, so a reused row shows
        // its own item's state. The checkbox is set first, then the layout and flag are copied
        // from it.
        boolean selected = info.isSelect();
        checkbox.setChecked(selected);
        setChecked(checkbox.isChecked());
        info.setSelect(checkbox.isChecked());
    }

    @Override
    public void onClick(View v) {
        MLog.d("aaaaa", "onClick");
        if (v == btnMinus) {
            // The quantity stays at 1 or above; pressing minus at 1 does nothing and calls no
            // callback.
            if (info.amount > 1) {
                info.amount = info.amount - 1;
                setData(info);
                if (callback != null) {
                    callback.updateCart(info);
                }
            }
        } else if (v == btnPlus) {
            info.amount = info.amount + 1;
            // Redraws the count and the line total; plus has no upper limit.
            setData(info);
            if (callback != null) {
                callback.updateCart(info);
            }
        } else if (v == checkbox) {
            // Flips the checkbox's current state, then copies it into the layout and the data flag
            // before telling the callback.
            checkbox.setChecked(!checkbox.isChecked());
            setChecked(checkbox.isChecked());
            info.setSelect(checkbox.isChecked());
            if (callback != null) {
                callback.selectCart();
            }
        } else if (v == this) {
            // Same toggle as the checkbox branch, for taps on the row itself.
            checkbox.setChecked(!checkbox.isChecked());
            setChecked(checkbox.isChecked());
            info.setSelect(checkbox.isChecked());
            if (callback != null) {
                callback.selectCart();
            }
        }
    }

    Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Unchecks without calling selectCart, so the caller must refresh any totals itself.
     */
    public void clearSelect() {
        checkbox.setChecked(false);
        setChecked(checkbox.isChecked());
        info.setSelect(checkbox.isChecked());
    }

    /**
     * Checks without calling selectCart; like clearSelect it needs info already bound by setData.
     */
    public void setToSelect() {
        checkbox.setChecked(true);
        setChecked(checkbox.isChecked());
        info.setSelect(checkbox.isChecked());
    }
}
