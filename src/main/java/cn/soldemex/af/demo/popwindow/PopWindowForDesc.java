/*
 * Shows a speech-bubble popup whose arrow points up at an anchor view, with text set through
 * setDescStr. The activity window is dimmed to 0.7 alpha before showing and put back to 1 when the
 * bubble closes, via this class's own OnDismissListener. show and showAndMiss read the anchor
 * field, and the single-argument constructor leaves that field null.
 */
package cn.soldemex.af.demo.popwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.util.DisplayUtil;

import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.cpiz.android.bubbleview.BubbleTextView;

import java.lang.ref.WeakReference;

/**
 * 说明气泡
 */
public class PopWindowForDesc implements PopupWindow.OnDismissListener {

    protected BubblePopupWindow mBubblePopupWindow;
    protected BubbleTextView mBubbleTextView;
    protected WeakReference<Activity> weakReference;
    /**
     * Anchor for the arrow; show() returns early while it is null, so after the one-argument
     * constructor use show(View) or showAndMiss(View).
     */
    protected View showArrowView;

    protected View rootView;

    public PopWindowForDesc(Activity activity, View view) {
        weakReference = new WeakReference<Activity>(activity);
        this.showArrowView = view;
        rootView = LayoutInflater.from(weakReference.get()).inflate(R.layout.pop_mine_bubble_vipnotice, null);
        mBubbleTextView = (BubbleTextView) rootView.findViewById(R.id.popup_bubble);

        mBubblePopupWindow = new BubblePopupWindow(rootView, mBubbleTextView);
        initView();
    }

    public PopWindowForDesc(Activity activity) {
        weakReference = new WeakReference<Activity>(activity);

        rootView = LayoutInflater.from(weakReference.get()).inflate(R.layout.pop_mine_bubble_vipnotice, null);
        mBubbleTextView = (BubbleTextView) rootView.findViewById(R.id.popup_bubble);

        mBubblePopupWindow = new BubblePopupWindow(rootView, mBubbleTextView);
        // Only this constructor sets a background drawable on the bubble window.
        mBubblePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        initView();
    }

    private void initView() {
        //只能点击气泡上的控件，点击其他地方不响应。
        mBubblePopupWindow.setCancelOnTouch(false);
        // A padding of 17dp, converted to pixels for the activity's display density.
        mBubblePopupWindow.setPadding(DisplayUtil.dip2px(weakReference.get(), 17f));
        // Registering this object makes every dismissal path, not just dismiss(), restore the
        // window alpha.
        mBubblePopupWindow.setOnDismissListener(this);
    }

    public boolean isShow() {
        return mBubblePopupWindow.isShowing();
    }

    public void show() {
        if (isShow() || showArrowView == null) {
            return;
        }
        backgroundAlpha(0.7f);
        mBubblePopupWindow.showArrowTo(showArrowView,
                BubbleStyle.ArrowDirection.Up);
    }

    /**
     * 显示
     *
     * @param showArrowView
     */
    public void show(View showArrowView) {
        // The anchor is replaced even when already showing; a visible bubble stays where it was.
        this.showArrowView = showArrowView;
        if (isShow()) {
            return;
        }
        backgroundAlpha(0.7f);
        mBubblePopupWindow.showArrowTo(showArrowView, BubbleStyle.ArrowDirection.Up);

    }

    public void dismiss() {
        if (isShow()) {
            mBubblePopupWindow.dismiss();
        }
    }

    public void showAndMiss() {
        if (!isShow()) {
            show();
        } else {
            dismiss();
        }
    }

    /**
     * 显示和隐藏
     *
     * @param showArrowView
     */
    public void showAndMiss(View showArrowView) {
        // The new anchor is stored first, so the toggle's show() points at it.
        this.showArrowView = showArrowView;
        if (!isShow()) {
            show();
        } else {
            dismiss();
        }
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1f);
    }

    /**
     * 设置窗口背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        if (weakReference != null) {
            WindowManager.LayoutParams lp = weakReference.get().getWindow().getAttributes();
            lp.alpha = bgAlpha;
            // The alpha applies to the whole activity window, and FLAG_DIM_BEHIND is added on
            // every call, including the restore to 1.
            weakReference.get().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            weakReference.get().getWindow().setAttributes(lp);
        }
    }

    public void setDescStr(String descStr) {
        // A null argument leaves the previous text in place.
        if (descStr != null) {
            mBubbleTextView.setText(descStr);
        }
    }
}
