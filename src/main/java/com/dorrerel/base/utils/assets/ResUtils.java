package com.dorrerel.base.utils.assets;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.dorrerel.base.base.BaseApp;

public final class ResUtils {
    private ResUtils() {
    }

    /**
     * The drawable with its bounds set to its intrinsic size, ready for setCompoundDrawables.
     */
    public static Drawable getDrawable(int resId) {
        Drawable drawable = ContextCompat.getDrawable(BaseApp.getAppContext(), resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
