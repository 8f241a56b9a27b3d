package com.dorrerel.base.utils.encode;

import java.io.UnsupportedEncodingException;

/**
 * <p>
 * 字符串编码
 */

public final class CharsetUtil {
    private CharsetUtil() {
    }

    public static String toUTF_8(String src) throws UnsupportedEncodingException {
        return changeCharset(src, "UTF-8");
    }

    public static String changeCharset(String str, String newCharset) throws UnsupportedEncodingException {
        if (str != null) {
            // getBytes uses the platform default charset, and the bytes are then decoded as
            // newCharset. A null input returns "".
            byte[] bs = str.getBytes();
            return new String(bs, newCharset);
        }
        return "";
    }
}
