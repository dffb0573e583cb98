/*
 * Shows a bottom date picker with year, month and day wheels held by a WheelTimeContainer. The
 * constructor inflates the layout, finds the views and then configures the range, text and wheel
 * styling. Confirm passes the container's selected Date to OnTimeListener. Cancel and the outer
 * area only close the popup. The activity window is dimmed to 0.5 while shown and put back to 1
 * when dismissed.
 */
package cn.soldemex.af.demo.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.common.view.WheelTimeContainer;
import cn.soldemex.af.view.wheelview.WheelView;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * 时间选择
 */
public class Pop_ForTime implements PopupWindow.OnDismissListener, View.OnClickListener {
    /**
     * Stored by setTag; nothing in this class reads it.
     */
    private Object tag;
    private WeakReference<Activity> weakReference;
    private PopupWindow popupWindow;
    private View popupView;
    private View showView;


    //  Wheel view
    private WheelTimeContainer wv_container;

    /**
     * These references are kept only for styling; the chosen date is read from the container, not
     * from the wheels.
     */
    private WheelView year, month, day;

    protected OnTimeListener onTimeListener;

    public Pop_ForTime(Activity activity, View showView) {
        weakReference = new WeakReference<Activity>(activity);
        this.showView = showView;
        popupView = LayoutInflater.from(activity).inflate(R.layout.popwindow_time, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopAnimationSilideButtom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        findView();
        // Must run after findView, because it configures the views that findView looks up.
        initTime();
    }

    private void findView() {
        wv_container = (WheelTimeContainer) popupView.findViewById(R.id.wv_container);
        year = (WheelView) popupView.findViewById(R.id.year);
        month = (WheelView) popupView.findViewById(R.id.month);
        day = (WheelView) popupView.findViewById(R.id.day);

        popupView.findViewById(R.id.outView).setOnClickListener(this);

        popupView.findViewById(R.id.cancle).setOnClickListener(this);
        popupView.findViewById(R.id.confirm).setOnClickListener(this);
        popupWindow.setOnDismissListener(this);
    }

    private void initTime() {
        wv_container.setStartTimeRelative(1, -100);
        wv_container.setEndTimeRelative(1, 0);
        wv_container.setTextColor(Color.parseColor("#686868"));

        wv_container.setTextSize(18);

        /**设置循环**/

        year.setCyclic(true);
        month.setCyclic(true);
        day.setCyclic(true);
        year.setVisibleItems(5);
        month.setVisibleItems(5);
        day.setVisibleItems(5);

        /**设置阴影**/
        year.setShadowColor(Color.parseColor("#E5ffffff"), Color.parseColor("#66ffffff"), Color.parseColor("#00ffffff"));
        month.setShadowColor(Color.parseColor("#E5ffffff"), Color.parseColor("#66ffffff"), Color.parseColor("#00ffffff"));
        day.setShadowColor(Color.parseColor("#E5ffffff"), Color.parseColor("#66ffffff"), Color.parseColor("#00ffffff"));

        // Called last, after the range, text settings and wheel styling are in place.
        wv_container.show(7);
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void show() {
        if (!isShow()) {
            // showView only supplies the window to attach to; the full-screen popup is placed at
            // the bottom of it.
            popupWindow.showAtLocation(showView, Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.5f);
        }

    }

    public void dismiss() {
        if (isShow()) {
            popupWindow.dismiss();
        }
    }

    public void showAndMiss() {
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
            weakReference.get().getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel does nothing of its own and falls through to the dismiss below.
        if (id == R.id.cancle) {
        } else if (id == R.id.confirm) {
            if (onTimeListener != null) {
                // The date is read at the moment of confirming, so it reflects the wheels' current
                // positions.
                onTimeListener.onTime(this, wv_container.getSelectedDate());
            }
        }
        // Every click closes the popup, including taps on the outer area.
        dismiss();
    }

    public void setTag(Object str) {
        this.tag = str;
    }

    public void setOnTimeListener(OnTimeListener onTimeListener) {
        this.onTimeListener = onTimeListener;
    }

    public interface OnTimeListener {
        void onTime(Pop_ForTime popWindowForTime, Date date);
    }
}
