/*
 * Describes an address to add or update, and MyAddressBean extends it with region names. It is
 * Serializable, so it can be put into an Intent or a Bundle. The seven-argument constructor builds
 * an address whose id stays null until setId fills it.
 */
package com.dorrerel.fitment.ui.user.address.bean;

import java.io.Serializable;

/**
 * Address as it is added or updated: region ids, contact, detail text (remark) and isdefault
 * (1 for the default address, else 0).
 */
public class ShippingAddressBean implements Serializable {
    private String id;
    private String provinceid;
    private String cityid;
    private String districtid;
    private String name;
    private String mobile;
    private String remark;
    private int isdefault;

    public ShippingAddressBean() {
    }

    /**
     * The id is left null here; only setId assigns it.
     */
    public ShippingAddressBean(String provinceid, String cityid, String districtid, String name,
                               String mobile, String remark, int isdefault) {
        this.provinceid = provinceid;
        this.cityid = cityid;
        this.districtid = districtid;
        this.name = name;
        this.mobile = mobile;
        this.remark = remark;
        this.isdefault = isdefault;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvinceid() {
        return provinceid;
    }

    public String getCityid() {
        return cityid;
    }

    public String getDistrictid() {
        return districtid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }
}
