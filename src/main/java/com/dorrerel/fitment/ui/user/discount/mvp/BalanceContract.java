/*
 * Defines the view, model and presenter roles for the balance, coupon, frozen-details and
 * withdrawal screens. A Presenter method takes the screen's arguments and calls the Model method
 * of the same name, adding an RxObserver. The Model runs the request and reports to that observer,
 * and the result reaches the View through the matching Suc callback.
 */
package com.dorrerel.fitment.ui.user.discount.mvp;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.user.balance.bean.BalanceBean;
import com.dorrerel.fitment.ui.user.bank.bean.WithdrawPageBean;
import com.dorrerel.fitment.ui.user.discount.bean.DiscountBean;

import java.util.Map;

public interface BalanceContract {

    /**
     * Every callback has an empty default body, so a screen that shows only one of these lists
     * overrides just the callback it needs and ignores the rest.
     */
    interface View extends BaseView {
        //获取我的余额
        default void getMyBalanceSuc(BalanceBean balanceBean) {}

        //获取我的优惠券
        default void getMyDiscountSuc(DiscountBean discountBean) {}

        //获取冻结明细
        default void getFreezeDetailsSuc(BaseListBean<BalanceBean.ListBean> bean) {}

        //获取提现页面数据
        default void getWithdrawPageDataSuc(WithdrawPageBean bean) {}

        /**
         * Takes no argument, because the Model's withdraw observer is raw and the presenter passes
         * on no response data.
         */
        default void withdrawSuc() {}
    }

    /**
     * Each method subscribes the given observer to its request, so results and errors arrive
     * through that observer and nothing is returned.
     */
    interface Model extends BaseModel {
        //获取我的余额
        void getMyBalance(String page, String pageSize, RxObserver<BalanceBean> observer);

        //获取我的优惠券
        void getMyDiscount(String page, String pageSize, RxObserver<DiscountBean> observer);

        //获取冻结明细
        void getFreezeDetails(String page, String pageSize, RxObserver<BaseListBean<BalanceBean.ListBean>> observer);

        //获取提现页面数据
        void getWithdrawPageData(RxObserver<WithdrawPageBean> observer);

        //余额提现
        void withdraw(Map<String, String> map, RxObserver observer);
    }

    /**
     * Mirrors the Model without the observer parameter, because the presenter builds the observer
     * itself and routes its results to the View.
     */
    interface Presenter extends BasePresenter {
        //获取我的余额
        void getMyBalance(String page, String pageSize);

        //获取我的优惠券
        void getMyDiscount(String page, String pageSize);

        //获取冻结明细
        void getFreezeDetails(String page, String pageSize);

        //获取提现页面数据
        void getWithdrawPageData();

        //余额提现
        void withdraw(Map<String, String> map);
    }
}
