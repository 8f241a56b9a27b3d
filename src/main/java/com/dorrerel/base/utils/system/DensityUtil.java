/*
 * Converts dp to pixels by delegating to DisplayUtil.dip2px, which uses the system density.
 */
package com.dorrerel.base.utils.system;

import com.dorrerel.base.utils.display.DisplayUtil;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dp2px(float dp) {
        return DisplayUtil.dip2px(dp);
    }
}
