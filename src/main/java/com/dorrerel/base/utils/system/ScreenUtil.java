/*
 * Returns the screen width and height in pixels from the application context's display metrics,
 * through DisplayUtil, without needing a context argument.
 */
package com.dorrerel.base.utils.system;

import com.dorrerel.base.base.BaseApp;
import com.dorrerel.base.utils.display.DisplayUtil;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getScreenWidth() {
        return DisplayUtil.getMobileWidth(BaseApp.getAppContext());
    }

    public static int getScreenHeight() {
        return DisplayUtil.getMobileHeight(BaseApp.getAppContext());
    }
}
