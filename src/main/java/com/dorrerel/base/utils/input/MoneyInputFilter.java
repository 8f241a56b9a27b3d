package com.dorrerel.base.utils.input;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;

/**
 * 描述:过滤输入框的金钱输入
 * 默认最多两位小数
 */

public class MoneyInputFilter extends DigitsKeyListener {

    private int digits = 2;
    private int MAX_VALUE = 9999999;

    public MoneyInputFilter() {
        // No sign is allowed, a decimal point is allowed.
        super(false, true);
    }

    /**
     * @param digits   小数位
     * @param maxValue 最大值
     */
    public MoneyInputFilter(int digits, int maxValue) {
        super(false, true);
        this.digits = digits;
        this.MAX_VALUE = maxValue;
    }

    public MoneyInputFilter(boolean b) {
        super(false, true);
        digits = 2;
        // Two decimals and a ceiling of 99999999.
        MAX_VALUE = 99999999;
    }

    public MoneyInputFilter setDigits(int d) {
        digits = d;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // if changed, replace the source
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        int len = end - start;

        // if deleting, source is empty
        // and deleting can't break anything
        if (len == 0) {
            return source;
        }

        // A dot typed at the start becomes "0.".
        if (source.toString().equals(".") && dstart == 0) {
            return "0.";
        }

        // While the field holds "0", only "." is accepted, which blocks inputs like "05".
        if (!(source.toString().equals(".")) && (dest.toString().equals("0"))) {
            return "";
        }

        int dlen = dest.length();

        // Find the position of the decimal .
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of digits is right
                return (dlen - (i + 1) + len <= digits) ?
                        new SpannableStringBuilder(source, start, end) : "";
            }
        }

        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // being here means, dot has been inserted
                // check if the amount of digits is right
                if ((dlen - dend) + (end - (i + 1)) > digits)
                    return "";
                else
                    break;
            }
        }

        if (TextUtils.isEmpty(source)) {
            return "";
        } else if (Double.parseDouble(dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dlen)) > MAX_VALUE) {
            // Returning the replaced range keeps the field unchanged when the value would exceed
            // MAX_VALUE.
            return dest.subSequence(dstart, dend);
        }

        // if the dot is after the inserted part,
        // nothing can break
        return new SpannableStringBuilder(source, start, end);
    }
}
