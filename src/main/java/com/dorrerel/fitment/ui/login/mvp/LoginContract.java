/*
 * Declares the login screen's MVP roles. The Presenter's methods start login, registration and
 * role-type requests. The Model's matching methods take an RxObserver that receives each network
 * result or error. The View's callbacks, such as loginSuc, regSuc and requestSuc, receive the
 * outcome.
 */
package com.dorrerel.fitment.ui.login.mvp;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonElement;
import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.login.bean.CategoryItemBean;
import com.dorrerel.fitment.ui.user.rolesel.bean.RoleTypeBean;

import java.util.List;

public interface LoginContract {

    interface Presenter extends BasePresenter {

        void login(String mobileStr, String sdkToken);

        void register(String sdkToken1, String sdkToken2);

        void requestRoleTypes();
    }

    interface Model extends BaseModel {

        void login(String mobileStr, String sdkToken, RxObserver<CategoryItemBean> itemRxObserver);

        void sendSSMCode(String mobile, String sdkToken, String type, String smsToken, RxObserver<JsonElement> itemRxObserver);

        void register(String sdkToken1, String sdkToken2, RxObserver<JsonElement> itemRxObserver);

        /**
         * 获取角色身份列表
         *
         * @param itemRxObserver
         */
        void getRoleTypes(RxObserver<List<RoleTypeBean>> itemRxObserver);
    }

    interface View extends BaseView {

        void loginSuc(CategoryItemBean tokenBean);

        /**
         * Receives each remaining-seconds value of the SMS resend countdown.
         */
        void setSubTime(int s);

        void sendSuc();

        /**
         * Lets the presenter bind LiveData observers to the view's lifecycle.
         */
        LifecycleOwner getLifecycleOwner();

        void regSuc();

        void requestSuc(List<RoleTypeBean> data);
    }
}
