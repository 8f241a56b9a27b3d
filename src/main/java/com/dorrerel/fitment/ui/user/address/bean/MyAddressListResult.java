/*
 * Holds a list of address beans as a plain data container; the setter stores whatever it is given,
 * including null.
 */
package com.dorrerel.fitment.ui.user.address.bean;

import java.util.List;

public class MyAddressListResult {

    private List<MyAddressBean> list;

    public List<MyAddressBean> getList() {
        return list;
    }

    public void setList(List<MyAddressBean> list) {
        this.list = list;
    }
}
