/*
 * Holds one task list entry as Gson reads it from JSON, with every field kept as a string. It
 * builds three display lines from the location, house and style fields. isGrabOrder tells from
 * status whether the entry has left the waiting-for-grab state, and setStatus lets a caller mark
 * the entry as grabbed locally.
 */
package com.dorrerel.fitment.ui.stylist.task.bean;

import com.google.gson.annotations.SerializedName;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.ui.worker.peoject.bean.WorkerProjectStatusEnum;

public class TaskItemBean {
    private String member_id;
    /**
     * Gson fills this field from "reqorder_id" or "id", whichever key the JSON carries.
     */
    @SerializedName(value = "reqorder_id", alternate = {"id"})
    private String reqorder_id;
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
    private String is_individ;
    private String yzstyle;
    private String yzpicture;
    private String remark;

    private String yzorder_status;
    private String order_amount;
    /**
     * This field, not yzorder_status, is what isGrabOrder reads and what the list screen
     * overwrites after a successful grab.
     */
    private String status;
    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }
    public String getReqorder_id() {
        return reqorder_id;
    }

    public void setReqorder_id(String reqorder_id) {
        this.reqorder_id = reqorder_id;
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

    public String getText1() {
        // Joins the three location parts with single U+2000 en quad spaces, in province, city,
        // district order.
        return province + "\u2000" + city + "\u2000" + district;
    }

    public String getText2() {
        // Puts two U+2000 spaces between housetype and plotname; only plotname is passed through
        // StringUtil.checkNull.
        return housetype + "\u2000\u2000" + StringUtil.checkNull(plotname);
    }

    public String getText3() {
        // The label is appended only when is_individ is exactly "1". Any other value, including
        // null, leaves yzstyle followed by two spaces and nothing after them.
        String individual = "";
        // The null check comes first so equals is never called on a null is_individ.
        if (is_individ != null && is_individ.equals("1")) {
            individual = "风水师";
        }
        return yzstyle + "\u2000\u2000" + individual;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 是否已抢单
     */
    public boolean isGrabOrder() {
        // A status that StringUtil.isEmpty reports as empty counts as not grabbed.
        if (StringUtil.isEmpty(status)) {
            return false;
        }
        // Any other status that differs from the WAIT_GRAB code of WorkerProjectStatusEnum counts
        // as grabbed, so a finished or lost status also returns true.
        return !status.equals(String.valueOf(WorkerProjectStatusEnum.WAIT_GRAB.status));
    }
}
