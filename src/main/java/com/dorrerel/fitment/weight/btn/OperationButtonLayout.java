/*
 * A horizontal linear layout that builds a row of text buttons from two layout resources. Each add
 * call inflates a TextView, adds it to both the view tree and an internal list, gives it a 5 dp
 * left margin, and returns the layout so calls can be chained. A click on any button reports its
 * trimmed text to the single registered listener, so buttons are told apart by label.
 */
package com.dorrerel.fitment.weight.btn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrerel.base.utils.display.DisplayUtil;
import com.dorrerel.fitment.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部操作button
 */

public class OperationButtonLayout extends LinearLayout {

    // 展示最大按钮数
    private int mMaxShowCount = 2;

    // 保存子view
    private List<View> mButtons;

    // 左边距
    private int marginLeft = DisplayUtil.dpToPx(5);

    private OnItemClickListener onItemClickListener = null;

    public OperationButtonLayout(Context context) {
        this(context, null);
    }

    public OperationButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OperationButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mButtons = new ArrayList<>();
        setOrientation(HORIZONTAL);
    }

    /**
     * 添加绿色按钮
     */
    public OperationButtonLayout addGreenButton(String buttonName) {
        getButtonFormLayout(R.layout.item_rv_green_button, buttonName);
        return this;
    }

    public OperationButtonLayout addWhiteButton(String buttonName) {
        getButtonFormLayout(R.layout.item_rv_white_button, buttonName);
        return this;
    }

    private void getButtonFormLayout(int layoutId, String buttonName) {
        // Inflated without a parent, so addView below supplies default LinearLayout params, which
        // the cast after it relies on.
        TextView view = (TextView) inflate(getContext(), layoutId, null);
        view.setText(buttonName);
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The listener field is read at click time, so a listener set after buttons were
                // added still receives their clicks.
                onItemClickListener.onItemClick(view.getText().toString().trim());
            }
        });
        mButtons.add(view);
        addView(view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(marginLeft,0,0,0);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 移除所有按钮
     */
    public void removeAllButton() {
        removeAllViews();
        // Clears the list too, so it matches the now-empty view tree.
        mButtons.clear();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String text);
    }
}
