/*
 * Declares the three-way contract for the supplier order screen: the Model fetches data and
 * reports through an RxObserver, the Presenter exposes the same operations without observers, and
 * the View receives each successful result. Each View callback pairs with one Presenter and Model
 * method of the same name. Errors are not part of this contract; they reach the view through the
 * base types.
 */
package com.dorrerel.fitment.ui.supplier.order.mvp.contract;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.owner.order.bean.OrderItemBean;
import com.dorrerel.fitment.ui.supplier.order.bean.OrderDetailsBean;

public interface ISupplierOrderContract {
    interface Model extends BaseModel {
        void getOrderList(String refundState, String pageNo, String pageSize, RxObserver<BaseListBean<OrderItemBean>> mObserver);

        void supplierShipments(String orderNo, RxObserver<Object> mObserver);

        void getOrderDetails(String id, RxObserver<OrderDetailsBean> mObserver);
    }

    interface View extends BaseView {
        void getOrderListSuc(BaseListBean<OrderItemBean> baseListBean);

        void supplierShipmentsSuc();

        void getOrderDetailsSuc(OrderDetailsBean orderDetailsBean);
    }

    interface Presenter extends BasePresenter {
        void getOrderList(String refundState, String pageNo, String pageSize);

        void supplierShipments(String orderNo);

        void getOrderDetails(String id);
    }
}
