/*
 * Describes one entry of a project's progress log. It is either deserialized, with create_time and
 * status_name mapped to time and btnText, or built by hand through the constructors. The getters
 * add display rules: title1 falls back to the button text, and the button text becomes a fixed
 * details label whenever isBtn is set. Designers can be given as a list or as a single item that
 * is wrapped into a one-element list.
 */
package com.dorrerel.fitment.ui.owner.project.bean;

import com.google.gson.annotations.SerializedName;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.ui.stylist.task.bean.DesignItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取项目进度日志
 */
public class ProjectScheduleItemBean {
    /**
     * Decides the button label here, and also the button's enabled state and colors in
     * ProjectScheduleAdapter. It stays false unless set.
     */
    private boolean isBtn = false;
    private String status;
    /**
     * 时间戳
     */
    @SerializedName("create_time")
    private String time;
    /**
     * 标题
     */
    private String title;
    /**
     * 标题1
     */
    private String title1;
    /**
     * 标题2
     */
    private String title2;
    /**
     * 状态名称
     */
    @SerializedName("status_name")
    private String btnText;

    private List<DesignItem> designs;

    public ProjectScheduleItemBean() {
    }

    public ProjectScheduleItemBean(String time, String title, String title1, String title2, String btnText) {
        this.time = time;
        this.title = title;
        this.title1 = title1;
        this.title2 = title2;
        this.btnText = btnText;
    }

    /**
     * Same as the five-argument constructor plus the button flag, which that constructor leaves
     * false.
     */
    public ProjectScheduleItemBean(String time, String title, String title1, String title2, String btnText, boolean isBtn) {
        this.time = time;
        this.title = title;
        this.title1 = title1;
        this.title2 = title2;
        this.btnText = btnText;
        this.isBtn = isBtn;
    }

    public List<DesignItem> getDesigns() {
        return designs;
    }

    public void setDesigns(List<DesignItem> designs) {
        this.designs = designs;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * An empty title1 falls back to the raw btnText field, not to getBtnText, so the fixed details
     * label never shows up as title1.
     */
    public String getTitle1() {
        if (StringUtil.isEmpty(title1)) {
            return btnText;
        } else {
            return title1;
        }
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    /**
     * When isBtn is true the label is a constant, but the stored btnText still feeds the fallback
     * in getTitle1.
     */
    public String getBtnText() {
        return isBtn() ? "查看详情" : btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public boolean isBtn() {
        return isBtn;
    }

    public void setBtn(boolean btn) {
        isBtn = btn;
    }

    /**
     * Replaces the list with a new one-element list only when StringUtil.isNotEmpty accepts the
     * item. Otherwise the existing designs list is left unchanged.
     */
    public void setDesigns(DesignItem design) {
        if (StringUtil.isNotEmpty(design)) {
            this.designs = new ArrayList<>();
            designs.add(design);
        }
    }
}
