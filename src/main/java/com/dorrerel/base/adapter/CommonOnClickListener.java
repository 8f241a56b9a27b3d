/*
 * Callback receiving a clicked item view and its position.
 */
package com.dorrerel.base.adapter;

import android.view.View;

/**
 * ItemView点击事件
 */
public interface CommonOnClickListener {
    void clickListener(View view, int position);
}
