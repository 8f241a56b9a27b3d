package com.dorrerel.fitment.ui.owner.authentication.bean;

/**
 * url is the web page where the user completes the real-name authentication.
 */
public class MyAuthenticationBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
