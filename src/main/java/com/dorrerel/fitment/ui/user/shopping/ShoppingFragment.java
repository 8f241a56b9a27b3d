/*
 * Shows a shopping category screen made of a linkage list and a cart button with a count badge.
 * Setting up the view asks the presenter for the category list and the cart count. The presenter
 * answers through the on...GetSuc callbacks, which fill the matching views, or through
 * showErrorMsg, which shows a toast. A tap on an item in the right-side pane opens the goods list
 * route with that category's id and name.
 */
package com.dorrerel.fitment.ui.user.shopping;

import butterknife.BindView;

import com.dorrerel.base.base.BaseFragment;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.shopping.adapter.ShoppingCategoryLeftListAdapter;
import com.dorrerel.fitment.ui.user.shopping.adapter.ShoppingCategoryRightAdapterConfig;
import com.dorrerel.fitment.ui.user.shopping.bean.AShoppingCategoryItemBean;
import com.dorrerel.fitment.ui.user.shopping.bean.CartCountResult;
import com.dorrerel.fitment.ui.user.shopping.mvp.ShoppingContract;
import com.dorrerel.fitment.ui.user.shopping.mvp.ShoppingPresenter;
import com.dorrerel.fitment.weight.linkage.LinkageRecyclerView;
import com.dorrerel.fitment.weight.mycard.MyCardBtn;

import java.util.List;

public class ShoppingFragment extends BaseFragment<ShoppingPresenter> implements ShoppingContract.View {


    @BindView(R.id.linkage_recyclerView)
    LinkageRecyclerView<AShoppingCategoryItemBean> linkage;
    @BindView(R.id.myCardBtn)
    MyCardBtn myCardBtn;



    @Override
    public int getLayoutId() {
        return R.layout.frg_common_shopping;
    }

    @Override
    public ShoppingPresenter initPresenter() {
        return new ShoppingPresenter(this);
    }


    @Override
    public void initView() {
        // Loading starts as soon as the view is set up, and both results arrive later through
        // callbacks.
        requestData();
    }

    @Override
    public void requestData() {
        // These are two separate requests, and each one fills only its own view through its own
        // callback.
        getPresenter().requestCategory();
        getPresenter().requestCartCount();
    }

    @Override
    public void onCartCountGetSuc(CartCountResult result) {
        myCardBtn.setCardNumber(result.getCart_count());
    }

    @Override
    public void onShoppingCategoryListGetSuc(List<AShoppingCategoryItemBean> data) {
        // The right-side config receives this::onClick, so a tap on an item in that pane calls
        // onClick below with the tapped bean.
        linkage.init(data,new ShoppingCategoryLeftListAdapter(),
                new ShoppingCategoryRightAdapterConfig(this::onClick)
                ,AShoppingCategoryItemBean.class);

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    public void onClick(AShoppingCategoryItemBean itemBean) {
        // The id is sent as a string, so a numeric id of 12 becomes "12". The keys "id" and
        // "content" are the same extras that ProductListActivity's injector reads into categoryId
        // and categoryName.
        RouterUtils.build("/common/goodsList")
                .withString("id",String.valueOf(itemBean.getId()))
                .withString("content",itemBean.getName())
                .navigation();
    }

}
