/*
 * Sends each task request to the designer API or the worker API, chosen by the logged-in user's
 * role, passes the response through an RxResult transformer, and subscribes the caller's observer.
 * The designer check runs first, so a user who passes both checks is served by the designer API.
 * If the user passes neither check, the three role-based methods subscribe nothing, and the
 * observer gets no callback at all. Banner loading does not depend on role.
 */
package com.dorrerel.fitment.ui.stylist.task.mvp.model;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.owner.bean.ADBean;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;
import com.dorrerel.fitment.ui.stylist.task.bean.TaskItemBean;
import com.dorrerel.fitment.ui.stylist.task.mvp.contract.IStylistTaskContract;

import java.util.List;

public class StylistTaskModel implements IStylistTaskContract.Model {
    @Override
    public void getStylistTaskListSuc(String page, String type, RxObserver<BaseListBean<TaskItemBean>> observer) {
        if (UserUtils.isDesigner()) {
            // The same page and type strings go to either role's endpoint unchanged.
            Api.getInstance().mStylistApi.getStylistTask(page, type)
                    .compose(RxResult.handleResult())
                    .subscribe(observer);
        } else if (UserUtils.isWorker()) {
            Api.getInstance().mWorkerApi.getTask(page, type)
                    .compose(RxResult.handleResult())
                    .subscribe(observer);
        }
    }

    @Override
    public void getStylistTaskDetails(String id, RxObserver<ProjectDetailsBean> observer) {
        if (UserUtils.isDesigner()) {
            Api.getInstance().mStylistApi.getStylistTaskDetails(id)
                    .compose(RxResult.handleResult())
                    .subscribe(observer);
        } else if (UserUtils.isWorker()) {
            Api.getInstance().mWorkerApi.getWorkerTaskDetails(id)
                    .compose(RxResult.handleResult())
                    .subscribe(observer);
        }
    }

    @Override
    public void getStylistRobOrder(String id, RxObserver<Object> observer) {
        if (UserUtils.isDesigner()) {
            Api.getInstance().mStylistApi.getStylistRobOrder(id)
                    .compose(RxResult.handleResult2())
                    .subscribe(observer);
        } else if (UserUtils.isWorker()) {
            Api.getInstance().mWorkerApi.getRobOrder(id)
                    .compose(RxResult.handleResult2())
                    .subscribe(observer);
        }
    }


    @Override
    public void getBanner(RxObserver<List<ADBean>> observer) {
        // The banner request always passes the fixed home-page label as its position argument.
        Api.getInstance().mApiService.getBanner("首页")
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
