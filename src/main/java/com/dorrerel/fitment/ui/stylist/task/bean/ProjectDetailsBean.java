/*
 * Model for one project's detail screen: owner data, location, budget, status codes and nested
 * designer, split-order and progress lists. Several getters build display values instead of
 * returning the raw field: Chinese yes/no, a remark placeholder, a status name looked up through
 * ProjectStatusEnum, the most specific area and joined address strings. isGrabOrder and isAudit
 * turn yzorder_status into flags by comparing it with the numeric codes of ProjectStatusEnum.
 */
package com.dorrerel.fitment.ui.stylist.task.bean;

import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectScheduleItemBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectSplitOrderBean;

import java.util.List;

/**
 * 项目详情
 */
public class ProjectDetailsBean {
    private String reqorder_id;     //ID
    private String status;          //工单状态
    private String contract_id;          //待签署合同id 如果为空 则不存在/null

    private String yzname;          //昵称
    private String yzsex;           //性别(女为0)
    private String yzphone;         //手机号
    private String housetype;       //户型
    private String province;        //省
    private String city;            //市
    private String district;        //区
    private String yzacreage;       //面积
    private String plotname;        //小区名称
    private String yzbudget;        //预算
    private String is_individ;      //是否个性(0-非 1-是)
    private String yzstyle;         //风格
    private String yzpicture;       //户型图片
    private String remark;          //备注
    private String member_id;        //用户ID
    private String yzorder_status;  //工单状态

    private String uptime;

    private DesignItem design;     //设计师全部内容

    private List<DesignItem> design_list;           //设计师列表

    private List<ProjectSplitOrderBean> detail;     //拆单列表

    private List<ProjectScheduleItemBean> rate;     //进度列表

    private String pro_number;


    private String design_count;       //流程步骤数量

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    /**
     * An empty status counts as not grabbed. Any other code except WAIT_RECEIVING_ORDER's "1"
     * counts as grabbed, so "1" gives false and "3" or "8" give true.
     */
    public boolean isGrabOrder(){
        if(StringUtil.isEmpty(getYzorder_status())){
            return false;
        }
        //根据后面的信息是否展示允许抢单的按钮
        if(!getYzorder_status().equals(String.valueOf(ProjectStatusEnum.WAIT_RECEIVING_ORDER.status))){
            return true;
        }
        return false;
    }

    public boolean isSignEntrust(){
        return true;
    }

    public String getDesign_count() {
        return design_count;
    }

    public void setDesign_count(String design_count) {
        this.design_count = design_count;
    }

    public List<ProjectSplitOrderBean> getDetail() {
        return detail;
    }

    public void setDetail(List<ProjectSplitOrderBean> detail) {
        this.detail = detail;
    }

    public List<ProjectScheduleItemBean> getRate() {
        return rate;
    }

    public void setRate(List<ProjectScheduleItemBean> rate) {
        this.rate = rate;
    }

    /**
     * When status is empty it falls back to the name of yzorder_status, e.g. "8" gives "施工中" and
     * an unknown code gives "". If yzorder_status is also null, the empty or null status itself is
     * returned.
     */
    public String getStatus() {
        if(StringUtil.isEmpty(status)){
            if(yzorder_status == null){
                return status;
            }
            return ProjectStatusEnum.getName(yzorder_status);
        }
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * When design is empty, a fresh DesignItem is created on every call and not stored in the
     * field, so changes made to it do not persist between calls.
     */
    public DesignItem getDesign() {
        if(StringUtil.isEmpty(design)){
            return new DesignItem();
        }
        return design;
    }

    public void setDesign(DesignItem design) {
        this.design = design;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public List<DesignItem> getDesign_list() {
        return design_list;
    }

    public void setDesign_list(List<DesignItem> design_list) {
        this.design_list = design_list;
    }

    public String getPro_number() {
        return pro_number;
    }

    public void setPro_number(String pro_number) {
        this.pro_number = pro_number;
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

    /**
     * Only the exact string "1" maps to "是"; null, "0" or any other value gives "否".
     */
    public String getIsIndivid() {
        return "1".equals(is_individ) ? "是" : "否";
    }

    public String getIs_individ() {
        return null;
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
        // Returns only the first part that splitWithLine produces; if splitting or indexing
        // throws, for example on an empty result, the raw yzpicture string is returned instead.
        try {
            return (String) StringUtil.splitWithLine(yzpicture).get(0);
        }catch (Exception e){
            return yzpicture;
        }
    }

    public void setYzpicture(String yzpicture) {
        this.yzpicture = yzpicture;
    }

    public String getRemark() {
        // An empty remark is shown as "无", so callers never receive null here.
        return StringUtil.isNotEmpty(remark)?remark:"无";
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

    public Integer getOrderStatus() {
        // Parses yzorder_status with getIntegerThrowErr.
        return StringUtil.getIntegerThrowErr(yzorder_status);
    }

    public void setYzorder_status(String yzorder_status) {
        this.yzorder_status = yzorder_status;
    }

    /**
     * 获取区域显示
     *
     * @return
     */
    public String getShowDistrict() {
        // Returns the most specific area that is filled in: district, then city, then province,
        // else an empty string.
        if (StringUtil.isNotEmpty(district)) {
            return district;
        }
        if (StringUtil.isNotEmpty(city)) {
            return city;
        }
        if (StringUtil.isNotEmpty(province)) {
            return province;
        }
        return "";
    }

    /**
     * 获取地址
     *
     * @return
     */
    public String getAddress() {
        // Joins province, city and district with no separators, each null-checked with checkNull,
        // so a missing part adds nothing.
        return StringUtil.checkNull(province) + StringUtil.checkNull(city) + StringUtil.checkNull(district);
    }

    /**
     * 是否需要审核
     * @return
     */
    public boolean isAudit() {
        // Delegates to ProjectStatusEnum.isAudit, which is true for any status code above zero, so
        // "0" gives false and "1" through "9" give true.
        return ProjectStatusEnum.isAudit(yzorder_status);
    }

    public boolean isCanFinish(){
        // Reads is_finish, which is declared just below; only "1" counts as finishable.
        return "1".equals(is_finish);
    }

    private String is_finish;
    /**
     * Two lines, house type and area, separated by a newline, each run through checkNull.
     */
    public String getAttr(){
        return "户型："+ StringUtil.checkNull(getHousetype())+"\n"+
                "面积："+ StringUtil.checkNull(getYzacreage());
    }
}
