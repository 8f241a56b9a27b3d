/*
 * Drives the recharge-amount request. It binds the view to a new RechargeModel, asks that model
 * for the list, and handles the reply in an RxObserver. The observer shows a loading dialog,
 * passes the list or the error message to the view, then hides the dialog.
 */
package com.dorrerel.fitment.ui.user.recharge.mvp.presenter;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.user.recharge.mvp.contract.IRechargeContract;
import com.dorrerel.fitment.ui.user.recharge.mvp.model.RechargeModel;

import io.reactivex.disposables.Disposable;

public class RechargePresenter extends SuperPresenter<IRechargeContract.View, IRechargeContract.Model> implements IRechargeContract.Presenter {

    public RechargePresenter(IRechargeContract.View view) {
        setVM(view, new RechargeModel());
    }

    @Override
    public void getRechargeAmountList() {
        // Without a bound view and model the request is skipped, so no dialog opens and the view
        // gets no callback.
        if (isVMNotNull()) {
            mModel.getRechargeAmountList(new RxObserver<BaseListBean<String>>() {

                @Override
                protected void _onSubscribe(Disposable d) {
                    // Handing the subscription to addRxManager lets the presenter keep hold of it
                    // alongside its other subscriptions.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(BaseListBean<String> bodyBean) {
                    mView.getRechargeAmountList(bodyBean);
                    // The dialog is closed after the view has the data; the error path closes it
                    // as well, so it does not stay open on failure.
                    dismissDialog();
                }

                @Override
                protected void _onError(String msg) {
                    showErrorMsg(msg);
                    dismissDialog();
                }
            });
        }
    }
}
