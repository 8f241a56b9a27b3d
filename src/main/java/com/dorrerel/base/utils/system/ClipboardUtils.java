/*
 * Puts plain text on the system clipboard.
 */
package com.dorrerel.base.utils.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;


public final class ClipboardUtils {
    private ClipboardUtils() {
    }

    public static void copyStr(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is missing, nothing is copied and no error is raised.
        if (cm == null) return;
        // The clip is created with a null label, so it carries no description.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
