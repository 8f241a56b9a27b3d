/*
 * Shows one owner order. requestData asks OwnerOrderPresenter for details by orderId, and
 * getOrderDetailsSuc fills the goods list, progress steps, status texts, prices and action button.
 * For an unpaid order, a CountDownHandler ticks once a second, decrementing mCountTime and showing
 * the remaining pay time; at zero it marks the order closed. The button's visible label picks the
 * click action: confirm receipt (a prompt, then the presenter) or continue payment (the pay
 * route). A successful receipt or a matching PaySuccessEvent calls requestData again, so the page
 * is rebuilt from fresh details.
 */
package com.dorrerel.fitment.ui.owner.order.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.date.DateUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.widgets.dialog.PromptDialog;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.pay.PaySource;
import com.dorrerel.fitment.common.pay.PaySuccessEvent;
import com.dorrerel.fitment.ui.base.utils.BtnUtils;
import com.dorrerel.fitment.ui.owner.order.adapter.OrderGoodsAdapter;
import com.dorrerel.fitment.ui.owner.order.bean.OrderItemBean;
import com.dorrerel.fitment.ui.owner.order.mvp.OwnerOrderContract;
import com.dorrerel.fitment.ui.owner.order.mvp.OwnerOrderPresenter;
import com.dorrerel.fitment.ui.supplier.order.bean.OrderDetailsBean;
import com.dorrerel.fitment.weight.schedule.ScheduleItem;
import com.dorrerel.fitment.weight.schedule.ScheduleView;
import com.dorrerel.fitment.weight.textview.PriceTextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class OwnerOrderDetailsActivity extends BaseActivity<OwnerOrderPresenter>
        implements OwnerOrderContract.View {

    @BindView(R.id.my_order_details_goods_rv)
    RecyclerView mDetailsGoodsRv;
    @BindView(R.id.scheduleView)
    ScheduleView scheduleView;
    @BindView(R.id.my_order_details_status)
    TextView mOrderStatusTv;
    @BindView(R.id.my_order_details_info_status)
    TextView mOrderInfoStatusTv;
    @BindView(R.id.item_rv_my_order_btn)
    TextView mOrderBtn;
    @BindView(R.id.my_order_details_info_order_sn)
    TextView mOrderSnTv;
    @BindView(R.id.my_order_details_info_order_time)
    TextView mOrderTimeTv;
    @BindView(R.id.my_order_details_info_order_pay_type)
    TextView mOrderPayTypeTv;
    @BindView(R.id.my_order_details_info_order_address)
    TextView mOrderAddressTv;

    @BindView(R.id.my_order_details_goods_amount)
    PriceTextView mGoodsPriceTv;
    @BindView(R.id.my_order_details_goods_order_amount)
    PriceTextView mTotalPriceTv;
    @BindView(R.id.my_order_details_goods_discounts_tv)
    TextView mDiscountTv;


    private OrderGoodsAdapter mGoodsAdapter;
    /**
     * The last non-empty details received; setCountTime, the pay route and onPayEvent all read it.
     */
    private OrderDetailsBean mOrderDetailsBean;

    private CountDownHandler mCountDownHandler;
    /**
     * Remaining pay countdown, lowered by one on each 1000 ms tick of CountDownHandler and frozen
     * while no tick is queued.
     */
    private long mCountTime;

    @Override
    public OwnerOrderPresenter initPresenter() {
        return new OwnerOrderPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_details;
    }

    @Override
    public void initView() {
        initGoods();
    }

    private void initGoods() {
        mGoodsAdapter = new OrderGoodsAdapter(mContext);
        mDetailsGoodsRv.setAdapter(mGoodsAdapter);
        mDetailsGoodsRv.setLayoutManager(RvUtil.getListMode(mContext));
        // A child click opens the product page for the goods_id of that row.
        mGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RouterUtils.build("/owner/product_details")
                    .withString("goods_id", mGoodsAdapter.getDataByPosition(position).getGoods_id())
                    .navigation();
        });
    }

    /**
     * Set by the ARouter injector from the Intent's "id" extra; used both for loading details and
     * for confirming delivery.
     */
    @Autowired(name = "id")
    String orderId;
    @Override
    public void requestData() {
        getPresenter().getOrderDetails(orderId);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getOrderListSuc(BaseListBean<OrderItemBean> mListBean) {

    }

    @Override
    public void getOrderDetailsSuc(OrderDetailsBean orderDetailsBean) {
        // Empty details leave the screen, the stored bean and any running countdown unchanged.
        if (StringUtil.isNotEmpty(orderDetailsBean)) {
            mOrderDetailsBean = orderDetailsBean;
            mGoodsAdapter.replaceData(orderDetailsBean.getItems());
            setScheduleView(orderDetailsBean);
            mOrderStatusTv.setText(orderDetailsBean.getStatus_name());
            mOrderInfoStatusTv.setText(orderDetailsBean.getStatus_name());
            // The label set here is what clickWithBtn later switches on.
            setOperationBtn(orderDetailsBean);
            mOrderSnTv.setText(String.format(getString(R.string.order_sn_format), orderDetailsBean.getOrder_no()));
            mOrderTimeTv.setText(String.format(getString(R.string.place_order_time_format), orderDetailsBean.getAdd_time_time()));
            mOrderPayTypeTv.setText(String.format(getString(R.string.pay_type_format), orderDetailsBean.getPayTypeName()));
            mOrderAddressTv.setText(orderDetailsBean.getAddressStr());
            mGoodsPriceTv.setPrice(orderDetailsBean.getPrice());
            mTotalPriceTv.setPrice(orderDetailsBean.getTotal_price());
            mDiscountTv.setText(orderDetailsBean.getPreferential_price());

            // Runs after mOrderDetailsBean is assigned, because setCountTime reads its pay state
            // and pay deadline.
            setCountTime();
        }
    }

    @Override
    protected void onResume() {
        // Pending ticks are cleared before sending a new one so only one chain runs; two chains
        // would lower mCountTime twice per second. Time spent stopped is not subtracted, since
        // mCountTime drops only per tick.
        if (null != mCountDownHandler) {
            mCountDownHandler.removeCallbacksAndMessages(null);
            mCountDownHandler.sendEmptyMessage(1);
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Removing queued ticks pauses the countdown while stopped; onResume restarts it from the
        // same value.
        if (null != mCountDownHandler) {
            mCountDownHandler.removeCallbacksAndMessages(null);
        }
        super.onStop();
    }

    private void setCountTime() {
        // The old handler is dropped on every refresh so a reload cannot leave a second tick chain
        // running.
        if (null != mCountDownHandler) {
            mCountDownHandler.removeCallbacksAndMessages(null);
            mCountDownHandler = null;
        }
        // Paid orders get no countdown, and the handler stays null, so onResume and onStop do
        // nothing.
        if (!mOrderDetailsBean.isPay()) {
            // The out_pay_time string is parsed by StringUtil.getIntegerThrowErr and turned into a
            // count by DateUtil.getCountTime; a count of zero or less starts no ticks and leaves
            // the server's status text showing.
            mCountTime = DateUtil.getCountTime(StringUtil.getIntegerThrowErr(mOrderDetailsBean.getOut_pay_time()));
            if (mCountTime <= 0) {
                return;
            }

            // The reset above has just set the handler to null, so a new one is built on each call
            // that gets this far.
            if (null == mCountDownHandler) {
                mCountDownHandler = new CountDownHandler(this);
            }
            mCountDownHandler.removeCallbacksAndMessages(null);
            mCountDownHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Static, with a weak reference, so delayed messages in the queue do not hold the activity
     * strongly.
     */
    private static class CountDownHandler extends Handler {

        private WeakReference<OwnerOrderDetailsActivity> activity;

        public CountDownHandler(OwnerOrderDetailsActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Example: with mCountTime 3, the status shows 3, then 2, then 1 at one-second steps,
            // and the fourth tick finds 0 and switches both texts to the closed state.
            if (activity.get().mCountTime <= 0) {
                activity.get().mCountTime = 0;
                activity.get().mOrderStatusTv.setText("订单已关闭");
                activity.get().mOrderBtn.setText("订单已关闭");
                activity.get().mOrderBtn.setBackgroundColor(Color.TRANSPARENT);
                activity.get().mOrderBtn.setTextColor(activity.get().getResources().getColor(R.color.colorAccent));
                // No further message is sent, so the chain ends here.
                removeCallbacksAndMessages(null);
            } else {
                activity.get().mOrderStatusTv.setText("剩余支付时间：" + DateUtil.getCountDownTime(activity.get().mCountTime));
                activity.get().mCountTime --;
                // The next tick is queued 1000 ms after this one has been handled, so the interval
                // is one second plus handling time.
                sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    private void setOperationBtn(OrderDetailsBean orderDetailsBean) {
        mOrderBtn.setText(orderDetailsBean.getOwnerBtnShowName());
        // BtnUtils.isBtn judges from the label whether the button is actionable, choosing a filled
        // green style or plain accent-coloured text.
        if (BtnUtils.isBtn(getText(mOrderBtn))) {
            mOrderBtn.setBackgroundResource(R.drawable.shape_green3_2dp);
            mOrderBtn.setTextColor(getResources().getColor(R.color.white));
        } else {
            mOrderBtn.setBackgroundColor(Color.TRANSPARENT);
            mOrderBtn.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    @OnClick({R.id.item_rv_my_order_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_rv_my_order_btn:
                clickWithBtn();
                break;
        }
    }

    private void clickWithBtn() {
        // Matching is by exact label text, so these cases must agree with getOwnerBtnShowName. Any
        // other label, including the closed text set by the countdown, does nothing.
        switch (getText(mOrderBtn)) {
            case "确认收货":
                confirmTakeDelivery();
                break;
            case "继续支付":
                // The order id is sent as a string together with the total price, and
                // PaySource.OTHER marks where the payment started.
                RouterUtils.build("/common/pay")
                        .withInt("pay_source", PaySource.OTHER.type)
                        .withString("ids", mOrderDetailsBean.getId() + "")
                        .withString("total_price", mOrderDetailsBean.getTotal_price())
                        .navigation();
                break;
            default:
                break;
        }
    }

    private PromptDialog mHintDialog;
    private void confirmTakeDelivery() {
        mHintDialog = new PromptDialog(mContext, "是否要确认收货？");
        mHintDialog.setOnDialogConfirmListener(new PromptDialog.OnDialogConfirmListener() {
            @Override
            public void onConfirm() {
                // Sends the orderId from the Intent rather than the bean's id; the result comes
                // back through confirmTakeDeliverySuc.
                getPresenter().confirmTakeDelivery(orderId);
            }
        });
        mHintDialog.show();
    }

    private void setScheduleView(OrderDetailsBean orderDetailsBean) {
        ArrayList<ScheduleItem> dataList = new ArrayList<>();
        // Four progress steps, each lit by one status check on the bean; the first is lit while
        // the order is unpaid.
        dataList.add(new ScheduleItem("待付款", !orderDetailsBean.isPay()));
        dataList.add(new ScheduleItem("待发货", orderDetailsBean.isWaitShipments()));
        dataList.add(new ScheduleItem("已发货", orderDetailsBean.isShipments()));
        dataList.add(new ScheduleItem("已完成", orderDetailsBean.isComplete()));

        scheduleView.init(dataList);
    }

    @Override

    public void confirmTakeDeliverySuc() {
        showToast("收货成功！");
        // Reloading redraws status, button and progress steps from the server's new state.
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PaySuccessEvent event) {
        // Only a payment event whose id equals this order's id triggers a reload; events for other
        // orders are ignored.
        if (event.getId().equals(mOrderDetailsBean.getId())) {
            requestData(); // 刷新订单
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the queue keeps a pending tick from touching the activity's views after it is
        // destroyed.
        if (null != mCountDownHandler) {
            mCountDownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
