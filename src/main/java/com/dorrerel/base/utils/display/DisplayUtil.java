/*
 * Converts dp values to pixels and reads the screen size in pixels from a context's display
 * metrics.
 */
package com.dorrerel.base.utils.display;

import android.content.Context;
import android.content.res.Resources;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dip2px(float dp) {
        // Uses the system density rather than a context's density. Adding 0.5 rounds positive
        // values to the nearest pixel: for example, 15dp at 2.75 gives 41.25 + 0.5 = 41.75, which
        // becomes 41.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dip2px(dp);
    }

    public static int getMobileWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getMobileHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
