/*
 * Carries a list of ProductBrandBean items for the shopping brand response, exposed through a
 * plain getter and setter.
 */
package com.dorrerel.fitment.ui.user.shopping.response;

import com.dorrerel.fitment.ui.user.shopping.bean.ProductBrandBean;

import java.util.List;

public class ShoppingBrandResponse {
    private List<ProductBrandBean> list;

    public List<ProductBrandBean> getList() {
        return list;
    }

    public void setList(List<ProductBrandBean> list) {
        this.list = list;
    }
}
