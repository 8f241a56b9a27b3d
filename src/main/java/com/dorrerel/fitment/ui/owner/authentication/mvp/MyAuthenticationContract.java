/*
 * Declares the three roles of the authentication screen: the model issues the network calls, the
 * presenter starts them and turns results into view updates, and the view only has to learn when a
 * submission succeeded.
 */
package com.dorrerel.fitment.ui.owner.authentication.mvp;

import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.owner.authentication.bean.MyAuthenticationBean;
import com.dorrerel.fitment.ui.owner.authentication.bean.PlumberAuthenticationBean;

import java.util.Map;

public interface MyAuthenticationContract {
    public interface View extends BaseView{
        void  onSubmitSuccess();
    }
    public interface Model extends BaseModel {
        void getMyAuthenticationUrl(RxObserver<MyAuthenticationBean> observer);
        void getPlumberAuthenticationInfo(RxObserver<PlumberAuthenticationBean> observer);
        /**
         * The observer is untyped because the presenter never reads the submit response value;
         * only its arrival matters.
         */
        void submit(Map<String, String> body, RxObserver observer);
    }
    public interface Presenter extends BasePresenter{
        void getMyAuthenticationUrl();
        void getPlumberAuthenticationInfo();
        void submit(Map<String, String> params);
    }
}
