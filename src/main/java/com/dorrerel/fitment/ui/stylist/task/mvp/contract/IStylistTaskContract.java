/*
 * Declares the three roles of the stylist task screen. The Model fetches data and reports through
 * RxObserver callbacks, the Presenter exposes the requests the screen makes, and the View receives
 * each result. The fragment calls getStylistTaskList and getStylistRobOrder and is answered
 * through getStylistTaskListSuc and getStylistRobOrderSuc.
 */
package com.dorrerel.fitment.ui.stylist.task.mvp.contract;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.owner.bean.ADBean;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;
import com.dorrerel.fitment.ui.stylist.task.bean.TaskItemBean;

import java.util.List;

public interface IStylistTaskContract {
    interface Model extends BaseModel {
        /**
         * Paging values are strings here, just as the fragment passes getPage() and getPageSize()
         * to the presenter.
         */
        void getStylistTaskListSuc(String start, String limit, RxObserver<BaseListBean<TaskItemBean>> observer);

        void getStylistTaskDetails(String reqorderId, RxObserver<ProjectDetailsBean> observer);

        /**
         * The grab result is typed Object, and the View's matching success callback takes no data.
         */
        void getStylistRobOrder(String reqorderId, RxObserver<Object> observer);

        void getBanner(RxObserver<List<ADBean>> observer);
    }

    interface View extends BaseView {
        void getStylistTaskListSuc(BaseListBean<TaskItemBean> baseListBean);

        void getStylistTaskDetails(ProjectDetailsBean projectDetailsBean);

        void getStylistRobOrderSuc();

        void getBannerSuc(List<ADBean> banners);

    }

    interface Presenter extends BasePresenter {
        void getStylistTaskList(String start, String limit);

        void getStylistTaskDetails(String reqorderId);

        /**
         * 抢单
         *
         * @param reqorderId
         */
        void getStylistRobOrder(String reqorderId);

        void getBanner();
    }
}
