/*
 * Holds one product-list row, with getters only. Every field is a string, including prices, counts
 * and the flag, so callers must parse numbers themselves.
 */
package com.dorrerel.fitment.ui.user.shopping.bean;

/**
 * A product row of the product list. is_sale is "1" for a special offer.
 */
public class ShoppingProductBean {
    private String id;
    private String title;
    private String images;
    private String min_price;
    private String coupon_amount;
    private String sales_count;
    private String access_count;
    private String is_sale;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getSales_count() {
        return sales_count;
    }

    public String getAccess_count() {
        return access_count;
    }

    /**
     * Returns raw text, so compare it with "1" as a string, not as a number.
     */
    public String getIs_sale() {
        return is_sale;
    }
}
