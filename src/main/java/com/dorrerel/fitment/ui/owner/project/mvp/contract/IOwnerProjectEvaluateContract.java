/*
 * Declares the three MVP roles for a project's evaluation screen: the View receives results, the
 * Presenter takes requests from it, and the Model runs the network calls and reports to an
 * RxObserver. Each of the three operations (loading project details, publishing an evaluation and
 * loading an existing evaluation) appears once in every role, so adding one means changing all
 * three interfaces and their implementations.
 */
package com.dorrerel.fitment.ui.owner.project.mvp.contract;

import com.dorrerel.base.bean.BaseBean;
import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectEvaluateBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectScoreBean;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;

import java.util.List;

public interface IOwnerProjectEvaluateContract {

    interface Model extends BaseModel {
        void getProjectDetails(String order_id, RxObserver<ProjectDetailsBean> observer);

        void publishEvaluate(String order, String comment, List<String> pics,
                             List<ProjectScoreBean> scoreBeans, RxObserver<BaseBean> observer);

        void getEvaluate(String order_id, RxObserver<ProjectEvaluateBean> observer);
    }

    interface View extends BaseView {
        void getProjectDetailsSuc(ProjectDetailsBean bean);

        /**
         * Takes no argument, so the publish reply itself never reaches the view.
         */
        void publishEvaluateSuc();

        void getEvaluateSuc(ProjectEvaluateBean bean);

    }

    interface Presenter extends BasePresenter {
        void getProjectDetails(String order_id);

        void publishEvaluate(String order, String comment, List<String> pics, List<ProjectScoreBean> scoreBeans);

        void getEvaluate(String order_id);

    }

}
