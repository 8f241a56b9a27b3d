/*
 * Abstract Checkable base adding a package-private background-color hook.
 */
package com.dorrerel.fitment.weight.check;

import android.widget.Checkable;

public abstract class ITrolleyCheckBox implements Checkable {

    abstract void setBgColor(int color);

}
