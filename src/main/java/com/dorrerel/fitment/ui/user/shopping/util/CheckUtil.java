/*
 * Shows a CheckBox's checked state by swapping its left compound drawable between a red and a
 * hollow image, and does nothing when the box is null.
 */
package com.dorrerel.fitment.ui.user.shopping.util;

import android.graphics.drawable.Drawable;
import android.widget.CheckBox;

import com.dorrerel.fitment.R;

public class CheckUtil {
    public static void setCheck(boolean check,CheckBox inputCheck) {
        if (inputCheck == null)
            return;

        if (check) {
            Drawable drawable = inputCheck.getContext().getResources().getDrawable(R.drawable.checkbox_red);
            // Only the left drawable slot is set; the top, right and bottom slots are cleared to
            // null. The padding is in pixels.
            inputCheck.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,
                    null);
            inputCheck.setCompoundDrawablePadding(4);
        } else {
            Drawable drawable = inputCheck.getContext().getResources().getDrawable(R.drawable.checkbox_hollow);
            inputCheck.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,
                    null);
            inputCheck.setCompoundDrawablePadding(4);
        }
    }

}
