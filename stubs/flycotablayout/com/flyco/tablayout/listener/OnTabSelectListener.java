package com.flyco.tablayout.listener;

/**
 * Replacement for FlycoTabLayout's tab callback (the served build is on AndroidX): a tapped tab
 * is reported as selected, or as reselected when it was the current one already.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
