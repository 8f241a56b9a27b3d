/*
 * Defines the roles for loading one production's details by id. The presenter's getDeatils takes
 * the id, the model's getDetails reports a ProductionDetailsBean to an RxObserver, and the view
 * gets it.
 */
package com.dorrerel.fitment.ui.stylist.main.mvp.contract;

import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.stylist.main.bean.ProductionDetailsBean;

public interface IStylistProductionDetailsContract {

    interface View extends BaseView {

        void getDetailsSuc(ProductionDetailsBean bean);

    }

    interface Model extends BaseModel {

        void getDetails(String id, RxObserver<ProductionDetailsBean> observer);

    }

    interface Presenter extends BasePresenter {

        void getDeatils(String id);

    }
}
