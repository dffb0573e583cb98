package com.codbking.calendar;

import android.view.View;
import android.view.ViewGroup;

/**
 * Part of the replacement for the codbking calendar library: gives the view of one day.
 */
public interface CaledarAdapter {
    View getView(View convertView, ViewGroup parentView, CalendarBean bean);
}
