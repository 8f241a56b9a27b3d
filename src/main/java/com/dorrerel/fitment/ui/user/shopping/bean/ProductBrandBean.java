/*
 * Holds one product brand as an id and a name, both strings.
 */
package com.dorrerel.fitment.ui.user.shopping.bean;

public class ProductBrandBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
