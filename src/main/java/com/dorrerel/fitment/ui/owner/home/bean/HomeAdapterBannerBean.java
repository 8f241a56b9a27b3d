/*
 * Banner row marker for the home list; its item type is always 1.
 */
package com.dorrerel.fitment.ui.owner.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeAdapterBannerBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 1;
    }
}
