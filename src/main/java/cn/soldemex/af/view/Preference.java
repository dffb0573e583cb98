/*
 * Lays out a settings row either from the layout given by android:layout or, without one, from a
 * built-in horizontal row of icon, title, summary and arrow views. Either way the constructor then
 * looks up the parts by their android ids and fills them from the icon, title, summary and
 * drawableRight attributes, skipping any part the layout lacks. The summary view is kept so
 * callers can change the shown value later through getSummaryWidget.
 */
package cn.soldemex.af.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.R;

/**
 * A settings row: icon, title, value (summary) and an arrow. android:layout replaces the default
 * row; it finds its parts by the ids android.R.id.icon, title, summary and widget_frame (arrow).
 */
public class Preference extends LinearLayout {

    private TextView mSummary;

    public Preference(Context context) {
        this(context, null);
    }

    public Preference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Preference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Preference, defStyle, 0);
        int layout = a.getResourceId(R.styleable.Preference_android_layout, 0);
        // The inflated layout is attached to this view, so its root becomes a child and the
        // default parts are not built.
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this, true);
        } else {
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            addPart(new ImageView(context), android.R.id.icon, 0);
            TextView title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(0xff333333);
            // Weight 1 lets the title take all the width left by the icon, summary and arrow,
            // which pushes those parts to the right.
            addPart(title, android.R.id.title, 1);
            TextView summary = new TextView(context);
            summary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            summary.setTextColor(0xff999999);
            addPart(summary, android.R.id.summary, 0);
            ImageView arrow = new ImageView(context);
            arrow.setImageResource(cn.soldemex.af.demo.R.drawable.af_preference_arrow);
            addPart(arrow, android.R.id.widget_frame, 0);
        }
        ImageView icon = (ImageView) findViewById(android.R.id.icon);
        if (icon != null) {
            Drawable d = a.getDrawable(R.styleable.Preference_android_icon);
            icon.setImageDrawable(d);
            // A row without android:icon hides the icon view so that it takes no space.
            icon.setVisibility(d == null ? GONE : VISIBLE);
        }
        TextView title = (TextView) findViewById(android.R.id.title);
        if (title != null) {
            title.setText(a.getText(R.styleable.Preference_android_title));
        }
        mSummary = (TextView) findViewById(android.R.id.summary);
        if (mSummary != null) {
            mSummary.setText(a.getText(R.styleable.Preference_android_summary));
        }
        ImageView arrow = (ImageView) findViewById(android.R.id.widget_frame);
        // The arrow's image changes only when drawableRight is given; otherwise the layout's arrow
        // or the default arrow stays.
        if (arrow != null && a.hasValue(R.styleable.Preference_android_drawableRight)) {
            arrow.setImageDrawable(a.getDrawable(R.styleable.Preference_android_drawableRight));
        }
        a.recycle();
    }

    private void addPart(android.view.View view, int id, float weight) {
        view.setId(id);
        // A weighted part gets width 0 so its width comes only from the weight; other parts wrap
        // their content.
        LayoutParams lp = new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, weight);
        // Adds an 8 dp gap after every part, for example 16 px at density 2.
        lp.rightMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(view, lp);
    }

    /**
     * The TextView showing the row's value.
     */
    public TextView getSummaryWidget() {
        // Null when a custom layout has no view with the summary id.
        return mSummary;
    }
}
