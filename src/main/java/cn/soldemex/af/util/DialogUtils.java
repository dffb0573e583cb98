package cn.soldemex.af.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public final class DialogUtils {
    private DialogUtils() {
    }

    public static void showToast(Context context, String text) {
        ToastUtils.showToast(context, text);
    }

    /**
     * A listener that only closes the dialog.
     */
    public static DialogInterface.OnClickListener defaultOnClick() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
    }

    /**
     * An alert with one "确定" button.
     */
    public static DialogFragment showAlert(Activity activity, int icon, String title,
                                           String message, DialogInterface.OnClickListener ok) {
        return showAlert(activity, icon, title, message, ok, null);
    }

    /**
     * An alert with "确定" and, when cancel is given, "取消". icon 0 shows none, a null title no
     * title row.
     */
    public static DialogFragment showAlert(Activity activity, int icon, String title,
                                           String message, DialogInterface.OnClickListener ok,
                                           DialogInterface.OnClickListener cancel) {
        AlertFragment f = new AlertFragment();
        f.icon = icon;
        f.title = title;
        f.message = message;
        f.ok = ok;
        f.cancel = cancel;
        // An alert for a reply that comes while the screen is stopped must not throw.
        activity.getFragmentManager().beginTransaction().add(f, "alert").commitAllowingStateLoss();
        return f;
    }

    public static class AlertFragment extends DialogFragment {
        int icon;
        String title;
        String message;
        DialogInterface.OnClickListener ok;
        DialogInterface.OnClickListener cancel;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A copy rebuilt after a rotation or restore has lost its texts and listeners.
            if (savedInstanceState != null) {
                dismiss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder b = new AlertDialog.Builder(getActivity())
                    .setIcon(icon)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("确定", ok);
            if (cancel != null) {
                b.setNegativeButton("取消", cancel);
            }
            return b.create();
        }
    }
}
