/*
 * A notice popup showing an avatar image, a phone line and a message; outside taps don't close it,
 * and its close frame dismisses it. Values given to the five-argument constructor are applied in
 * onCreate when the views are bound, while showInfo overwrites the views of an already shown
 * dialog. ImageLoader loads the image into img_Head asynchronously.
 */
package cn.soldemex.af.demo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soldemex.af.demo.R;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 描述：订单信息通知
 */

public class Dialog_OrderInfoNotice extends Dialog implements View.OnClickListener {

    public ImageView img_Head;
    public TextView tv_Tel;
    public TextView tv_Content;
    protected FrameLayout fram_Close;
    protected String headImg;
    protected String tel;
    protected String content;
    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Caller data carried with the dialog; nothing here reads it.
     */
    protected Object data;


    /**
     * The caller supplies the theme; with this constructor all three values stay null and nothing
     * is prefilled.
     */
    public Dialog_OrderInfoNotice(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public Dialog_OrderInfoNotice(@NonNull Context context, @StyleRes int themeResId, String headImg, String tel, String content) {
        super(context, themeResId);
        this.headImg=headImg;
        this.tel=tel;
        this.content=content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_orderinfonotice);

        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView() {
        img_Head = (ImageView) findViewById(R.id.img_Head);
        tv_Tel = (TextView) findViewById(R.id.tv_Tel);
        tv_Content = (TextView) findViewById(R.id.tv_Content);
        fram_Close = (FrameLayout) findViewById(R.id.fram_Close);
        fram_Close.setOnClickListener(this);

        // A null or empty URL skips loading, so img_Head keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(headImg)){
            ImageLoader.getInstance().displayImage(headImg,img_Head);
        }

        // Null text keeps the layout default, but an empty string is still applied.
        if (tel!=null){
            tv_Tel.setText(tel);
        }

        if (content!=null){
            tv_Content.setText(content);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fram_Close:
                dismiss();
                break;
        }
    }

    /**
     * Needs the dialog shown first, since the views are bound in onCreate. It passes headImg to
     * ImageLoader as given and does not change the fields set by the constructor.
     */
    public void showInfo(String headImg, String tel, String content){
        ImageLoader.getInstance().displayImage(headImg, img_Head);
        if (tel!=null){
            tv_Tel.setText(tel);
        }

        if (content!=null){
            tv_Content.setText(content);
        }

    }
}
