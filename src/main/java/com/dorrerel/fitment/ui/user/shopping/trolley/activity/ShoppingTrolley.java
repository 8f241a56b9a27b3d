/*
 * Shows the shopping cart list and keeps the bottom bar in step with it. The presenter loads rows
 * into ShoppingTrolleyAdapter, and every selection, quantity or list change goes through
 * updateSelectPrice to total the checked rows. The edit check box switches between two modes: in
 * normal mode the bottom button opens checkout with the selected ids, and in edit mode it deletes
 * them after confirmation. An order-submitted event triggers a full refresh.
 */
package com.dorrerel.fitment.ui.user.shopping.trolley.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseActivityRefresh;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.event.OnOrderSubmitEvent;
import com.dorrerel.fitment.ui.user.shopping.bean.CartCountResult;
import com.dorrerel.fitment.ui.user.shopping.details.ProductDetailsPopup;
import com.dorrerel.fitment.ui.user.shopping.details.activity.ProductDetailsActivity;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsBean;
import com.dorrerel.fitment.ui.user.shopping.mvp.ShoppingContract;
import com.dorrerel.fitment.ui.user.shopping.mvp.ShoppingPresenter;
import com.dorrerel.fitment.ui.user.shopping.trolley.adapter.ShoppingTrolleyAdapter;
import com.dorrerel.fitment.ui.user.shopping.trolley.bean.TrolleyProductBean;
import com.dorrerel.fitment.ui.user.shopping.trolley.bean.TrolleyProductListResult;
import com.dorrerel.fitment.ui.user.shopping.util.CheckUtil;
import com.dorrerel.fitment.ui.user.shopping.util.PidUtil;
import com.dorrerel.fitment.weight.mycard.UpdateMyCardEvent;
import com.dorrerel.fitment.weight.textview.PriceTextView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class ShoppingTrolley extends BaseActivityRefresh<ShoppingPresenter, RecyclerView> implements ShoppingContract.View {

    @BindView(R.id.closeAccountBtn)
    TextView closeAccountBtn;
    @BindView(R.id.countPriceTv)
    PriceTextView priceCountTv;
    @BindView(R.id.selectAllBtn)
    CheckBox selectAllBtn;
    /**
     * Reused spec picker; it is filled and shown only when product details arrive in
     * onProductDetailsGetSuc.
     */
    ProductDetailsPopup productDetailsPopup;
    //编辑按钮
    @BindView(R.id.trolleyEditBtn)
    CheckBox checkBox;

    private ShoppingTrolleyAdapter adapter;

    @Override
    public ShoppingPresenter initPresenter() {
        return new ShoppingPresenter(this);
    }

    /**
     * 状态切换为编辑模式
     * 价格栏消失
     * 结算按钮变为删除按钮
     */
    private void setStateToEdit() {
        adapter.setEdit(true);
        CheckUtil.setCheck(true, selectAllBtn);
        //隐藏总价文本框
        priceCountTv.setVisibility(View.GONE);
        // Only the button look and labels change here; the price text stays GONE until
        // setStateToNormal calls updateSelectPrice.
        closeAccountBtn.setBackground(getResources().getDrawable(R.drawable.shape_edit_green3_right_4dp));
        closeAccountBtn.setText(getString(R.string.delete));
        checkBox.setText(getString(R.string.complete));
    }

    /**
     * 状态切换为正常模式
     * 价格栏恢复
     * 删除按钮变为结算按钮
     */
    private void setStateToNormal() {
        adapter.setEdit(false);
        CheckUtil.setCheck(false, selectAllBtn);
        closeAccountBtn.setBackground(getResources().getDrawable(R.drawable.shape_green3_right_4dp));
        closeAccountBtn.setText(getString(R.string.str_close_account));
        checkBox.setText(getString(R.string.edit));
        // Recomputes the total and shows the price again when rows are selected, undoing the GONE
        // set in edit mode.
        updateSelectPrice();
    }

    @OnClick({R.id.trolleyEditBtn, R.id.closeAccountBtn, R.id.selectAllBtn})
    public void onClick(View view) {
        // selectAllBtn has no case in this switch; the listener set in initView handles its
        // clicks.
        switch (view.getId()) {
            case R.id.closeAccountBtn:
                // With nothing selected, the button does nothing in either mode.
                List<TrolleyProductBean> selectDatas = adapter.getSelectDatas();
                if (StringUtil.isListEmpty(selectDatas))
                    return;
                if (checkBox.isChecked()) {
                    showDialog("是否删除选择商品", () -> {
                        getPresenter().deleteTrolleyProduct(PidUtil.getIds(selectDatas), data -> {
                            // Runs only after the server delete succeeds. Rows are removed
                            // locally, successAfter hides the bottom bar if the cart is now empty,
                            // and the cart count is requested again for onCartCountGetSuc.
                            adapter.deleteData(selectDatas);
                            successAfter(adapter.getAllData().size());
                            getPresenter().requestCartCount();
                        });
                    });
                } else {
                    // Passes isCar as true and the selected rows' ids, as joined by
                    // PidUtil.getIds, to the checkout route.
                    RouterUtils.build("/owner/closeAccount")
                            .withBoolean("isCar", true)
                            .withString("ids", PidUtil.getIds(selectDatas)).navigation();
                }
                break;
            case R.id.trolleyEditBtn:
                if (checkBox.isChecked()) {
                    setStateToEdit();
                } else {
                    setStateToNormal();
                }
                break;
        }
    }

    @Override
    public void initView() {
        setEmptyDataLayoutIcon(R.mipmap.img_cart_empty);
        setEmptyDataLayoutText("购物车是空的哦~");
        setEmptyDataBtnText("去逛逛");

        adapter = new ShoppingTrolleyAdapter(mContext);
        mRefreshView.setLayoutManager(RvUtil.getListMode(mContext));
        mRefreshView.setAdapter(adapter);

        productDetailsPopup = new ProductDetailsPopup(mContext);
        productDetailsPopup.setBottomBtn("确定");
        productDetailsPopup.enabledNumberText(false);
        // Confirming in the popup only dismisses it.
        productDetailsPopup.setOnAddTrolleyListener((position, bean, data) -> {
            productDetailsPopup.dismiss();
        });

        adapter.setOnProductNumberChangerLinstener((adapter, position, view, data, newNum, oldNum) -> {
            // The new quantity goes to the server first; local data changes only on success.
            getPresenter().setProductTrolleyNumber(String.valueOf(data.getId()), String.valueOf(data.getGoods_id()),
                    String.valueOf(newNum), data2 -> {
                        // stock holds the cart quantity, and the row total is recomputed from it.
                        // For example, price 12.5 with newNum 3 gives 37.5.
                        data.setStock(newNum);
                        data.setTotal_price(data.getStock() * data.getPrice());
                        adapter.notifyItemChanged(position);
                        updateSelectPrice();
                    }, error -> {
                        // On failure, the number view falls back to oldNum so that it matches the
                        // stored quantity.
                        view.setNum(oldNum);
                    });
        });

        adapter.setOnItemCheckListener(this::updateSelectPrice);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            TrolleyProductBean detailsBean = (TrolleyProductBean) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.product_items_rv:
                    RouterUtils.build("/owner/product_details")
                            .with(ProductDetailsActivity.newBundle(String.valueOf(detailsBean.getGoods_id())))
                            .navigation();
                    break;
                case R.id.product_attr_panel:
                    // The current spec is set before the details request, so the popup already
                    // holds it when onProductDetailsGetSuc shows it.
                    productDetailsPopup.setSelectSpec(detailsBean.getSpec());
                    getPresenter().getProductDetails(String.valueOf(detailsBean.getGoods_id()));
                    break;
                default:
                    break;
            }
        });

        //全选按钮的点击监听
        selectAllBtn.setOnClickListener(v -> {
            // Applies the box's new state to every row, then updateSelectPrice recomputes the
            // total.
            adapter.setAllSelect(selectAllBtn.isChecked());
            updateSelectPrice();
        });
    }

    /**
     * 更新选中商品价格
     */
    private void updateSelectPrice() {
        // With an empty selection, the price is hidden but keeps its space. With a selection, it
        // is shown again only outside edit mode, so edit mode's GONE stays in place.
        List<TrolleyProductBean> selectDatas = adapter.getSelectDatas();
        if (selectDatas.size() == 0) {
            priceCountTv.setVisibility(View.INVISIBLE);
        } else if (!checkBox.isChecked()) {//判断是否是编辑模式
            priceCountTv.setVisibility(View.VISIBLE);
        }
        // Sums each selected row's total_price as a float. For example, rows of 37.5 and 20 give
        // 57.5.
        float price = 0;
        for (TrolleyProductBean selectData : selectDatas) {
            price += selectData.getTotal_price();
        }
        priceCountTv.setPrice(price);
        // Syncing select-all here keeps it right after single-row checks and deletions.
        selectAllBtn.setChecked(adapter.isCheckAll());
    }

    @Override
    public void requestData() {
        getPresenter().requestProductTrolleyList();
    }

    @Override
    protected void successAfter(int totalPageSize) {
        // An empty cart hides the bottom bar and the edit button; any rows bring both back.
        if (totalPageSize == 0) {
            findViewById(R.id.constraintLayout4).setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            findViewById(R.id.constraintLayout4).setVisibility(View.VISIBLE);
        }
        super.successAfter(totalPageSize);
        // Recomputed after each load or delete, since the selected rows may have changed.
        updateSelectPrice();
    }

    @Override
    public void onTrolleyProductListGetSuc(TrolleyProductListResult result) {
        // A refresh replaces the list and unchecks select-all; otherwise rows are appended.
        if (isRefresh()) {
            adapter.clearData();
            selectAllBtn.setChecked(false);
        }
        List<TrolleyProductListResult.ListBean> data = result.getList();
        adapter.addAllData(data);
        // Passes the adapter's total row count, not the page size, so the bar's visibility follows
        // the whole list.
        successAfter(adapter.getItemCount());
    }

    @Override
    public void onProductDetailsGetSuc(ProductDetailsBean bean) {
        productDetailsPopup.setDetailsBean(bean);
        productDetailsPopup.showPopupWindow();
    }

    @Override
    public void showErrorMsg(String msg) {
        // failureAfter gets the current row count before the message is shown.
        failureAfter(adapter.getItemCount());
        showToast(msg);
    }

    /**
     * Reloads the cart on the main thread after an order is submitted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitOrder(OnOrderSubmitEvent event) {
        startRefresh();
    }

    @Override
    public void onCartCountGetSuc(CartCountResult result) {
        // Broadcasts the new cart count as an UpdateMyCardEvent to any subscribers.
        EventBusUtils.post(new UpdateMyCardEvent(result.getCart_count()));
    }

    @Override
    public void setEmptyBtnClick() {
        // The empty-state button closes the cart screen.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_shopping_trolley;
    }
}
