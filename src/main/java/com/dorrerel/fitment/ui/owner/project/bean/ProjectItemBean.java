/*
 * Carries one project record from deserialized data. It mixes split-order fields (amount, details,
 * status) with request details (location, house, budget, pictures) and an optional nested
 * ProjectBean. Several display getters prefer the nested project when it is present and fall back
 * to this record's own fields otherwise, so the same bean renders either way. Pictures are kept as
 * one line-separated string and split when asked for.
 */
package com.dorrerel.fitment.ui.owner.project.bean;

import com.dorrerel.base.utils.date.DateUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.ui.owner.order.bean.ProjectBean;

import java.util.ArrayList;

/**
 * 项目类
 */
public class ProjectItemBean {

    /**
     * id : 16
     * reqorder_id : 56
     * order_details :
     * order_amount : 0.00
     * status : 0
     */

    private String id;
    private String reqorder_id;
    private String order_details;
    private String order_amount;
    private String status;
    /**
     * reqorder_id : 59
     * design_id : 73
     * rob_status : 1
     * pro_number : 57b3bc78
     * yzstyle : 新中式
     * province : 河北省
     * city : 保定市
     * district : 北市区
     * plotname : bbb
     * housetype : bbb
     * yzacreage : bbb
     * yzbudget : 1~5万
     * project : {"status":"7"}
     */

    private int is_comment;
    private String design_id;
    private String rob_status;
    private String pro_number;
    private String yzstyle;
    private String yzpicture;
    private String province;
    private String city;
    private String district;
    private String plotname;
    private String housetype;
    private String yzacreage;

    private String contract_id;
    /**
     * Optional nested record. When it is non-null, it takes over the house type, area, display
     * name, project number and picture string returned by the getters below.
     */
    private ProjectBean project;
    private String design_pic;
    private String budget_list;
    private String final_status;
    private String rob_time;
    private String join_status;
    private String publish_time;
    private String yzname;
    private String yzbudget;
    private String yzorder_status;

    public String getYzname() {
        return yzname;
    }

    public void setYzname(String yzname) {
        this.yzname = yzname;
    }

    public String getYzstyle() {
        return yzstyle;
    }

    public void setYzstyle(String yzstyle) {
        this.yzstyle = yzstyle;
    }

    public String getYzbudget() {
        return yzbudget;
    }

    public void setYzbudget(String yzbudget) {
        this.yzbudget = yzbudget;
    }


    /**
     * Only the exact value 1 counts as commented. An absent field leaves the int at 0, which gives
     * false, as does any other value.
     */
    public boolean isComment() {
        return 1 == is_comment;
    }


    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_details() {
        return order_details;
    }

    public void setOrder_details(String order_details) {
        this.order_details = order_details;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDesign_id() {
        return design_id;
    }

    public void setDesign_id(String design_id) {
        this.design_id = design_id;
    }

    public String getReqorder_id() {
        return reqorder_id;
    }

    public void setReqorder_id(String reqorder_id) {
        this.reqorder_id = reqorder_id;
    }

    public String getRob_time() {
        return rob_time;
    }

    public void setRob_time(String rob_time) {
        this.rob_time = rob_time;
    }

    public String getRob_status() {
        return rob_status;
    }

    public void setRob_status(String rob_status) {
        this.rob_status = rob_status;
    }

    public String getDesign_pic() {
        return design_pic;
    }

    public void setDesign_pic(String design_pic) {
        this.design_pic = design_pic;
    }

    public String getJoin_status() {
        return join_status;
    }

    public void setJoin_status(String join_status) {
        this.join_status = join_status;
    }

    public String getBudget_list() {
        return budget_list;
    }

    public void setBudget_list(String budget_list) {
        this.budget_list = budget_list;
    }

    public String getFinal_status() {
        return final_status;
    }

    public void setFinal_status(String final_status) {
        this.final_status = final_status;
    }

    public ProjectBean getProject() {
        return project;
    }

    public void setProject(ProjectBean project) {
        this.project = project;
    }

    /**
     * The nested project wins whenever it exists, even if its values are empty. With housetype "A"
     * here and a project whose house type is null, the text is built from the project's null
     * through checkNull, not from "A". The two parts are on separate lines.
     */
    public String getAttr() {
        String housetype = getHousetype();
        String yzacreage = getYzacreage();

        if (project != null) {
            housetype = project.getHousetype();
            yzacreage = project.getYzacreage();
        }

        return "户型：" + StringUtil.checkNull(housetype) +
                "\n面积：" + StringUtil.checkNull(yzacreage);
    }

    /**
     * 获取第一张套图
     */
    public String getMasterImg() {
        // getImgList splits the raw yzpicture field, not getYzpicture, so the nested project's
        // pictures play no part here. Any exception, such as get(0) on an empty split result,
        // gives an empty string.
        try {
            ArrayList<String> images = getImgList();
            return images.get(0);
        } catch (Exception e) {
            return "";
        }
    }

    public ArrayList<String> getImgList() {
        ArrayList<String> images = StringUtil.splitWithLine(yzpicture);
        return images;
    }


    /**
     * Without a project, the own plotname is returned as is. With a project, a non-empty plot name
     * is preferred, otherwise the district goes through checkNull. For example, a project with an
     * empty plot name and district "X" gives "X".
     */
    public String getShowName() {
        if (project == null) return getPlotname();

        if (StringUtil.isNotEmpty(project.getPlotname())) {
            return project.getPlotname();
        } else {
            return StringUtil.checkNull(project.getDistrict());
        }
    }

    /**
     * Formats rob_time, not publish_time, with DateUtil's hour-minute formatter.
     */
    public String getShowTime() {
        return DateUtil.getStrTimeHM(rob_time);
    }

    /**
     * Unlike getShowName, there is no emptiness check: a present project with an empty number
     * still wins over this record's pro_number.
     */
    public String getShowPro_number() {
        if ((project == null)) return getPro_number();

        return project.getPro_number();
    }

    public String getPro_number() {
        return pro_number;
    }

    public void setPro_number(String pro_number) {
        this.pro_number = pro_number;
    }

    public String getPlotname() {
        return plotname;
    }

    public void setPlotname(String plotname) {
        this.plotname = plotname;
    }

    public String getHousetype() {
        return housetype;
    }

    public void setHousetype(String housetype) {
        this.housetype = housetype;
    }

    public String getYzacreage() {
        return yzacreage;
    }

    public void setYzacreage(String yzacreage) {
        this.yzacreage = yzacreage;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public String getYzpicture() {
        if (project != null) {
            return project.getYzpicture();
        }
        return yzpicture;
    }

    public void setYzpicture(String yzpicture) {
        this.yzpicture = yzpicture;
    }

    public String getYzorder_status() {
        return yzorder_status;
    }

    public void setYzorder_status(String yzorder_status) {
        this.yzorder_status = yzorder_status;
    }

}
