package com.dorrerel.fitment.ui.login.bean;

/**
 * Login result: the member id, its token and its role type.
 */
public class CategoryItemBean {
    private String id;
    private String token;
    private String type_id;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getType_id() {
        return type_id;
    }
}
