/*
 * Defines the shopping MVP contract shared by category browsing, product lists, brands, cart,
 * inventory, orders, prices and reviews. Each Model method takes an RxObserver typed to one result
 * bean, while Presenter methods take only request fields, and two of them also take callbacks in
 * place of View methods. View results arrive through default no-op methods, so a screen overrides
 * only those it uses. Spec selections travel as List<SpecBean> on both the Model and Presenter
 * sides.
 */
package com.dorrerel.fitment.ui.user.shopping.mvp;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.user.closeaccount.bean.CloseAccountResult;
import com.dorrerel.fitment.ui.user.order.bean.SubmitOrderResult;
import com.dorrerel.fitment.ui.user.shopping.bean.AShoppingCategoryItemBean;
import com.dorrerel.fitment.ui.user.shopping.bean.AddMyCardResultBean;
import com.dorrerel.fitment.ui.user.shopping.bean.CartCountResult;
import com.dorrerel.fitment.ui.user.shopping.bean.PriceResultBean;
import com.dorrerel.fitment.ui.user.shopping.bean.ProductBrandBean;
import com.dorrerel.fitment.ui.user.shopping.bean.ShoppingListResultBean;
import com.dorrerel.fitment.ui.user.shopping.bean.SpecBean;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsBean;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsEvaluateBean;
import com.dorrerel.fitment.ui.user.shopping.header.ProductListRequestHader;
import com.dorrerel.fitment.ui.user.shopping.response.ShoppingBrandResponse;
import com.dorrerel.fitment.ui.user.shopping.trolley.bean.TrolleyProductListResult;

import java.util.List;

public interface ShoppingContract {
    interface View extends BaseView {
        /**
         * Every View callback has an empty default body, so a result a screen does not override is
         * simply ignored rather than causing a compile error.
         */
        default void onShoppingCategoryListGetSuc(List<AShoppingCategoryItemBean> data) {
        }

        default void onProductListGetSuc(ShoppingListResultBean data) {
        }

        default void onProductBrandBeanGetSuc(List<ProductBrandBean> data) {
        }

        /**
         * The int number has no counterpart in Model.addTrolley; Presenter.addTrolley is the only
         * other method that takes an int number.
         */
        default void onAddTrolleySuc(AddMyCardResultBean data, int number) {
        }

        default void onTrolleyProductListGetSuc(TrolleyProductListResult data) {
        }

        /**
         * Takes Object, matching the RxObserver<Object> used by the Model's
         * setProductTrolleyNumber and deleteTrolleyProduct.
         */
        default void onRequestSuccess(Object data) {
        }

        default void onCartCountGetSuc(CartCountResult cartCountResult) {
        }

        default void onProductDetailsGetSuc(ProductDetailsBean data) {
        }

        /**
         * Receives the paged list wrapper of reviews, the same type that Model.getProductEvaluate
         * yields.
         */
        default void onProductEvaluateGetSuc(BaseListBean<ProductDetailsEvaluateBean> data) {
        }
    }

    /**
     * ShoppingModel treats a null specList in requestInventory and submitOrder as no specs, but
     * serializes specList unconditionally in addTrolley and requestProductPrice.
     */
    interface Model extends BaseModel {


        /**
         * 加入购物车
         *
         * @param productId
         * @param count
         * @param specList
         * @param observer
         */
        void addTrolley(String productId, String count, List<SpecBean> specList, RxObserver<AddMyCardResultBean> observer);

        /**
         * 请求商品购物车列表
         *
         * @param observer
         */
        void requestProductTrolleyList(RxObserver<TrolleyProductListResult> observer);

        /**
         * 更改购物车某商品的数量
         *
         * @param number
         * @param trolleyId
         * @param productId
         * @param observer
         */
        void setProductTrolleyNumber(String number, String trolleyId, String productId, RxObserver<Object> observer);

        /**
         * 删除购物车商品
         *
         * @param trolleyId
         * @param observer
         */
        void deleteTrolleyProduct(String trolleyId, RxObserver<Object> observer);

        /**
         * 从某商品请求库存信息
         *
         * @param observer
         */
        void requestInventory(String productId,String province,
                              String city, String area, String store, List<SpecBean> specList,
                              RxObserver<CloseAccountResult> observer);

