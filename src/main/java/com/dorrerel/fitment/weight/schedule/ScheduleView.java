/*
 * Draws a horizontal step bar from a list of ScheduleItem. init clears the view, then for each
 * item adds a column of a 10dp dot and a 12sp label, with a gray line of equal weight before each
 * column except the first. Selected items get the accent color on both dot and label.
 */
package com.dorrerel.fitment.weight.schedule;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrerel.fitment.R;

import java.util.ArrayList;

/**
 * 横向步骤进度：每步一个圆点加名称，步与步之间连线，选中的步用主题色。
 */
public class ScheduleView extends LinearLayout {

    public ScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void init(ArrayList<ScheduleItem> items) {
        // Clears first, so init can be called again with a new list.
        removeAllViews();
        int accent = getResources().getColor(R.color.colorAccent);
        int gray = 0xFFCCCCCC;
        int dot = dp(10);
        for (int i = 0; i < items.size(); i++) {
            ScheduleItem item = items.get(i);
            int color = item.isSelect() ? accent : gray;
            // Lines go only between steps, so n items give n - 1 lines.
            if (i > 0) {
                View line = new View(getContext());
                // Lines stay gray whatever the selection; only dots and labels change color.
                line.setBackgroundColor(gray);
                // Zero width with weight 1 splits the leftover width evenly among the lines, while
                // the steps wrap their content.
                LayoutParams lp = new LayoutParams(0, dp(1), 1);
                // The bottom margin raises the 1dp line above the row's center, nearer the dots
                // than the labels.
                lp.bottomMargin = dp(20);
                addView(line, lp);
            }
            LinearLayout step = new LinearLayout(getContext());
            step.setOrientation(VERTICAL);
            step.setGravity(Gravity.CENTER_HORIZONTAL);
            View point = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(color);
            point.setBackground(shape);
            step.addView(point, new LayoutParams(dot, dot));
            TextView name = new TextView(getContext());
            name.setText(item.getName());
            name.setTextColor(item.isSelect() ? accent : 0xFF999999);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            LayoutParams nameLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            nameLp.topMargin = dp(6);
            step.addView(name, nameLp);
            addView(step, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Converts dp to whole pixels for this screen's density, truncating any fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
