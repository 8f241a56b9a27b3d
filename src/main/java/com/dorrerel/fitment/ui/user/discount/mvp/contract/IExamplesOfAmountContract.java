/*
 * Declares the roles for a screen that loads a list of preset amounts and submits a give request.
 * These View callbacks have no default bodies, unlike those in BalanceContract, so each
 * implementer must provide both.
 */
package com.dorrerel.fitment.ui.user.discount.mvp.contract;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;

public interface IExamplesOfAmountContract {

    interface View extends BaseView {

        //获取示例金额
        void getExamplesOfAmountSuc(BaseListBean<String> o);

        //赠送成功
        void prefGiveSuc();

    }

    /**
     * The fetch method reuses the View callback's name getExamplesOfAmountSuc, although it is the
     * call that starts the request.
     */
    interface Model extends BaseModel {

        //获取示例金额
        void getExamplesOfAmountSuc(RxObserver<BaseListBean<String>> observer);

        /**
         * The second argument is named s here and price in the implementation, and it is passed to
         * the request as given.
         */
        void prefGive(String id, String s, RxObserver<Object> observer);
    }

    interface Presenter extends BasePresenter {

        //获取示例金额
        void getExamplesOfAmount();

        //赠送
        void prefGive(String id, String s);

    }
}
