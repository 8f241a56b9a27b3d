/*
 * Wraps one home-list row so a multi-type adapter can tell rows apart. Each constructor stores a
 * single payload and fixes the item type: 1 for banner, 2 for title, 3 for production. Only the
 * getter matching getItemType returns non-null, and the other two payloads stay null.
 */
package com.dorrerel.fitment.ui.owner.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeAdapterBean implements MultiItemEntity {

    /**
     * Set once by the chosen constructor and never changed.
     */
    private int itemType;
    private HomeAdapterBannerBean bannerBean;
    private HomeProductionBean productionBean;
    private HomeAdatperTitleBean homeAdatperTitleBean;

    public HomeAdapterBean(HomeProductionBean productionBean) {
        this.productionBean = productionBean;
        itemType = 3;
    }

    public HomeAdapterBean(HomeAdapterBannerBean bannerBean) {
        this.bannerBean = bannerBean;
        itemType = 1;
    }

    public HomeAdapterBean(HomeAdatperTitleBean homeAdatperTitleBean) {
        this.homeAdatperTitleBean = homeAdatperTitleBean;
        itemType = 2;
    }

    public HomeProductionBean getProductionBean() {
        return productionBean;
    }

    public HomeAdapterBannerBean getBannerBean() {
        return bannerBean;
    }

    public HomeAdatperTitleBean getHomeAdatperTitleBean() {
        return homeAdatperTitleBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
