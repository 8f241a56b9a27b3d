/*
 * Declares the MVP contract for loading one product's details: the presenter's
 * getProductDetails(productId) drives the model call of the same name, which reports through an
 * RxObserver, and the view receives the resulting bean in getProductDetailsSuc.
 */
package com.dorrerel.fitment.ui.user.shopping.details.mvp.contract;

import com.dorrerel.base.mvp.BaseModel;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.mvp.BaseView;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsBean;

public interface IProductDetailsContract {
    interface View extends BaseView {
        /**
         * 请求商品详情结果
         * @param bean 详情数据bean
         */
        void getProductDetailsSuc(ProductDetailsBean bean);
    }

    interface Model extends BaseModel {
        void getProductDetails(String productId, RxObserver<ProductDetailsBean> observer);
    }

    interface Presenter extends BasePresenter {
        void getProductDetails(String productId);
    }
}
