/*
 * A popup showing a count sentence and a description, with share and review buttons. The count
 * comes from the constructor or showInfo(int) and also decides navigation: review opens
 * Activity_ReviewList with arguments 1, 1 only when the count is 7, and otherwise just closes.
 * Share dismisses first and then calls OnHomeShareListener. Views are bound in onCreate, so both
 * showInfo overloads need the dialog shown first.
 */
package cn.soldemex.af.demo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.activity.english.Activity_ReviewList;

/**
 * 描述：分享单词认识的朋友
 */

public class Dialog_HomeShareWords extends Dialog implements View.OnClickListener {

    protected OnHomeShareListener onHomeShareListener;
    public TextView tv_GetFriendNum;
    public TextView tv_ToShare;
    public TextView tv_ToReview;
    public TextView tv_Desc;
    protected Object data;
    /**
     * Count that gates the review navigation; it is zero with the one-argument constructor, and
     * the constructor value is never displayed until showInfo(int) is called.
     */
    protected int num;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }


    public Dialog_HomeShareWords(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    public Dialog_HomeShareWords(@NonNull Context context, int num) {
        super(context, R.style.MyDialog);
        this.num = num;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_homesharewords);

        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView() {
        tv_GetFriendNum = (TextView) findViewById(R.id.tv_GetFriendNum);
        tv_ToShare = (TextView) findViewById(R.id.tv_ToShare);
        tv_ToReview = (TextView) findViewById(R.id.tv_ToReview);
        tv_Desc = (TextView) findViewById(R.id.tv_Desc);
        tv_ToShare.setOnClickListener(this);
        tv_ToReview.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ToReview:
                // Only a count of exactly 7 opens the review list; 6 or 8, for example, simply
                // close the dialog.
                if (num == 7) {
                    Activity_ReviewList.open(getContext(), 1, 1);
                }
                dismiss();
                break;
            case R.id.tv_ToShare:
                // Dismiss runs before the callback, so the listener acts while the dialog is
                // already closing.
                dismiss();
                if (onHomeShareListener != null) {
                    onHomeShareListener.onHomeShare();

                }
                break;
        }
    }

    public void showInfo(int num) {
        // Non-positive values are ignored entirely, keeping both the old count and the old text;
        // 3, for example, sets num to 3 and shows the sentence with 3.
        if (num > 0) {
            this.num = num;
            String numStr = "今天认识了" + num + "个小伙伴";
            tv_GetFriendNum.setText(numStr);
        }
    }

    /**
     * The String overload sets only the description line and leaves num untouched.
     */
    public void showInfo(String desc) {
        tv_Desc.setText(desc);
    }

    public OnHomeShareListener getOnHomeShareListener() {
        return onHomeShareListener;
    }

    public void setOnHomeShareListener(OnHomeShareListener onHomeShareListener) {
        this.onHomeShareListener = onHomeShareListener;
    }

    public interface OnHomeShareListener {
        void onHomeShare();
    }
}
