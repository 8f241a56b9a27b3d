/*
 * Implements the supplier order Model by calling the supplier API singleton. Each method builds a
 * request, runs the response through an RxResult transformer that unwraps the result, and
 * subscribes the caller's observer.
 */
package com.dorrerel.fitment.ui.supplier.order.mvp.model;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.owner.order.bean.OrderItemBean;
import com.dorrerel.fitment.ui.supplier.order.bean.OrderDetailsBean;
import com.dorrerel.fitment.ui.supplier.order.mvp.contract.ISupplierOrderContract;

public class SupplierOrderModel implements ISupplierOrderContract.Model {
    @Override
    public void getOrderList(String refundState, String pageNo, String pageSize, RxObserver<BaseListBean<OrderItemBean>> mObserver) {
        // The API takes page number and page size first and refund state third, so the arguments
        // are reordered here; the fixed "merchant" value is sent on both the list and details
        // requests.
        Api.getInstance().mSupplierApi.getOrderList(pageNo, pageSize, refundState, "merchant")
                .compose(RxResult.handleResult())
                .subscribe(mObserver);
    }

    @Override
    public void supplierShipments(String orderNo, RxObserver<Object> mObserver) {
        // Shipment confirmation uses handleResult2 rather than handleResult, and its observer is
        // typed Object because the view only needs to know that it succeeded.
        Api.getInstance().mSupplierApi.supplierShipments(orderNo)
                .compose(RxResult.handleResult2())
                .subscribe(mObserver);
    }

    @Override
    public void getOrderDetails(String id, RxObserver<OrderDetailsBean> mObserver) {
        Api.getInstance().mSupplierApi.getOrderDetails(id, "merchant")
                .compose(RxResult.handleResult())
                .subscribe(mObserver);
    }
}
