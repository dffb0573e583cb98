package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * Replacement for FlycoTabLayout's CommonTabLayout (the served build is on AndroidX): tabs with
 * the titles and icons of the entries given.
 */
public class CommonTabLayout extends TabBar {

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        String[] titles = new String[tabEntitys.size()];
        int[][] icons = new int[titles.length][];
        for (int i = 0; i < titles.length; i++) {
            CustomTabEntity entity = tabEntitys.get(i);
            titles[i] = entity.getTabTitle();
            icons[i] = new int[]{entity.getTabSelectedIcon(), entity.getTabUnselectedIcon()};
        }
        setTabs(titles, icons);
    }
}
