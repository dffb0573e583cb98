/*
 * Formats millisecond times with a pattern in the Chinese locale, and names the weekday of a time
 * in Chinese.
 */
package cn.soldemex.af.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
            "星期六"};

    private DateUtils() {
    }

    public static String format(String pattern, Long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String getWeekOfMillis(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday in the default time zone, so
        // subtracting one indexes WEEK from Sunday.
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
