/*
 * Shows a dialog whose whole content is a HotImageView with up to two tappable rectangles: one
 * dismisses the dialog, and the other opens the phone dialer with a fixed number and then
 * dismisses. Callers set the image resource, source size, both rectangles and a dismiss listener
 * through the setters. They must do so before the content view is built, because initContentView
 * reads those fields only once. Dismissal is passed on to the optional external listener after the
 * base class has handled it.
 */
package cn.soldemex.af.demo.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.soldemex.af.app.AfDialogFragment;
import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.view.HotImageView;

public class BuildingDialog2 extends AfDialogFragment<Void> {
    private HotImageView imageView;
    private Rect close;
    private Rect dia;
    private int resId;
    public int w;
    public int h;
    DialogInterface.OnDismissListener dismissListener;

    @Override
    protected int getContentLayout() {
        return R.layout.dia_building2;
    }

    @Override
    protected void initContentView(View root) {
        super.initContentView(root);
        imageView = (HotImageView) root.findViewById(R.id.imageView);
        // A resId of 0, the default, skips setImageResource, so the image view keeps whatever the
        // layout gives it.
        if (resId > 0) {
            imageView.setImageResource(resId);
        }
        // w and h are still 0 here unless setSize was called before the view was built.
        imageView.setSrcSize(w, h);
        // A rectangle left null registers no region, so that tap area simply does not exist.
        if (close != null) {
            imageView.addRegion(close, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        if (dia != null) {
            imageView.addRegion(dia, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    diaing();
                }
            });
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dia = super.onCreateDialog(savedInstanceState);

        return dia;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    private void diaing() {
        // ACTION_DIAL only fills the dialer with the number and needs no call permission; the user
        // still has to place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:02100000000");
        intent.setData(data);
        startActivity(intent);
        dismiss();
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

    public void setClose(Rect close) {
        this.close = close;
    }

    public void setDia(Rect dia) {
        this.dia = dia;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSize(int w, int h) {
        this.w = w;
        this.h = h;
    }
}
