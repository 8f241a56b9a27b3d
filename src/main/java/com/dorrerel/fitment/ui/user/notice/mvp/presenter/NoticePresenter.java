/*
 * Runs the notice requests for both notice screens. The view is given in the constructor, together
 * with a new NoticeModel. Each request returns early when isVMNotNull is false. Otherwise it calls
 * the model with an observer that registers the subscription through addRxManager and shows a
 * loading dialog. On success it dismisses the dialog and hands the data to the view. On error it
 * reports the message and dismisses the dialog.
 */
package com.dorrerel.fitment.ui.user.notice.mvp.presenter;

import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.user.notice.bean.NoticeBean;
import com.dorrerel.fitment.ui.user.notice.mvp.contract.INoticeContract;
import com.dorrerel.fitment.ui.user.notice.mvp.model.NoticeModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class NoticePresenter extends SuperPresenter<INoticeContract.View, INoticeContract.Model> implements INoticeContract.Presenter {

    public NoticePresenter(INoticeContract.View v) {
        setVM(v, new NoticeModel());
    }

    @Override
    public void getNoticeDetails(String id) {
        // When isVMNotNull returns false, nothing is requested and neither the dialog nor any view
        // callback fires.
        if (!isVMNotNull()) {
            return;
        }
        mModel.getNoticeDetails(id,new RxObserver<NoticeBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(NoticeBean bean) {
                // The dialog is dismissed before the view callback runs. The bean is forwarded
                // without a check, and getNoticeDetailsSuc tests it itself.
                dismissDialog();
                mView.getNoticeDetailsSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                // The error path also dismisses the dialog, so the dialog shown on subscribe is
                // closed whichever way the request ends.
                showErrorMsg(message);
                dismissDialog();
            }
        });
    }

    @Override
    public void getNotice() {
        if (!isVMNotNull()) {
            return;
        }
        mModel.getNotice(new RxObserver<List<NoticeBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(List<NoticeBean> list) {
                dismissDialog();
                // The list goes straight to the view; NoticeActivity replaces its adapter data
                // with it.
                mView.getNoticeSuc(list);
            }

            @Override
            protected void _onError(String message) {
                showErrorMsg(message);
                dismissDialog();
            }
        });
    }
}
