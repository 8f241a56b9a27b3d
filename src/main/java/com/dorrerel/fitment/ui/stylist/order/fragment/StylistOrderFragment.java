/*
 * Shows a pull-to-refresh list of orders. initView attaches a BaseOrderAdapter and a list layout
 * to the refresh view. requestData appends ten newly constructed OrderItemBean objects and reports
 * the count through successAfter. Tapping an item's layout child opens OwnerOrderDetailsActivity.
 */
package com.dorrerel.fitment.ui.stylist.order.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.base.BaseFragmentRefresh;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.base.order.BaseOrderAdapter;
import com.dorrerel.fitment.ui.owner.order.activity.OwnerOrderDetailsActivity;
import com.dorrerel.fitment.ui.owner.order.bean.OrderItemBean;
import com.dorrerel.fitment.ui.stylist.order.mvp.contract.IStylistOrderContract;
import com.dorrerel.fitment.ui.stylist.order.mvp.presenter.StylistOrderPresenter;

@Deprecated
public class StylistOrderFragment extends BaseFragmentRefresh<StylistOrderPresenter, RecyclerView> implements IStylistOrderContract.View {

    private BaseOrderAdapter mOrderAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.common_pull_recyclerview;
    }

    @Override
    public StylistOrderPresenter initPresenter() {
        return new StylistOrderPresenter(this);
    }

    @Override
    public void requestData() {
        addData();
    }

    @Override
    public void initView() {
        // addData writes to mOrderAdapter directly, so initView has to run before requestData.
        mOrderAdapter = new BaseOrderAdapter(mContext);
        mRefreshView.setAdapter(mOrderAdapter);
        mRefreshView.setLayoutManager(RvUtil.getListMode(mContext));
        mOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_rv_my_order_layout:
                        // Only the whole-item layout child is handled and the position is ignored,
                        // so every row opens the same details screen with no extras.
                        gotoActivity(OwnerOrderDetailsActivity.class);
                        break;
                }
            }
        });
    }

    private void addData() {
        for (int i = 0; i < 10; i++) {
            mOrderAdapter.addData(new OrderItemBean());
        }
        // Reports the adapter's total item count. Nothing here clears the adapter, so a first call
        // reports 10 and a second call reports 20.
        successAfter(mOrderAdapter.getItemCount());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }


}
