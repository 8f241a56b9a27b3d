/*
 * Sends each address operation to the shared API service and subscribes the caller's observer.
 * Each request is passed through an RxResult transformer before its result reaches that observer.
 * Listing and adding use handleResult. Delete, update and set-default use handleResult2. The model
 * keeps no state, so every call is a separate request.
 */
package com.dorrerel.fitment.ui.user.address.mvp;

import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.user.address.bean.MyAddressBean;
import com.dorrerel.fitment.ui.user.address.bean.ShippingAddressBean;

import java.util.List;

public class ShippingAddressModel implements ShippingAddressContract.Model {
    @Override
    public void requestMyAddressList(RxObserver<List<MyAddressBean>> result) {
        Api.getInstance().mApiService.getMyAddressList().compose(RxResult.handleResult()).subscribe(result);
    }

    @Override
    public void editAddress(ShippingAddressBean bean, RxObserver<Object> result) {
        Api.getInstance().mApiService.addShippingAddress(bean.getProvinceid(), bean.getCityid(), bean.getDistrictid(), bean.getName(), bean.getMobile(), bean.getRemark(), bean.getIsdefault()).compose(RxResult.handleResult()).subscribe(result);
    }

    @Override
    public void deleteAddres(RxObserver<Object> result, String... ids) {
        // Joins the ids with commas and no trailing separator; for example, ids "3", "7" and "9"
        // become "3,7,9". With no ids, the request value is an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            stringBuilder.append(ids[i]);
            if (i != ids.length - 1) {
                stringBuilder.append(",");
            }
        }
        Api.getInstance().mApiService.deleteAddress(stringBuilder.toString()).compose(RxResult.handleResult2()).subscribe(result);
    }

    @Override
    public void updateAddress(ShippingAddressBean bean, RxObserver<Object> result) {
        // Arguments follow the service's parameter order (city, id, district, province, ...), not
        // the bean's field order. The default flag is passed as a string here, while editAddress
        // passes it unconverted.
        Api.getInstance().mApiService.updateAddress(bean.getCityid(),
                bean.getId(),
                bean.getDistrictid(),
                bean.getProvinceid(),
                bean.getName(),
                bean.getMobile(),
                bean.getRemark(),
                String.valueOf(bean.getIsdefault())).compose(RxResult.handleResult2()).subscribe(result);
    }

    @Override
    public void setDefaultAddress(String id, RxObserver<Object> result) {
        Api.getInstance().mApiService.setDefaultAddress(id).compose(RxResult.handleResult2()).subscribe(result);
    }
}
