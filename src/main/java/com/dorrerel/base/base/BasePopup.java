/*
 * Base for BasePopupWindow popups whose layout is chosen by the LayoutId annotation on the
 * concrete subclass. The content view comes from onCreateContentView. The constructor binds
 * ButterKnife fields to that view and calls initView, and onDestroy releases the binding. The
 * ratio setters size the popup as a share of the screen and return this so calls can be chained.
 */
package com.dorrerel.base.base;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.customview.widget.ViewDragHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrerel.base.utils.AnimatorUtils;
import com.dorrerel.base.utils.check.CheckUtil;
import com.dorrerel.base.utils.display.DisplayUtil;
import com.dorrerel.base.utils.toast.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

public abstract class BasePopup extends BasePopupWindow {
    private ViewDragHelper mDragHelper;
    protected Context mContext;
    private final Unbinder mUnbinder;

    public BasePopup(Context context) {
        super(context);
        mContext = context;
        // initView runs here, before any field initializers of a subclass, so setup in initView
        // must not rely on them; NetworkBasePopup's constructor is written around this order.
        mUnbinder = ButterKnife.bind(this, getContentView());
        initView();
    }


    @Override
    public View onCreateContentView() {
        return super.createPopupById(InjectUtils.getLayoutId(BasePopup.this));
    }

    //定义布局及其他抽象方法
    public abstract void initView();

    protected void showToast(String msg) {
        if (CheckUtil.isNotEmpty(msg)) {
            ToastUtil.TextToast(msg);
        }
    }


    protected void gotoActivity(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(mContext, cls);
        mContext.startActivity(intent);
    }

    protected String getString(int msg) {
        return mContext.getString(msg);
    }

    protected String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Popups at bottom gravity use the bottom-to-up animation with a duration argument of 400;
        // every other gravity uses the library's default scale animation.
        if (getPopupGravity() == Gravity.BOTTOM) {
            return AnimatorUtils.getBottomToUpAnimation(400);
        }
        return super.getDefaultScaleAnimation();
    }

    public BasePopup setWidthRatio(float ratio) {
        // The ratio is clamped to 0..1 before scaling, so 1.5 becomes 1 and fills the reported
        // screen width; 0.8 of a reported width of 1080 gives 864.
        if (ratio > 1) {
            ratio = 1;
        }
        if (ratio < 0) {
            ratio = 0;
        }
        super.setWidth((int) (DisplayUtil.getMobileWidth(mContext) * ratio));
        return this;
    }

    public BasePopup setHeightRatio(float ratio) {
        if (ratio > 1) {
            ratio = 1;
        }
        if (ratio < 0) {
            ratio = 0;
        }
        super.setHeight((int) (DisplayUtil.getMobileHeight(mContext) * ratio));
        return this;
    }

    public BasePopup setMaxHeightRatio(float ratio) {
        if (ratio > 1) {
            ratio = 1;
        }
        if (ratio < 0) {
            ratio = 0;
        }
        super.setMaxHeight((int) (DisplayUtil.getMobileHeight(mContext) * ratio));
        return this;
    }


    @Override
    public void onDestroy() {
        mUnbinder.unbind();
        super.onDestroy();
    }
}
