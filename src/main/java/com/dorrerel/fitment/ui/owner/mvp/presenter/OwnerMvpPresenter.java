/*
 * Forwards owner-side requests (posting a demand, loading the fitment style list, uploading an
 * image) to OwnerMvpModel and reports each RxObserver result back. Every request follows the same
 * cycle. On subscribe, the Disposable goes to addRxManager and a progress dialog is shown. On
 * success or error, the dialog is dismissed before anything is reported. Success reaches the view
 * through the single requestSuc method, so the view gets different result types through one
 * callback; the two-argument upload instead hands its result to a caller-supplied OnSuccess.
 */
package com.dorrerel.fitment.ui.owner.mvp.presenter;

import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.owner.bean.ReleaseRequestHead;
import com.dorrerel.fitment.ui.owner.mvp.contract.IOwnerMvpContract;
import com.dorrerel.fitment.ui.owner.mvp.model.OwnerMvpModel;
import com.dorrerel.fitment.ui.owner.release.response.FitmentStyleResponse;

import io.reactivex.disposables.Disposable;

public class OwnerMvpPresenter extends SuperPresenter<IOwnerMvpContract.View, IOwnerMvpContract.Model>
        implements IOwnerMvpContract.Presenter {

    public OwnerMvpPresenter(IOwnerMvpContract.View view) {
        // The view and a fresh OwnerMvpModel are handed to setVM; the request methods below read
        // mView and mModel.
        setVM(view, new OwnerMvpModel());
    }

    @Override
    public void addDemand(ReleaseRequestHead body) {
        // A null body is dropped silently: no dialog, no model call and no view callback.
        if (null == body) {
            return;
        }

        mModel.addDemand(body, new RxObserver<Object>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The Disposable is registered before the dialog appears, so the request is
                // already tracked by addRxManager while it runs.
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(Object o) {
                dismissDialog();
                mView.requestSuc(o);
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                mView.showErrorMsg(message);
            }
        });
    }

    @Override
    public void requestFitmentStyleList() {
        mModel.requestFitmentStyleList(new RxObserver<FitmentStyleResponse>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // Only this observer checks the Disposable for null before registering it; the
                // dialog is shown either way.
                if (null != d)
                    addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(FitmentStyleResponse o) {
                dismissDialog();
                mView.requestSuc(o);
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                mView.showErrorMsg(message);
            }
        });
    }

    @Override
    public void uploadImage(String path) {
        mModel.uploadImg(path, new RxObserver<Object>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(Object o) {
                dismissDialog();
                mView.requestSuc(o);
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                // Upload errors go through the presenter's own showErrorMsg, not
                // mView.showErrorMsg as in addDemand and requestFitmentStyleList.
                showErrorMsg(message);
            }
        });
    }

    @Override
    public void uploadImage(String path, IOwnerMvpContract.OnSuccess onSuccess) {
        mModel.uploadImg(path, new RxObserver<Object>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(Object o) {
                dismissDialog();
                // With a null callback a successful upload only dismisses the dialog; this
                // overload never calls mView.requestSuc.
                if (null != onSuccess) {
                    onSuccess.onSuccess(o);
                }
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                showErrorMsg(message);
            }
        });
    }
}
