/*
 * Defines the model, presenter and view roles for the owner profile screen. The presenter calls
 * the model with one RxObserver per request and reports each success back through a matching view
 * callback. Failures have no view callback in this contract, and getAuthenticationInfo has no
 * model method here, so its data is fetched through another model.
 */
package com.dorrerel.fitment.ui.owner.me.mvp;

import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.owner.authentication.bean.MyAuthenticationBean;
import com.dorrerel.fitment.ui.owner.me.bean.OwnerMeBean;
import com.dorrerel.fitment.ui.owner.me.bean.PersonInfoBean;

public interface OwnerMeContract {

    interface Model extends BaseModel {

        void getMemberInfo(RxObserver<OwnerMeBean> observer);

        void getPersonInfo(RxObserver<PersonInfoBean> observer);

        void updatePersonInfo(PersonInfoBean bean, RxObserver<Object> observer);

        void uploadHeadImg(String filePath, RxObserver<Object> observer);
    }

    interface Presenter extends BasePresenter {

        void getAuthenticationInfo(boolean isToast);//获取实名认证地址回调

        void getMemberInfo();

        void getPersonInfo();

        void updatePersonInfo(PersonInfoBean bean);

        void uploadHeadImg(String filePath);
    }

    interface View extends BaseView {

        void getMemberInfoSuc(OwnerMeBean bean);

        void getPersonInfoSuc(PersonInfoBean response);

        void updatePersonInfoSuc();

        void getAuthenticationInfoSuc(MyAuthenticationBean bean);

        void uploadHeadImgSuc();
    }
}
