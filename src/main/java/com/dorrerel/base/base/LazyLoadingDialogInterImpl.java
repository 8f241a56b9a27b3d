/*
 * Owns one loading dialog, created on first use with the context passed then, plus a Handler that
 * can delay showing it. Every call first removes pending posts, so any later show or dismiss
 * cancels a delayed show. Only showLoadingDialog(Context) waits before showing; the other show
 * methods, including the one taking content, show at once.
 */
package com.dorrerel.base.base;

import android.content.Context;
import android.os.Handler;

import com.dorrerel.base.R;
import com.dorrerel.base.widgets.dialog.LoadingDialog;

public class LazyLoadingDialogInterImpl implements LoadingDialogInter {
    private LoadingDialog mLoadingDialog;
    private Handler mHandler;

    public LazyLoadingDialogInterImpl() {
        // The no-argument Handler binds to the constructing thread's looper, so the delayed show
        // runs on that thread.
        mHandler = new Handler();
    }

    @Override
    public void showLoadingDialog(Context context, String content) {
        mHandler.removeCallbacksAndMessages(null);
        if (context != null) {
            if (mLoadingDialog == null) {
                // The first context is kept for the dialog's whole life; later calls with another
                // context reuse this dialog.
                mLoadingDialog = new LoadingDialog(context, context.getString(R.string.loading));
            }
            mLoadingDialog.setContent(content);
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }

    @Override
    public void showNowLoadingDialog(Context context, String content) {
        mHandler.removeCallbacksAndMessages(null);
        if (context != null) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(context, context.getString(R.string.loading));
            }
            mLoadingDialog.setContent(content);
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }

    @Override
    public void showNowLoadingDialog(Context context) {
        mHandler.removeCallbacksAndMessages(null);
        if (context != null) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(context, context.getString(R.string.loading));
            }
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }

    @Override
    public void showLoadingDialog(Context context) {
        mHandler.removeCallbacksAndMessages(null);
        if (context != null) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(context, context.getString(R.string.loading));
            }
            // Nothing is posted when the dialog is already showing, so repeated calls keep it up
            // without a second show.
            if (!mLoadingDialog.isShowing()) {
                //延迟200毫秒显示,在此之前调用 dismissLoadingDialog 则不会显示
                //需要立即显示时使用 showNowLoadingDialog
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoadingDialog.show();
                    }
                }, 200);

            }
        }
    }

    @Override
    public void dismissLoadingDialog() {
        mHandler.removeCallbacksAndMessages(null);
        // Before any show mLoadingDialog is null, and this check makes dismiss do nothing then.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
