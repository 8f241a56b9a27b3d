/*
 * Base for bottom sheet dialogs whose layout comes from the LayoutId annotation on the concrete
 * subclass. The constructor wraps that layout in a FrameLayout, makes it the content view, binds
 * ButterKnife fields to it and then calls initView, so subclasses set up their views there. The
 * binding is released on detach and rebuilt from the window's decor view on the next attach.
 */
package com.dorrerel.base.base;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorrerel.base.utils.check.CheckUtil;
import com.dorrerel.base.utils.toast.ToastUtil;

@Deprecated
public abstract class BaseBottomSheetDialog extends BottomSheetDialog {
    protected Context mContext;
    private Unbinder mUnbinder;

    public BaseBottomSheetDialog(Context context) {
        super(context);
        mContext = context;
        // initView runs inside this constructor, before any field initializers of the subclass, so
        // it must not depend on them.
        mUnbinder = ButterKnife.bind(this, getContentView());
        initView();
    }

    private View getContentView() {
        FrameLayout frameLayout = new FrameLayout(mContext);
        frameLayout.addView(LayoutInflater.from(mContext).inflate(InjectUtils.getLayoutId(BaseBottomSheetDialog.this),null,false));
        setContentView(frameLayout);
        return frameLayout;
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
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mUnbinder is null only after a detach, so showing the dialog again binds the views once
        // more.
        if (mUnbinder == null) {
            mUnbinder = ButterKnife.bind(this, getWindow().getDecorView());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        mUnbinder.unbind();
        mUnbinder = null;
        super.onDetachedFromWindow();
    }

    public void showPopupWindow(){
        super.show();
    }
}
