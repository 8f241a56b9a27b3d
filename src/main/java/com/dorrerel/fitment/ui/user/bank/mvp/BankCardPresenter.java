/*
 * Connects the bank card view to BankCardModel, and to MyAuthenticationModel for the
 * authentication lookup. On subscribe, each request method's RxObserver registers its Disposable
 * with addRxManager and shows a loading dialog. When the request ends, it dismisses the dialog and
 * either forwards the result to the matching View callback or shows the error message. The
 * authentication model is held separately and released in onDestroy.
 */
package com.dorrerel.fitment.ui.user.bank.mvp;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.owner.authentication.bean.MyAuthenticationBean;
import com.dorrerel.fitment.ui.owner.authentication.mvp.MyAuthenticationModel;
import com.dorrerel.fitment.ui.user.bank.bean.MyBankCardBean;
import com.dorrerel.fitment.ui.user.bank.bean.WithdrawHistoryBean;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class BankCardPresenter extends SuperPresenter<BankCardContract.View, BankCardContract.Model> implements BankCardContract.Presenter {
    /**
     * Created in the constructor and set to null in onDestroy, so requestMyAuthentication must not
     * be called after destruction.
     */
    MyAuthenticationModel authenticationModel;

    public BankCardPresenter(BankCardContract.View view) {
        setVM(view, new BankCardModel());
        authenticationModel = new MyAuthenticationModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        authenticationModel = null;
    }

    @Override
    public void requestMyBankCardList() {
        mModel.requestMyBankCardList(new RxObserver<BaseListBean<MyBankCardBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();
                // The Disposable goes to addRxManager so the base presenter tracks this request
                // alongside the others.
                addRxManager(d);
            }

            @Override
            protected void _onNext(BaseListBean<MyBankCardBean> data) {
                dismissDialog();
                // Only the list inside the BaseListBean wrapper reaches the view; any other fields
                // of the response are dropped here.
                mView.onRequestBankCardListSuc(data.getList());
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                showErrorMsg(message);
            }
        });
    }

    @Override
    public void bindBankCard(Map<String, String> params) {
        mModel.bindBankCard(params, new RxObserver() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(Object data) {
                dismissDialog();
                // The response payload is ignored; any successful emission counts as a completed
                // bind.
                mView.bindBankCardSuc();
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                showErrorMsg(message);
            }
        });
    }

    @Override
    public void unbind(String account_id) {
        mModel.unbind(account_id, new RxObserver() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(Object data) {
                dismissDialog();
                // As with binding, the payload is unused and success alone triggers the view
                // callback.
                mView.unbindSuc();
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                showErrorMsg(message);
            }
        });

    }


    @Override
    public void getWithdrawHistory(String page, String page_size) {
        mModel.getWithdrawHistory(page, page_size, new RxObserver<List<WithdrawHistoryBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(List<WithdrawHistoryBean> data) {
                dismissDialog();
                // The list goes to the view as received; paging is left to the caller, which
                // passes page and page_size as strings.
                mView.onWithdrawHistoryGetSuc(data);
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                showErrorMsg(message);
            }
        });
    }

    @Override
    public void requestMyAuthentication() {
        authenticationModel.getMyAuthenticationUrl( new RxObserver<MyAuthenticationBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();

            }

            @Override
            protected void _onNext(MyAuthenticationBean data) {
                dismissDialog();
                mView.onMyAuthenticationGetSuc(data);
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                // Errors whose message contains this text are swallowed after the dialog closes,
                // and the view gets no callback for them.
                if (message.contains("已完成")) {
                    // authentication already completed: no error shown
                } else
                    showErrorMsg(message);
            }
        });
    }
}
