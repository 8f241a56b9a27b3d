/*
 * Shows short toasts with the application context, either at the default position or centred.
 * Toast.makeText needs a thread with a Looper, so callers normally use the main thread.
 */
package com.dorrerel.base.utils.toast;

import android.view.Gravity;
import android.widget.Toast;

import com.dorrerel.base.base.BaseApp;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void TextToast(String msg) {
        Toast.makeText(BaseApp.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showCenterToast(String msg) {
        Toast toast = Toast.makeText(BaseApp.getAppContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
