/*
 * Shows the delivery-address row of an order page. The three text views are looked up once
 * inflation finishes. setInfo fills them from an AddrInfo, setTip blanks the name and phone and
 * shows a hint instead, and setEnableState turns clicking on or off.
 */
package cn.soldemex.af.demo.eshop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.R;

/**
 * 订单页的收货地址栏：收货人、电话、地址，没有地址时显示提示
 */
public class AddrListItem extends LinearLayout {

    private TextView tvName;
    private TextView tvPhone;
    private TextView tvDesc;

    public AddrListItem(Context context) {
        super(context);
    }

    public AddrListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddrListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // setInfo and setTip both use these views, so neither may be called before inflation
        // completes.
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
    }

    public void setInfo(AddrInfo info) {
        // A null address leaves whatever text was shown before.
        if (info == null) {
            return;
        }
        tvName.setText("收货人：" + info.name);
        tvPhone.setText(info.phone);
        // A null district is dropped together with its trailing space. For example, district null
        // and address X give "收货地址：X".
        tvDesc.setText("收货地址：" + (info.district == null ? "" : info.district + " ") + info.address);
    }

    public void setTip(String tip) {
        tvName.setText(null);
        tvPhone.setText(null);
        tvDesc.setText(tip);
    }

    /**
     * 已生成的订单地址不能再修改
     */
    public void setEnableState(boolean enable) {
        // Clickable is set along with enabled, so a disabled row also ignores taps.
        setEnabled(enable);
        setClickable(enable);
    }
}
