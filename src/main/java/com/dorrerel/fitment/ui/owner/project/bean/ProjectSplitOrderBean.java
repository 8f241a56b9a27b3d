/*
 * Holds one split order of a project, as string fields plus an integer status, and derives display
 * values from them. The status code is compared against SplitOrderStatus codes to decide whether
 * the order counts as paid, completed or grabbed. The same comparison picks the label and button
 * text, and BtnUtils uses that text to decide whether a button applies. The pay amount is computed
 * on each read from the order amount and pref, so no derived value is stored.
 */
package com.dorrerel.fitment.ui.owner.project.bean;

import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.ui.base.utils.BtnUtils;

public class ProjectSplitOrderBean {

    private String id;
    private String geomancer_id;
    private String name;
    private String reqorder_id;
    private String order_details;
    private String order_amount;
    private String publish_time;
    private Integer status;
    private String rob_time;
    private String finish_time;
    private String account_time;
    private String pref;
    private String phone;
    private String headpic;
    private String nickname;
    private String work_year;
    private String type;

    /**
     * Parses order_amount and pref with StringUtil.getDoubleThrowErr, subtracts pref, then formats
     * the difference with StringUtil.doubleToString. For example, an order amount of 100 and a
     * pref of 20 give the difference 80 before formatting.
     */
    public String getPayAmount(){
        return StringUtil.doubleToString(StringUtil.getDoubleThrowErr(getOrder_amount())-StringUtil.getDoubleThrowErr(getPref()));
    }

    public String getPref() {
        return pref;
    }

    public void setPref(String pref) {
        this.pref = pref;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isComplete(){
        return getStatus() == SplitOrderStatus.COMPLETE.status;
    }

    /**
     * Counts codes 3, 4 and 5 (COMPLETE, CONSTRUCTION, ACCOUNT) as paid; codes 1 (WAIT_GRAB) and 2
     * (GRAB) and any other value are not.
     */
    public boolean isPay(){
        return getStatus() == SplitOrderStatus.COMPLETE.status||getStatus() == SplitOrderStatus.CONSTRUCTION.status||getStatus() == SplitOrderStatus.ACCOUNT.status;
    }


    /**
     * Looks up the label through SplitOrderStatus.getName, which yields an empty string for a code
     * that matches no constant.
     */
    public String getStatusName(){
        return SplitOrderStatus.getName(status);
    }

    /**
     * Maps the status to the action button's text: GRAB gives "确认支付", COMPLETE gives "确认完成" and
     * ACCOUNT gives "已确认", while CONSTRUCTION, WAIT_GRAB and any unknown code end with an empty
     * string.
     */
    public String getBtnText(){
        if (getStatus() ==SplitOrderStatus.GRAB.status ){
            return "确认支付";
        }else if (getStatus() ==SplitOrderStatus.CONSTRUCTION.status){
            return "";
        }
        else if (getStatus() ==SplitOrderStatus.COMPLETE.status){
            return "确认完成";
        }else if (getStatus() ==SplitOrderStatus.ACCOUNT.status){
            return "已确认";
        }
        return "";
    }

    /**
     * A null status is treated as grabbed, and the null check runs first so the comparison only
     * happens once a value exists; otherwise only code 2 matches.
     */
    public boolean isGrab() {
        return status==null?true:getStatus() == SplitOrderStatus.GRAB.status;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Chooses between the two labels solely from isPay, so codes 3 to 5 get "已付款" and everything
     * else gets "预付款".
     */
    public String getStatusName2(){
        return  isPay()?"已付款":"预付款";
    }

    /**
     * Decides from getBtnText's result, so any change to the status-to-text mapping also changes
     * what this returns.
     */
    public boolean isBtn(){
        return BtnUtils.isBtn(getBtnText());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGeomancer_id() {
        return geomancer_id;
    }

    public void setGeomancer_id(String geomancer_id) {
        this.geomancer_id = geomancer_id;
    }

    public String getReqorder_id() {
        return reqorder_id;
    }

    public void setReqorder_id(String reqorder_id) {
        this.reqorder_id = reqorder_id;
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

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRob_time() {
        return rob_time;
    }

    public void setRob_time(String rob_time) {
        this.rob_time = rob_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }

    public String getAccount_time() {
        return account_time;
    }

    public void setAccount_time(String account_time) {
        this.account_time = account_time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getWork_year() {
        return work_year;
    }

    public void setWork_year(String work_year) {
        this.work_year = work_year;
    }

    /**
     * Returns the name passed through StringUtil.checkNull instead of the raw field.
     */
    public String getName() {
        return StringUtil.checkNull(name);
    }

    public void setName(String name) {
        this.name = name;
    }


}
