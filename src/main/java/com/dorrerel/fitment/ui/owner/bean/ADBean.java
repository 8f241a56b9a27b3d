package com.dorrerel.fitment.ui.owner.bean;

import java.util.Objects;

/**
 * Banner ad. Two ads are equal when image and jump url match, so an unchanged list compares equal.
 */
public class ADBean {
    private String img_path;
    private String jump_url;

    public String getImg_path() {
        return img_path;
    }

    public String getJump_url() {
        return jump_url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ADBean)) return false;
        ADBean other = (ADBean) o;
        return Objects.equals(img_path, other.img_path) && Objects.equals(jump_url, other.jump_url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(img_path, jump_url);
    }
}
