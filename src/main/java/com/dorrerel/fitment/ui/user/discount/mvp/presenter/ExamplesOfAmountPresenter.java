/*
 * Connects the preset-amount screen to ExamplesOfAmountModel. Both methods run only when
 * isVMNotNull passes, register the subscription with addRxManager and show a loading dialog. When
 * the request succeeds or fails, the observer dismisses the dialog and then calls the View's
 * success callback or shows the error message.
 */
package com.dorrerel.fitment.ui.user.discount.mvp.presenter;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.user.discount.mvp.contract.IExamplesOfAmountContract;
import com.dorrerel.fitment.ui.user.discount.mvp.model.ExamplesOfAmountModel;

import io.reactivex.disposables.Disposable;

public class ExamplesOfAmountPresenter extends SuperPresenter<IExamplesOfAmountContract.View, IExamplesOfAmountContract.Model>
        implements IExamplesOfAmountContract.Presenter {

    /**
     * The presenter creates its own model, so callers only pass the view.
     */
    public ExamplesOfAmountPresenter(IExamplesOfAmountContract.View view) {
        setVM(view, new ExamplesOfAmountModel());
    }

    @Override
    public void getExamplesOfAmount() {
        // When the view or model check fails, nothing is requested, so the view gets neither a
        // callback nor a dialog.
        if (isVMNotNull()) {
            mModel.getExamplesOfAmountSuc(new RxObserver<BaseListBean<String>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(BaseListBean<String> bean) {
                    dismissDialog();
                    // The list is passed to the view exactly as the model delivered it.
                    mView.getExamplesOfAmountSuc(bean);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }

    @Override
    public void prefGive(String id, String price) {
        if (isVMNotNull()) {
            // id and price are passed to the model unchanged, and any check on the amount would
            // have to happen before this call.
            mModel.prefGive(id,price,new RxObserver<Object>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(Object bean) {
                    // The response body is not used, and prefGiveSuc only tells the view that the
                    // request succeeded.
                    dismissDialog();
                    mView.prefGiveSuc();
                }

                @Override
                protected void _onError(String message) {
                    // The dialog is dismissed before the message is shown, so a failure does not
                    // leave the loading dialog on screen.
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }
}
