/*
 * Bridges an Rx stream to a presenter held only weakly, so once the presenter is collected every
 * callback does nothing. On subscribe it registers the disposable for later clearing and shows the
 * loading dialog. Each item hides the dialog and goes, with the stored type, to the presenter's
 * reflective response dispatch. An error shows its message, then hides the dialog.
 */
package com.dorrerel.base.mvp;

import com.dorrerel.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class BaseRxObserver<T> extends RxObserver<T> {

    private WeakReference<SuperPresenter<? extends BaseView,? extends BaseModel>> presenter;
    /**
     * Passed unchanged to handleResponse with every item, so dispatch can choose handlers by type.
     */
    private Class<?> type;

    public BaseRxObserver(SuperPresenter<? extends BaseView,? extends BaseModel> presenter, Class<?> type) {
        this.presenter=new WeakReference<>(presenter);
        this.type = type;
    }

    @Override
    protected void _onSubscribe(Disposable d) {
        SuperPresenter<? extends BaseView,? extends BaseModel> p = presenter.get();
        if (p == null) return;
        p.addRxManager(d);
        p.showDialog();
    }

    @Override
    protected void _onNext(T t) {
        SuperPresenter<? extends BaseView,? extends BaseModel> p = presenter.get();
        if (p == null) return;
        p.dismissDialog();
        p.handleResponse(t, type);
    }

    @Override
    protected void _onError(String message) {
        SuperPresenter<? extends BaseView,? extends BaseModel> p = presenter.get();
        if (p == null) return;
        p.showErrorMsg(message);
        p.dismissDialog();
    }


}
