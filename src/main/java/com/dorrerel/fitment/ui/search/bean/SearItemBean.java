package com.dorrerel.fitment.ui.search.bean;

/**
 * A search hit: a design work with its id and description.
 */
public class SearItemBean {
    private String id;
    private String description;

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
