package com.dorrerel.fitment.ui.owner.release.bean;

/**
 * A decoration style tag: its name and code.
 */
public class FitmentStyleBean {
    private String name;
    private String id;

    public FitmentStyleBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
