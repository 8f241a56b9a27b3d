/*
 * Abstract dialog base that loads the subclass layout and applies shared window settings in its
 * constructor: cancelable by back and by outside touch, centred, full screen width, centre
 * animation. It keeps the window and that window's own attribute object, and the size and gravity
 * setters edit those attributes in place and push them back to the window. Subclasses may call the
 * setters again after super() to replace these defaults, and dismissing also hides the soft
 * keyboard.
 */
package com.dorrerel.base.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dorrerel.base.R;
import com.dorrerel.base.utils.system.KeyBoardUtils;
import com.dorrerel.base.utils.system.ScreenUtil;

/**
 * BaseDialog：基础对话框封装
 */
public abstract class BaseDialog extends Dialog {

    protected Context mContext;
    private Window mWindow;
    private WindowManager.LayoutParams mParams;

    public BaseDialog(Context context) {
        this(context, R.style.style_dialog_fuzzy);
    }

    /**
     * getLayoutResId is called from this constructor, before subclass fields are initialised, so
     * an override must return a constant and not read instance state; subclasses can find their
     * views only after super() returns.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);

        this.mContext = context;
        this.mWindow = super.getWindow();
        if (mWindow != null) {
            this.mParams = mWindow.getAttributes();
        }

        super.setContentView(getLayoutResId());
        setCanCancel(true);// 设置触摸外部 是否取消dialog
        setGravity(Gravity.CENTER); // 设置对齐
        setWidthPercent(1.0f);// 设置宽度占屏幕百分比（默认宽度为全屏）
        setAnimation(R.style.DialogCentreAnim);// 设置进入动画
    }

    public abstract int getLayoutResId();

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the dialog is dismissed, on the same window, so an open keyboard is closed
        // along with it.
        KeyBoardUtils.hideSoftKeyBoard(getWindow());
    }

    /**
     * 设置触摸外部 是否取消dialog
     *
     * @param can true:可以取消，false:不可以取消
     */
    public void setCanCancel(boolean can) {
        super.setCancelable(can);
        super.setCanceledOnTouchOutside(can);
    }

    /**
     * 设置对齐（Gravity.CENTER）
     *
     * @param gravity 对齐方式（Gravity.CENTER）
     */
    public void setGravity(int gravity) {
        if (mParams == null) {
            return;
        }
        mParams.gravity = gravity;
        super.onWindowAttributesChanged(mParams);
    }

    /**
     * 设置宽度占屏幕百分比(0 ~ 1.0f)
     */
    public void setWidthPercent(float percent) {
        if (mWindow == null || mParams == null) {
            return;
        }
        // The pixel width is truncated: a 1080 px wide screen at 0.8 gives 864.
        mParams.width = (int) (ScreenUtil.getScreenWidth() * percent);
        mWindow.setAttributes(mParams);
    }

    /**
     * 设置高度占屏幕百分比(0 ~ 1.0f)
     */
    public void setHeightPercent(float percent) {
        if (mWindow == null || mParams == null) {
            return;
        }
        mParams.height = (int) (ScreenUtil.getScreenHeight() * percent);
        mWindow.setAttributes(mParams);
    }

    /**
     * 设置宽高度占屏幕百分比(0 ~ 1.0f)
     */
    public void setWidthHeightPercent(float widthPercent, float heightPercent) {
        if (mWindow == null || mParams == null) {
            return;
        }
        mParams.width = (int) (ScreenUtil.getScreenWidth() * widthPercent);
        mParams.height = (int) (ScreenUtil.getScreenHeight() * heightPercent);
        mWindow.setAttributes(mParams);
    }

    /**
     * 设置进入动画 R.style.DialogCentreAnim
     *
     * @param animRes 动画资源文件
     */
    public void setAnimation(int animRes) {
        if (mWindow != null) {
            mWindow.setWindowAnimations(animRes);
        }
    }

}
