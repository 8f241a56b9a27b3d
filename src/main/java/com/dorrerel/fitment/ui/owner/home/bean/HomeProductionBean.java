/*
 * Holds one published work as parsed from JSON, plus derived display values. These are the first
 * sample image, the author's avatar and nickname with empty-string fallbacks, and a one-line
 * summary of the linked requirement order. The like state lives in is_zan, which reverseGiveLike
 * flips and callers read through isGiveLike.
 */
package com.dorrerel.fitment.ui.owner.home.bean;

import com.google.gson.annotations.SerializedName;
import com.dorrerel.base.utils.string.StringUtil;

public class HomeProductionBean {

    private String id;
    private String create_time;
    private String description;
    private String member_id;
    private String sample;
    private String is_recommend;
    private String like_count;
    /**
     * Like flag: exactly 1 means liked, and every other value, including the default 0, reads as
     * not liked.
     */
    private int is_zan;
    private MemberBean member;
    private ReqorderBean reqorder;
    /**
     * The JSON key is spelled heigth, so the annotation maps it onto height; the field name itself
     * is not used for parsing.
     */
    @SerializedName("heigth")
    private int height;
    private int width;

    public boolean isGiveLike() {
        return 1 == is_zan;
    }

    public void setGiveLike(int giveLike) {
        is_zan = giveLike;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Returns the first element of the list that StringUtil.splitWithLine makes from sample. Any
     * exception while splitting or indexing, such as an empty result, is swallowed and an empty
     * string is returned.
     */
    public String getMasterImg() {
        try {
            return StringUtil.splitWithLine(sample).get(0);
        } catch (Exception e) {
        }
        return "";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSample() {
        return sample;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    /**
     * Avatar and nickname fall back to an empty string only when member is null; a present member
     * with null fields returns null.
     */
    public String getHeadpic() {
        return member != null ? member.getHeadpic() : "";
    }

    public String getNickname() {
        return member != null ? member.getNickname() : "";
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }


    public ReqorderBean getReqorder() {
        return reqorder;
    }

    public void setReqorder(ReqorderBean reqorder) {
        this.reqorder = reqorder;
    }

    /**
     * Joins house type, style and area, skipping any that StringUtil.isNotEmpty rejects. The first
     * two are each followed by an en-quad space, a bar and another en-quad space. With A, B and C
     * set, the result reads A | B | C; with only A set, it is A followed by the separator. A null
     * reqorder yields an empty string.
     */
    public String getReqorderStr() {
        if (reqorder != null) {
            StringBuilder builder = new StringBuilder();
            if (StringUtil.isNotEmpty(reqorder.getHousetype())) {
                builder.append(reqorder.getHousetype());
                builder.append("\u2000").append("|").append("\u2000");
            }
            if (StringUtil.isNotEmpty(reqorder.getYzstyle())) {
                builder.append(reqorder.getYzstyle());
                builder.append("\u2000").append("|").append("\u2000");
            }
            if (StringUtil.isNotEmpty(reqorder.getYzacreage())) {
                builder.append(reqorder.getYzacreage());
            }
            return builder.toString();
        }
        return "";
    }

    public static class ReqorderBean {

        private String housetype;
        private String yzstyle;
        private String yzacreage;

        public String getHousetype() {
            return housetype;
        }

        public void setHousetype(String housetype) {
            this.housetype = housetype;
        }

        public String getYzstyle() {
            return yzstyle;
        }

        public void setYzstyle(String yzstyle) {
            this.yzstyle = yzstyle;
        }

        public String getYzacreage() {
            return yzacreage;
        }

        public void setYzacreage(String yzacreage) {
            this.yzacreage = yzacreage;
        }
    }

    public static class MemberBean {

        private String nickname;
        private String headpic;

        public String getNickname() {
            return nickname;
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
    }

    /**
     * Sets is_zan to 0 when it was 1 and to 1 otherwise, so a value of 2 becomes 1.
     */
    public void reverseGiveLike() {
        is_zan = !isGiveLike() ? 1 : 0;
    }
}
