/*
 * Shows one supplier order and lets the supplier ship it. requestData asks SupplierOrderPresenter
 * for details using orderId, so orderId must be injected first. getOrderDetailsSuc stores the bean
 * and fills the goods list, the three-step schedule, the status texts, the formatted order info
 * and the prices. The action button becomes a ship button only while the order waits for shipment.
 * A click asks for confirmation before calling supplierShipments, and success reloads the details
 * so the whole screen reflects the new status.
 */
package com.dorrerel.fitment.ui.supplier.order.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.widgets.dialog.PromptDialog;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.order.adapter.OrderGoodsAdapter;
import com.dorrerel.fitment.ui.owner.order.bean.OrderItemBean;
import com.dorrerel.fitment.ui.supplier.order.bean.OrderDetailsBean;
import com.dorrerel.fitment.ui.supplier.order.mvp.contract.ISupplierOrderContract;
import com.dorrerel.fitment.ui.supplier.order.mvp.presenter.SupplierOrderPresenter;
import com.dorrerel.fitment.weight.schedule.ScheduleItem;
import com.dorrerel.fitment.weight.schedule.ScheduleView;
import com.dorrerel.fitment.weight.textview.PriceTextView;

import java.util.ArrayList;

public class SupplierOrderDetailsActivity extends BaseActivity<SupplierOrderPresenter> implements ISupplierOrderContract.View {
    @BindView(R.id.my_order_details_goods_rv)
    RecyclerView mDetailsGoodsRv;
    @BindView(R.id.my_order_details_info_status)
    TextView mOrderInfoStatusTv;
    @BindView(R.id.my_order_details_info_order_sn)
    TextView mOrderSnTv;
    @BindView(R.id.my_order_details_info_order_time)
    TextView mOrderTimeTv;
    @BindView(R.id.my_order_details_info_order_pay_type)
    TextView mOrderPayTypeTv;
    @BindView(R.id.my_order_details_info_order_address)
    TextView mOrderAddressTv;
    @BindView(R.id.my_order_details_status)
    TextView mOrderStatusTv;
    @BindView(R.id.item_rv_my_order_btn)
    TextView mOrderBtn;
    @BindView(R.id.scheduleView)
    ScheduleView scheduleView;
    @BindView(R.id.my_order_details_goods_amount)
    PriceTextView mGoodsPriceTv;
    @BindView(R.id.my_order_details_goods_order_amount)
    PriceTextView mTotalPriceTv;
    @BindView(R.id.my_order_details_goods_discounts_tv)
    TextView mDiscountTv;

    private OrderGoodsAdapter mGoodsAdapter;

    /**
     * Stays null until the first details response arrives; supplierShipments checks for this
     * before acting.
     */
    private OrderDetailsBean mOrderDetailsBean;

    private PromptDialog mHintDialog;
    /**
     * Filled from the intent extra "id" by the ARouter injector, and it is the only input
     * requestData sends.
     */
    @Autowired(name = "id")
    String orderId;

    @Override
    public SupplierOrderPresenter initPresenter() {
        return new SupplierOrderPresenter(this);
    }

    @Override
    public void requestData() {
        getPresenter().getOrderDetails(orderId);
    }

    @Override
    public void initView() {
        initGoods();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_details;
    }


    private void initGoods() {
        mGoodsAdapter = new OrderGoodsAdapter(mContext);
        mDetailsGoodsRv.setAdapter(mGoodsAdapter);
        mDetailsGoodsRv.setLayoutManager(RvUtil.getListMode(mContext));
        // A child click opens the product-details route with the goods_id of the item at that
        // adapter position.
        mGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
           RouterUtils.build("/owner/product_details")
                .withString("goods_id",mGoodsAdapter.getDataByPosition(position).getGoods_id())
                .navigation();
        });
    }

    @OnClick({R.id.item_rv_my_order_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_rv_my_order_btn:
                supplierShipments();
                break;
            default:
                break;
        }
    }

    private void supplierShipments() {
        // Clicks before details load, or on an order not waiting for shipment, do nothing, even
        // though the button still shows a label.
        if(mOrderDetailsBean != null && mOrderDetailsBean.isWaitShipments()){
            mHintDialog = new PromptDialog(mContext,"确定要发货吗？");
            mHintDialog.show();
            // The listener is set after show, and the shipping request goes out only on confirm,
            // using the id from the loaded bean rather than orderId.
            mHintDialog.setOnDialogConfirmListener(() -> getPresenter().supplierShipments(mOrderDetailsBean.getId()));
        }

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getOrderListSuc(BaseListBean<OrderItemBean> list) {

    }

    @Override
    public void supplierShipmentsSuc() {
        showToast("发货成功");
        // Reloading refetches the order so the status texts, schedule and button follow the
        // shipped state.
        requestData();
    }

    @Override
    public void getOrderDetailsSuc(OrderDetailsBean bean) {
        // If this check fails, the previous contents and mOrderDetailsBean stay as they were.
        if(StringUtil.isNotEmpty(bean)){
            mOrderDetailsBean = bean;
            mGoodsAdapter.replaceData(bean.getItems());
            setScheduleView(bean);
            mOrderStatusTv.setText(bean.getStatus_name());
            mOrderInfoStatusTv.setText(bean.getStatus_name());
            setOperationBtn(bean);
            // Order number, time and payment type are each placed into their string-resource
            // format patterns.
            mOrderSnTv.setText(String.format(getString(R.string.order_sn_format), bean.getOrder_no()));
            mOrderTimeTv.setText(String.format(getString(R.string.place_order_time_format), bean.getAdd_time()));
            mOrderPayTypeTv.setText(String.format(getString(R.string.pay_type_format), bean.getPayTypeName()));
            mOrderAddressTv.setText(bean.getAddressStr());
            mGoodsPriceTv.setPrice(bean.getPrice());
            mTotalPriceTv.setPrice(bean.getTotal_price());
            mDiscountTv.setText(bean.getPreferential_price());
        }
    }

    private void setOperationBtn(OrderDetailsBean bean) {
        // Both branches set the text, background and text colour, because the same button is
        // restyled on every reload.
        if(bean.isWaitShipments()){
            mOrderBtn.setText("一键发货");
            mOrderBtn.setBackgroundResource(R.drawable.shape_green3_2dp);
            mOrderBtn.setTextColor(getResources().getColor(R.color.white));
        }else{
            mOrderBtn.setBackgroundColor(Color.TRANSPARENT);
            mOrderBtn.setText(bean.getSupplierBtnShowName());
            mOrderBtn.setTextColor(getResources().getColor(R.color.colorAccent));
        }

    }

    private void setScheduleView(OrderDetailsBean bean) {
        ArrayList<ScheduleItem> list = new ArrayList<>();
        // Each step is flagged by its own status check on the bean. For example, a shipped order
        // flags only the "已发货" step, unless its other checks are also true.
        list.add(new ScheduleItem("待发货", bean.isWaitShipments()));
        list.add(new ScheduleItem("已发货", bean.isShipments()));
        list.add(new ScheduleItem("已完成", bean.isComplete()));
        scheduleView.init(list);
    }


}
