/*
 * Asks the input method to show the soft keyboard for a given EditText.
 */
package com.dorrerel.base.utils.system;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class InputUtil {
    private InputUtil() {
    }

    public static void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT makes a request rather than forcing the keyboard; showSoftInput acts
            // on the focused view, so focus the field first.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
