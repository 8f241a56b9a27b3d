/*
 * Loads a stylist's productions for the homepage. The constructor binds the view to a new
 * StylistPersonalHomepageModel via setVM. getProduction asks that model for the productions of the
 * given id and shows a dialog while waiting. When isVMNotNull() is false, the call does nothing.
 */
package com.dorrerel.fitment.ui.stylist.main.mvp.presenter;

import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.stylist.main.bean.StylistProductionBean;
import com.dorrerel.fitment.ui.stylist.main.mvp.contract.IStylistPersonalHomepageContract;
import com.dorrerel.fitment.ui.stylist.main.mvp.model.StylistPersonalHomepageModel;

import io.reactivex.disposables.Disposable;

public class StylistPersonalHomepagePresenter extends SuperPresenter<IStylistPersonalHomepageContract.View, IStylistPersonalHomepageContract.Model>
        implements IStylistPersonalHomepageContract.Presenter {

    public StylistPersonalHomepagePresenter(IStylistPersonalHomepageContract.View view) {
        setVM(view, new StylistPersonalHomepageModel());
    }

    @Override
    public void getProduction(String id) {
        if (isVMNotNull()) {
            mModel.getProduction(id, new RxObserver<StylistProductionBean>() {
                @Override
                protected void _onSubscribe(Disposable disposable) {
                    // The subscription's Disposable is passed to addRxManager first, and only then
                    // does the dialog open.
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                protected void _onNext(StylistProductionBean bean) {
                    // Dismissing comes first, so the dialog is gone before getProductionSuc runs.
                    dismissDialog();
                    mView.getProductionSuc(bean);
                }

                @Override
                protected void _onError(String s) {
                    // On failure only the message string reaches showErrorMsg, and
                    // getProductionSuc is not called.
                    showErrorMsg(s);
                    dismissDialog();
                }

            });
        }
    }
}
