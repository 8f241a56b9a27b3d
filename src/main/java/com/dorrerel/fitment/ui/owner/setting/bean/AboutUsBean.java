/*
 * Carries a single string, default_det, as the payload that AboutUsModel delivers and
 * AboutUsPresenter passes to the about-us view.
 */
package com.dorrerel.fitment.ui.owner.setting.bean;

public class AboutUsBean {
    private String default_det;

    public String getDefault_det() {
        return default_det;
    }

    public void setDefault_det(String default_det) {
        this.default_det = default_det;
    }
}
