/*
 * Operations to show a loading dialog at once or after a short delay, with optional content text,
 * and to dismiss it.
 */
package com.dorrerel.base.base;

import android.content.Context;

public interface LoadingDialogInter {
        void showLoadingDialog(Context context, String content);
        void showNowLoadingDialog(Context context, String content);
        void showNowLoadingDialog(Context context);
        void showLoadingDialog(Context context);
        void dismissLoadingDialog();
}
