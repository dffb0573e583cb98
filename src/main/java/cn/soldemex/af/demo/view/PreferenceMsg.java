/*
 * Extends the library Preference row with a small message badge, which is the TextView found under
 * android.R.id.message. Its visibility, text and background come from XML attributes at
 * construction and can be changed later through the two setters. Each constructor calls initAttrs
 * after the superclass constructor, so the badge is found only if it already exists when super
 * returns.
 */
package cn.soldemex.af.demo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.Preference;

/**
 * Support a msg circle view...
 * 
 */
public class PreferenceMsg extends Preference {

    /**
     * Badge state read from the attributes; the setters keep these fields in step with what the
     * badge shows.
     */
    protected boolean isVisible;
    protected String msgText;
    protected int msgBgResId;

    protected TextView msgCircle;

    public PreferenceMsg(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public PreferenceMsg(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public PreferenceMsg(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // This can be null when the row has no view with that id, which is why every later badge
        // update first checks for null.
        msgCircle = (TextView) findViewById(android.R.id.message);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.PreferenceMsg);
            isVisible = a.getBoolean(1, false);
            msgText = a.getString(2);
            // The default of -1 means no background; only resource ids above zero are applied
            // below.
            msgBgResId = a.getResourceId(0, -1);
            a.recycle();
        }
        if (msgCircle != null) {
            msgCircle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            // A missing text attribute leaves whatever text the badge already had.
            if (msgText != null) {
                msgCircle.setText(msgText);
            }
            if (msgBgResId > 0) {
                msgCircle.setBackgroundResource(msgBgResId);
            }
        }
    }

    public void setMsgVisible(boolean visible) {
        this.isVisible = visible;
        if (msgCircle != null) {
            msgCircle.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setMsgText(String text) {
        this.msgText = text;
        if (msgCircle != null) {
            msgCircle.setText(text);
        }
    }
}
