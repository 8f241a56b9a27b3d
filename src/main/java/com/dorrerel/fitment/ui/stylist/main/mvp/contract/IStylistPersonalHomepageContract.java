/*
 * Defines the roles for loading a stylist's productions by id. The presenter takes the id, the
 * model fetches a StylistProductionBean and reports it to an RxObserver, and the view receives it
 * on success.
 */
package com.dorrerel.fitment.ui.stylist.main.mvp.contract;

import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.stylist.main.bean.StylistProductionBean;

public interface IStylistPersonalHomepageContract {

    interface View extends BaseView {

        void getProductionSuc(StylistProductionBean bean);

    }

    interface Model extends BaseModel {

        void getProduction(String id, RxObserver<StylistProductionBean> observer);

    }

    interface Presenter extends BasePresenter {

        void getProduction(String id);

    }
}
