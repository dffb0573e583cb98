/*
 * Shows the reward dialog after a word-study session. After the dialog is shown, showInfo fills
 * its texts from the number learned. A count below 7 shows fixed single-friend and one-coin texts
 * and hides the rest button. A count of 7 or more shows the count and offers rest or review.
 * showInfo relies on the views found in onCreate, so it must be called after show(); calling it
 * earlier hits null TextViews.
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
 * 单词学习完的时候根据学习量奖励弹出的对话框
 */
public class Dialog_WordsResult extends Dialog implements View.OnClickListener {

    public TextView tv_GetFriendNum;
    public TextView tv_GetHbNum;
    public TextView tv_BottomStr;
    public TextView tv_ToRest;
    public TextView tv_ToReview;


    /**
     * Set by the second constructor or by showInfo; onClick checks it to decide whether to open
     * the review list.
     */
    protected int num;

    protected Object data;

    public Dialog_WordsResult(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    public Dialog_WordsResult(@NonNull Context context, int num) {
        super(context, R.style.MyDialog);
        this.num = num;
    }


    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wordsresult);
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * Both bottom views get this dialog as their click listener, and onClick tells them apart by
     * view id.
     */
    private void initView() {
        tv_GetFriendNum = (TextView) findViewById(R.id.tv_GetFriendNum);
        tv_GetHbNum = (TextView) findViewById(R.id.tv_GetHbNum);
        tv_BottomStr = (TextView) findViewById(R.id.tv_BottomStr);
        tv_ToRest = (TextView) findViewById(R.id.tv_ToRest);
        tv_ToReview = (TextView) findViewById(R.id.tv_ToReview);

        tv_ToRest.setOnClickListener(this);
        tv_ToReview.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ToRest:
                dismiss();
                break;
            case R.id.tv_ToReview:
                // The review list opens only when num is exactly 7; any other value just dismisses
                // the dialog.
                if (num == 7) {
                    Activity_ReviewList.open(getContext(), 1, 1);
                }
                dismiss();
                break;
        }
    }


    /**
     * A num of zero or less changes neither the texts nor the stored num. For example, 3 gives
     * "今天我们认识为朋友" and "奖你1枚鸿币" with the rest button hidden, while 9 gives "今天认识了9个小伙伴" and
     * "共获得9枚鸿币".
     */
    public void showInfo(int num) {
        if (num > 0) {
            this.num = num;
            tv_GetFriendNum.setText(num < 7 ? "今天我们认识为朋友" : ("今天认识了" + num + "个小伙伴"));
            tv_GetHbNum.setText(num < 7 ? "奖你1枚鸿币" : ("共获得" + num + "枚鸿币"));
            tv_BottomStr.setText(num < 7 ? "继续加油哦！" : "你很卓越了！");
            // Below 7, the review button is the only visible button, and touching outside does not
            // cancel the dialog.
            tv_ToRest.setVisibility(num < 7 ? View.GONE : View.VISIBLE);
            tv_ToReview.setText(num < 7 ? "很高兴认识你" : "去复习");
        }
    }
}
