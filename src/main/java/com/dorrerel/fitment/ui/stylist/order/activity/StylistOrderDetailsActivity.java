/*
 * Shows a static order detail screen. initView attaches an OrderGoodsAdapter holding one empty
 * OrderGoodsBean to the goods list and fills the ScheduleView with three fixed steps. A
 * StylistOrderPresenter is created for this view, but requestData loads nothing and errors are
 * shown as toasts.
 */
package com.dorrerel.fitment.ui.stylist.order.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.order.adapter.OrderGoodsAdapter;
import com.dorrerel.fitment.ui.owner.order.bean.OrderGoodsBean;
import com.dorrerel.fitment.ui.stylist.order.mvp.contract.IStylistOrderContract;
import com.dorrerel.fitment.ui.stylist.order.mvp.presenter.StylistOrderPresenter;
import com.dorrerel.fitment.weight.schedule.ScheduleItem;
import com.dorrerel.fitment.weight.schedule.ScheduleView;

import java.util.ArrayList;

//我的订单详情
@Deprecated
public class StylistOrderDetailsActivity extends BaseActivity<StylistOrderPresenter> implements IStylistOrderContract.View{

    @BindView(R.id.my_order_details_goods_rv)
    RecyclerView mDetailsGoodsRv;


    private OrderGoodsAdapter mGoodsAdapter;

    @BindView(R.id.scheduleView)
    ScheduleView scheduleView;

    @Override
    public StylistOrderPresenter initPresenter() {
        return new StylistOrderPresenter(this);
    }

    @Override
    public void initView() {
        mGoodsAdapter = new OrderGoodsAdapter(mContext);
        mDetailsGoodsRv.setAdapter(mGoodsAdapter);
        // A single blank bean is added, so the adapter holds exactly one item.
        mGoodsAdapter.addData(new OrderGoodsBean());
        mDetailsGoodsRv.setLayoutManager(RvUtil.getListMode(mContext));
        ArrayList<ScheduleItem> list = new ArrayList<>();
        // Only the first of the three steps is passed true, and the other two are passed false.
        list.add(new ScheduleItem("认证",true));
        list.add(new ScheduleItem("审核中",false));
        list.add(new ScheduleItem("审核完成",false));
        scheduleView.init(list);
    }

    @Override
    public void requestData() {
    }

    @Override
    public void showErrorMsg(String msg) {
        // Any message given to showErrorMsg is shown unchanged as a toast.
        showToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_details;
    }


}
