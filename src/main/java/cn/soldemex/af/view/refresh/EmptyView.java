package cn.soldemex.af.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.soldemex.af.R;
import cn.soldemex.af.volley.RestError;

/**
 * What a list shows instead of its rows: a loading, an empty or an error layout. The showXxx
 * methods pick the layout; whether the view shows at all is up to its RefreshLayout. Tapping the
 * error or empty layout reports to the RetryListener.
 */
public class EmptyView extends FrameLayout implements View.OnClickListener {

    public interface RetryListener {
        void onErrorClick();

        void onDataEmptyClick();
    }

    private View mLoadingLayout;
    private View mEmptyLayout;
    private View mErrorLayout;
    private RetryListener mRetryListener;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, cn.soldemex.af.demo.R.layout.af_ptr_empty_view, this);
        setBackgroundColor(0xffffffff);
        mLoadingLayout = findViewById(R.id.ptr_empty_layout_loading);
        mEmptyLayout = findViewById(R.id.ptr_empty_layout_empty);
        mErrorLayout = findViewById(R.id.ptr_empty_layout_error);
        // The loading layout also takes taps, so the rows below it can't be touched.
        mLoadingLayout.setOnClickListener(this);
        mEmptyLayout.setOnClickListener(this);
        mErrorLayout.setOnClickListener(this);
    }

    public void setRetryListener(RetryListener listener) {
        mRetryListener = listener;
    }

    public void setEmptyText(CharSequence text) {
        ((TextView) findViewById(R.id.ptr_empty_tv_empty)).setText(text);
    }

    public void showLoadingLayout() {
        show(mLoadingLayout);
    }

    public void showEmptyLayout() {
        show(mEmptyLayout);
    }

    /**
     * The error layout; the message of the error is the caller's to toast.
     */
    public void showErrorLayout(RestError error) {
        show(mErrorLayout);
    }

    private void show(View layout) {
        mLoadingLayout.setVisibility(layout == mLoadingLayout ? VISIBLE : GONE);
        mEmptyLayout.setVisibility(layout == mEmptyLayout ? VISIBLE : GONE);
        mErrorLayout.setVisibility(layout == mErrorLayout ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        if (mRetryListener == null) {
            return;
        }
        if (v == mErrorLayout) {
            mRetryListener.onErrorClick();
        } else if (v == mEmptyLayout) {
            mRetryListener.onDataEmptyClick();
        }
    }
}
