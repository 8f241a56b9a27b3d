/*
 * Each method makes one request through the shared Api instance, passes the response through an
 * RxResult transformer and subscribes the caller's observer to it. No state is kept here, and
 * success or failure reaches the caller only through that observer.
 */
package com.dorrerel.fitment.ui.user.discount.mvp;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.user.balance.bean.BalanceBean;
import com.dorrerel.fitment.ui.user.bank.bean.WithdrawPageBean;
import com.dorrerel.fitment.ui.user.discount.bean.DiscountBean;

import java.util.Map;

public class BalanceModel implements BalanceContract.Model {

    public void getMyBalance(String page, String pageSize, RxObserver<BalanceBean> observer) {
        // page and pageSize are passed on as strings exactly as given, and this method does not
        // check them.
        Api.getInstance().mApiService.getMyBalance(
                page,
                pageSize
        ).compose(RxResult.handleResult()).subscribe(observer);
    }

    //获取我的优惠券
    public void getMyDiscount(String page, String pageSize, RxObserver<DiscountBean> observer) {
        // Follows the same path as the balance call, and its result is typed as DiscountBean.
        Api.getInstance().mApiService.getMyDiscount(
                page,
                pageSize
        ).compose(RxResult.handleResult()).subscribe(observer);
    }

    //获取冻结明细
    public void getFreezeDetails(String page, String pageSize, RxObserver<BaseListBean<BalanceBean.ListBean>> observer) {
        // The frozen-details list comes back wrapped in BaseListBean, whose items are
        // BalanceBean.ListBean, the same item type the balance response uses.
        Api.getInstance().mApiService.getFreezeDetails(
                page,
                pageSize
        ).compose(RxResult.handleResult()).subscribe(observer);
    }

    //获取提现页面数据
    public void getWithdrawPageData(RxObserver<WithdrawPageBean> observer) {
        // The request takes no parameters, so the page data does not depend on paging.
        Api.getInstance().mApiService.getWithdrawPageData(
        ).compose(RxResult.handleResult()).subscribe(observer);
    }

    //余额提现
    public void withdraw(Map<String, String> map, RxObserver observer) {
        // This is the only call here that uses handleResult2 instead of handleResult, and its
        // observer is raw, so whatever it emits arrives untyped.
        Api.getInstance().mApiService.withdraw(
                map
        ).compose(RxResult.handleResult2()).subscribe(observer);
    }

}
