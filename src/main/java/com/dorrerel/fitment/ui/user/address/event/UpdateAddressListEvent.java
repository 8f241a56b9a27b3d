/*
 * Carries an address bean, plus a flag for whether it was deleted, so that an address list can be
 * updated after a change elsewhere.
 */
package com.dorrerel.fitment.ui.user.address.event;

import com.dorrerel.fitment.ui.user.address.bean.MyAddressBean;

public class UpdateAddressListEvent {

    public MyAddressBean addressBean;
    /**
     * Stays false when the one-argument constructor is used, so only the two-argument form can
     * mark a deletion.
     */
    public boolean delete;

    public UpdateAddressListEvent(MyAddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public UpdateAddressListEvent(MyAddressBean addressBean, boolean delete) {
        this.addressBean = addressBean;
        this.delete = delete;
    }
}
