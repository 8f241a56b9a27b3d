/*
 * Loading dialog with a spinning progress drawable and an optional message, built directly on
 * Dialog rather than BaseDialog, so it keeps its own window setup and has no keyboard handling.
 * The constructor sets the content view before initView looks up the views. The drawable is
 * started once during setup, stopped on each dismiss and restarted on each show when not already
 * running, so the same instance can be shown again after being dismissed.
 */
package com.dorrerel.base.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.dorrerel.base.R;
import com.dorrerel.base.utils.check.CheckUtil;
import com.dorrerel.base.utils.display.DisplayUtil;

/**
 * LoadingDialog：加载中动画对话框
 */
public class LoadingDialog extends Dialog {

    private ProgressDrawable mProgressDrawable;
    private ImageView mProgressView;

    private TextView dialog_loading_tv;

    public LoadingDialog(Context context, String content) {
        super(context, R.style.style_dialog_no_fuzzy);
        // Back closes it, but a tap outside does not.
        setCancelable(true);//设置面板是否可以被取消
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_loading);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setWindowAnimations(R.style.DialogCentreAnim);
        initView(content);
    }

    private void initView(String content) {
        dialog_loading_tv = findViewById(R.id.dialog_loading_tv);
        mProgressView = findViewById(R.id.proImg);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(20), DisplayUtil.dip2px(20));
        params1.addRule(RelativeLayout.CENTER_VERTICAL);
        params1.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((ViewGroup.LayoutParams) params1);
        params2.addRule(RelativeLayout.CENTER_VERTICAL);
        params2.addRule(RelativeLayout.LEFT_OF, android.R.id.widget_frame);

        mProgressView.animate().rotation(0).setDuration(300).setInterpolator(new LinearInterpolator());
        mProgressDrawable = new ProgressDrawable();
        mProgressDrawable.setColor(0xFFCCCCCC);
        mProgressView.setImageDrawable(mProgressDrawable);

        mProgressDrawable.start();
        // Empty content keeps the layout's default text.
        if (CheckUtil.isNotEmpty(content)) {
            dialog_loading_tv.setText(content);
        }

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stopping here keeps the animation from running while the dialog is hidden; the
                // onShow check restarts it.
                mProgressDrawable.stop();
            }
        });
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The isRunning check avoids a second start on the first show, since initView
                // already started it.
                if (mProgressDrawable != null && !mProgressDrawable.isRunning()) {
                    mProgressDrawable.start();
                }
            }
        });
    }

    public void setContent(String content) {
        // Empty content leaves the current message unchanged rather than clearing it.
        if (CheckUtil.isNotEmpty(content)) {
            dialog_loading_tv.setText(content);
        }
    }
}
