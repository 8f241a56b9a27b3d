/*
 * Data holder for one designer's work on a project: drawing, budget and effect image lists stored
 * as comma-separated strings, prices and advance amounts stored as numeric strings, and the
 * designer's profile. Derived getters parse these strings through StringUtil. The adapter reads
 * isSelect and isShow, which exist only for list selection and visibility.
 */
package com.dorrerel.fitment.ui.stylist.task.bean;

import com.dorrerel.base.utils.string.StringUtil;

import java.util.ArrayList;

public class DesignItem {
    private String id;             //项目id
    private String design_id;      //设计师详情id id（下标为0的项为指定设计）
    private String design_pic;     //设计图纸 ,分割
    private String design_price;   //单张图价格 ,分割
    private String budget_list;     //预算清单 ,分割
    private String opinion;         //审核意见
    private String amount;         //工价
    private String pref;            //优惠方式
    private String advance_payment;      //平台预付金额（业主预付金额）
    private String advance_coupon;      //平台预付金额（业主优惠金额）
    private String effect_pic;         //效果图 ,分割
    //设计师基本信息
    private String headpic;       //头像
    private String nickname;   //昵称
    private String work_year;   //工作年限
    private String phone;      //电话
    private String rob_time;  //抢单时间

    /**
     * UI-only flags that are not filled from the data fields: a new item is unselected and
     * visible.
     */
    private boolean isSelect = false;
    private boolean isShow = true;

    public String getDesign_price() {
        return design_price;
    }

    /**
     * Parses both amounts with getDoubleThrowErr, subtracts the coupon from the payment and
     * formats the result with doubleToString; for example, payment "500" and coupon "50" give
     * 450.0 before formatting.
     */
    public String getPayAdvanceAmount(){
        double v = StringUtil.getDoubleThrowErr(getAdvance_payment())-StringUtil.getDoubleThrowErr(getAdvance_coupon());
        String value = StringUtil.doubleToString(v);
        return value;
    }

    public String getAdvance_coupon() {
        return advance_coupon;
    }

    /**
     * Numeric form of advance_coupon, parsed with the same helper that getPayAdvanceAmount uses.
     */
    public double getAdvanceCoupon(){
        return StringUtil.getDoubleThrowErr(advance_coupon);
    }

    public void setAdvance_coupon(String advance_coupon) {
        this.advance_coupon = advance_coupon;
    }

    public String getPref() {
        return pref;
    }

    public void setPref(String pref) {
        this.pref = pref;
    }

    public String getAdvance_payment() {
        return advance_payment;
    }

    public void setAdvance_payment(String advance_payment) {
        this.advance_payment = advance_payment;
    }

    public String getEffect_pic() {
        return effect_pic;
    }

    /**
     * Splits the comma-separated effect_pic string into a list, one entry per image.
     */
    public ArrayList<String> getEffectPic() {
        return StringUtil.splitWithComma(effect_pic);
    }

    public void setEffect_pic(String effect_pic) {
        this.effect_pic = effect_pic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getDesign_pic() {
        return design_pic;
    }

    /**
     * 设计状态
     */
    public String getDesignStatus(){
        // Only whether design_pic is empty matters; the number of drawings does not change the
        // label.
        if(StringUtil.isEmpty(design_pic)){
            return "待上传图纸";
        }
        return "已上传图纸";
    }

    /**
     * 图片列表
     * @return
     */
    public ArrayList<String> getDesignPic(){
        // Same comma split as getEffectPic, applied to the drawing list.
        return StringUtil.splitWithComma(design_pic);
    }

    public String getBudget_list() {
        return budget_list;
    }

    public void setBudget_list(String budget_list) {
        this.budget_list = budget_list;
    }

    public void setDesign_pic(String design_pic) {
        this.design_pic = design_pic;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDesign_id() {
        return design_id;
    }

    public void setDesign_id(String design_id) {
        this.design_id = design_id;
    }

    public String getRob_time() {
        return rob_time;
    }

    public void setRob_time(String rob_time) {
        this.rob_time = rob_time;
    }

    public String getNickname() {
        // Passes the raw value through checkNull, so the adapter never receives the raw nickname
        // field.
        return StringUtil.checkNull(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getWork_year() {
        return work_year;
    }

    public void setWork_year(String work_year) {
        this.work_year = work_year;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
