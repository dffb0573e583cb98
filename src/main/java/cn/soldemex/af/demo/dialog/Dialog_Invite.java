/*
 * A two-button confirm dialog built on AfDialogFragment. newInstance stores the title and button
 * labels in the arguments Bundle, which a Fragment keeps across recreation, and initContentView
 * reads them back and applies them to the layout it receives. Each button reports its index
 * through OnInviteListener and then dismisses; the close area only dismisses.
 */
package cn.soldemex.af.demo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.app.AfDialogFragment;
import cn.soldemex.af.demo.R;

/**
 * 描述：邀请弹窗
 */

public class Dialog_Invite extends AfDialogFragment<Void> {
    public TextView tvTitle;
    public TextView tvLeftBtn;
    public TextView tvRightBtn;
    protected Object data;
    protected LinearLayout linClose;
    protected String title;
    protected String leftStr;
    protected String rightStr;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setOnInviteListener(OnInviteListener onInviteListener) {
        this.onInviteListener = onInviteListener;
    }

    /**
     * Optional callback; without it the buttons still dismiss.
     */
    protected OnInviteListener onInviteListener;

    /**
     * Null strings are stored as they are and later skipped by the setters, leaving the layout's
     * default text.
     */
    public static Dialog_Invite newInstance(String title, String left, String right) {
        Dialog_Invite dialogInvite = new Dialog_Invite();
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("leftStr", left);
        b.putString("rightStr", right);
        dialogInvite.setArguments(b);
        return dialogInvite;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_invite;
    }

    @Override
    protected void initContentView(View layout) {
        super.initContentView(layout);
        Bundle b = getArguments();
        // Without arguments, for example when the fragment is constructed directly, the fields
        // stay null and the layout text is kept.
        if (b != null) {
            title = b.getString("title");
            leftStr = b.getString("leftStr");
            rightStr = b.getString("rightStr");
        }

        tvLeftBtn = (TextView) layout.findViewById(R.id.tv_LeftBtn);
        tvRightBtn = (TextView) layout.findViewById(R.id.tv_RightBtn);
        tvTitle = (TextView) layout.findViewById(R.id.tv_Title);
        linClose = (LinearLayout) layout.findViewById(R.id.lin_Close);
        // These three views are the ones that onClick switches on.
        setOnClickListener(tvLeftBtn, tvRightBtn, linClose);
        // The setters run after the views are found, because each one skips its work while its
        // view is null.
        setTitle(title);
        setLeft(leftStr);
        setRight(rightStr);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.lin_Close:
                dismiss();
                break;
            case R.id.tv_LeftBtn:
                if (onInviteListener != null) {
                    onInviteListener.onInvite(this, OnInviteListener.LeftBtn);
                }
                dismiss();
                break;
            case R.id.tv_RightBtn:
                if (onInviteListener != null) {
                    onInviteListener.onInvite(this, OnInviteListener.RightBtn);
                }
                dismiss();
                break;
        }
    }

    /**
     * Chainable. Called before initContentView it does nothing, because tvTitle is still null and
     * the value is not stored for later; the same holds for setLeft and setRight.
     */
    public Dialog_Invite setTitle(String title) {
        if (title != null && tvTitle != null) {
            tvTitle.setText(title);
        }
        return this;
    }

    public Dialog_Invite setLeft(String left) {
        if (left != null && tvLeftBtn != null) {
            tvLeftBtn.setText(left);
        }
        return this;
    }

    public Dialog_Invite setRight(String right) {
        if (right != null && tvRightBtn != null) {
            tvRightBtn.setText(right);
        }
        return this;
    }

    public interface OnInviteListener {
        /**
         * Values passed as which: 0 for the left button and 1 for the right.
         */
        int LeftBtn = 0;
        int RightBtn = 1;

        void onInvite(Dialog_Invite dialog, int which);
    }

}
