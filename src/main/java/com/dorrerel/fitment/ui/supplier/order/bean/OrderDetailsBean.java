/*
 * Extends the order list item with a delivery address and renders that address as a single string.
 */
package com.dorrerel.fitment.ui.supplier.order.bean;

import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.ui.owner.order.bean.OrderItemBean;

public class OrderDetailsBean extends OrderItemBean {
    private OrderAddressBean address;

    public OrderAddressBean getAddress() {
        return address;
    }

    public void setAddress(OrderAddressBean address) {
        this.address = address;
    }

    /**
     * Joins province, city, county and street in that order with no separators, each passed
     * through StringUtil.checkNull. Returns an empty string when StringUtil.isNotEmpty rejects the
     * address.
     */
    public String getAddressStr() {
        if (StringUtil.isNotEmpty(address)) {
            return StringUtil.checkNull(address.getProvince_name()) +
                    StringUtil.checkNull(address.getCity_name()) +
                    StringUtil.checkNull(address.getCounty_name()) +
                    StringUtil.checkNull(address.getAddress());
        }
        return "";
    }
}
