/*
 * Defines the model, view and presenter roles for the shipping-address screens. The presenter
 * turns view actions into model calls that each take an RxObserver. The presenter reports results
 * either through the view callbacks or through a per-call OnSuccess callback. Add, delete, update
 * and set-default share one Object-typed result.
 */
package com.dorrerel.fitment.ui.user.address.mvp;

import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.user.address.bean.MyAddressBean;
import com.dorrerel.fitment.ui.user.address.bean.ShippingAddressBean;

import java.util.List;

public interface ShippingAddressContract {

    interface Model extends BaseModel {

        void requestMyAddressList(RxObserver<List<MyAddressBean>> result);

        void editAddress(ShippingAddressBean bean, RxObserver<Object> result);

        /**
         * The ids are varargs, so one call can remove several addresses; the model joins them into
         * a single request value.
         */
        void deleteAddres(RxObserver<Object> result, String... ids);

        void updateAddress(ShippingAddressBean bean, RxObserver<Object> result);

        void setDefaultAddress(String id, RxObserver<Object> result);
    }

    interface View extends BaseView {
        void onAddressListSuc(List<MyAddressBean> beanList);

        void editAddressSuc();

        void onRequestSuc(Object data);
    }

    interface Presenter extends BasePresenter {
        void requestMyAddressList();

        void editAddress(ShippingAddressBean bean);

        void deleteAddress(OnSuccess onSuccess, String... ids);

        void updateAddress(ShippingAddressBean bean, OnSuccess onSuccess);

        void setDefaultAddress(String id, OnSuccess onSuccess);
    }

    /**
     * This is a one-shot callback that the caller supplies per request. It receives the raw
     * response object, so it is used alongside the View methods rather than in place of them.
     */
    interface OnSuccess<T> {
        void onSuccess(T t);
    }
}
