/*
 * LinearLayout that, when built from XML, turns on an immersive status bar with dark icons for an
 * AppCompatActivity host and adjusts its own top position through StatusBarUtil.setPaddingSmart.
 * The padding call runs for any context.
 */
package com.dorrerel.fitment.weight.topbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrerel.base.utils.statusbar.StatusBarUtil;

/**
 * 功能：适配沉浸式状态栏的顶部栏。
 */
public class TopBar extends LinearLayout {
    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            StatusBarUtil.immersive(activity);
            StatusBarUtil.darkMode(activity, true);
        }
        //修改顶部位置
        StatusBarUtil.setPaddingSmart(context, this);
    }
}
