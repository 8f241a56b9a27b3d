/*
 * Sends order requests for the owner screens and hands each response to the caller's observer.
 * Every method asks the Api singleton for an Observable, passes it through RxResult.handleResult
 * or handleResult2, and subscribes the given observer. The request therefore starts when the
 * method is called, and its outcome arrives only through that observer. commentGoods first
 * flattens the review inputs into a list of maps and sends that list as one JSON string.
 */
package com.dorrerel.fitment.ui.owner.order.mvp;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.base.utils.request.JsonUtil;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.evaluate.bean.UserInputData;
import com.dorrerel.fitment.ui.owner.order.bean.OrderItemBean;
import com.dorrerel.fitment.ui.supplier.order.bean.OrderDetailsBean;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsEvaluateBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OwnerOrderModel implements OwnerOrderContract.Model {

    @Override
    public void getOrderList(String orderState, String page, String pageSize,
                             RxObserver<BaseListBean<OrderItemBean>> rxObserver) {
        // The fixed "user" argument is passed on both supplier-API calls in this class,
        // getOrderList and getOrderDetails.
        Api.getInstance().mSupplierApi.getOrderList(orderState, page, pageSize, "user")
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void getOrderDetails(String orderId, RxObserver<OrderDetailsBean> rxObserver) {
        Api.getInstance().mSupplierApi.getOrderDetails(orderId, "user")
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }

    @Override
    public void confirmTakeDelivery(String orderId, RxObserver<Object> rxObserver) {
        Api.getInstance().mApiService.confirmTakeDelivery(orderId)
                .compose(RxResult.handleResult2())
                .subscribe(rxObserver);
    }

    @Override
    public void commentGoods(String orderId, List<UserInputData> mDataSource, RxObserver<Object> rxObserver) {
        List<Map<String, Object>> items = new ArrayList<>();
        Map<String, Object> item;
        // An empty list leaves items empty before serialization, while a null list throws
        // NullPointerException here before any request is made.
        for (UserInputData data : mDataSource) {
            item = new HashMap<>();
            // Each entry takes its goods_id and spec_text from the item's goods bean and its text
            // and pictures from the input itself.
            item.put("goods_id", data.getGoodsBean().getGoods_id());
            item.put("spec_text", data.getGoodsBean().getSpec_text());
            item.put("desc", data.getDesc());
            item.put("pics", data.getPics());
            // String.valueOf turns both scores into their text form, so the server receives
            // goods_star and delivery_star as strings.
            item.put("goods_star", String.valueOf(data.getProductScore()));
            item.put("delivery_star", String.valueOf(data.getLogisticsScore()));
            items.add(item);
        }

        Map<String, Object> param = new HashMap<>();
        param.put("order_id", orderId);
        // The whole item list goes out as a single JSON string field next to order_id, not as
        // nested parameters.
        param.put("items", JsonUtil.toString(items));
        Api.getInstance().mApiService.commentGoods(param)
                .compose(RxResult.handleResult2())
                .subscribe(rxObserver);
    }

    @Override
    public void getOrderEvaluate(String orderId, RxObserver<List<ProductDetailsEvaluateBean>> rxObserver) {
        Api.getInstance().mApiService.getOrderEvaluate(orderId)
                .compose(RxResult.handleResult())
                .subscribe(rxObserver);
    }
}
