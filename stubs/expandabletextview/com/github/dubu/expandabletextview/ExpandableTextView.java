package com.github.dubu.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.soldemex.af.demo.R;

/**
 * Replacement for dubu's ExpandableTextView, which can't be had here: a layout holding a text
 * (id expandable_text) and a "more" bar (id expand_collapse). The text shows collapsed to its
 * maxLines (3 when it has none); a tap on the text or the bar expands it or collapses it again,
 * and reports the new state.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private TextView textView;
    private View moreLayout;
    private int collapsedLines;
    private boolean expanded;
    private OnExpandStateChangeListener listener;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = (TextView) findViewById(R.id.expandable_text);
        moreLayout = findViewById(R.id.expand_collapse);
        collapsedLines = textView.getMaxLines();
        if (collapsedLines <= 0 || collapsedLines == Integer.MAX_VALUE) {
            collapsedLines = 3;
        }
        textView.setMaxLines(collapsedLines);
        textView.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        textView.setMaxLines(expanded ? Integer.MAX_VALUE : collapsedLines);
        if (listener != null) {
            listener.onExpandStateChanged(textView, expanded);
        }
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    public void setMoreLayoutGone() {
        moreLayout.setVisibility(GONE);
    }
}
