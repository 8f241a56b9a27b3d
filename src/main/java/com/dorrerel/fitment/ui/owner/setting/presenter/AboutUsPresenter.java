/*
 * Builds its own AboutUsModel for the given view. On getAboutUs, it runs the request through an
 * RxObserver that shows a dialog while loading. The dialog is dismissed on either outcome, and the
 * observer then passes the bean to the view or shows the error message.
 */
package com.dorrerel.fitment.ui.owner.setting.presenter;

import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.owner.setting.bean.AboutUsBean;
import com.dorrerel.fitment.ui.owner.setting.contract.IAboutUsContract;
import com.dorrerel.fitment.ui.owner.setting.model.AboutUsModel;

import io.reactivex.disposables.Disposable;

public class AboutUsPresenter extends SuperPresenter<IAboutUsContract.View, IAboutUsContract.Model>
        implements IAboutUsContract.Presenter {

    public AboutUsPresenter(IAboutUsContract.View view) {
        setVM(view, new AboutUsModel());
    }

    @Override
    public void getAboutUs() {
        // Skips the request when the view or model isn't set, so the callbacks below can use mView
        // and mModel without checks.
        if (!isVMNotNull()) {
            return;
        }

        mModel.getAboutUs(new RxObserver<AboutUsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The subscription is registered with the presenter's Rx manager before the dialog
                // appears, so the request is tracked from its start.
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(AboutUsBean aboutUsBean) {
                dismissDialog();
                mView.getAboutUs(aboutUsBean);
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                showErrorMsg(message);
            }
        });
    }
}
