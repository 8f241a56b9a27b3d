/*
 * Tests string emptiness by passing straight to StringUtil, so null and zero-length strings count
 * as empty while whitespace-only ones do not.
 */
package com.dorrerel.base.utils.check;

import com.dorrerel.base.utils.string.StringUtil;

public final class CheckUtil {
    private CheckUtil() {
    }

    public static boolean isEmpty(String s) {
        return StringUtil.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return StringUtil.isNotEmpty(s);
    }
}
