package com.codbking.calendar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Part of the replacement for the codbking calendar library: dates of the real calendar.
 */
public class CalendarUtil {

    /** {year, month 1-12, day of month} of date. */
    public static int[] getYMD(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * The 42 days (six weeks from Sunday) of the grid of a month (1-12): the month's days, with
     * the days of the months around it filling the first and last weeks.
     */
    static List<CalendarBean> getMonthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(Calendar.DAY_OF_MONTH, 1 - c.get(Calendar.DAY_OF_WEEK));
        List<CalendarBean> days = new ArrayList<CalendarBean>();
        for (int i = 0; i < 42; i++) {
            CalendarBean bean = new CalendarBean(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                    c.get(Calendar.DAY_OF_MONTH));
            int diff = (bean.year - year) * 12 + bean.moth - month;
            bean.mothFlag = diff < 0 ? -1 : diff > 0 ? 1 : 0;
            days.add(bean);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
