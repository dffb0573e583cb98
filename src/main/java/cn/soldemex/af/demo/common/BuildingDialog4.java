/*
 * Shows a dialog with a title, a content text, a close icon and a button that opens the phone
 * dialer with a fixed number; the icon and the button both dismiss the dialog. Clicks reach
 * onClick through the base class listener registration and are told apart by view identity. Title,
 * content and button visibility are set later through setLayout, which only takes effect once the
 * views are bound.
 */
package cn.soldemex.af.demo.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.soldemex.af.app.AfDialogFragment;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.RoundButton;

public class BuildingDialog4 extends AfDialogFragment<Void> {
    DialogInterface.OnDismissListener dismissListener;
    private ImageView ivClose;
    private RoundButton btn1;
    private TextView tv_Title;
    private TextView tv_Content;

    @Override
    protected int getContentLayout() {
        return R.layout.dia_building4;
    }

    @Override
    protected void initContentView(View root) {
        super.initContentView(root);
        ivClose = (ImageView) root.findViewById(R.id.iv_close);
        btn1 = (RoundButton) root.findViewById(R.id.btn1);
        tv_Title = (TextView) root.findViewById(R.id.tv_Title);
        tv_Content = (TextView) root.findViewById(R.id.tv_Content);
        // Registering through the base class is what routes taps on these two views into onClick
        // below.
        setOnClickListener(ivClose, btn1);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dia = super.onCreateDialog(savedInstanceState);

        return dia;
    }

    @Override
    public void onClick(View v) {
        if (ivClose == v) {
            dismiss();
        } else if (btn1 == v) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:02100000000");
            intent.setData(data);
            startActivity(intent);
            dismiss();
        }
        // The base handler runs for every click, after this method's own handling and after any
        // dismiss.
        super.onClick(v);
    }



    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setLayout(String title, String content, boolean show) {
        // tv_Title is null until initContentView has run, so a call before that is dropped without
        // effect; only this field is checked, since the other three are bound in the same step.
        if (tv_Title != null) {
            tv_Title.setText(title);
            tv_Content.setText(content);
            btn1.setVisibility(show ? View.VISIBLE : View.GONE);
        }

    }

}