        /**
         * 提交订单
         *
         * @param productId
         * @param number
         * @param specList
         * @param observer
         */
        void submitOrder(String productId, String addressId,
                         String payType, String number, String remark, String couponId,
                         List<SpecBean> specList, RxObserver<SubmitOrderResult> observer);

        /**
         * Yields a CartCountResult; Presenter.requestCartCount is its parameterless entry point
         * and View.onCartCountGetSuc its matching callback.
         */
        void requestCartCount(RxObserver<CartCountResult> observer);

        /**
         * 获取商城一级分类列表
         *
         * @param observer
         */
        void requestCategory(RxObserver<List<AShoppingCategoryItemBean>> observer);

        /**
         * 根据前置条件请求商城商品列表
         * @param header
         * @param observer
         */
        void requestProductList(ProductListRequestHader header, RxObserver<ShoppingListResultBean> observer);

        /**
         * 根据前置条件请求商品品牌列表
         * @param categoryId 上级分类的Id
         * @param observer
         */
        void requestBrandList(String categoryId, RxObserver<ShoppingBrandResponse> observer);

        /**
         * 根据前置条件请求商品评价
         * @param productId 商品Id
         * @param observer
         */
        void getProductEvaluate(String productId, String page, String pageSize, RxObserver<BaseListBean<ProductDetailsEvaluateBean>> observer);

        /**
         * 请求一个商品的多规格商品价格
         *
         * @param productId
         * @param specList
         * @param observer
         */
        void requestProductPrice(String productId, List<SpecBean> specList, RxObserver<PriceResultBean> observer);


    }

    /**
     * Inventory and order submission each have two Presenter entry points, one from the cart and
     * one from the product listing, while Model has a single requestInventory and a single
     * submitOrder taking every field.
     */
    interface Presenter extends BasePresenter {
        /**
         * 加入购物车
         *
         * @param productId
         * @param count
         * @param specList
         */
        void addTrolley(String productId, String count, List<SpecBean> specList, int number);


        /**
         * 请求购物车列表
         */
        void requestProductTrolleyList();

        /**
         * 更改购物车某商品的数量
         *
         * @param number
         * @param trolleyId
         * @param productId
         */
        void setProductTrolleyNumber(String number, String trolleyId, String productId, OnRequestSuccess onRequestSuccess, OnRequestError requestError);

        /**
         * 删除购物车商品
         *
         * @param trolleyId
         */
        void deleteTrolleyProduct(String trolleyId, OnRequestSuccess onRequestSuccess);

        /**
         * 从某商品请求库存信息
         */
        void requestInventoryFromShopping(String productId,String province,
                                    String city, List<SpecBean> specList);

        /**
         * Takes only a province and an id, whereas the shopping variant takes productId, province,
         * city and a spec list.
         */
        void requestInventoryFromCart(String province, String id);

        /**
         * 请求购物车中商品列表生成的订单提交订单
         *
         * @param addressId
         * @param couponId
         * @param remark
         */
        void submitOrderFromCart(String addressId, String couponId, String remark);

        /**
         * 从商品列表中提交订单
         *
         * @param addressId
         * @param specList
         */
        void submitOrderFromShopping(String addressId, String productId, String couponId, String remark,
        List<SpecBean> specList);

        void requestCartCount();

        /**
         * Matched in Model by requestCategory and in View by onShoppingCategoryListGetSuc.
         */
        void requestCategory();

        /**
         * ShoppingModel reads this header field by field into positional query arguments, so it
         * must not be null.
         */
        void requestProductList(ProductListRequestHader header);

        /**
         * Named requestBrand here but requestBrandList in Model; Model yields a
         * ShoppingBrandResponse, while the View callback takes a List<ProductBrandBean>.
         */
        void requestBrand(String categoryId);

        /**
         * Model.getProductEvaluate also takes page and pageSize as strings, with no numeric
         * parsing in this contract.
         */
        void getProductEvaluate(String productId, String page, String pageSize);

        /**
         * Same signature as IProductDetailsContract.Presenter.getProductDetails; the matching View
         * callback here is onProductDetailsGetSuc.
         */
        void getProductDetails(String productId);

        /**
         * Generic, but setProductTrolleyNumber and deleteTrolleyProduct declare it as a raw type,
         * so the result type is not checked at compile time.
         */
        interface OnRequestSuccess<T> {
            void onSuccess(T result);
        }

        /**
         * The error arrives as Object, so a handler must check its type before using it.
         */
        interface OnRequestError {
            void onError(Object error);
        }
    }

}
