/*
 * Defines the three roles of the owner home screen. The presenter takes requests for recommended
 * works, a like, banners and categories. The model runs each request and reports to an RxObserver.
 * The view receives each successful result through its matching Suc callback.
 */
package com.dorrerel.fitment.ui.owner.home.mvp.contract;

import com.dorrerel.base.bean.BaseBean;
import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.common.bean.TabBean;
import com.dorrerel.fitment.ui.owner.bean.ADBean;
import com.dorrerel.fitment.ui.owner.home.bean.HomeProductionBean;

import java.util.List;

public interface IOwnerHomeContract {

    interface Presenter extends BasePresenter {

        void getHomeRecommend(String page, String limit, String city, String location);

        void giveLikeProduction(String productionId);

        void getBanner();

        void getHomeCate();
    }

    interface View extends BaseView {

        void getHomeRecommendSuc(List<HomeProductionBean> datas);

        void giveLikeProductionSuc();

        void getBannerSuc(List<ADBean> datas);

        void getHomeCateSuc(List<TabBean> datas);
    }

    interface Model extends BaseModel {

        /**
         * page, limit, city and location all travel as strings, and the result list comes back
         * through the observer rather than as a return value.
         */
        void getHomeRecommend(String page, String limit, String city, String location, RxObserver<List<HomeProductionBean>> observer);

        void giveLikeProduction(String productionId, RxObserver<BaseBean> observer);

        void getBanner(RxObserver<List<ADBean>> observer);

        void getHomeCate(RxObserver<List<TabBean>> observer);
    }
}
