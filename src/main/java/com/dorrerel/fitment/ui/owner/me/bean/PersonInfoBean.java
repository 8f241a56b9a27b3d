/*
 * Carries a profile as the server sends it and turns it into display text. The getInfo* methods
 * and getWorkYear read the raw fields, and the setters let an edit screen change them before they
 * are sent again. Each getInfo* result passes through orUnset, so an empty value never shows as a
 * blank line.
 */
package com.dorrerel.fitment.ui.owner.me.bean;

import com.dorrerel.base.utils.date.DateUtil;
import com.dorrerel.base.utils.string.StringUtil;

/**
 * Profile fields as the server sends them. The getInfo* getters give the display text, with
 * "未填写" for an empty value. sex is "1" for 男 and "2" for 女; birthday is a seconds timestamp.
 */
public class PersonInfoBean {
    private String headpic;
    private String nickname;
    private String sex;
    private String birthday;
    private String province;
    private String city;
    private String district;
    private String type_id;
    private String work_year;
    private String design_price;

    /**
     * Maps text that StringUtil.isEmpty judges empty to the 未填写 placeholder; any other text comes
     * back unchanged.
     */
    private static String orUnset(String text) {
        return StringUtil.isEmpty(text) ? "未填写" : text;
    }

    public String getInfoNickname() {
        return orUnset(nickname);
    }

    public String getInfoSex() {
        // Any sex code other than "1" or "2", including null, becomes "" and so shows as 未填写.
        return orUnset("1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "");
    }

    public String getInfoLocation() {
        // The three region parts are joined with no separator, and the joined text is judged as a
        // whole, so 未填写 shows only when the join comes out empty.
        return orUnset(StringUtil.checkNull(province) + StringUtil.checkNull(city) + StringUtil.checkNull(district));
    }

    public String getInfoBirthday() {
        // The seconds timestamp is formatted by DateUtil.getStrTime, and the placeholder shows
        // when that formatted text is empty.
        return orUnset(DateUtil.getStrTime(birthday));
    }

    public String getWorkYear() {
        // An empty work year reads as "0" rather than the placeholder, so the value stays numeric.
        return StringUtil.isEmpty(work_year) ? "0" : work_year;
    }

    public String getHeadpic() {
        return headpic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public String getType_id() {
        return type_id;
    }

    public String getWork_year() {
        return work_year;
    }

    public void setWork_year(String work_year) {
        this.work_year = work_year;
    }

    public String getDesign_price() {
        return design_price;
    }

    public void setDesign_price(String design_price) {
        this.design_price = design_price;
    }
}
