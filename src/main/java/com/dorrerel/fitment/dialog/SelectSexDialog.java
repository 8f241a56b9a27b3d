/*
 * A CommonDialog preset with two fixed choices, "男" and "女", passed in that order.
 */
package com.dorrerel.fitment.dialog;

import android.content.Context;

import com.dorrerel.base.widgets.dialog.CommonDialog;

public class SelectSexDialog extends CommonDialog {

    public SelectSexDialog(Context context) {
        super(context, new String[]{"男", "女"});
    }

}
