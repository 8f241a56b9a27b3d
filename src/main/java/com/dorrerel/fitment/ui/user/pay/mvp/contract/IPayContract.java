/*
 * Defines the pay screen's MVP roles. The view receives PayBean results through getOrderPaySuc.
 * The presenter exposes order, project, budget and stylist payment requests. The model performs
 * the same four requests and reports each one through an RxObserver of PayBean.
 */
package com.dorrerel.fitment.ui.user.pay.mvp.contract;

import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.user.pay.bean.PayBean;

import java.util.Map;

public interface IPayContract {
    interface View extends BaseView {
        void getOrderPaySuc(PayBean data);
    }

    interface Presenter extends BasePresenter {
        /**
         * PayActivity passes its ids string as order_sn and the numeric pay type code as text in
         * payType.
         */
        void getOrderPay(String order_sn,String total_price,String payType);
        void getProjectPay(Map<String, Object> data);
        void  confirmBudgetPay(Map<String,Object> data);
        void confirmStylistPay(Map<String, Object> data);
    }

    interface Model extends BaseModel {
        void getOrderPay(String order_sn,String total_price,String payType, RxObserver<PayBean> presenter);
        void  getProjectPay(Map<String, Object> data, RxObserver<PayBean> presenter);
        void confirmBudgetPay(Map<String, Object> data, RxObserver<PayBean> rxObserver);
        void confirmStylistPay(Map<String,Object> data,  RxObserver<PayBean> rxObserver);

    }



}
