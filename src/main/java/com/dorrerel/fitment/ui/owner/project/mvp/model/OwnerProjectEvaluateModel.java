/*
 * Builds the network requests for the evaluation screen through the shared Api service and hands
 * each result stream to the caller's observer, so the caller decides what happens on success or
 * error.
 */
package com.dorrerel.fitment.ui.owner.project.mvp.model;

import com.dorrerel.base.bean.BaseBean;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.base.utils.request.JsonUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectEvaluateBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectScoreBean;
import com.dorrerel.fitment.ui.owner.project.mvp.contract.IOwnerProjectEvaluateContract;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OwnerProjectEvaluateModel implements IOwnerProjectEvaluateContract.Model {

    @Override
    public void getProjectDetails(String order_id, RxObserver<ProjectDetailsBean> observer) {
        Api.getInstance().mApiService.getOwnerProjectDetails(order_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void publishEvaluate(String order, String comment, List<String> pics,
                                List<ProjectScoreBean> scoreBeans, RxObserver<BaseBean> observer) {
        // The request body is a flat form map: the picture list becomes one comma-joined string,
        // and the score list is serialized to a JSON string under score_array.
        Map<String, Object> map = new HashMap<>();
        // The order argument is sent under the key reqorder_id, while the two read calls take it
        // as order_id.
        map.put("reqorder_id", order);
        map.put("comment", comment);
        map.put("pics", StringUtil.getSplitStrComma(pics));
        map.put("score_array", JsonUtil.toString(scoreBeans));
        Api.getInstance().mApiService.publishProjectEvaluate(
                map
        )
                .compose(RxResult.handleResult2())
                .subscribe(observer);
    }

    @Override
    public void getEvaluate(String order_id, RxObserver<ProjectEvaluateBean> observer) {
        Api.getInstance().mApiService.getProjectEvaluate(order_id)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
