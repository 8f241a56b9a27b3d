package com.dorrerel.fitment.ui.user.shopping.bean;

/**
 * cart_count is the number of items in the cart after the add.
 */
public class AddMyCardResultBean {
    private int cart_count;

    public int getCart_count() {
        return cart_count;
    }
}
