/*
 * Plain data holder for a project record. Every field is a String with a matching getter and
 * setter and no validation or conversion, so values such as yzacreage, yzbudget or uptime stay as
 * text and callers must parse them themselves. A new instance holds null in every field until its
 * setter runs.
 */
package com.dorrerel.fitment.ui.owner.order.bean;

public class ProjectBean {
    private String yzname;
    private String yzsex;
    private String yzphone;
    private String housetype;
    private String province;
    private String city;
    private String district;
    private String yzacreage;
    private String plotname;
    private String yzbudget;
    /**
     * is_individ is kept as a String, not a boolean, so callers have to compare its text value
     * rather than test it directly.
     */
    private String is_individ;
    private String yzstyle;
    private String uptime;
    private String yzpicture;
    private String remark;
    /**
     * reqorder_id, pro_number and member_id are held as text, so comparing two beans' identifiers
     * needs equals rather than reference comparison.
     */
    private String reqorder_id;
    private String pro_number;
    private String member_id;
    /**
     * yzorder_status is plain text; this class maps it to no named states, so any meaning of its
     * values lives in the code that reads it.
     */
    private String yzorder_status;

    /**
     * Each getter returns the stored reference unchanged and supplies no default, so a field never
     * set comes back as null.
     */
    public String getReqorder_id() {
        return reqorder_id;
    }

    /**
     * Each setter overwrites the field with whatever it receives, including null or an empty
     * string, without checks.
     */
    public void setReqorder_id(String reqorder_id) {
        this.reqorder_id = reqorder_id;
    }

    public String getPro_number() {
        return pro_number;
    }

    public void setPro_number(String pro_number) {
        this.pro_number = pro_number;
    }

    public String getYzname() {
        return yzname;
    }

    public void setYzname(String yzname) {
        this.yzname = yzname;
    }

    public String getYzsex() {
        return yzsex;
    }

    public void setYzsex(String yzsex) {
        this.yzsex = yzsex;
    }

    public String getYzphone() {
        return yzphone;
    }

    public void setYzphone(String yzphone) {
        this.yzphone = yzphone;
    }

    public String getHousetype() {
        return housetype;
    }

    public void setHousetype(String housetype) {
        this.housetype = housetype;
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

    public String getIs_individ() {
        return is_individ;
    }

    public void setIs_individ(String is_individ) {
        this.is_individ = is_individ;
    }

    public String getYzstyle() {
        return yzstyle;
    }

    public void setYzstyle(String yzstyle) {
        this.yzstyle = yzstyle;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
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

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getYzorder_status() {
        return yzorder_status;
    }

    public void setYzorder_status(String yzorder_status) {
        this.yzorder_status = yzorder_status;
    }
}
