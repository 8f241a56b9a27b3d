/*
 * Fetches one product's details from the API service and delivers the result to the caller's
 * observer.
 */
package com.dorrerel.fitment.ui.user.shopping.details.mvp.model;

import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.base.rx.RxResult;
import com.dorrerel.fitment.api.Api;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsBean;
import com.dorrerel.fitment.ui.user.shopping.details.mvp.contract.IProductDetailsContract;

public class ProductDetailsModel implements IProductDetailsContract.Model {

    @Override
    public void getProductDetails(String productId, RxObserver<ProductDetailsBean> observer) {
        // The request starts when this method subscribes; nothing is returned, so success, failure
        // and disposal all go through the passed observer.
        Api.getInstance().mApiService.getProductDetails(productId)
                .compose(RxResult.handleResult())
                .subscribe(observer);
    }
}
