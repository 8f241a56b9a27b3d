/*
 * Holds an order's delivery address as the server returns it: the province, city and county names
 * plus the detailed address text.
 */
package com.dorrerel.fitment.ui.supplier.order.bean;

public class OrderAddressBean {
    private String province_name;
    private String city_name;
    private String county_name;
    private String address;

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCounty_name() {
        return county_name;
    }

    public String getAddress() {
        return address;
    }
}
