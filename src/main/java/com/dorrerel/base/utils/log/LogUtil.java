/*
 * Writes error-level log lines under the app-name tag from ConstantUtil.
 */
package com.dorrerel.base.utils.log;

import android.util.Log;

import com.dorrerel.base.utils.constant.ConstantUtil;

public final class LogUtil {
    private LogUtil() {
    }

    public static void e(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(ConstantUtil.APP_NAME, String.valueOf(msg));
    }
}
