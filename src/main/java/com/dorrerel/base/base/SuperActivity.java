/*
 * Gives each Activity shared helpers built on a few per-instance fields. mContext is set in
 * onCreate, and the loading dialog is created on its first show and dismissed in onDestroy.
 * EventBus registration happens only when a subclass calls setLayoutResId, and onDestroy
 * unregisters it. Swipe-back runs in dispatchTouchEvent after normal dispatch, so child views
 * still receive every event and the gesture only adds a finish when the finger is released.
 */
package com.dorrerel.base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.utils.statusbar.StatusBarUtil;
import com.dorrerel.base.utils.system.InputUtil;
import com.dorrerel.base.utils.toast.ToastUtil;
import com.dorrerel.base.widgets.dialog.PromptDialog;

/**
 * Root of every Activity: layout binding, EventBus registration for @BindEventBus classes,
 * toasts, the loading dialog, navigation helpers and swipe-back (a right swipe starting at the
 * left edge closes the page; never on a task root).
 */
public abstract class SuperActivity extends AppCompatActivity {

    protected Context mContext;

    private LoadingDialogInter mLoadingDialog;

    private boolean mSwipeBackEnable = true;
    /**
     * mSwipeDownX is -1 when no swipe is being tracked. Otherwise it holds the x where an edge
     * touch began, and mSwipeDownY holds the matching y.
     */
    private float mSwipeDownX = -1, mSwipeDownY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * 设置布局，绑定 ButterKnife，有 @BindEventBus 注解时注册 EventBus
     */
    protected void setLayoutResId(int layoutResId) {
        setContentView(layoutResId);
        ButterKnife.bind(this);
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so no dialog stays attached to the
        // window that is being destroyed.
        dismissLoadingDialog();
        if (getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.unregister(this);
        }
        super.onDestroy();
    }

    public void showToast(String msg) {
        ToastUtil.TextToast(msg);
    }

    /**
     * 延迟 200 毫秒显示，在此之前关闭则不显示
     */
    public void showLoadingDialog() {
        getLoadingDialog().showLoadingDialog(this);
    }

    public void showNowLoadingDialog(String content) {
        getLoadingDialog().showNowLoadingDialog(this, content);
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissLoadingDialog();
        }
    }

    private LoadingDialogInter getLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LazyLoadingDialogInterImpl();
        }
        return mLoadingDialog;
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    public void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转后关闭当前页面，不能再返回
     */
    public void gotoActivityAndNotCallBack(Class<?> cls) {
        gotoActivity(cls);
        // finish runs right after startActivity, so this page leaves the back stack while the new
        // page opens.
        finish();
    }

    public void hideInput() {
        BaseActivity.hideSoftKeyboard(this);
    }

    public void showInput(EditText editText) {
        InputUtil.showKeyboard(editText);
    }

    /**
     * true：状态栏深色图标和文字
     */
    public void setDrakMode(boolean dark) {
        StatusBarUtil.darkMode(this, dark);
    }

    public void disableSwipeBack() {
        mSwipeBackEnable = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // Task roots are excluded because this task has no page below them to go back to.
        if (mSwipeBackEnable && !isTaskRoot()) {
            float width = getWindow().getDecorView().getWidth();
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Only a touch that starts within the left 5% of the screen can swipe back.
                mSwipeDownX = ev.getX() < width * 0.05f ? ev.getX() : -1;
                mSwipeDownY = ev.getY();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mSwipeDownX >= 0) {
                float dx = ev.getX() - mSwipeDownX;
                // Example: on a window 1080 px wide, a touch down at x=30 (under the 54 px edge)
                // and up at x=430 gives dx=400. That is more than 360, so the page closes if the
                // vertical drift is under 200 px.
                if (dx > width / 3 && Math.abs(ev.getY() - mSwipeDownY) < dx / 2) {
                    finish();
                }
                // The reset runs after every tracked release, so the next swipe must start at the
                // edge again.
                mSwipeDownX = -1;
            }
        }
        // The result of normal dispatch is returned unchanged, so the swipe gesture never consumes
        // events.
        return handled;
    }

    /**
     * 确认对话框，点击确定后执行 callback
     */
    public void showDialog(String message, PromptDialog.OnDialogConfirmListener callback) {
        showDialog(message, null, callback);
    }

    /**
     * confirmText 为空时使用默认的确定按钮文字
     */
    public void showDialog(String message, String confirmText, PromptDialog.OnDialogConfirmListener callback) {
        PromptDialog dialog = new PromptDialog(this, message);
        dialog.setRightBtnText(confirmText);
        dialog.setOnDialogConfirmListener(callback);
        dialog.show();
    }
}
