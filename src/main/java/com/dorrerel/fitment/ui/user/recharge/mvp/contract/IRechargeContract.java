/*
 * Declares the view, model and presenter roles for loading the list of recharge amounts: the
 * presenter asks the model, the model reports through an RxObserver, and the result reaches the
 * view.
 */
package com.dorrerel.fitment.ui.user.recharge.mvp.contract;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;

public interface IRechargeContract {
    interface View extends BaseView {
        void getRechargeAmountList(BaseListBean<String> bodyBean);
    }

    interface Model extends BaseModel {
        void getRechargeAmountList(RxObserver<BaseListBean<String>> rxObserver);
    }

    interface Presenter extends BasePresenter {
        void getRechargeAmountList();
    }
}
