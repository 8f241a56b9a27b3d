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
            // The string is encoded with newCharset, and the bytes are then decoded as
            // newCharset. A null input returns "".
            byte[] bs = str.getBytes(newCharset);
            return new String(bs, newCharset);
        }
        return "";
    }
}
