/*
 * Ties the about-us roles together: the presenter's getAboutUs asks the model, which pushes an
 * AboutUsBean into an RxObserver, and the presenter then hands that bean to the view's getAboutUs.
 */
package com.dorrerel.fitment.ui.owner.setting.contract;

import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.owner.setting.bean.AboutUsBean;

public interface IAboutUsContract {


    interface Model extends BaseModel {

       void  getAboutUs(RxObserver<AboutUsBean> observer);
    }

    interface View extends BaseView {

        void  getAboutUs(AboutUsBean bean);
    }

    interface Presenter extends BasePresenter {

        void getAboutUs();
    }
}
