/*
 * Callback receiving an item's touch events along with its position.
 */
package com.dorrerel.base.adapter;

import android.view.MotionEvent;
import android.view.View;

/**
 * Item的触摸事件
 */
public interface CommonOnTouchListener {
    void touchListener(View v, MotionEvent event, int position);
}
