/*
 * Drives the publish-work request. The constructor pairs the view with a new PublishedWorksModel
 * through setVM. publishWorksSuc forwards the fields to that model with an observer that shows and
 * clears a dialog and reports back to the view. Nothing is sent when isVMNotNull() is false.
 */
package com.dorrerel.fitment.ui.stylist.main.mvp.presenter;

import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.common.bean.CommonBean;
import com.dorrerel.fitment.ui.stylist.main.mvp.contract.IPublishedWorksContract;
import com.dorrerel.fitment.ui.stylist.main.mvp.model.PublishedWorksModel;

import io.reactivex.disposables.Disposable;

public class PublishedWorksPresenter extends SuperPresenter<IPublishedWorksContract.View, IPublishedWorksContract.Model>
        implements IPublishedWorksContract.Presenter {

    public PublishedWorksPresenter(IPublishedWorksContract.View view) {
        setVM(view, new PublishedWorksModel());
    }

    @Override
    public void publishWorksSuc(String cover, String title, String sortId, String roomId, String content) {
        if (isVMNotNull()) {
            mModel.publishWorksSuc(cover, title, sortId, roomId, content, new RxObserver<CommonBean>() {
                @Override
                protected void _onSubscribe(Disposable disposable) {
                    // The Disposable goes to addRxManager before the dialog is shown, so the
                    // subscription is handed over as soon as it starts.
                    addRxManager(disposable);
                    showDialog();
                }

                @Override
                protected void _onNext(CommonBean bean) {
                    // The dialog is dismissed before the view is told of success.
                    dismissDialog();
                    mView.publishWorksSuc(bean);
                }

                @Override
                protected void _onError(String s) {
                    // On failure only the message string reaches showErrorMsg, and the view's
                    // publishWorksSuc is not called.
                    showErrorMsg(s);
                    dismissDialog();
                }

            });
        }
    }
}
