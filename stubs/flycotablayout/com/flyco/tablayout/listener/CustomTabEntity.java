package com.flyco.tablayout.listener;

/**
 * Replacement for FlycoTabLayout's tab entry (the served build is on AndroidX): a tab's title
 * and its icons for the selected and unselected state (0 for none).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
