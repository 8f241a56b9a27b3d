/*
 * Contract for a selectable SKU option: name, checked flag, enabled flag.
 */
package com.dorrerel.fitment.ui.user.shopping.sku;

public interface BaseAttrBean {
    boolean isCheck();

    void setCheck(boolean isCheck);

    void setEnabled(boolean isEnabled);

    String getName();
}
