package com.codbking.calendar;

/**
 * Part of the replacement for the codbking calendar library, which can't be had here: one day of
 * a month grid. moth is the month (1-12); mothFlag is -1 for a day of the month before, 0 for the
 * grid's own month, 1 for the month after.
 */
public class CalendarBean {
    public int year;
    public int moth;
    public int day;
    public int mothFlag;

    public CalendarBean(int year, int moth, int day) {
        this.year = year;
        this.moth = moth;
        this.day = day;
    }
}
