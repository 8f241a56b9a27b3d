/*
 * Runs a checkout screen: it shows a product list and an address panel from a CloseAccountResult,
 * recomputes totals with an optional discount, and submits the order through ShoppingPresenter.
 * The result comes from one of two places. When isCar is false, initView parses it from the "data"
 * intent extra. When isCar is true and ids is non-empty, requestData asks requestInventoryFromCart
 * for it. Both paths end in onRequestSuccess, which refills the adapter and calls updatePrice and
 * then updateAddress. Address selection events change the address inside result, and submitOrder
 * reads result to pick either cart or single-product submission. After a successful submit it
 * opens the pay route, requests the cart count, posts OnOrderSubmitEvent and finishes.
 */
package com.dorrerel.fitment.ui.user.closeaccount;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.mvp.HandleResponsedMethod;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.request.JsonUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.pay.PaySource;
import com.dorrerel.fitment.ui.user.address.activity.ShippingAddressActivity;
import com.dorrerel.fitment.ui.user.address.bean.MyAddressBean;
import com.dorrerel.fitment.ui.user.closeaccount.adapter.CloseAccountProductAdapter;
import com.dorrerel.fitment.ui.user.closeaccount.bean.CloseAccountResult;
import com.dorrerel.fitment.ui.user.event.OnAddressSelectEvent;
import com.dorrerel.fitment.ui.user.event.OnOrderSubmitEvent;
import com.dorrerel.fitment.ui.user.order.bean.SubmitOrderResult;
import com.dorrerel.fitment.ui.user.shopping.bean.CartCountResult;
import com.dorrerel.fitment.ui.user.shopping.details.ProductDetailsPopup;
import com.dorrerel.fitment.ui.user.shopping.details.activity.ProductDetailsActivity;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsBean;
import com.dorrerel.fitment.ui.user.shopping.mvp.ShoppingContract;
import com.dorrerel.fitment.ui.user.shopping.mvp.ShoppingPresenter;
import com.dorrerel.fitment.ui.user.shopping.trolley.bean.TrolleyProductBean;
import com.dorrerel.fitment.ui.user.shopping.trolley.bean.TrolleyProductListResult;
import com.dorrerel.fitment.ui.user.shopping.util.PidUtil;
import com.dorrerel.fitment.weight.mycard.UpdateMyCardEvent;
import com.dorrerel.fitment.weight.textview.PriceTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CloseAccountActivity extends BaseActivity<ShoppingPresenter> implements ShoppingContract.View {

    private CloseAccountProductAdapter adapter;

    /**
     * Selects the data source and submit path: true means checkout of cart entries named by ids,
     * false means a single product passed as JSON.
     */
    @Autowired
    boolean isCar;
    @BindView(R.id.productListRecyclerView)
    RecyclerView productListRecyclerView;

    @BindView(R.id.odPriceTextView)
    PriceTextView priceCountTv;
    @BindView(R.id.closeAccountPrice)
    PriceTextView closeAccountPrice;
    @BindView(R.id.bottomCountPriceTextView)
    PriceTextView bottomCountPriceTextView;
    // 选择地址按钮
    @BindView(R.id.select_addr_btn)
    ConstraintLayout selectAddrBtn;

    @BindView(R.id.close_account_checkbox)
    CheckBox useDiscount;

    @BindView(R.id.list_root_panel)
    View listPanel;
    @BindView(R.id.addressRoot)
    View addressRoot;
    @BindView(R.id.discount_price_tv)
    TextView discountPriceTv;
    /**
     * Passed as-is to requestInventoryFromCart and submitOrderFromCart; read only when isCar is
     * true.
     */
    @Autowired
    String ids;

    @Override
    public ShoppingPresenter initPresenter() {
        return new ShoppingPresenter(this);
    }

    ProductDetailsPopup productDetailsPopup;
    /**
     * Checkout data shared by every handler; null until parsed or loaded, which isListEmpty and
     * isAddressEmpty report as empty.
     */
    private CloseAccountResult result;

    @Override
    public int getLayoutId() {
        return R.layout.act_close_account;
    }

    @Override
    public void initView() {

        // The popup serves only to show a chosen spec: its confirm button just dismisses it and
        // the number field is disabled.
        productDetailsPopup = new ProductDetailsPopup(mContext);
        productDetailsPopup.setBottomBtn("确定");
        productDetailsPopup.enabledNumberText(false);
        productDetailsPopup.setOnAddTrolleyListener((data, productDetailsBean, bestView) -> productDetailsPopup.dismiss());
        adapter = new CloseAccountProductAdapter(mContext);
        productListRecyclerView.setLayoutManager(RvUtil.getListMode(mContext));
        productListRecyclerView.setAdapter(adapter);

        String data = getIntent().getStringExtra("data");
        // If the extra cannot be parsed, initView returns here, before the item click listener
        // below is attached.
        if (!isCar) {
            result = JsonUtil.getObject(data, CloseAccountResult.class);
            if (result == null) {
                return;
            }
            onRequestSuccess(result);
        }
        // Tapping a row opens product details. Tapping the attribute panel preselects the item's
        // spec and fetches details; the popup opens later in onProductDetailsGetSuc.
        adapter.setOnItemChildClickListener((adapter, view, data1) -> {
            TrolleyProductBean item = adapter.getItem(data1);
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.product_items_rv:
                    ProductDetailsActivity.start(String.valueOf(item.getGoods_id()));
                    break;
                case R.id.product_attr_panel:
                    productDetailsPopup.setSelectSpec(item.getSpec());
                    getPresenter().getProductDetails(String.valueOf(item.getGoods_id()));
                    break;
            }
        });
    }

    @Override
    public void requestData() {
        // The cart checkout data arrives asynchronously in onRequestSuccess.
        if (isCar && StringUtil.isNotEmpty(ids)) {
            getPresenter().requestInventoryFromCart(ids,null);

        }
    }

    @OnClick({R.id.goPayBtn, R.id.addressRoot, R.id.close_account_checkbox})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goPayBtn:
                submitOrder();
                break;
            case R.id.addressRoot:
            case R.id.select_addr_btn: {
                // Passes the current address id so the address screen can mark it, or null when
                // there is none.
                String selectId = isAddressEmpty() ? null : result.getBase().getAddress().getId();
                gotoActivity(ShippingAddressActivity.class, ShippingAddressActivity.newSelectAddressBundel(selectId));
            }
            break;
            case R.id.close_account_checkbox:
                updatePrice();
                break;
        }
    }

    //选择地址的结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAddressResult(OnAddressSelectEvent data) {
        if (result == null || result.getBase() == null) {
            return;
        }
        // Type 3 clears the address; any other type stores the selected address, and both refresh
        // the panel.
        if (data.getType() == 3) {
            result.getBase().setAddress(null);
            updateAddress();
            return;
        }
        result.getBase().setAddress(data.getSelectAddress());
        updateAddress();
    }

    @Override
    public void onProductDetailsGetSuc(ProductDetailsBean productDetailsBean) {
        productDetailsPopup.setDetailsBean(productDetailsBean);
        productDetailsPopup.showPopupWindow();
    }


    @Override
    public void onRequestSuccess(Object data) {
        // Replies of any other type are ignored. Price is refreshed before address, and both read
        // the new result.
        if (data instanceof CloseAccountResult) {
            result = (CloseAccountResult) data;
            adapter.clearData();
            adapter.addAllData(result.getList());
            //刷新价格
            updatePrice();
            updateAddress();
        }

    }


    @HandleResponsedMethod
    public void onOrderSubmitSuccess(SubmitOrderResult data) {
        // With no orders returned, nothing happens and the screen stays open.
        if (StringUtil.isListEmpty(data.getOrders())) {
            return;
        }
        // The pay screen gets the order ids and total that PidUtil derives from the returned
        // orders.
        RouterUtils.build("/common/pay")
                .withInt("pay_source", PaySource.MALL_ORDERS.type)
                .withString("ids", PidUtil.getOids(data.getOrders()))
                .withString("total_price", PidUtil.getTotalPrice(data.getOrders()))
                .navigation();
        getPresenter().requestCartCount();
        EventBusUtils.post(new OnOrderSubmitEvent());
        finish();
    }

    @Override
    public void onCartCountGetSuc(CartCountResult data) {
        EventBusUtils.post(new UpdateMyCardEvent(data.getCart_count()));
    }

    //提交订单
    private void submitOrder() {

        if (isListEmpty()) {
            return;
        }
        // This toast does not stop the method. On the cart path the check below returns; on the
        // other path, reading a missing address throws and the catch shows the message.
        if (isAddressEmpty()) {
            showToast("请选择收货地址");
        }

        boolean isCheck = useDiscount.isChecked();
        // The discount flag is sent as "1" when the checkbox is ticked and "0" otherwise.
        String checkStr = isCheck ? "1" : "0";
        try {
            if (isCar) {
                if (isAddressEmpty()) {
                    return;
                }
                MyAddressBean address = result.getBase().getAddress();

                getPresenter().submitOrderFromCart(checkStr, ids, address.getId());

            } else {
                // Only the first product of the first group is submitted, with its id, stock, spec
                // and the chosen address id.
                TrolleyProductBean bean = result.getList().get(0).getGoods().get(0);
                getPresenter().submitOrderFromShopping(checkStr, String.valueOf(bean.getId()), String.valueOf(bean.getStock()), result.getBase().getAddress().getId(), bean.getSpec());
            }
        } catch (Exception e) {
            // Any exception from the reads above, such as a null address or empty goods list, is
            // reported as a missing address.
            showErrorMsg("请选择收货地址");
        }
    }

    //刷新价格
    private void updatePrice() {
        if (isListEmpty()) {
            return;
        }
        CloseAccountResult.BaseBean base = result.getBase();
        if (base == null) {
            return;
        }
        // Sums total_price over every product in every group; for example, goods of 10.5 and 20
        // give 30.5.
        float totalPrice = 0;
        for (TrolleyProductListResult.ListBean listBean : result.getList()) {
            for (TrolleyProductBean product : listBean.getGoods()) {
                totalPrice += product.getTotal_price();
            }
        }
        /***
         * 优惠
         */

        try {
            // A null or non-numeric preferential_price throws here, and the catch below leaves
            // every price view unchanged.
            float discount = Float.parseFloat(base.getPreferential_price());

            // A zero or negative discount hides the checkbox but leaves its checked state as it
            // was.
            if (discount <= 0) {
                discountPriceTv.setText("优惠金不足");
                useDiscount.setVisibility(View.INVISIBLE);
            } else {
                //可用
                String prices = String.format("%.2f", discount);
                discountPriceTv.setText(String.format("可使用优惠金抵扣￥ %s", prices));
            }

            priceCountTv.setPrice(totalPrice);
            // With a total of 30.5, a discount of 5 and the box ticked, the amount paid is 25.5;
            // with the box unticked it stays 30.5.
            float countPrice = useDiscount.isChecked() ? totalPrice - discount : totalPrice;

            bottomCountPriceTextView.setPrice(countPrice);//实付
            closeAccountPrice.setPrice(countPrice);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    //刷新收货地址
    private void updateAddress() {
        // Callers must ensure result is non-null; a null base is treated as having no address.
        selectAddrBtn.setVisibility(isAddressEmpty() ? View.VISIBLE : View.GONE);
        // The pick button shows only when there is no address; otherwise the three text fields
        // below show the address.
        MyAddressBean address = result.getBase() == null ? null : result.getBase().getAddress();
        if (address == null) {
            return;
        }
        setText(R.id.location_title_tv, String.format("%s %s %s", address.getProvince_name(), address.getCity_name(), address.getDistrict_name())).setText(R.id.location_info_tv, address.getRemark()).setText(R.id.my_info_tv, String.format("%s  %s", address.getName(), address.getMobile()));
    }

    /**
     * True when result is null or its list is empty; submitOrder and updatePrice stop early on
     * true.
     */
    private boolean isListEmpty() {
        if (result == null) {
            return true;
        }
        return StringUtil.isListEmpty(result.getList());
    }

    /**
     * True when result, its base or its address is null, so callers can then read the address
     * without null checks.
     */
    private boolean isAddressEmpty() {
        if (result == null) {
            return true;
        }
        return result.getBase() == null || result.getBase().getAddress() == null;
    }

    //复用textview
    private CloseAccountActivity setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
        // Returns the activity so updateAddress can chain several text updates.
        return this;
    }

    @Override
    public void showErrorMsg(String msg) {
        // Presenter errors and the missing-address case both show as a toast.
        showToast(msg);
    }
}
