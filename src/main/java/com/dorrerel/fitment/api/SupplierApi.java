/*
 * Declares the Retrofit endpoints for order lists, order details and supplier shipping, plus one
 * GET that reads an app-update file. The order calls are form-encoded POSTs returning BaseBean
 * envelopes.
 */
package com.dorrerel.fitment.api;

import com.dorrerel.base.bean.BaseBean;
import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.fitment.ui.main.bean.AppUpdateBean;
import com.dorrerel.fitment.ui.owner.order.bean.OrderItemBean;
import com.dorrerel.fitment.ui.supplier.order.bean.OrderDetailsBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SupplierApi {

    @GET("http://203.0.113.10/app_update.json")
    Observable<BaseBean<AppUpdateBean>> debugUpdate();

    /**
     * 根据订单类型，角色状态领取订单列表
     */
    @FormUrlEncoded
    @POST("/api/Order/index")
    Observable<BaseBean<BaseListBean<OrderItemBean>>> getOrderList(@Field("page") String page, @Field("limit") String limit, @Field("status") String status, @Field("user_type") String user_type);

    /**
     * 根据订单id，角色状态获取订单详情
     */
    @FormUrlEncoded
    @POST("/api/Order/detail")
    Observable<BaseBean<OrderDetailsBean>> getOrderDetails(@Field("id") String id, @Field("user_type") String user_type);


    /**
     * 供应商发货
     */
    @FormUrlEncoded
    @POST("/api/Order/deliver")
    Observable<BaseBean> supplierShipments(@Field("id") String id);

}
