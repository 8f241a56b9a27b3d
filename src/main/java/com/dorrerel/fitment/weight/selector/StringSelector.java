/*
 * Declares only a callback interface that receives an int.
 */
package com.dorrerel.fitment.weight.selector;

public class StringSelector {

    public interface OnCitySelect {
        void onSelect(int value);
    }
}
