/*
 * Reads the layout resource id from the LayoutId annotation on the runtime class of a popup,
 * activity, fragment or dialog, with one overload per kind and the same logic in each.
 */
package com.dorrerel.base.base;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import razerdp.basepopup.BasePopupWindow;

public class InjectUtils {

    private InjectUtils() {

    }

    public static int getLayoutId(BasePopupWindow mLayoutProvide) {
        // LayoutId is not marked inherited, so getAnnotation sees only the exact runtime class; a
        // subclass of an annotated class gets no value.
        LayoutId layoutIdAnnotation = mLayoutProvide.getClass().getAnnotation(LayoutId.class);
        if (layoutIdAnnotation != null) {
            return layoutIdAnnotation.value();
        }

        // 0 means no annotation was found; BasePopup and BaseBottomSheetDialog pass the result
        // straight to layout inflation.
        return 0;
    }

    public static int getLayoutId(AppCompatActivity mLayoutProvide) {
        LayoutId layoutIdAnnotation = mLayoutProvide.getClass().getAnnotation(LayoutId.class);

        if (layoutIdAnnotation != null) {
            return layoutIdAnnotation.value();
        }

        return 0;
    }

    public static int getLayoutId(Fragment mLayoutProvide) {
        LayoutId layoutIdAnnotation = mLayoutProvide.getClass().getAnnotation(LayoutId.class);

        if (layoutIdAnnotation != null) {
            return layoutIdAnnotation.value();
        }

        return 0;
    }

    public static int getLayoutId(Dialog mLayoutProvide) {
        LayoutId layoutIdAnnotation = mLayoutProvide.getClass().getAnnotation(LayoutId.class);
        if (layoutIdAnnotation != null) {
            return layoutIdAnnotation.value();
        }

        return 0;
    }

}
