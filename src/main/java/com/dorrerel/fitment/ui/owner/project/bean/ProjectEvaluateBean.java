/*
 * Holds one evaluation as deserialized data: comment text, a comma-separated picture string, an
 * overall score, per-item scores, and the reviewer's and house's details. A few getters derive
 * display values rather than return a field. getAttr joins house type and area on one line,
 * getPicsArray splits the picture string on commas, and getYzpicture takes the first part of a
 * line-split picture string.
 */
package com.dorrerel.fitment.ui.owner.project.bean;

import com.dorrerel.base.utils.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目类
 */
public class ProjectEvaluateBean {

    /**
     * comment : 特色评分
     * score : 5
     * create_time : 1492501632
     * nickname : 测试
     */

    private String comment;
    private String pics;
    private float score;
    private String create_time;
    private String headpic;
    private String nickname;
    /**
     * Per-category scores, the same bean type that ProjectScoreAdapter binds and edits.
     */
    private List<ProjectScoreBean> score_array;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    private String housetype;
    private String yzacreage;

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

    /**
     * The U+2000 space keeps house type and area on one line, unlike ProjectItemBean.getAttr,
     * which puts them on separate lines.
     */
    public String getAttr() {
        return "户型：" + StringUtil.checkNull(getHousetype()) +
                "\u2000面积：" + StringUtil.checkNull(getYzacreage());
    }


    /**
     * plotname : dsagdsg
     */

    private String plotname;

    public String getPlotname() {
        return plotname;
    }

    public void setPlotname(String plotname) {
        this.plotname = plotname;
    }

    public void setYzpicture(String yzpicture) {
        this.yzpicture = yzpicture;
    }

    private String yzpicture;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public List<ProjectScoreBean> getScore_array() {
        return score_array;
    }

    public void setScore_array(List<ProjectScoreBean> score_array) {
        this.score_array = score_array;
    }

    /**
     * Empty pics gives a new empty list; otherwise the result is whatever splitting pics on commas
     * yields.
     */
    public List<String> getPicsArray() {
        List<String> list = new ArrayList<>();
        return StringUtil.isNotEmpty(pics) ? StringUtil.splitWithComma(pics) : list;
    }

    /**
     * 获取第一张套图
     */
    public String getYzpicture() {
        // Splits the stored string and returns the first part. If the split or get(0) throws, for
        // example on an empty result, the raw stored string is returned instead.
        try {
            ArrayList<String> images = StringUtil.splitWithLine(yzpicture);
            return images.get(0);
        } catch (Exception e) {
            return yzpicture;
        }
    }
}
