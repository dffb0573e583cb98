/*
 * A sign-in popup showing a streak-day count, a two-line message and a tip, with a close icon and
 * a link that opens Activity_SignInH5. showData takes an entity: it ignores null or an empty
 * words1, shows the dialog so that onCreate binds the views, then fills them through showInfo. The
 * string constructor fills the same views during onCreate instead.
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
import android.widget.ImageView;
import android.widget.TextView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.home.Activity_SignInH5;
import cn.soldemex.af.demo.entity.mainPage.main.Entity_MemberSign;

/**
 * 描述：签到对话框
 */

public class Dialog_QianDao extends Dialog implements View.OnClickListener {
    public TextView tv_TuBuNum;
    public TextView tv_TuBuNotice;
    public TextView tv_TuBuTip;
    public ImageView img_Close;
    public TextView tv_ToDetail;
    protected String num;
    protected String tip;
    protected String content;
    protected Object data;
    /**
     * Last entity accepted by showData; it is kept but not read here.
     */
    protected Entity_MemberSign memberSign;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }


    public Dialog_QianDao(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public Dialog_QianDao(@NonNull Context context, @StyleRes int themeResId,
                          String tuBuNum, String tuBuTip, String tuBuContent) {
        super(context, themeResId);
        this.num = tuBuNum;
        this.tip = tuBuTip;
        this.content = tuBuContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_qiandao);

        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView() {
        tv_TuBuNum = (TextView) findViewById(R.id.tv_TuBuNum);
        tv_TuBuNotice = (TextView) findViewById(R.id.tv_TuBuNotice);
        tv_TuBuTip = (TextView) findViewById(R.id.tv_TuBuTip);
        tv_ToDetail = (TextView) findViewById(R.id.tv_ToDetail);

        img_Close = (ImageView) findViewById(R.id.img_Close);
        img_Close.setOnClickListener(this);
        tv_ToDetail.setOnClickListener(this);

        // Each value is applied only when non-null; otherwise the layout's default text stays.
        if (num != null) {
            tv_TuBuNum.setText("坚持徒步" + num + "天");
        }

        if (content != null) {
            tv_TuBuNotice.setText(content);
        }

        if (tip != null) {
            tv_TuBuTip.setText(tip);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_Close:
                dismiss();
                break;
            case R.id.tv_ToDetail:
                // Opens the detail page first, then dismisses the dialog.
                Activity_SignInH5.open(getContext());
                dismiss();
                break;
        }
    }

    public void showData(Entity_MemberSign data) {
        // An entity without words1 counts as nothing to show, so the dialog is never displayed for
        // it.
        if (data == null || TextUtils.isEmpty(data.getWords1())) {
            return;
        }

        this.memberSign = data;
        // show() must come before showInfo, because the first show runs onCreate, which binds the
        // TextViews that showInfo writes to.
        show();

        // The day count becomes a string by concatenation, and words2 goes after a line break. For
        // example, 5 days with "Keep going" and "Well done" gives the count 5 and the message
        // "Keep going\nWell done".
        showInfo(data.getSerial_days() + "",
                data.getWords1() + "\n" + data.getWords2(),
                data.getTips());

    }

    /**
     * Same null rules as initView; the views must already be bound.
     */
    public void showInfo(String tuBuNum, String tuBuContent, String tuBuTip) {
        if (tuBuNum != null) {
            tv_TuBuNum.setText("坚持徒步" + tuBuNum + "天");
        }

        if (tuBuContent != null) {
            tv_TuBuNotice.setText(tuBuContent);
        }

        if (tuBuTip != null) {
            tv_TuBuTip.setText(tuBuTip);
        }
    }
}
