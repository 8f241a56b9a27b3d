/*
 * Collects the fields of an owner's release request, each text field starting as an empty string
 * so its getter returns non-null text until a setter stores null. The sex and individ values are
 * ints that default to 0, and the photo map is created on first access and then reused.
 */
package com.dorrerel.fitment.ui.owner.bean;

import java.util.HashMap;
import java.util.Map;

public class ReleaseRequestHead {

    private String province = "";
    private String city = "";
    private String district = "";
    private String housetype = "";
    private String yzphone = "";
    /**
     * Stored as an int, unlike the text fields, and 0 when never set.
     */
    private int yzsex;
    private String yzname = "";
    private String yzacreage = "";
    private String plotname = "";
    /**
     * 预算
     */
    private String yzbudget = "";
    /**
     * Int flag that is 0 when never set.
     */
    private int is_individ;
    private String yzstyle = "";
    private String yzpicture = "";
    private String remark = "";

    /**
     * Stays null until getPhotos first runs, so read it only through that getter.
     */
    private Map<String, String> photos;

    /**
     * Creates a HashMap on the first call and returns that same map on every later call, so
     * entries callers put into it stay held by this object.
     */
    public Map<String, String> getPhotos() {
        if (photos == null) {
            photos = new HashMap<>();
        }
        return photos;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getHousetype() {
        return housetype;
    }

    public void setHousetype(String housetype) {
        this.housetype = housetype;
    }

    public String getYzphone() {
        return yzphone;
    }

    public void setYzphone(String yzphone) {
        this.yzphone = yzphone;
    }

    public int getYzsex() {
        return yzsex;
    }

    public void setYzsex(int yzsex) {
        this.yzsex = yzsex;
    }

    public String getYzname() {
        return yzname;
    }

    public void setYzname(String yzname) {
        this.yzname = yzname;
    }

    public String getYzacreage() {
        return yzacreage;
    }

    public void setYzacreage(String yzacreage) {
        this.yzacreage = yzacreage;
    }

    public String getPlotname() {
        return plotname;
    }

    public void setPlotname(String plotname) {
        this.plotname = plotname;
    }

    public String getYzbudget() {
        return yzbudget;
    }

    public void setYzbudget(String yzbudget) {
        this.yzbudget = yzbudget;
    }

    public int getIs_individ() {
        return is_individ;
    }

    public void setIs_individ(int is_individ) {
        this.is_individ = is_individ;
    }

    public String getYzstyle() {
        return yzstyle;
    }

    public void setYzstyle(String yzstyle) {
        this.yzstyle = yzstyle;
    }

    public String getYzpicture() {
        return yzpicture;
    }

    public void setYzpicture(String yzpicture) {
        this.yzpicture = yzpicture;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
