/*
 * Connects the order view to OwnerOrderModel by calling the matching model method from each public
 * method with an RxObserver that drives a loading dialog. On subscribe, the disposable is passed
 * to addRxManager and the dialog is shown. On a result, the dialog is dismissed and the view's
 * callback is called. On an error, the dialog is dismissed and the message is shown. getOrderList,
 * getOrderDetails and confirmTakeDelivery return without a request when isVMNotNull is false,
 * while getOrderEvaluate and commentGoods have no such check.
 */
package com.dorrerel.fitment.ui.owner.order.mvp;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.evaluate.bean.UserInputData;
import com.dorrerel.fitment.ui.owner.order.bean.OrderItemBean;
import com.dorrerel.fitment.ui.supplier.order.bean.OrderDetailsBean;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsEvaluateBean;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OwnerOrderPresenter extends SuperPresenter<OwnerOrderContract.View, OwnerOrderContract.Model>
        implements OwnerOrderContract.Presenter {

    public OwnerOrderPresenter(OwnerOrderContract.View view) {
        // Binds the view together with a fresh model, so mView and mModel are set before any
        // request method runs.
        setVM(view, new OwnerOrderModel());
    }

    @Override
    public void getOrderEvaluate(String orderId) {
        mModel.getOrderEvaluate(orderId, new RxObserver<List<ProductDetailsEvaluateBean>>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                // The disposable is handed to addRxManager at subscription, before any result or
                // error can arrive.
                addRxManager(disposable);
                showDialog();
            }

            @Override
            protected void _onNext(List<ProductDetailsEvaluateBean> evaluates) {
                // dismissDialog runs before the view callback, the same order used in every
                // success path of this class.
                dismissDialog();
                mView.getOrderEvaluateSuc(evaluates);
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                showErrorMsg(message);
            }
        });
    }

    @Override
    public void commentGoods(String orderId, List<UserInputData> mDataSource) {
        mModel.commentGoods(orderId, mDataSource, new RxObserver<Object>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                addRxManager(disposable);
                showDialog();
            }

            @Override
            protected void _onNext(Object result) {
                dismissDialog();
                mView.commentGoodsSuc();
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                // This error path calls the view's showErrorMsg directly, while the other methods
                // use the presenter's own showErrorMsg.
                mView.showErrorMsg(message);
            }
        });
    }

    @Override
    public void getOrderList(String orderState, String page, String pageSize) {
        // When isVMNotNull returns false, the method returns before any request, so no dialog is
        // shown and the view gets no callback.
        if (!isVMNotNull()) return;
        mModel.getOrderList(orderState, page, pageSize, new RxObserver<BaseListBean<OrderItemBean>>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                addRxManager(disposable);
                showDialog();
            }

            @Override
            protected void _onNext(BaseListBean<OrderItemBean> listBean) {
                dismissDialog();
                mView.getOrderListSuc(listBean);
            }

            @Override
            protected void _onError(String message) {
                // In these three error paths the message is shown before the dialog is dismissed,
                // the reverse of the order in getOrderEvaluate and commentGoods.
                showErrorMsg(message);
                dismissDialog();
            }
        });
    }

    @Override
    public void getOrderDetails(String orderId) {
        if (!isVMNotNull()) return;
        mModel.getOrderDetails(orderId, new RxObserver<OrderDetailsBean>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                addRxManager(disposable);
                showDialog();
            }

            @Override
            protected void _onNext(OrderDetailsBean detailsBean) {
                dismissDialog();
                mView.getOrderDetailsSuc(detailsBean);
            }

            @Override
            protected void _onError(String message) {
                showErrorMsg(message);
                dismissDialog();
            }
        });
    }

    @Override
    public void confirmTakeDelivery(String orderId) {
        if (!isVMNotNull()) return;
        mModel.confirmTakeDelivery(orderId, new RxObserver<Object>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                addRxManager(disposable);
                showDialog();
            }

            @Override
            protected void _onNext(Object result) {
                dismissDialog();
                mView.confirmTakeDeliverySuc();
            }

            @Override
            protected void _onError(String message) {
                showErrorMsg(message);
                dismissDialog();
            }
        });
    }

}
