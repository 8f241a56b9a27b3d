/*
 * Holds one page of a product list response: the cart count, the total number of products, an
 * optional category and the product entries themselves.
 */
package com.dorrerel.fitment.ui.user.shopping.bean;

import java.util.List;

public class ShoppingListResultBean  {

    /**
     * cart_count : 0
     * total : 9
     * category : null
     * list : [{"id":15,"is_sale":1,"is_limit":0,"title":"...","price":28777.75,"min_price":28349.79,"coupon_price":0,"coupon_amount":0,"product_code":"..."}]
     */

    private int cart_count;
    private int total;
    /**
     * Uses the same category tree type as the category lists; the sample response shows it as
     * null, so callers must allow for that.
     */
    private AShoppingCategoryItemBean category;
    private List<ShoppingProductBean> list;

    public int getCart_count() {
        return cart_count;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ShoppingProductBean> getList() {
        return list;
    }

    public void setList(List<ShoppingProductBean> list) {
        this.list = list;
    }

    public AShoppingCategoryItemBean getCategory() {
        return category;
    }

    public void setCategory(AShoppingCategoryItemBean category) {
        this.category = category;
    }

}
