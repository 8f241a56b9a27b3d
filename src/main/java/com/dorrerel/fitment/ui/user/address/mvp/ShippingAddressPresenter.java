/*
 * Connects the address view to the address model by giving each model call an RxObserver. Each
 * observer registers its Disposable and shows a progress dialog when it subscribes. It dismisses
 * the dialog on both success and error, and errors go to showErrorMsg. List and add results reach
 * the view through its callbacks. Delete, update and set-default also, or instead, invoke the
 * caller's OnSuccess.
 */
package com.dorrerel.fitment.ui.user.address.mvp;

import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.user.address.bean.MyAddressBean;
import com.dorrerel.fitment.ui.user.address.bean.ShippingAddressBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShippingAddressPresenter extends SuperPresenter<ShippingAddressContract.View, ShippingAddressContract.Model> implements ShippingAddressContract.Presenter {

    public ShippingAddressPresenter(ShippingAddressContract.View view) {
        // The model is created here and stored together with the view, so mView and mModel are
        // ready before any request method runs.
        setVM(view, new ShippingAddressModel());
    }

    @Override
    public void editAddress(ShippingAddressBean bean) {
        // Only this method checks that the view and model are still attached before it sends a
        // request.
        if (!isVMNotNull()) return;
        mModel.editAddress(bean, new RxObserver<Object>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Registering the Disposable with the presenter's Rx manager ties the request to
                // that manager's lifecycle; showDialog follows it, so the dialog appears only once
                // the request has started.
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(Object t) {
                dismissDialog();
                mView.editAddressSuc();
            }

            @Override
            protected void _onError(String msg) {
                dismissDialog();
                showErrorMsg(msg);
            }
        });
    }

    @Override
    public void requestMyAddressList() {
        mModel.requestMyAddressList(new RxObserver<List<MyAddressBean>>() {

            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(List<MyAddressBean> list) {
                dismissDialog();
                mView.onAddressListSuc(list);
            }

            @Override
            protected void _onError(String msg) {
                dismissDialog();
                showErrorMsg(msg);
            }
        });
    }

    @Override
    public void deleteAddress(ShippingAddressContract.OnSuccess onSuccess, String... ids) {
        // The observer comes first and the ids last because the model's delete method takes the
        // ids as a trailing varargs parameter.
        mModel.deleteAddres(new RxObserver<Object>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(Object o) {
                dismissDialog();
                // The view itself gets no callback for a delete; only the caller's OnSuccess
                // learns of the result.
                onSuccess.onSuccess(o);
            }

            @Override
            protected void _onError(String msg) {
                dismissDialog();
                showErrorMsg(msg);
            }
        }, ids);
    }

    @Override
    public void updateAddress(ShippingAddressBean bean, ShippingAddressContract.OnSuccess onSuccess) {
        mModel.updateAddress(bean, new RxObserver<Object>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(Object o) {
                dismissDialog();
                // Here the caller's callback runs before the view's onRequestSuc. In
                // setDefaultAddress the order is reversed.
                onSuccess.onSuccess(o);
                mView.onRequestSuc(o);
            }

            @Override
            protected void _onError(String msg) {
                dismissDialog();
                showErrorMsg(msg);
            }
        });
    }

    @Override
    public void setDefaultAddress(String id, ShippingAddressContract.OnSuccess onSuccess) {
        mModel.setDefaultAddress(id, new RxObserver<Object>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(Object o) {
                dismissDialog();
                // The view is notified first, then the caller's callback receives the same
                // response object.
                mView.onRequestSuc(o);
                onSuccess.onSuccess(o);
            }

            @Override
            protected void _onError(String msg) {
                dismissDialog();
                showErrorMsg(msg);
            }
        });
    }
}
