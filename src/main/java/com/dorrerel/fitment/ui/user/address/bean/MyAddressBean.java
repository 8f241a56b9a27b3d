package com.dorrerel.fitment.ui.user.address.bean;

/**
 * A saved address as listed by the server, with the region names beside the ids.
 */
public class MyAddressBean extends ShippingAddressBean {
    private String province_name;
    private String city_name;
    private String district_name;

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }
}
