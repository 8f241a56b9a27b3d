/*
 * Holds the current member's profile fields for the owner profile screen and derives a single
 * display name from them. Both getNickname and getNickName read the same nickname field, and
 * setNickName is the only way to write it. type_id has a getter but no setter in this class.
 */
package com.dorrerel.fitment.ui.owner.me.bean;

import com.dorrerel.base.utils.string.StringUtil;

public class OwnerMeBean {

    private String nickname;
    private String plumber;
    private String mname;
    private String tel;
    private String typename;
    private String headpic;
    private String member_id;
    private String type_id;
    private String service_tel;

    public String getNickname() {
        return nickname;
    }

    public String getPlumber() {
        return plumber;
    }

    public void setPlumber(String plumber) {
        this.plumber = plumber;
    }

    public String getService_tel() {
        return service_tel;
    }

    public void setService_tel(String service_tel) {
        this.service_tel = service_tel;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getType_id() {
        return type_id;
    }

    public String getNickName() {
        return nickname;
    }

    public void setNickName(String nickName) {
        this.nickname = nickName;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    /**
     * Falls back in the order nickname, mname, tel, and only the first two are checked with
     * StringUtil.isNotEmpty; for example, nickname "" and mname "Li" give "Li", and if both are
     * empty tel is returned as it is, even when it is null or empty.
     */
    public String getShowName() {
        if (StringUtil.isNotEmpty(nickname)) {
            return nickname;
        }
        if (StringUtil.isNotEmpty(mname)) {
            return mname;
        }
        return tel;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }
}
