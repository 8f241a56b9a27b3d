package com.dorrerel.base.utils.system;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public final class KeyBoardUtils {
    private KeyBoardUtils() {
    }

    /**
     * Same hide as BaseActivity.hideSoftKeyboard, for any window (dialogs too). Without a focused
     * view the window's own token is used.
     */
    public static void hideSoftKeyBoard(Window window) {
        if (window == null) return;
        InputMethodManager imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = window.getCurrentFocus();
        if (view == null) view = window.getDecorView();
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
