package com.dorrerel.fitment.ui.owner.authentication.bean;

/**
 * status holds a PlumberStatus code.
 */
public class PlumberAuthenticationBean {
    private String status;

    public String getStatus() {
        return status;
    }
}
