/*
 * Shows a full-screen grade chooser that slides up from the bottom, listing fixed labels in a
 * RecyclerView. Tapping a row passes its label and index to OnGradeListener and then closes the
 * popup. Tapping the outer area only closes it. The activity window is dimmed to 0.5 while the
 * popup is shown, and the dismiss listener puts it back to 1.
 */
package cn.soldemex.af.demo.popwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.demo.adapter.baseAdapter.BaseRecycleAdapter;
import cn.soldemex.af.demo.adapter.baseAdapter.OnRItemClick;
import cn.soldemex.af.demo.adapter.english.remeberWords.Adapter_Grade;

import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * 年级选择器
 */
public class Pop_ForGrade implements PopupWindow.OnDismissListener, View.OnClickListener, OnRItemClick {


    /**
     * Set through setTag so callers can tell popups apart; nothing in this class reads it.
     */
    private Object tag;

    private WeakReference<Activity> weakReference;
    private PopupWindow popupWindow;
    private View popupView;
    private View showView;
    private RecyclerView rv_Grade;

    protected OnGradeListener onGradeListener;


    /**
     * The order defines the position passed to the listener; position 1 is the second label.
     */
    protected String[] grades = {"家长", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级",
            "七年级", "八年级", "九年级", "十年级", "十一年级", "十二年级", "大学", "商务人士"};
    protected Adapter_Grade adapter_grade;

    public Pop_ForGrade(Activity activity, View showView) {
        weakReference = new WeakReference<Activity>(activity);
        this.showView = showView;
        popupView = LayoutInflater.from(activity).inflate(R.layout.popwindow_grade, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.PopAnimationSilideButtom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        findView();
    }

    private void findView() {
        rv_Grade = (RecyclerView) popupView.findViewById(R.id.rv_Grade);
        rv_Grade.setLayoutManager(new LinearLayoutManager(weakReference.get()));
        popupView.findViewById(R.id.outView).setOnClickListener(this);
        // Registered here so dismissal by outside touch, back press or dismiss() all restore the
        // alpha.
        popupWindow.setOnDismissListener(this);

        // Arrays.asList gives a fixed-size list backed by this array.
        adapter_grade = new Adapter_Grade(weakReference.get(), Arrays.asList(grades));
        rv_Grade.setAdapter(adapter_grade);
        // Row clicks are routed to OnRItemClick on this object.
        adapter_grade.setRClick(this);

    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }

    public void show() {
        if (!isShow()) {
            // showView only supplies the window to attach to; bottom gravity places the
            // full-screen popup in that window.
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
        v.getId();
        // The outer area is the only view wired here, so any click simply closes the popup.
        dismiss();
    }

    public void setTag(Object str) {
        this.tag = str;
    }

    @Override
    public void OnRItemClick(BaseRecycleAdapter<?> adapter, View view, int position) {
        if (onGradeListener != null) {
            // The listener runs before the popup closes, so it is called while the popup is still
            // showing.
            onGradeListener.onGrade(this, adapter_grade.getItem(position), position);
        }
        dismiss();
    }

    public interface OnGradeListener {
        void onGrade(Pop_ForGrade pop_forGrade, String item, int position);
    }

    public void setOnGradeListener(OnGradeListener onGradeListener) {
        this.onGradeListener = onGradeListener;
    }
}
