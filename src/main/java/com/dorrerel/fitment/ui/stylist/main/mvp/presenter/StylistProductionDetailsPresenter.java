/*
 * Loads the details of one production. The constructor pairs the view with a new
 * StylistProductionDetailsModel through setVM. getDeatils passes the id to the model's getDetails
 * with an observer that shows and clears a dialog. The request is skipped when isVMNotNull() is
 * false.
 */
package com.dorrerel.fitment.ui.stylist.main.mvp.presenter;

import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.stylist.main.bean.ProductionDetailsBean;
import com.dorrerel.fitment.ui.stylist.main.mvp.contract.IStylistProductionDetailsContract;
import com.dorrerel.fitment.ui.stylist.main.mvp.model.StylistProductionDetailsModel;

import io.reactivex.disposables.Disposable;

public class StylistProductionDetailsPresenter extends SuperPresenter<IStylistProductionDetailsContract.View, IStylistProductionDetailsContract.Model>
        implements IStylistProductionDetailsContract.Presenter {

    public StylistProductionDetailsPresenter(IStylistProductionDetailsContract.View view) {
        setVM(view, new StylistProductionDetailsModel());
    }

    @Override
    public void getDeatils(String id) {
        if (isVMNotNull()) {
            mModel.getDetails(id, new RxObserver<ProductionDetailsBean>() {
                @Override
                protected void _onSubscribe(Disposable disposable) {
                    // addRxManager receives the subscription's Disposable first, and then the
                    // dialog opens.
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                protected void _onNext(ProductionDetailsBean bean) {
                    // getDetailsSuc is called only after the dialog is dismissed. Errors go to
                    // showErrorMsg instead, and the dialog is dismissed afterwards.
                    dismissDialog();
                    mView.getDetailsSuc(bean);
                }

                @Override
                protected void _onError(String s) {
                    showErrorMsg(s);
                    dismissDialog();
                }

            });
        }
    }
}
