package com.dorrerel.base.utils.string;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable text drawn in the link colour with an underline.
 */
public abstract class UnderLineClickableSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(true);
    }
}
