/*
 * A dialog that shows one drawable and can pass its dismissal on to a listener. The setters must
 * run before the dialog is shown: the image is set while the content view is built, and the
 * outside-touch flag is set in onStart.
 */
package cn.soldemex.af.demo.common;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import cn.soldemex.af.app.AfDialogFragment;
import cn.soldemex.af.demo.R;

/**
 * 整图弹框：显示 setResId 给出的图片
 */
public class BuildingDialog3 extends AfDialogFragment<Void> {
    DialogInterface.OnDismissListener dismissListener;
    private int resId;
    private boolean canceledOnTouchOutside;

    @Override
    protected int getContentLayout() {
        return R.layout.dia_building3;
    }

    @Override
    protected void initContentView(View root) {
        super.initContentView(root);
        ImageView imageView = (ImageView) root.findViewById(R.id.imageView);
        // A zero or negative id keeps whatever image the layout gives.
        if (resId > 0) {
            imageView.setImageResource(resId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 在 show(manager, cancelable) 设定的可取消状态生效之后设置
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs before the listener is told.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }
}
