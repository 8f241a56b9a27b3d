/*
 * Loads product details for a view. The constructor pairs the view with a new ProductDetailsModel,
 * and getProductDetails runs the model call with an observer that shows a loading dialog on
 * subscribe, hides it on either outcome, and passes the bean or the error message on to the view.
 */
package com.dorrerel.fitment.ui.user.shopping.details.mvp.presenter;

import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsBean;
import com.dorrerel.fitment.ui.user.shopping.details.mvp.contract.IProductDetailsContract;
import com.dorrerel.fitment.ui.user.shopping.details.mvp.model.ProductDetailsModel;

import io.reactivex.disposables.Disposable;

public class ProductDetailsPresenter extends SuperPresenter<IProductDetailsContract.View, IProductDetailsContract.Model>
        implements IProductDetailsContract.Presenter {
    public ProductDetailsPresenter(IProductDetailsContract.View view) {
        setVM(view, new ProductDetailsModel());
    }

    @Override
    public void getProductDetails(String productId) {
        // When isVMNotNull is false the call returns with no request and no dialog.
        if (isVMNotNull()) {
            mModel.getProductDetails(productId, new RxObserver<ProductDetailsBean>() {
                @Override
                protected void _onSubscribe(Disposable d) {
                    // The Disposable goes to addRxManager as soon as the subscription exists,
                    // before the dialog appears.
                    addRxManager(d);
                    showDialog();
                }

                @Override
                protected void _onNext(ProductDetailsBean productDetailsBean) {
                    // The dialog is dismissed in both _onNext and _onError, so each outcome closes
                    // what _onSubscribe opened.
                    dismissDialog();
                    mView.getProductDetailsSuc(productDetailsBean);
                }

                @Override
                protected void _onError(String message) {
                    dismissDialog();
                    showErrorMsg(message);
                }
            });
        }
    }
}
