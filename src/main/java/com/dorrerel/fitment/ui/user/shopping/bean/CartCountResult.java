/*
 * Carries the cart count, which the server sends as a string, as in the sample below.
 */
package com.dorrerel.fitment.ui.user.shopping.bean;

public class CartCountResult {

    /**
     * {"cart_count":"0"}
     */

    private String cart_count;

    public String getCart_count() {
        return cart_count;
    }

    public void setCart_count(String cart_count) {
        this.cart_count = cart_count;
    }
}
