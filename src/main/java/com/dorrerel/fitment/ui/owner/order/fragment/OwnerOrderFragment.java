/*
 * Shows a paged list of the owner's orders filtered by a status string, loading pages through the
 * presenter and feeding them into OwnerOrderAdapter. Tapping a row opens order details. Tapping
 * its action button reads the button's label back and routes to payment, a delivery confirmation
 * dialog, product evaluation, or details. A PaySuccessEvent for an order already on screen stores
 * its id in mScrollId and restarts the refresh, and the refreshed result then scrolls to that
 * order.
 */
package com.dorrerel.fitment.ui.owner.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseFragmentRefresh;
import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.widgets.dialog.PromptDialog;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.pay.PaySuccessEvent;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.ui.owner.event.MainSelectEvent;
import com.dorrerel.fitment.ui.owner.order.adapter.OwnerOrderAdapter;
import com.dorrerel.fitment.ui.owner.order.bean.OrderItemBean;
import com.dorrerel.fitment.ui.owner.order.mvp.OwnerOrderContract;
import com.dorrerel.fitment.ui.owner.order.mvp.OwnerOrderPresenter;
import com.dorrerel.fitment.ui.supplier.order.bean.OrderDetailsBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class OwnerOrderFragment extends BaseFragmentRefresh<OwnerOrderPresenter, RecyclerView> implements OwnerOrderContract.View {
    @Autowired(name = "status")
    String status;
    @Autowired(name = "title")
    String title;

    private OwnerOrderAdapter mOrderAdapter;

    /**
     * Position of the last tapped row; the delivery dialog reads it when confirmed instead of
     * holding the order itself.
     */
    private int mClickPosition;
    private PromptDialog mHintDialog;

    public static OwnerOrderFragment newInstance(String status, String title) {
        Bundle args = new Bundle();
        args.putString("status", status);
        args.putString("title", title);
        OwnerOrderFragment fragment = new OwnerOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_pull_recyclerview_bg;
    }

    @Override
    public OwnerOrderPresenter initPresenter() {
        return new OwnerOrderPresenter(this);
    }

    @Override
    public void initView() {
        setEmptyDataBtnText("去逛逛");
        setEmptyDataLayoutText("暂无订单~");
        setEmptyDataLayoutIcon(R.mipmap.empty_order);

        // status must already be set here, since the adapter keeps the value it receives at
        // construction.
        mOrderAdapter = new OwnerOrderAdapter(mContext, status);
        mRefreshView.setAdapter(mOrderAdapter);
        mRefreshView.setLayoutManager(RvUtil.getListMode(mContext));

        mOrderAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * item的click的点击事件
     *
     * @param adapter
     * @param view
     * @param position
     */
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Saved before branching so that confirmTakeDelivery's dialog can look the order up again
        // later.
        mClickPosition = position;
        OrderItemBean orderItem = mOrderAdapter.getDataByPosition(position);
        // Any child view other than the action button counts as a row tap and opens details.
        if (view.getId() != R.id.item_rv_my_order_btn) {// 点击对应的item进入订单详情
            clickDetails(orderItem);
        } else {
            // 点击了按钮
            clickWithBtn(orderItem, getText((TextView) view));
        }
    }

    /**
     * 点击按钮之后的逻辑处理
     *
     * @param orderItem
     */
    private void clickWithBtn(OrderItemBean orderItem, String view) {
        /**
         * 0-继续支付，1-确认收货，2-评价，3-查看评价，其他则进详情
         */
        int clickType = -1;
        // The label set by OwnerOrderAdapter.setBtnText selects the action; a button showing 确认收货
        // gives clickType 1 and opens the confirm dialog, while 查看详情 matches no case, keeps -1 and
        // goes to details.
        switch (view) {
            case "继续支付":
                clickType = 0;
                break;
            case "确认收货":
                clickType = 1;
                break;
            case "评价":
                clickType = 2;
                break;
            case "查看评价":
                clickType = 3;
                break;
            default:
                break;
        }
        switch (clickType) {
            case 0:
                // 点击了继续支付
                RouterUtils.build("/common/pay")
                    .withString("ids", orderItem.getId() + "")
                    .withString("total_price", orderItem.getTotal_price())
                        .navigation();
                break;
            case 1:
                confirmTakeDelivery();
                break;
            case 2:
                // 去评价
                RouterUtils.build("/common/productEvaluate").withString("id", orderItem.getId()).navigation();
                break;
            case 3:
                // 点击了查看评价
                RouterUtils.build("/common/productEvaluate")
                        .withString("id", orderItem.getId())
                        .withBoolean("READ", true)
                        .navigation();
                break;
            default:
                clickDetails(orderItem);
        }
    }

    /**
     * 确认收货接口
     */
    private void confirmTakeDelivery() {
        mHintDialog = new PromptDialog(mContext, "是否要确认收货？");
        mHintDialog.setOnDialogConfirmListener(new PromptDialog.OnDialogConfirmListener() {
            @Override
            public void onConfirm() {
                // Looks the order up by the saved position at confirm time, so whatever order sits
                // at that position then is the one confirmed.
                OrderItemBean orderItemBean = mOrderAdapter.getDataByPosition(mClickPosition);
                getPresenter().confirmTakeDelivery(orderItemBean.getId());
            }
        });
        mHintDialog.show();
    }

    /**
     * 点击整个item和评价的时候的逻辑
     *
     * @param orderItem
     */
    private void clickDetails(OrderItemBean orderItem) {
        RouterUtils.build("/owner/orderDetails").withString("id", orderItem.getId()).navigation();
    }

    @Override
    public void requestData() {
        // Sends the base class's current page and page size together with the status filter; the
        // result arrives in getOrderListSuc.
        getPresenter().getOrderList(getPage(), getPageSize(), status);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getOrderListSuc(BaseListBean<OrderItemBean> listBaseResponse) {
        // On a refresh the old rows are cleared before adding, while on load-more the new page is
        // appended to what is shown.
        if (isRefresh()) mOrderAdapter.clearData();
        if (StringUtil.isNotEmpty(listBaseResponse)) {
            mOrderAdapter.addData(listBaseResponse.getList());
        }
        // Scrolling runs only after a refresh, because onPayEvent stores mScrollId and then starts
        // a refresh.
        if (isRefresh()) {
            // 滚动到支付成功的订单
            scrollRv();
        }
        successAfter(mOrderAdapter.getItemCount());
    }

    @Override
    public void getOrderDetailsSuc(OrderDetailsBean data) {

    }

    /**
     * Id of the order to scroll to after the next refresh; it is null when no scroll is pending.
     */
    private String mScrollId;

    private void scrollRv() {
        List<OrderItemBean> allData = mOrderAdapter.getAllData();
        // Clearing mScrollId on the first match makes the later equals(null) checks false, so at
        // most one scroll starts per refresh.
        for (int i = 0; i < allData.size(); i++) {
            if (allData.get(i).getId().equals(mScrollId)) {
                mRefreshView.smoothScrollToPosition(i);
                mScrollId = null;
            }
        }
    }

    @Override
    public void confirmTakeDeliverySuc() {
        showToast("收货成功！");
    }

    @Override
    public void setEmptyBtnClick() {
        // "去逛逛"会发送事件并跳转到首页
        EventBusUtils.post(MainSelectEvent.getShoppingEvent());
        gotoActivity(MainActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PaySuccessEvent event) {
        // 列表中有支付成功的订单时记录它并刷新，刷新后滚动到对应的位置
        List<OrderItemBean> allData = mOrderAdapter.getAllData();
        for (int i = 0; i < allData.size(); i++) {
            // If several rows share the paid id, startRefresh is called once for each of them.
            if (allData.get(i).getId().equals(event.getId())) {
                mScrollId = event.getId();
                startRefresh();
            }
        }
    }
}
