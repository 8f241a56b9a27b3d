/*
 * Declares the three roles for the owner's order screens. The presenter takes plain string
 * arguments, and the model takes the same arguments plus an RxObserver that receives the result.
 * The view gets each result through a matching callback, and each callback has an empty default
 * body, so a screen overrides only the results it shows.
 */
package com.dorrerel.fitment.ui.owner.order.mvp;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.evaluate.bean.UserInputData;
import com.dorrerel.fitment.ui.owner.order.bean.OrderItemBean;
import com.dorrerel.fitment.ui.supplier.order.bean.OrderDetailsBean;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsEvaluateBean;

import java.util.List;

/**
 * 订单列表
 */
public interface OwnerOrderContract {
    /**
     * A callback the view does not override silently drops that result, because each default body
     * does nothing.
     */
    public interface View extends BaseView {
        default void getOrderListSuc(BaseListBean<OrderItemBean> bean) {

        }

        default void getOrderDetailsSuc(OrderDetailsBean detailsBean) {

        }

        default void confirmTakeDeliverySuc() {

        }

        default void commentGoodsSuc() {

        }

        default void getOrderEvaluateSuc(List<ProductDetailsEvaluateBean> evaluateList) {

        }
    }

    public interface Presenter extends BasePresenter {
        /**
         * Paging values travel as strings, and the model passes them on to the API call unchanged.
         */
        void getOrderList(String orderState, String page, String pageSize);

        void getOrderDetails(String orderId);

        void confirmTakeDelivery(String orderId);

        void commentGoods(String orderId, List<UserInputData> mSelections);

        void getOrderEvaluate(String goodId);
    }

    public interface Model extends BaseModel {

        void getOrderList(String orderState, String page, String pageSize,
                          RxObserver<BaseListBean<OrderItemBean>> rxObserver);

        void getOrderDetails(String orderId, RxObserver<OrderDetailsBean> rxObserver);

        void confirmTakeDelivery(String orderId, RxObserver<Object> rxObserver);

        void commentGoods(String orderId, List<UserInputData> mDataSource, RxObserver<Object> rxObserver);

        void getOrderEvaluate(String goodId, RxObserver<List<ProductDetailsEvaluateBean>> rxObserver);
    }
}
