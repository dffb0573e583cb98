/*
 * A reward popup that shows an amount as "+", the number and a unit suffix, with a share button
 * and a close icon. Views are bound in onCreate, so an amount given to the constructor is applied
 * then, and showInfo only works once the dialog has been shown. Sharing notifies OnGetHBListener
 * with true and then dismisses. The close icon only dismisses.
 */
package cn.soldemex.af.demo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soldemex.af.demo.R;

public class Dialog_GetHB extends Dialog implements View.OnClickListener {
    protected OnGetHBListener onGetHBListener;

    public TextView tv_HbNum;
    public TextView tv_Share;
    public ImageView img_Close;
    protected Object data;
    protected String num;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }


    public Dialog_GetHB(@NonNull Context context) {
        // Theme comes from the MyDialog style; num stays null, so no amount is written until
        // showInfo.
        super(context, R.style.MyDialog);
    }

    public Dialog_GetHB(@NonNull Context context, String num) {
        super(context, R.style.MyDialog);
        this.num = num;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request precedes setContentView, as the framework requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gethb);

        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView() {
        tv_HbNum = (TextView) findViewById(R.id.tv_HbNum);
        tv_Share = (TextView) findViewById(R.id.tv_Share);
        img_Close = (ImageView) findViewById(R.id.img_Close);
        img_Close.setOnClickListener(this);
        tv_Share.setOnClickListener(this);

        // A null amount leaves the layout's own text in place.
        if (num != null) {
            tv_HbNum.setText("+" + num + "鸿币");
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Share:
                if (onGetHBListener != null) {
                    onGetHBListener.onOnGetHB(this, true);
                }
                dismiss();
                break;
            case R.id.img_Close:
                dismiss();
                break;
        }
    }

    /**
     * Must be called after the dialog has been shown, because tv_HbNum is bound only in onCreate;
     * a null num is ignored.
     */
    public void showInfo(String num) {
        if (num != null) {
            tv_HbNum.setText("+" + num + "鸿币");
        }
    }

    public void setOnGetHBListener(OnGetHBListener onGetHBListener) {
        this.onGetHBListener = onGetHBListener;
    }

    public interface OnGetHBListener {
        /**
         * The share path is the only caller here, and it always passes true.
         */
        void onOnGetHB(Dialog_GetHB dialog_getHB, boolean zhifu);

    }
}
