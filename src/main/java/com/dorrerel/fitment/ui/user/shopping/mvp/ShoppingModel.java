/*
 * Implements the shopping Model by calling the shared API service and piping each response through
 * an RxResult transformer into the caller's observer. Every method subscribes at once and returns
 * nothing, so outcomes reach the caller only through the observer. Spec selections are turned into
 * one JSON string by getReqeustJsonString before sending, and the two Object-result calls use
 * handleResult2 instead of handleResult.
 */
package com.dorrerel.fitment.ui.user.shopping.mvp;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.base.utils.request.JsonUtil;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.user.closeaccount.bean.CloseAccountResult;
import com.dorrerel.fitment.ui.user.order.bean.SubmitOrderResult;
import com.dorrerel.fitment.ui.user.shopping.bean.AShoppingCategoryItemBean;
import com.dorrerel.fitment.ui.user.shopping.bean.AddMyCardResultBean;
import com.dorrerel.fitment.ui.user.shopping.bean.CartCountResult;
import com.dorrerel.fitment.ui.user.shopping.bean.PriceResultBean;
import com.dorrerel.fitment.ui.user.shopping.bean.ShoppingListResultBean;
import com.dorrerel.fitment.ui.user.shopping.bean.SpecBean;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsEvaluateBean;
import com.dorrerel.fitment.ui.user.shopping.header.ProductListRequestHader;
import com.dorrerel.fitment.ui.user.shopping.response.ShoppingBrandResponse;
import com.dorrerel.fitment.ui.user.shopping.trolley.bean.TrolleyProductListResult;

import java.util.List;

public class ShoppingModel implements ShoppingContract.Model {

    @Override
    public void requestCategory(RxObserver<List<AShoppingCategoryItemBean>> observer) {
        Api.getInstance().mApiService.getShoppingCategorys()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void requestProductList(ProductListRequestHader header, RxObserver<ShoppingListResultBean> observer) {
        // Each header getter fills one positional argument in this exact order, so reordering the
        // service parameters means updating this list too.
        Api.getInstance().mApiService.getShoppingProductList(
                header.getLimit(),
                header.getPage(),
                header.getCategory_id(),
                header.getBran_id(),
                header.getMin_price(),
                header.getMax_price(),
                header.getProvince_id(),
                header.getCity_id(),
                header.getArea_id())
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void requestBrandList(String categoryId, RxObserver<ShoppingBrandResponse> observer) {
        Api.getInstance().mApiService
                .requestBrands(categoryId)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    /**
     * The service takes specs as a single JSON text argument rather than a list, so every call
     * that carries specs goes through this helper.
     */
    public String getReqeustJsonString(List<SpecBean> specList) {
        return JsonUtil.toString(specList);
    }

    @Override
    public void addTrolley(String productId, String count, List<SpecBean> specList, RxObserver<AddMyCardResultBean> observer) {
        // Unlike requestInventory and submitOrder there is no null check here, so specList reaches
        // JsonUtil.toString as given.
        String reqeustJsonString = getReqeustJsonString(specList);
        Api.getInstance().mApiService.addTrolley(productId,count,reqeustJsonString)
                .compose(RxResult.handleResult())
                .subscribe(observer);

    }

    @Override
    public void requestProductPrice(String productId, List<SpecBean> specList, RxObserver<PriceResultBean> observer) {
        String reqeustJsonString = getReqeustJsonString(specList);
        Api.getInstance().mApiService.requestPrice(productId,reqeustJsonString)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void requestProductTrolleyList(RxObserver<TrolleyProductListResult> observer) {
        Api.getInstance().mApiService.getProductTrolleyList()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void setProductTrolleyNumber(String number, String trolleyId, String productId, RxObserver<Object> observer) {
        // Arguments go to setTrolleyNumber as trolleyId, number, productId, which is a different
        // order from this method's parameters, so changing either signature means rechecking this
        // line.
        Api.getInstance().mApiService.setTrolleyNumber(trolleyId,number,productId)
                .compose(RxResult.handleResult2())
                .subscribe(observer);
    }

    @Override
    public void deleteTrolleyProduct(String trolleyId, RxObserver<Object> observer) {
        // Like setProductTrolleyNumber, this call uses handleResult2 with an Object observer.
        Api.getInstance().mApiService.deleteTrolley(trolleyId)
                .compose(RxResult.handleResult2())
                .subscribe(observer);
    }

    @Override
    public void requestInventory(String productId, String provinceId,
                                 String cityId, String areaId, String storeId, List<SpecBean> specList,
                                 RxObserver<CloseAccountResult> observer) {
        // A null specList leaves specs null, so getInventory is called with null rather than a
        // JSON string.
        String specs = null;
        if (specList!=null) {
            specs = getReqeustJsonString(specList);
        }
        Api.getInstance().mApiService.getInventory(productId, provinceId, cityId, areaId, storeId, specs)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void submitOrder(String productId, String addressId, String payType, String number, String remark,
                            String couponId, List<SpecBean> specList, RxObserver<SubmitOrderResult> observer) {
        // Same null handling as requestInventory: with no spec list, specs stays null when
        // submitOrder is called.
        String specs = null;
        if (specList !=null) {
            specs = getReqeustJsonString(specList);
        }
        Api.getInstance().mApiService.submitOrder(productId, addressId, payType,
                number, remark, couponId, specs)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void requestCartCount(RxObserver<CartCountResult> observer) {
        Api.getInstance().mApiService.getCartCount()
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }

    @Override
    public void getProductEvaluate(String productId, String page, String pageSize, RxObserver<BaseListBean<ProductDetailsEvaluateBean>> observer) {
        // The service receives pageSize first, then productId, then page, which differs from this
        // method's parameter order.
        Api.getInstance().mApiService.getProductEvaluateList(pageSize,productId,page)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
