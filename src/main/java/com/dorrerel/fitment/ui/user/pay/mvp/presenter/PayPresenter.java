/*
 * Drives the pay screen. Each of the four request methods does nothing unless isVMNotNull()
 * passes; otherwise it asks the PayModel made in the constructor for the request, with an observer
 * that registers the subscription, shows a dialog while it runs and hides it on success or error.
 * All four report success through the same view callback, getOrderPaySuc, so the callback alone
 * does not say which request finished; errors go to showErrorMsg.
 */
package com.dorrerel.fitment.ui.user.pay.mvp.presenter;

import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.user.pay.bean.PayBean;
import com.dorrerel.fitment.ui.user.pay.mvp.contract.IPayContract;
import com.dorrerel.fitment.ui.user.pay.mvp.model.PayModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PayPresenter extends SuperPresenter<IPayContract.View, IPayContract.Model>
        implements IPayContract.Presenter {

    public PayPresenter(IPayContract.View VM) {
        // setVM receives the view and a new PayModel; the methods below call through mModel and
        // mView.
        setVM(VM, new PayModel());
    }


    @Override
    public void getOrderPay(String id, String type, String payType) {
        if (isVMNotNull()) {
            mModel.getOrderPay(id, type, payType, new RxObserver<PayBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // The Disposable goes to addRxManager so the base presenter keeps hold of this
                    // request; the dialog then stays up until _onNext or _onError hides it.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(PayBean payBean) {
                    // The dialog is hidden before the view is told, so whatever getOrderPaySuc
                    // shows next is not covered by it.
                    dismissDialog();
                    mView.getOrderPaySuc(payBean);
                }

                @Override
                protected void _onError(String message) {
                    // On failure only the message string arrives; it is shown first and the dialog
                    // is hidden after, the reverse of the success order.
                    showErrorMsg(message);
                    dismissDialog();

                }
            });
        }
    }

    @Override
    public void getProjectPay(Map<String, Object> params) {
        if (isVMNotNull()) {
            // Same observer pattern as getOrderPay, but the request data comes as a map, which the
            // model sends to getOwnerProjectPay.
            mModel.getProjectPay(params,new RxObserver<PayBean>(){

                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(PayBean payBean) {
                    dismissDialog();
                    mView.getOrderPaySuc(payBean);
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
    public void confirmBudgetPay(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.confirmBudgetPay(params,new RxObserver<PayBean>(){

                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(PayBean payBean) {
                    dismissDialog();
                    mView.getOrderPaySuc(payBean);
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
    public void confirmStylistPay(Map<String, Object> params) {
        if (isVMNotNull()) {
            mModel.confirmStylistPay(params,new RxObserver<PayBean>(){

                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(PayBean payBean) {
                    dismissDialog();
                    mView.getOrderPaySuc(payBean);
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
