/*
 * Shows a supplier's orders of one status as a paged, pull-to-refresh list and acts on taps within
 * each row. The status comes in as an argument. requestData asks the presenter for the current
 * page of that status, and getOrderListSuc clears the list on refresh, appends the page, and
 * passes the new item count to successAfter. A tap on a row's action button is dispatched by the
 * button's label, while a tap on any other child view opens the order details route. Confirming a
 * shipment calls the presenter, and supplierShipmentsSuc then removes the tapped row.
 */
package com.dorrerel.fitment.ui.supplier.order.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.base.BaseFragmentRefresh;
import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.widgets.dialog.PromptDialog;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.order.bean.OrderItemBean;
import com.dorrerel.fitment.ui.supplier.order.adapter.SupplierOrderAdapter;
import com.dorrerel.fitment.ui.supplier.order.bean.OrderDetailsBean;
import com.dorrerel.fitment.ui.supplier.order.mvp.contract.ISupplierOrderContract;
import com.dorrerel.fitment.ui.supplier.order.mvp.presenter.SupplierOrderPresenter;

public class SupplierOrderFragment extends
        BaseFragmentRefresh<SupplierOrderPresenter, RecyclerView> implements ISupplierOrderContract.View{

    @Autowired String status;
    @Autowired String title;
    private SupplierOrderAdapter mOrderAdapter;
    private PromptDialog mHintDialog;
    /**
     * Position of the last tapped row, used to drop that row after a successful shipment; reset to
     * -1 once consumed.
     */
    private int mClickPosition;

    /**
     * Stores status and title under the keys the ARouter injector reads back into the autowired
     * fields.
     */
    public static SupplierOrderFragment newInstance(String status, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("title", title);
        SupplierOrderFragment fragment = new SupplierOrderFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public SupplierOrderPresenter initPresenter() {
        return new SupplierOrderPresenter(this);
    }

    @Override
    public void initView() {
        mOrderAdapter = new SupplierOrderAdapter(mContext);
        mRefreshView.setAdapter(mOrderAdapter);
        mRefreshView.setLayoutManager(RvUtil.getListMode(mContext));

        clickList();
        // As the supplier's home tab no pager makes it visible, so it loads here.
        if (getParentFragment() instanceof NavHostFragment) startRefresh();
    }

    private void clickList() {
        mOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before dispatch so supplierShipmentsSuc knows which row to remove.
                mClickPosition = position;
                OrderItemBean itemBean = (OrderItemBean) mOrderAdapter.getDataByPosition(position);
                if (view.getId() != R.id.item_rv_my_order_btn) {
                    clickDetails(itemBean);
                    return;
                }

                // The label alone selects the action, so it must match SupplierOrderAdapter's
                // strings exactly.
                String btnText = getText((TextView) view);
                clickWithBtn(itemBean, btnText);
            }
        });
    }

    private void clickWithBtn(OrderItemBean itemBean, String btnText) {
        // Any label without its own case, such as "查看详情", falls through to the details screen.
        switch (btnText) {
            //一键发货
            case "一键发货":
                supplierShipments(itemBean);
                break;
            case "待评价":
                break;
            case "查看评价":
                // Opens the evaluation page for this order with READ set to true.
                RouterUtils.build("/common/productEvaluate")
                        .withString("id", itemBean.getId())
                        .withBoolean("READ", true)
                        .navigation();
                break;
            default:
                clickDetails(itemBean);
                break;
        }
    }

    private void supplierShipments(OrderItemBean itemBean) {
        mHintDialog = new PromptDialog(mContext, "确定要发货吗？");
        mHintDialog.show();
        // Shipping is requested only when the user confirms the dialog, never on merely showing
        // it.
        mHintDialog.setOnDialogConfirmListener(() ->
                getPresenter().supplierShipments(itemBean.getId())
        );
    }

    private void clickDetails(OrderItemBean itemBean) {
        RouterUtils.build("/supplier/orderDetails")
                .withString("id", itemBean.getId())
                .navigation();
    }

    @Override
    public void requestData() {
        getPresenter().getOrderList(status, getPage(), getPageSize());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getOrderListSuc(BaseListBean<OrderItemBean> orderListBaseListBean) {
        // On refresh the old rows are cleared so the first page replaces them; other pages append
        // to what is already shown.
        if (isRefresh()) {
            mOrderAdapter.clearData();
        }

        // A response that StringUtil.isNotEmpty rejects adds nothing, but successAfter still runs
        // with the current count.
        if (StringUtil.isNotEmpty(orderListBaseListBean)) {
            mOrderAdapter.addData(orderListBaseListBean.getList());
        }

        successAfter(mOrderAdapter.getItemCount());
    }

    @Override
    public void supplierShipmentsSuc() {
        showToast("发货成功！");
        // Skips removal when no tapped position is pending, for example after one has already been
        // consumed.
        if (mClickPosition >= 0) {
            mOrderAdapter.remove(mClickPosition);
            mClickPosition = -1;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_pull_recyclerview_bg;
    }

    @Override
    public void getOrderDetailsSuc(OrderDetailsBean detailsBean) {

    }
}
