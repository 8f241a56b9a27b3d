package com.dorrerel.base.tablayout.listener;

public interface OnTabSelectListener {
    /**
     * Another tab became the current one (tap, swipe or setCurrentTab).
     */
    void onTabSelect(int position);

    /**
     * The current tab was tapped again.
     */
    void onTabReselect(int position);
}
