/*
 * Pairs a selected address with an int type, both set once in the constructor and exposed only
 * through getters.
 */
package com.dorrerel.fitment.ui.user.event;

import com.dorrerel.fitment.ui.user.address.bean.MyAddressBean;

public class OnAddressSelectEvent {

    public int getType() {
        return this.type;
    }

    private int type;

    public OnAddressSelectEvent(MyAddressBean selectAddress, int type) {
        this.selectAddress = selectAddress;
        this.type = type;
    }

    public MyAddressBean getSelectAddress() {
        return selectAddress;
    }

    private MyAddressBean selectAddress; //选中的地址
}
