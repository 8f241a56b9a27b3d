/*
 * Provides null-tolerant helpers for the app's strings: emptiness tests, number parsing with
 * fallbacks, money and count formatting, card masking, format checks for phone, ID and bank
 * numbers, and joining or splitting with separators from ConstantUtil. The lenient getInteger and
 * getDouble wrap the *ThrowErr parsers and turn any NumberFormatException into 0.
 */
package com.dorrerel.base.utils.string;

import com.dorrerel.base.utils.constant.ConstantUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class StringUtil {
    private StringUtil() {
    }

    /**
     * null, an empty text and an empty collection count as empty.
     */
    public static boolean isEmpty(Object o) {
        if (o == null) return true;
        if (o instanceof CharSequence) return ((CharSequence) o).length() == 0;
        // Any other type counts as not empty; a Map is not a Collection, so even an empty Map is
        // not empty here.
        return o instanceof Collection && ((Collection<?>) o).isEmpty();
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }

    /**
     * For int codes, 0 means unset.
     */
    public static boolean isEmpty(int i) {
        // Chosen for int arguments only, so isEmpty(0) is true; a boxed Integer resolves to
        // isEmpty(Object) instead, so an Integer of 0 is not empty.
        return i == 0;
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isListNotEmpty(List<?> list) {
        return !isListEmpty(list);
    }

    public static boolean equalList(List<?> a, List<?> b) {
        // Two nulls are equal; otherwise List.equals compares the elements in order.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Empty, not a number, or zero and below.
     */
    public static boolean isNumberEmpty(String s) {
        if (isEmpty(s)) return true;
        try {
            // Surrounding spaces are trimmed, so " 2 " is not empty while "0" and "abc" are. "NaN"
            // parses to NaN, and NaN <= 0 is false, so it counts as not empty.
            return Double.parseDouble(s.trim()) <= 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public static String checkNull(String s) {
        return s == null ? "" : s;
    }

    public static int getInteger(String s) {
        try {
            // Returns 0 for null, empty or non-numeric text, so a caller cannot tell a real "0"
            // from bad input.
            return getIntegerThrowErr(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double getDouble(String s) {
        try {
            return getDoubleThrowErr(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The *ThrowErr parsers throw NumberFormatException for null, empty or non-numeric text.
     */
    public static int getIntegerThrowErr(String s) {
        if (s == null) throw new NumberFormatException("null");
        // Trimming allows surrounding spaces, but a decimal such as "1.5" still throws for int
        // parsing.
        return Integer.parseInt(s.trim());
    }

    public static long getLongThrowErr(String s) {
        if (s == null) throw new NumberFormatException("null");
        return Long.parseLong(s.trim());
    }

    public static float getFloatThrowErr(String s) {
        if (s == null) throw new NumberFormatException("null");
        return Float.parseFloat(s.trim());
    }

    public static double getDoubleThrowErr(String s) {
        if (s == null) throw new NumberFormatException("null");
        return Double.parseDouble(s.trim());
    }

    /**
     * Money with two decimals, e.g. 80 gives "80.00".
     */
    public static String doubleToString(double d) {
        // valueOf uses the double's shortest decimal text, so HALF_UP applies to what is printed:
        // 2.345 gives "2.35", and 0.1 gives "0.10".
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Counts from 10000 on are shown in 万 with one decimal, e.g. "12345" gives "1.2万".
     */
    public static String formatSale(String count) {
        int n = getInteger(count);
        // Text that cannot be parsed becomes 0 and is shown as "0".
        if (n < 10000) return String.valueOf(n);
        // RoundingMode.DOWN truncates rather than rounds: 19999 becomes 1.9999, shown as "1.9万",
        // not "2.0万".
        return BigDecimal.valueOf(n / 10000.0).setScale(1, RoundingMode.DOWN).toPlainString() + "万";
    }

    public static String getLastSubText(String s, int length) {
        if (s == null) return "";
        // A text no longer than length is returned whole; length must not be negative.
        return s.length() <= length ? s : s.substring(s.length() - length);
    }

    public static String getBankNumber(String number) {
        // A number shorter than four characters appears after the mask in full.
        return "**** **** **** " + getLastSubText(number, 4);
    }

    public static boolean isMobileNO(String s) {
        // Matches exactly 11 digits beginning with 1 and then 3 to 9; there is no trimming, so
        // surrounding spaces fail the check.
        return s != null && s.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isNotMobileNo(String s) {
        return !isMobileNO(s);
    }

    public static boolean isNotIdCard(String s) {
        // Accepts 15 digits, or 17 digits followed by a digit or X in either case, after trimming.
        return s == null || !s.trim().matches("^(\\d{15}|\\d{17}[\\dXx])$");
    }

    public static boolean isNotBank(String s) {
        // Spaces are removed first, so numbers typed in groups still pass if they hold 16 to 19
        // digits.
        return s == null || !s.replace(" ", "").matches("^\\d{16,19}$");
    }

    public static String splitList(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list == null) return "";
        for (String s : list) {
            // Adds the separator only between items; a null element is appended as the text
            // "null".
            if (sb.length() > 0) sb.append(separator);
            sb.append(s);
        }
        return sb.toString();
    }

    public static String getSplitStrComma(List<String> list) {
        return splitList(list, ConstantUtil.SPLIT_APPEND2);
    }

    public static ArrayList<String> splitWithLine(String s) {
        return split(s, ConstantUtil.SPLIT_STR);
    }

    public static ArrayList<String> splitWithComma(String s) {
        return split(s, ConstantUtil.SPLIT_STR2);
    }

    /**
     * String.split treats the separator as a regular expression, so the ConstantUtil separators
     * are read as regex patterns.
     */
    private static ArrayList<String> split(String s, String regex) {
        ArrayList<String> list = new ArrayList<>();
        if (isEmpty(s)) return list;
        for (String item : s.split(regex)) {
            // Dropping empty pieces means leading or doubled separators add no blank entries.
            if (!item.isEmpty()) list.add(item);
        }
        return list;
    }
}
