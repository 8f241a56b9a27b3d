/*
 * A vertical RadioGroup that builds its payment choices in code: Alipay first, then WeChat, with
 * an optional divider between them. A balance option can be added later. Every button gets a
 * generated id, which is mapped to its PayTypeEnum. One checked-change listener looks up the
 * checked id in that map and reports the pay type to the registered listener.
 */
package com.dorrerel.fitment.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorrerel.base.utils.display.DisplayUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.pay.PayTypeEnum;

import java.util.HashMap;
import java.util.Map;

public class PayTypeRadioGroup extends RadioGroup {

    private OnSelectPayTypeListener mOnSelectPayTypeListener;
    /**
     * Keys are the generated view ids of the radio buttons; the divider view has no entry.
     */
    private Map<Integer, PayTypeEnum> mPayMap = new HashMap<>();

    public PayTypeRadioGroup(Context context) {
        this(context, null);
    }


    public PayTypeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayTypeRadioGroup);
        // 是否在支付宝与微信之间显示分割线
        boolean isLine = typedArray.getBoolean(0, false);
        typedArray.recycle();
        //默认竖排
        setOrientation(LinearLayout.VERTICAL);
        addPay(PayTypeEnum.ALI_PAY.getPayName(), getContext().getResources().getDrawable(R.mipmap.ico_alipay), getContext().getResources().getDrawable(R.drawable.checkbox_hollow), PayTypeEnum.ALI_PAY, true);
        if (isLine) {
            View v = new View(context);
            // The divider is 1dp tall and spans the full width.
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(1)));
            v.setBackgroundColor(context.getResources().getColor(R.color.gray_ee));
            addView(v);
        }
        addPay(PayTypeEnum.WECHAT_PAY.getPayName(), getContext().getResources().getDrawable(R.mipmap.ico_wechat), getContext().getResources().getDrawable(R.drawable.checkbox_hollow), PayTypeEnum.WECHAT_PAY, false);
    }

    /**
     * The balance button is appended after WeChat, so it appears last, and no divider is placed
     * before it.
     */
    public void addBalancePay() {
        addPay(PayTypeEnum.BALANCE_PAY.getPayName(), getContext().getResources().getDrawable(R.mipmap.icon_balance_pay), getContext().getResources().getDrawable(R.drawable.checkbox_hollow), PayTypeEnum.BALANCE_PAY, false);
    }

    /**
     * Builds one radio button, adds it as the group's last child and records its id. The group
     * listener is set again on each call, replacing the earlier one. Because it reads mPayMap when
     * a check happens, it covers every button added so far.
     */
    private void addPay(String text, Drawable startIcon, Drawable endIcon, PayTypeEnum payType, boolean isDefault) {
        RadioButton radioButton = new RadioButton(getContext());
        radioButton.setCompoundDrawablePadding(DisplayUtil.dip2px(16));
        // Removing the button drawable leaves only the start icon, text and end drawable visible.
        radioButton.setButtonDrawable(null);
        radioButton.setText(text);
        radioButton.setBackground(null);
        radioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(startIcon, null, endIcon, null);
        radioButton.setPadding(0, DisplayUtil.dip2px(10), 0, DisplayUtil.dip2px(10));
        radioButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // generateViewId gives a unique id, so buttons built here never collide with ids from
        // layouts.
        int id = generateViewId();
        radioButton.setId(id);
        addView(radioButton);
        mPayMap.put(id, payType);

        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (Integer key : mPayMap.keySet()) {
                    // The Integer key is unboxed for the comparison, so this is a value match, not
                    // a reference match.
                    if (key == checkedId && mOnSelectPayTypeListener != null) {
                        mOnSelectPayTypeListener.onSelect(mPayMap.get(key));
                    }
                }
            }
        });

    }

    /**
     * Child 0 is the Alipay button added first in the constructor. Checking it goes through the
     * group listener, so the listener, if already set, receives ALI_PAY.
     */
    public void setDefaultPay() {
        View view = getChildAt(0);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(true);
        }
    }

    //选择支付方式监听
    public interface OnSelectPayTypeListener {
        void onSelect(PayTypeEnum payType);
    }

    public void setOnSelectPayTypeListener(OnSelectPayTypeListener onSelectPayTypeListener) {
        this.mOnSelectPayTypeListener = onSelectPayTypeListener;
    }
}
