/*
 * Lists the products of one category in a two-column staggered grid with paged refresh, and lets
 * the user filter by brand, price and region and add items to the cart. All query values live in
 * one ProductListRequestHader. Each filter callback updates that header and then calls
 * startRefresh. requestData stamps the page and size onto it and asks the presenter for the list.
 * Adding to the cart first fetches the product details: a product with one spec whose inventory is
 * not empty is added directly, and any other product opens a popup to choose. When the add
 * succeeds, the popup closes, an event carries the new cart count and an animation starts from the
 * item's button.
 */
package com.dorrerel.fitment.ui.user.shopping.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dorrerel.base.base.BaseActivityRefresh;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.LocationInfo;
import com.dorrerel.fitment.common.cache.CityCache;
import com.dorrerel.fitment.router.IntentManager;
import com.dorrerel.fitment.ui.user.shopping.adapter.ShoppingProductAdapter;
import com.dorrerel.fitment.ui.user.shopping.bean.AddMyCardResultBean;
import com.dorrerel.fitment.ui.user.shopping.bean.ProductBrandBean;
import com.dorrerel.fitment.ui.user.shopping.bean.ShoppingListResultBean;
import com.dorrerel.fitment.ui.user.shopping.bean.ShoppingProductBean;
import com.dorrerel.fitment.ui.user.shopping.details.ProductDetailsPopup;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsBean;
import com.dorrerel.fitment.ui.user.shopping.header.ProductListRequestHader;
import com.dorrerel.fitment.ui.user.shopping.mvp.ShoppingContract;
import com.dorrerel.fitment.ui.user.shopping.mvp.ShoppingPresenter;
import com.dorrerel.fitment.ui.user.shopping.util.ProductListTop;
import com.dorrerel.fitment.weight.drop.MyDropDownMenu;
import com.dorrerel.fitment.weight.mycard.MyCardBtn;
import com.dorrerel.fitment.weight.mycard.UpdateMyCardEvent;
import com.dorrerel.fitment.weight.title.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends BaseActivityRefresh<ShoppingPresenter, RecyclerView> implements ShoppingContract.View, ProductListTop.DataSelectChanger {

    /**
     * The launching intent's extras fill these fields through the injector. categoryId sets the
     * request's category, and categoryName becomes the title.
     */
    String categoryId;
    String categoryName;
    @BindView(R.id.shopping_product_list_title)
    TitleBarView titleBarView;
    @BindView(R.id.myCardBtn)
    MyCardBtn myCardBtn;

    private ProductListTop productListTop;
    private View mContentView;
    /**
     * Holds category, page, size, brand, price and region values and is reused for every list
     * request, so a filter stays in force across pages until it is reset.
     */
    private ProductListRequestHader requestHarder = new ProductListRequestHader();
    @BindView(R.id.dropdown_menu)
    MyDropDownMenu dropDownMenu;


    @Override
    public int getLayoutId() {
        return R.layout.act_shopping_product_list;
    }

    @Override
    public ShoppingPresenter initPresenter() {
        return new ShoppingPresenter(this);
    }

    @Override
    protected void initRefresh() {
        // initView calls setDataSelectChanger on productListTop, so this setup must already have
        // run by then. The refresh view is built inside the drop-down menu's content view.
        productListTop = ProductListTop.init(dropDownMenu, mContext, getLayoutInflater());
        mContentView = dropDownMenu.getContentView();
        initRefresh(mContentView);
    }

    @Override
    public void initView() {
        // Brand, price and region changes from the top filter bar come back to this activity.
        productListTop.setDataSelectChanger(this);
        requestHarder.setCategory_id(categoryId);
        titleBarView.replaceTitle(categoryName);

        mRefreshView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ShoppingProductAdapter(mContext);
        mRefreshView.setAdapter(adapter);
        // A tap on the cart button adds the product. A tap on any other child opens the product
        // details and passes along the productImgView that sits under the clicked view's parent.
        adapter.setOnItemChildClickListener((adapter, view, positon) -> {
            ShoppingProductBean productBean = this.adapter.getItem(positon);
            if (view.getId() == R.id.add_shopping_trolley_btn) {
                //加入购物车
                addTrolley(productBean);
            } else {
                //跳转到商品详情
                IntentManager.toGoodsDetails(mContext,productBean.getId(),
                        (ImageView) ((ViewGroup) view.getParent()).findViewById(R.id.productImgView));
            }
        });

        // Region choices come from the city cache and are handed to the top bar together with the
        // fragment manager.
        CityCache.getInstance().getCityData(v -> productListTop.initLocationList(v,getSupportFragmentManager()),this);

        // The brand list for this category arrives later in onProductBrandBeanGetSuc.
        getPresenter().requestBrand(requestHarder.getCategory_id());
    }

    private void addTrolley(final ShoppingProductBean productBean) {
        // Nothing is added here. The details are fetched first, and onProductDetailsGetSuc decides
        // between a direct add and the spec popup.
        getPresenter().getProductDetails(productBean.getId());
    }

    ShoppingProductAdapter adapter;

    @Override
    public void requestData() {
        // Page and size are read just before each request, so the shared header always carries the
        // current page.
        requestHarder.setPage(getPage());
        requestHarder.setLimit(getPageSize());
        getPresenter().requestProductList(requestHarder);
    }

    @Override
    public void onProductListGetSuc(ShoppingListResultBean resultBean) {
        List<ShoppingProductBean> list = resultBean.getList();
        // A refresh drops the old items, while a load-more appends to them. successAfter receives
        // the merged total: for example, 20 kept items plus a page of 20 gives 40.
        if (isRefresh()) {
            adapter.clearData();
        }
        adapter.addAllData(list);
        successAfter(adapter.getItemCount());
        // The list response also carries the cart count, so every page that loads refreshes the
        // badge.
        myCardBtn.setCardNumber(resultBean.getCart_count());
    }

    @Override
    public void onProductBrandBeanGetSuc(List<ProductBrandBean> data) { //品牌筛选列表
        productListTop.initBrand(data);

    }

    /**
     * Created the first time it is needed and reused for later products.
     */
    ProductDetailsPopup productDetailsPopup;

    @Override
    public void onProductDetailsGetSuc(ProductDetailsBean productDetailsBean) {
        List<ProductDetailsBean.ChooseSpecValue> choose_spec_values = productDetailsBean.getChoose_spec_values();
        // A direct add happens only with exactly one spec whose inventory is not empty, and it
        // uses quantity "1" and an empty spec list. Two specs, or one spec with an empty
        // inventory, lead to the popup instead.
        if (StringUtil.isListNotEmpty(choose_spec_values)
                && choose_spec_values.size() == 1
                && !StringUtil.isNumberEmpty(choose_spec_values.get(0).getInventory())) {
            getPresenter().addTrolley(String.valueOf(productDetailsBean.getId()),String.valueOf(1),new ArrayList<>(),productDetailsBean.getId());
        }else {
            if (productDetailsPopup == null) {
                productDetailsPopup = new ProductDetailsPopup(mContext);
            }
            // The listener passes the chosen count and spec json. The product id is sent once as a
            // string for the request and once as an int that comes back in onAddTrolleySuc.
            productDetailsPopup.setDetailsBean(productDetailsBean)
                    .setOnAddTrolleyListener((count, bean, json) -> getPresenter().addTrolley(String.valueOf(bean.getId()), String.valueOf(count), json,bean.getId())).showPopupWindow();
        }
    }

    private void startAddTrolleyAni(int productId) {
        //开启一个增加商品到购物车的动画
        ShoppingProductBean productBean = getProductByProductId(productId);
        if (productBean == null) {
            return;
        }
        int position = adapter.getAllData().indexOf(productBean);
        CommonViewHolder viewHolder = (CommonViewHolder) mRefreshView.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, such as
        // one scrolled off screen, and in that case no animation runs.
        if (viewHolder == null) {
            return;
        }
        View target = viewHolder.getView(R.id.add_shopping_trolley_btn);
        // The window's decor view hosts the moving view so it can travel across the whole screen.
        FrameLayout frameLayout = (FrameLayout) getWindow().getDecorView();
        int [] locations = new int[2];
        // The button's on-screen x and y, together with its size and left padding, give the
        // animation its starting point.
        target.getLocationOnScreen(locations);

        myCardBtn.startAddCartAnimation(locations[0], locations[1],
                frameLayout,target.getHeight(),target.getWidth(),target.getPaddingLeft());

    }

    private ShoppingProductBean getProductByProductId(int productId) {
        List<ShoppingProductBean> list = adapter.getAllData();
        for (ShoppingProductBean productBean : list) {
            // Ids are compared as strings: an int 12 matches a bean whose getId() is "12". The
            // first match wins, and the method returns null when nothing matches.
            if (productBean.getId().equals(String.valueOf(productId))) {
                return productBean;
            }
        }
        return null;
    }

    @Override
    public void onBrandSelectChanger(ProductBrandBean brandBean, TextView filterButton) {
        // A null brand means the brand filter was cleared, so the label returns to "品牌" and no
        // brand id is sent.
        if (brandBean == null) {
            requestHarder.setBran_id(null);
            filterButton.setText("品牌");
        } else {
            filterButton.setText(brandBean.getName());
            requestHarder.setBran_id(brandBean.getId());
        }
        // The list reloads with the updated header.
        startRefresh();
    }

    /**
     * 价格区间筛选
     */
    @Override
    public void onPriceChanger(String lowPrice, String heightPrice) {
        requestHarder.setMin_price(heightPrice);
        requestHarder.setMax_price(lowPrice);
        startRefresh();

    }

    /**
     * 重置价格筛选
     */
    @Override
    public void onPriceReset(TextView filterButton) {
        // When neither price bound is set, reset does nothing and skips a needless reload.
        if (StringUtil.isEmpty(requestHarder.getMin_price()) && StringUtil.isEmpty(requestHarder.getMax_price())) {
            return;
        }
        requestHarder.setMin_price(null);
        requestHarder.setMax_price(null);
        startRefresh();
    }

    /**
     * 地区筛选
     */
    @Override
    public void onCityChanger(TextView filterButton, LocationInfo province, LocationInfo city, LocationInfo area) {
        // A region without lower levels ends the choice early, so city and area may be null.
        filterButton.setText((area != null ? area : city != null ? city : province).getName());
        // The province is always read, so it must not be null. A missing city or area sends a null
        // id, so a deeper level left over from an earlier choice is dropped.
        requestHarder.setProvince_id(province.getRegion_id());
        requestHarder.setCity_id(city != null ? city.getRegion_id() : null);
        requestHarder.setArea_id(area != null ? area.getRegion_id() : null);
        startRefresh();
    }

    /**
     * 重置地区筛选
     */
    @Override
    public void onCityReset(TextView filterButton) {
        filterButton.setText("区域");
        if (requestHarder.getArea_id() == null && requestHarder.getProvince_id() == null) {
            return;
        }
        if (requestHarder.getCity_id() != null) {
            requestHarder.setProvince_id(null);
            requestHarder.setCity_id(null);
            requestHarder.setArea_id(null);
            startRefresh();
        }
    }

    @Override
    public void onAddTrolleySuc(AddMyCardResultBean result, int id) {
        // Closes the spec popup if one was ever created, including after a direct add that never
        // showed it.
        if (productDetailsPopup != null ) {
            productDetailsPopup.dismiss();
        }
        // The new count is posted as a string in an UpdateMyCardEvent rather than set directly on
        // myCardBtn.
        EventBusUtils.post(new UpdateMyCardEvent(String.valueOf(result.getCart_count())));
        startAddTrolleyAni(id);
    }


    @Override
    public void showErrorMsg(String msg) {
        // Besides showing the message, this callback also ends the refresh state and passes it the
        // current item count.
        failureAfter(adapter.getItemCount());
        showToast(msg);
    }


}
