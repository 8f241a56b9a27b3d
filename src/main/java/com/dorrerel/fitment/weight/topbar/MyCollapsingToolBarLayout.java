/*
 * Subclass of CollapsingToolbarLayout that changes no behaviour: both constructors and the
 * drawChild override only call through to the superclass.
 */
package com.dorrerel.fitment.weight.topbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class MyCollapsingToolBarLayout extends CollapsingToolbarLayout {

    //region Constructor
    public MyCollapsingToolBarLayout(@NonNull Context context) {
        super(context);
    }

    public MyCollapsingToolBarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    //endregion

    //region Main
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {

        // The child and its drawing time pass on unchanged, so each child is drawn exactly as the
        // parent class would draw it.
        return super.drawChild(canvas, child, drawingTime);
    }
    //endregion
}
