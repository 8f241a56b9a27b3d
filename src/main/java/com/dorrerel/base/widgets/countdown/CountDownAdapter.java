/*
 * Contract that turns a boxed Long value into a View to display.
 */
package com.dorrerel.base.widgets.countdown;

import android.view.View;

public interface CountDownAdapter {
    View getView(Long dValue);
}
