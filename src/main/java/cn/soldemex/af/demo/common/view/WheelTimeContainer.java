/*
 * Drives up to three child wheels found by id; the year wheel is required, while month and day may
 * be absent. Callers set the range, colour and size first and then call show, which builds the
 * adapters and selects the end date. After that, year or month changes rebuild the day wheel, and
 * getSelectedDate reads the wheels back into a Date clamped to the range. Both getSelectedDate and
 * the change callback read the year wheel, so show must run before either.
 */
package cn.soldemex.af.demo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.soldemex.af.demo.R;
import cn.soldemex.af.view.wheelview.WheelView;
import cn.soldemex.af.view.wheelview.adapter.NumericWheelAdapter;

import java.util.Calendar;
import java.util.Date;

/**
 * 年月日选择：包含 id 为 year、month、day 的 WheelView，可选范围由相对当前时间的起止时间给出
 */
public class WheelTimeContainer extends LinearLayout implements WheelView.OnWheelChangedListener {
    /**
     * Both bounds default to the moment of construction and keep their time of day, which matters
     * for the clamping in getSelectedDate.
     */
    private Calendar start = Calendar.getInstance();
    private Calendar end = Calendar.getInstance();
    /**
     * Colour and size only reach adapters built afterwards, so set them before show.
     */
    private int textColor = 0xff333333;
    private int textSize = 18;
    private WheelView year, month, day;

    public WheelTimeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 起始时间 = 当前时间在 field（Calendar字段）上加 amount
     */
    public void setStartTimeRelative(int field, int amount) {
        start = Calendar.getInstance();
        start.add(field, amount);
    }

    public void setEndTimeRelative(int field, int amount) {
        end = Calendar.getInstance();
        end.add(field, amount);
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setTextSize(int size) {
        this.textSize = size;
    }

    /**
     * 显示选择轮并选中结束时间。field 为要选到的最细字段：Calendar.YEAR 只选年，Calendar.MONTH
     * 选到月，更细的字段选到日
     */
    public void show(int field) {
        year = (WheelView) findViewById(R.id.year);
        month = (WheelView) findViewById(R.id.month);
        day = (WheelView) findViewById(R.id.day);
        year.setViewAdapter(adapter(start.get(Calendar.YEAR), end.get(Calendar.YEAR)));
        // Year item i stands for start year plus i. With start 100 years back and end now, the
        // wheel holds 101 years and item 100 is selected.
        year.setCurrentItem(end.get(Calendar.YEAR) - start.get(Calendar.YEAR));
        year.addChangingListener(this);
        if (month != null) {
            // Calendar.YEAR, MONTH and DAY_OF_MONTH are 1, 2 and 5. So YEAR hides both month and
            // day, MONTH shows month only, and DAY_OF_MONTH or finer shows both.
            month.setVisibility(field >= Calendar.MONTH ? View.VISIBLE : View.GONE);
            month.setViewAdapter(adapter(1, 12));
            // Calendar months are 0-based while the wheel shows 1 to 12, so the item index equals
            // the Calendar month value directly.
            month.setCurrentItem(end.get(Calendar.MONTH));
            month.addChangingListener(this);
        }
        if (day != null) {
            day.setVisibility(field > Calendar.MONTH ? View.VISIBLE : View.GONE);
            // Days are built before selecting because the day count depends on the year and month
            // just selected.
            updateDays();
            day.setCurrentItem(end.get(Calendar.DAY_OF_MONTH) - 1);
        }
    }

    /**
     * 选中的日期，超出起止时间时取最近的一端
     */
    public Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // A hidden month is read as January, and a hidden day leaves the date on the first of the
        // month.
        c.set(start.get(Calendar.YEAR) + year.getCurrentItem(), visible(month) ? month.getCurrentItem() : 0, 1);
        if (visible(day)) {
            // Clamps to the month's length, e.g. day item 30 (the 31st) in a 30-day month yields
            // the 30th.
            c.set(Calendar.DAY_OF_MONTH, Math.min(day.getCurrentItem() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        // c sits at midnight, so picking start's own day falls before start and returns start's
        // exact moment. Picking end's own day is not after end, so that midnight is returned.
        if (c.before(start)) {
            return start.getTime();
        }
        return c.after(end) ? end.getTime() : c.getTime();
    }

    /**
     * Both the year and month wheels register this listener, so a change to either resizes the day
     * list.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        updateDays();
    }

    /**
     * 日的个数随所选年月变化
     */
    private void updateDays() {
        if (day == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        // Reads the month item even when the month wheel is hidden; there it still holds the end
        // month set in show.
        c.set(start.get(Calendar.YEAR) + year.getCurrentItem(), month != null ? month.getCurrentItem() : 0, 1);
        day.setViewAdapter(adapter(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private NumericWheelAdapter adapter(int min, int max) {
        NumericWheelAdapter adapter = new NumericWheelAdapter(getContext(), min, max);
        adapter.setTextColor(textColor);
        adapter.setTextSize(textSize);
        return adapter;
    }

    private static boolean visible(View v) {
        return v != null && v.getVisibility() == View.VISIBLE;
    }
}
