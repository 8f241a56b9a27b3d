/*
 * Holds the single image URL string that one banner page shows.
 */
package com.dorrerel.fitment.weight.banner.widget.banner;

/**
 * 轮播图的一项
 */
public class BannerItem {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
