package com.dorrerel.fitment.common.bean;

/**
 * Key/value pair with a selected flag, for list rows and simple server answers.
 */
public class CommonBean {
    private String key;
    private String value;
    private boolean select;

    public CommonBean() {
    }

    public CommonBean(String key) {
        this.key = key;
    }

    public CommonBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
