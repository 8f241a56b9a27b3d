/*
 * A settings row that inflates a layout holding a left title and right text, then applies XML
 * attributes: the left text, a hint for the right side, optional left gravity for the right text,
 * and the padding beside its drawables. The setters return this so calls can be chained on one
 * row.
 */
package com.dorrerel.fitment.weight.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrerel.base.utils.display.DisplayUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;

public class SettingGroupTextView extends RelativeLayout {

    private TextView mLeftTv;
    private TextView mRightTv;

    public SettingGroupTextView(Context context) {
        this(context, null);
    }

    public SettingGroupTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingGroupTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run first, because the attribute handling below writes into the two views it looks
        // up.
        initView(context);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingGroupTextView);
        String left = array.getString(2);
        String right = array.getString(3);
        // The right attribute becomes a hint, so it shows only until setRightTitle supplies
        // non-empty text.
        if (StringUtil.isNotEmpty(right)) {
            mRightTv.setHint(right);
        }
        if (StringUtil.isNotEmpty(left)) {
            mLeftTv.setText(left);
        }

        boolean textLeft = array.getBoolean(4, false);
        if (textLeft) {
            mRightTv.setGravity(Gravity.LEFT);
        }

        // Falls back to 5dp converted to pixels when the attribute is absent.
        float rightDrawablePadding = array.getDimension(0, DisplayUtil.dip2px(5.0F));
        mRightTv.setCompoundDrawablePadding((int) rightDrawablePadding);
        array.recycle();
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_setting_group_text_view, this);
        mLeftTv = findViewById(R.id.view_setting_group_left_title);
        mRightTv = findViewById(R.id.view_setting_group_right_title);
    }

    public SettingGroupTextView setLeftTitle(String str) {
        mLeftTv.setText(str);
        return this;
    }

    public SettingGroupTextView setRightTitle(String str) {
        mRightTv.setText(str);
        return this;
    }

    public SettingGroupTextView hideRightIcon() {
        // Clears the drawables on all four sides, not just the right one.
        mRightTv.setCompoundDrawables(null, null, null, null);
        return this;
    }
}
