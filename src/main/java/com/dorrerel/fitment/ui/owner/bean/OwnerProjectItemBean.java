/*
 * Holds one owner decoration project, filled through setters, plus derived getters that turn raw
 * values into display text. These give a house type and area label, a cover image taken from the
 * picture string, a name that falls back from plot to district, a formatted update time, and a
 * status name and evaluate-button text driven by the status code. The contract list feeds both the
 * contract-name array and the has-contract check, while is_publish and is_comment are read only as
 * equal-to-1 tests.
 */
package com.dorrerel.fitment.ui.owner.bean;

import com.dorrerel.base.utils.date.DateUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.ui.owner.project.bean.ContractBean;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectStatusEnum;

import java.util.List;

public class OwnerProjectItemBean {

    private String pro_number;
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
    private String uptime;
    private String yzpicture;
    private String remark;
    private String member_id;
    /**
     * 装修状态
     */
    private String yzorder_status;
    /**
     * Only the value 1 counts as published in isPublish; 0 and every other value read as false.
     */
    private int is_publish;
    /**
     * Same 1-only rule, read by isComment, which also picks between the two labels of a completed
     * project in getEvaluateText.
     */
    private int is_comment;
    /**
     * Source for getContracts and isHaveContract; getContracts needs it non-null because the array
     * is sized before its try block.
     */
    private List<ContractBean> contract_list;

    public boolean isPublish() {
        return 1 == is_publish;
    }

    public boolean isComment() {
        return 1 == is_comment;
    }

    public List<ContractBean> getContract_list() {
        return contract_list;
    }

    public void setContract_list(List<ContractBean> contract_list) {
        this.contract_list = contract_list;
    }

    public String getReqorder_id() {
        return reqorder_id;
    }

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

    /**
     * Two lines joined by a newline, house type first and area second, each value passed through
     * StringUtil.checkNull first.
     */
    public String getAttr() {
        return "户型：" + StringUtil.checkNull(getHousetype()) + "\n"
                + "面积：" + StringUtil.checkNull(getYzacreage());
    }

    /**
     * Returns the first entry that StringUtil.splitWithLine yields for yzpicture; any exception
     * while splitting, reading entry zero or casting it, such as when there is no entry, is
     * swallowed and gives an empty string.
     */
    public String getMasterImg() {
        try {
            return (String) StringUtil.splitWithLine(yzpicture).get(0);
        } catch (Exception e) {
            return "";
        }
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    /**
     * Prefers plotname when StringUtil.isNotEmpty accepts it, otherwise returns district passed
     * through checkNull.
     */
    public String getShowName() {
        if (StringUtil.isNotEmpty(getPlotname())) {
            return getPlotname();
        } else {
            return StringUtil.checkNull(getDistrict());
        }
    }

    public String getShowTime() {
        return DateUtil.getStrTimeHM(uptime);
    }

    public String getStatusName() {
        return ProjectStatusEnum.getName(yzorder_status);
    }

    /**
     * Maps each contract to its type name in list order, one slot per contract, so three contracts
     * give a three-slot array.
     */
    public String[] getContracts() {
        String[] ss = new String[contract_list.size()];
        try {
            for (int i = 0; i < contract_list.size(); i++) {
                ss[i] = contract_list.get(i).getType_name();
            }
        } catch (Exception e) {
            // entries not filled stay null
        }
        return ss;
    }

    public boolean isHaveContract() {
        return StringUtil.isListNotEmpty(contract_list);
    }

    /**
     * Parses yzorder_status with StringUtil.getIntegerThrowErr and compares the number with the
     * COMPLETE status; getEvaluateText branches on this result.
     */
    public boolean isComplete() {
        return ProjectStatusEnum.COMPLETE.status == StringUtil.getIntegerThrowErr(getYzorder_status());
    }

    /**
     * Three outcomes: complete and commented gives the view-evaluation text, complete without a
     * comment gives the evaluate text, and any other status gives the view-details text.
     */
    public String getEvaluateText() {
        if (isComplete()) {
            if (isComment()) {
                return "查看评价";
            }
            return "评价";
        }
        return "查看详情";
    }

    private boolean isSignConstructionContract() {
        return false;
    }

    private boolean isSignStylistContract() {
        return false;
    }

    public String getConstructionContract() {
        return "http://www.baidu.com";
    }

    public String getStylistContract() {
        return "http://www.baidu.com";
    }

}
