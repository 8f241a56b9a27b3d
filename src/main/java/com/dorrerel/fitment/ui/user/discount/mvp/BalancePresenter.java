/*
 * Connects the balance screens to BalanceModel. Each method starts one model request and supplies
 * an observer that registers the subscription with addRxManager and shows a loading dialog. When
 * the request succeeds or fails, the observer dismisses the dialog and then either passes the bean
 * to the matching View callback or shows the error message. mView and mModel are the pair given to
 * setVM in the constructor.
 */
package com.dorrerel.fitment.ui.user.discount.mvp;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.user.balance.bean.BalanceBean;
import com.dorrerel.fitment.ui.user.bank.bean.WithdrawPageBean;
import com.dorrerel.fitment.ui.user.discount.bean.DiscountBean;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BalancePresenter extends SuperPresenter<BalanceContract.View, BalanceContract.Model>
        implements BalanceContract.Presenter {

    /**
     * The presenter creates its own BalanceModel, so the caller only supplies the view.
     */
    public BalancePresenter(BalanceContract.View view) {
        setVM(view, new BalanceModel());
    }

    @Override
    public void withdraw(Map<String, String> map) {
        // The observer is raw, so _onNext receives an Object, which is dropped; only the fact of
        // success reaches the view.
        mModel.withdraw(map, new RxObserver() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The dialog is shown when the request is subscribed, and both terminal callbacks
                // dismiss it, so it stays up only while the request is in flight.
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(Object bean) {
                dismissDialog();
                mView.withdrawSuc();
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                showErrorMsg(message);
            }
        });
    }

    @Override
    public void getMyBalance(String page, String pageSize) {
        // The paged loads go ahead only when isVMNotNull passes, and otherwise the call does
        // nothing, without a dialog or a callback.
        if (isVMNotNull()) {
            mModel.getMyBalance(page, pageSize, new RxObserver<BalanceBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(BalanceBean bean) {
                   dismissDialog();
                    mView.getMyBalanceSuc(bean);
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
    public void getMyDiscount(String page, String pageSize) {
        if (isVMNotNull()) {
            // Works like getMyBalance, except that the result goes to getMyDiscountSuc.
            mModel.getMyDiscount(page, pageSize, new RxObserver<DiscountBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(DiscountBean bean) {
                    dismissDialog();
                    mView.getMyDiscountSuc(bean);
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
    public void getFreezeDetails(String page, String pageSize) {
        if (isVMNotNull()) {
            mModel.getFreezeDetails(page, pageSize, new RxObserver<BaseListBean<BalanceBean.ListBean>>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(BaseListBean<BalanceBean.ListBean> bean) {
                    dismissDialog();
                    mView.getFreezeDetailsSuc(bean);
                }

                @Override
                protected void _onError(String message) {
                    // Unlike the other handlers, this one shows the error message before it
                    // dismisses the dialog.
                    showErrorMsg(message);
                    dismissDialog();
                }
            });
        }
    }

    //获取提现页面数据
    public void getWithdrawPageData() {
        // This call has no isVMNotNull guard, and neither has withdraw, so both use mModel and
        // mView directly.
        mModel.getWithdrawPageData(new RxObserver<WithdrawPageBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(WithdrawPageBean bean) {
                dismissDialog();
                mView.getWithdrawPageDataSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                dismissDialog();
                showErrorMsg(message);
            }
        });
    }
}
