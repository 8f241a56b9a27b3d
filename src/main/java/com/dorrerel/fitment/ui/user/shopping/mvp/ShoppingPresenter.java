/*
 * Forwards the shopping screens' requests to two models and sends the results back to the view:
 * product lists, categories, brands, product details, cart edits, checkout, order submission, cart
 * count and reviews. Most requests pass an inline RxObserver whose _onSubscribe hands the
 * Disposable to addRxManager and shows a loading dialog. Its _onNext dismisses the dialog and
 * gives the result to a view callback or a caller-supplied listener, and its _onError dismisses
 * the dialog and shows the message. Product details go through a separate ProductDetailsModel, and
 * everything else goes through the ShoppingModel given to setVM. Checkout and order submission
 * each share one model method for cart and single-product purchases, told apart by a source tag,
 * and order submission uses BaseRxObserver instead of an inline observer.
 */
package com.dorrerel.fitment.ui.user.shopping.mvp;

import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.mvp.BaseRxObserver;
import com.dorrerel.base.mvp.SuperPresenter;
import com.dorrerel.base.rx.RxObserver;
import com.dorrerel.fitment.ui.user.closeaccount.bean.CloseAccountResult;
import com.dorrerel.fitment.ui.user.order.bean.SubmitOrderResult;
import com.dorrerel.fitment.ui.user.shopping.bean.AShoppingCategoryItemBean;
import com.dorrerel.fitment.ui.user.shopping.bean.AddMyCardResultBean;
import com.dorrerel.fitment.ui.user.shopping.bean.CartCountResult;
import com.dorrerel.fitment.ui.user.shopping.bean.ShoppingListResultBean;
import com.dorrerel.fitment.ui.user.shopping.bean.SpecBean;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsBean;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsEvaluateBean;
import com.dorrerel.fitment.ui.user.shopping.details.mvp.model.ProductDetailsModel;
import com.dorrerel.fitment.ui.user.shopping.header.ProductListRequestHader;
import com.dorrerel.fitment.ui.user.shopping.response.ShoppingBrandResponse;
import com.dorrerel.fitment.ui.user.shopping.trolley.bean.TrolleyProductListResult;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ShoppingPresenter extends SuperPresenter<ShoppingContract.View, ShoppingContract.Model> implements ShoppingContract.Presenter {
    /**
     * Source tag for purchases built from cart rows. It is the first argument of requestInventory
     * and the second of submitOrder, and it goes with cart ids while the product, sku and spec
     * arguments are null.
     */
    private static final String FromCart = "cart";
    /**
     * Source tag for buying one product directly. It goes with product, sku and spec arguments
     * while cart ids are null.
     */
    private static final String FromShopping = "goods";
    /**
     * Only getProductDetails uses this model, and onDestroy sets it to null, so getProductDetails
     * must not be called after onDestroy.
     */
    private ProductDetailsModel detailsModel;

    public ShoppingPresenter(ShoppingContract.View mView) {
        // The view and a new ShoppingModel are handed to SuperPresenter here, and each request
        // below then reaches them as mView and mModel.
        setVM(mView, new ShoppingModel());
        detailsModel = new ProductDetailsModel();
    }

    @Override
    public void requestProductList(final ProductListRequestHader hader) {
        // The header object goes to the model unchanged, and on success the whole
        // ShoppingListResultBean reaches onProductListGetSuc.
        mModel.requestProductList(hader, new RxObserver<ShoppingListResultBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The subscription is registered with the presenter before the dialog appears.
                // Both _onNext and _onError dismiss that dialog, so each outcome closes it.
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(ShoppingListResultBean value) {
                dismissDialog();
                mView.onProductListGetSuc(value);
            }

            @Override
            protected void _onError(String error) {
                dismissDialog();
                showErrorMsg(error);
            }
        });
    }

    @Override
    public void requestCategory() {
        mModel.requestCategory(new RxObserver<List<AShoppingCategoryItemBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(List<AShoppingCategoryItemBean> value) {
                // Here the view is notified before the dialog is dismissed, the reverse of the
                // order used in requestProductList.
                mView.onShoppingCategoryListGetSuc(value);
                dismissDialog();
            }

            @Override
            protected void _onError(String error) {
                dismissDialog();
                showErrorMsg(error);
            }
        });
    }

    @Override
    public void requestBrand(String topCategoryId) {
        mModel.requestBrandList(topCategoryId, new RxObserver<ShoppingBrandResponse>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(ShoppingBrandResponse value) {
                // Only the list inside the response is forwarded, not the ShoppingBrandResponse
                // wrapper.
                mView.onProductBrandBeanGetSuc(value.getList());
                dismissDialog();
            }

            @Override
            protected void _onError(String error) {
                dismissDialog();
                showErrorMsg(error);
            }
        });
    }

    @Override
    public void getProductDetails(String productId) {
        // This request is routed through detailsModel rather than mModel. The loading dialog is
        // shown before the Disposable is registered.
        detailsModel.getProductDetails(productId, new RxObserver<ProductDetailsBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();
                addRxManager(d);
            }

            @Override
            protected void _onNext(ProductDetailsBean value) {
                dismissDialog();
                mView.onProductDetailsGetSuc(value);
            }

            @Override
            protected void _onError(String error) {
                dismissDialog();
                showErrorMsg(error);
            }
        });
    }

    @Override
    public void addTrolley(String productId, String skuId, List<SpecBean> specList, int num) {
        // The quantity num is not passed to the model. It only travels back to onAddTrolleySuc
        // together with the result.
        mModel.addTrolley(productId, skuId, specList, new RxObserver<AddMyCardResultBean>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                showDialog();
                addRxManager(d);
            }

            @Override
            protected void _onNext(AddMyCardResultBean value) {
                dismissDialog();
                mView.onAddTrolleySuc(value, num);
            }

            @Override
            protected void _onError(String error) {
                dismissDialog();
                showErrorMsg(error);
            }
        });
    }

    @Override
    public void requestProductTrolleyList() {
        mModel.requestProductTrolleyList(new RxObserver<TrolleyProductListResult>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(TrolleyProductListResult value) {
                dismissDialog();
                mView.onTrolleyProductListGetSuc(value);
            }

            @Override
            protected void _onError(String error) {
                showErrorMsg(error);
                dismissDialog();
            }
        });
    }

    @Override
    public void deleteTrolleyProduct(String ids, final OnRequestSuccess onRequestSuccess) {
        // The view is not called here. The raw result goes to the caller's listener, which must be
        // non-null because _onNext calls it directly.
        mModel.deleteTrolleyProduct(ids, new RxObserver<Object>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(Object value) {
                dismissDialog();
                onRequestSuccess.onSuccess(value);
            }

            @Override
            protected void _onError(String error) {
                dismissDialog();
                showErrorMsg(error);
            }
        });
    }

    @Override
    public void setProductTrolleyNumber(String shoppingCardId, String productId, String num, final OnRequestSuccess onRequestSuccess, final OnRequestError onRequestError) {
        // Both listeners must be non-null. On failure the message is shown to the user and is also
        // passed to onRequestError, so the caller learns of the failure as well.
        mModel.setProductTrolleyNumber(shoppingCardId, productId, num, new RxObserver<Object>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(Object value) {
                dismissDialog();
                onRequestSuccess.onSuccess(value);
            }

            @Override
            protected void _onError(String error) {
                dismissDialog();
                showErrorMsg(error);
                onRequestError.onError(error);
            }
        });
    }

    /**
     * 结算 这两个接口就差传递的参数
     *
     * @param cartIds
     * @param addName
     */
    @Override
    public void requestInventoryFromCart(String cartIds, String addName) {
        // Cart checkout fills the slots as: tag "cart", cartIds, null product id, null sku,
        // addName in the fifth slot, and a null spec list.
        mModel.requestInventory(FromCart, cartIds, null, null, addName, null, new RxObserver<CloseAccountResult>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(CloseAccountResult value) {
                dismissDialog();
                mView.onRequestSuccess(value);
            }

            @Override
            protected void _onError(String error) {
                dismissDialog();
                showErrorMsg(error);
            }
        });
    }

    @Override
    public void requestInventoryFromShopping(String productId, String shangppintid, String guigeid, List<SpecBean> shuxingjiage) {
        // Direct checkout fills the slots as: tag "goods", null cart ids, productId, shangppintid,
        // then guigeid in the fifth slot where the cart path puts addName, and the spec list last.
        mModel.requestInventory(FromShopping, null, productId, shangppintid, guigeid, shuxingjiage, new RxObserver<CloseAccountResult>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(CloseAccountResult value) {
                // The view is called before the dialog is dismissed, as in requestCategory.
                mView.onRequestSuccess(value);
                dismissDialog();
            }

            @Override
            protected void _onError(String error) {
                dismissDialog();
                showErrorMsg(error);
            }
        });
    }

    /**
     * 提交订单
     *
     * @param addressId
     * @param cartIds
     * @param note
     */
    @Override
    public void submitOrderFromCart(String addressId, String cartIds, String note) {
        // Argument order is address, tag, cartIds, null product, null sku, note and null specs.
        // Result handling is left to BaseRxObserver, which receives this presenter and the result
        // class, so no dialog or view callback appears here.
        mModel.submitOrder(addressId,FromCart,cartIds,null,null,note,null,new BaseRxObserver<SubmitOrderResult>(this, SubmitOrderResult.class));

    }

    @Override
    public void submitOrderFromShopping(String addressId, String productId, String skuId, String note, List<SpecBean> specs) {
        // Same model call as the cart order, but cartIds is null and the product, sku and spec
        // list are filled in.
        mModel.submitOrder(addressId, FromShopping, null, productId, skuId, note, specs, new BaseRxObserver<SubmitOrderResult>(this, SubmitOrderResult.class));

    }

    @Override
    public void requestCartCount() {
        mModel.requestCartCount(new RxObserver<CartCountResult>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                // The dialog is shown before the Disposable is registered. Both steps still happen
                // before any result arrives.
                showDialog();
                addRxManager(d);
            }

            @Override
            protected void _onNext(CartCountResult value) {
                dismissDialog();
                mView.onCartCountGetSuc(value);
            }

            @Override
            protected void _onError(String error) {
                dismissDialog();
                showErrorMsg(error);
            }
        });
    }

    @Override
    public void getProductEvaluate(String productId, String pageIndex, String pageSize) {
        // The paging values are strings and reach the model unchanged. On success the whole
        // BaseListBean of reviews goes to the view.
        mModel.getProductEvaluate(productId, pageIndex, pageSize, new RxObserver<BaseListBean<ProductDetailsEvaluateBean>>() {
            @Override
            protected void _onSubscribe(Disposable d) {
                addRxManager(d);
                showDialog();
            }

            @Override
            protected void _onNext(BaseListBean<ProductDetailsEvaluateBean> value) {
                dismissDialog();
                mView.onProductEvaluateGetSuc(value);
            }

            @Override
            protected void _onError(String error) {
                dismissDialog();
                showErrorMsg(error);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and the detailsModel reference is dropped after it.
        super.onDestroy();
        detailsModel = null;
    }
}
