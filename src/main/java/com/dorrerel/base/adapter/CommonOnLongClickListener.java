/*
 * Callback receiving a long-pressed item view and its position.
 */
package com.dorrerel.base.adapter;

import android.view.View;

/**
 * ItemView长按事件
 */
public interface CommonOnLongClickListener {
    void longClickListener(View view, int position);
}
