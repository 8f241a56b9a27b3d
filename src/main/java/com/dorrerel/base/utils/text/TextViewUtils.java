package com.dorrerel.base.utils.text;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public final class TextViewUtils {
    private TextViewUtils() {
    }

    /**
     * Lines the view's whole text takes at the given view width, ignoring maxLines. 0 while the
     * width leaves no room for text.
     */
    public static int getTextViewLines(TextView textView, int width) {
        int textWidth = width - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        if (textWidth <= 0) return 0;
        StaticLayout layout = new StaticLayout(textView.getText(), textView.getPaint(), textWidth,
                Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(),
                textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
        return layout.getLineCount();
    }
}
