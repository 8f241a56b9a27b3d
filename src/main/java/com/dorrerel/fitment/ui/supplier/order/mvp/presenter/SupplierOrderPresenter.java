/*
 * Drives the supplier order screen by pairing a view with a new SupplierOrderModel and forwarding
 * each request to the model. Each request follows the same cycle: on subscribe, the disposable is
 * registered and a loading dialog is shown; on success, the dialog is closed and the matching View
 * callback receives the data; on failure, the message is shown and the dialog is closed.
 */
package com.dorrerel.fitment.ui.supplier.order.mvp.presenter;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.owner.order.bean.OrderItemBean;
import com.dorrerel.fitment.ui.supplier.order.bean.OrderDetailsBean;
import com.dorrerel.fitment.ui.supplier.order.mvp.contract.ISupplierOrderContract;
import com.dorrerel.fitment.ui.supplier.order.mvp.model.SupplierOrderModel;

import io.reactivex.disposables.Disposable;

public class SupplierOrderPresenter extends SuperPresenter<ISupplierOrderContract.View, ISupplierOrderContract.Model> implements ISupplierOrderContract.Presenter {

    /**
     * setVM stores both the view and the model, which populates the mView and mModel fields that
     * the methods below read.
     */
    public SupplierOrderPresenter(ISupplierOrderContract.View view) {
        setVM(view, new SupplierOrderModel());
    }

    @Override
    public void getOrderList(String refundState, String pageNo, String pageSize) {
        // If the view or model is missing, the request is silently dropped, and no dialog or
        // callback follows.
        if (isVMNotNull()) {
            mModel.getOrderList(refundState, pageNo, pageSize, new RxObserver<BaseListBean<OrderItemBean>>() {
                @Override
                protected void _onSubscribe(Disposable disposable) {
                    // The subscription is handed to addRxManager before the dialog appears, so the
                    // request is tracked from its very start.
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                protected void _onNext(BaseListBean<OrderItemBean> baseListBean) {
                    // The dialog is closed before the view is notified, so the view's success
                    // handler runs with the loading dialog already gone.
                    dismissDialog();
                    mView.getOrderListSuc(baseListBean);
                }

                @Override
                protected void _onError(String message) {
                    // On failure, the view's success method is never called, and only the message
                    // reaches the user.
                    showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void supplierShipments(String orderNo) {
        if (isVMNotNull()) {
            mModel.supplierShipments(orderNo, new RxObserver<Object>() {
                @Override
                protected void _onSubscribe(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                protected void _onNext(Object o) {
                    // The emitted value is ignored; supplierShipmentsSuc takes no arguments.
                    dismissDialog();
                    mView.supplierShipmentsSuc();
                }

                @Override
                protected void _onError(String message) {
                    showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }

    @Override
    public void getOrderDetails(String id) {
        if (isVMNotNull()) {
            mModel.getOrderDetails(id, new RxObserver<OrderDetailsBean>() {
                @Override
                protected void _onSubscribe(Disposable disposable) {
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                protected void _onNext(OrderDetailsBean orderDetailsBean) {
                    dismissDialog();
                    mView.getOrderDetailsSuc(orderDetailsBean);
                }

                @Override
                protected void _onError(String message) {
                    showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }
}
