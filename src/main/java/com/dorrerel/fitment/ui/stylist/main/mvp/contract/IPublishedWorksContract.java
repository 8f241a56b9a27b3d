/*
 * Defines the View, Model and Presenter roles for publishing a work. The presenter takes the five
 * text fields, the model sends them and reports to an RxObserver, and the view receives the
 * resulting CommonBean.
 */
package com.dorrerel.fitment.ui.stylist.main.mvp.contract;

import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.common.bean.CommonBean;

public interface IPublishedWorksContract {

    interface View extends BaseView {

        void publishWorksSuc(CommonBean bean);

    }

    interface Model extends BaseModel {

        void publishWorksSuc(String cover, String title, String sortId, String roomId, String content, RxObserver<CommonBean> observer);

    }

    interface Presenter extends BasePresenter {

        void publishWorksSuc(String cover, String title, String sortId, String roomId, String content);

    }
}
