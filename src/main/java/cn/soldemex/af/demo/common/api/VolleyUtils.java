/*
 * Turns a RestError into user-facing text. A LogicError cause yields its own description, and any
 * other error is mapped by its type to a string resource. The text is then shown as a short toast
 * or placed in a TextView.
 */
package cn.soldemex.af.demo.common.api;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.volley.RestError;

public final class VolleyUtils {

    private VolleyUtils() {
    }

    public static void toastError(Context context, RestError error) {
        Toast.makeText(context, getError(context, error), Toast.LENGTH_SHORT)
                .show();
    }

    public static void showError(TextView text, RestError error) {
        text.setText(getError(text.getContext(), error));
    }

    public static String getError(Context context, RestError error) {
        MLog.e("aaaaa", "errorerrorerror==" + error.toString());
        // This check comes before the context test, so a server description is returned even with
        // a null context; any other error then returns null.
        if (error.getCause() instanceof LogicError) {
            LogicError le = (LogicError) error.getCause();
            return le.getDesc();
        }
        if (context == null) {
            return null;
        }
        // For example, type 2 gives the timeout message, and a type not listed, such as 0, gives
        // the unknown-error message.
        int type = error.getType();
        // map RestError type codes to message resources
        int id = type == 4 ? R.string.error_type_auth : type == 1
                ? R.string.error_type_no_network
                : type == 2
                ? R.string.error_type_timeout
                : type == 3
                ? R.string.error_type_network
                : type == 5
                ? R.string.error_type_server
                : type == 16
                ? R.string.error_type_parse
                : R.string.error_type_unknown;
        return context.getString(id);
    }
}
