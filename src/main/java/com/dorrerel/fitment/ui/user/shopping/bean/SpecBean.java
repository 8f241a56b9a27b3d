package com.dorrerel.fitment.ui.user.shopping.bean;

/**
 * One chosen spec: the group name (type) and the chosen value. Sent to the server as JSON.
 */
public class SpecBean {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
