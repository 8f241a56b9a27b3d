/*
 * Carries out the message view's three actions by calling MsgModel and relaying results back. Each
 * request registers its subscription with addRxManager and shows a dialog when it starts, then
 * dismisses the dialog on success or error. Success calls loadSuccess, readSuc or readAllSuc on
 * the view, and errors go to showErrorMsg with the message text.
 */
package com.dorrerel.fitment.ui.user.msg.mvp;

import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;

import io.reactivex.disposables.Disposable;

public class MsgPresenter extends SuperPresenter<MsgContract.View, MsgContract.Model>
        implements MsgContract.Presenter
{

    public MsgPresenter(MsgContract.View view) {
        // Each presenter gets its own new model instance.
        setVM(view, new MsgModel());
    }

    @Override
    public void loadMessage(int type, String pageSize, String pageNum) {
        // The int type becomes the string the model expects, so 1 becomes "1".
        mModel.requestMsg(String.valueOf(type), pageSize, pageNum, new RxObserver<MsgModel.MsgResult>() {

            @Override
            protected void _onSubscribe(Disposable disposable) {
                // Tracked with the presenter's other subscriptions before the dialog appears.
                addRxManager(disposable);
                showDialog();
            }

            @Override
            protected void _onNext(MsgModel.MsgResult msgResult) {
                dismissDialog();
                // Only the list is passed on, and the result's type field is not used.
                mView.loadSuccess(msgResult.getList());
            }

            @Override
            protected void _onError(String errorMessage) {
                showErrorMsg(errorMessage);
                dismissDialog();
            }
        });
    }

    @Override
    public void readMsg(String id) {
        mModel.readMsg(id, new RxObserver<Object>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                addRxManager(disposable);
                showDialog();
            }

            @Override
            protected void _onNext(Object o) {
                dismissDialog();
                mView.readSuc();
            }

            @Override
            protected void _onError(String errorMessage) {
                // On error the message is shown before the dialog closes, the reverse of the
                // success order.
                showErrorMsg(errorMessage);
                dismissDialog();
            }
        });
    }

    @Override
    public void readAllMsg(String type) {
        mModel.readAllMsg(type, new RxObserver<Object>() {
            @Override
            protected void _onSubscribe(Disposable disposable) {
                addRxManager(disposable);
                showDialog();
            }

            @Override
            protected void _onNext(Object o) {
                dismissDialog();
                mView.readAllSuc();
            }

            @Override
            protected void _onError(String errorMessage) {
                showErrorMsg(errorMessage);
                dismissDialog();
            }
        });
    }

}
