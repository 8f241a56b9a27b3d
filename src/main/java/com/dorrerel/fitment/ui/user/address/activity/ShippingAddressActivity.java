/*
 * Lists the user's shipping addresses and lets them set a default, edit, delete or pick one. In
 * select mode, set through newSelectAddressBundel, tapping a row posts an OnAddressSelectEvent and
 * closes the screen; otherwise the tap opens the editor. The list loads through the presenter's
 * requestMyAddressList and is replaced whole in onAddressListSuc. UpdateAddressListEvents from the
 * editor trigger a reload, and when the changed or deleted address is the one the caller currently
 * holds, the screen forwards an OnAddressSelectEvent with a code that depends on which happened.
 */
package com.dorrerel.fitment.ui.user.address.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseActivityRefresh;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.address.bean.MyAddressBean;
import com.dorrerel.fitment.ui.user.address.event.UpdateAddressListEvent;
import com.dorrerel.fitment.ui.user.address.mvp.ShippingAddressContract;
import com.dorrerel.fitment.ui.user.address.mvp.ShippingAddressPresenter;
import com.dorrerel.fitment.ui.user.event.OnAddressSelectEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收货地址
 */
@BindEventBus
public class ShippingAddressActivity extends BaseActivityRefresh<ShippingAddressPresenter, RecyclerView> implements ShippingAddressContract.View {

    /**
     * True when opened through newSelectAddressBundel; it changes what a plain row tap does.
     */
    private boolean isSelect;
    /**
     * Id of the address the caller currently holds; null when no id was passed.
     */
    private String selectAddressID;
    private CommonRvAdapter<MyAddressBean> mAddressAdapter;

    private MyAddressBean defaultAddress;
    /**
     * Last default checkbox tapped, set in onItemClick.
     */
    private CheckBox defaultCheckBox;

    /**
     * Builds the extras for select mode; the keys must match those read in initView.
     */
    public static Bundle newSelectAddressBundel(String selectId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSelect", true);
        bundle.putString("selectId", selectId);
        return bundle;
    }

    @Override
    public ShippingAddressPresenter initPresenter() {
        return new ShippingAddressPresenter(this);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        isSelect = intent.getBooleanExtra("isSelect", false);
        selectAddressID = intent.getStringExtra("selectId");
        mAddressAdapter = new CommonRvAdapter<MyAddressBean>(mContext, R.layout.item_rv_shipping_address) {
            @Override
            protected void convert(CommonViewHolder holder, MyAddressBean addressBean) {
                // Region names are joined with spaces here, while the editor joins them with
                // dashes.
                holder.setText(R.id.location_title_tv, String.format("%s %s %s", addressBean.getProvince_name(), addressBean.getCity_name(), addressBean.getDistrict_name()));
                holder.setText(R.id.location_info_tv, addressBean.getRemark());
                holder.setChecked(R.id.set_default_checkbox, addressBean.getIsdefault() == 1);
                holder.setText(R.id.my_info_tv, String.format("%s  %s", addressBean.getName(), addressBean.getMobile()));
                // Registering these child ids sends their taps to the child-click listener; other
                // taps on the row go to the item-click listener, and both end in onItemClick.
                holder.addOnClickListener(R.id.set_default_checkbox)
                        .addOnClickListener(R.id.delete_item_tv)
                        .addOnClickListener(R.id.edit_item_tv)
                ;
            }
        };
        mRefreshView.setAdapter(mAddressAdapter);
        mRefreshView.setLayoutManager(RvUtil.getListMode(mContext));
        mAddressAdapter.setOnItemChildClickListener(this::onItemClick);
        mAddressAdapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public void requestData() {
        getPresenter().requestMyAddressList();
    }

    @OnClick({R.id.shipping_address_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shipping_address_add:
                gotoActivity(EditShippingAddressActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Shared handler for child and whole-row clicks, told apart by the clicked view's id; a
     * whole-row tap falls through to default.
     */
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyAddressBean item = mAddressAdapter.getDataByPosition(position);
        switch (view.getId()) {
            case R.id.set_default_checkbox:
                defaultCheckBox = (CheckBox) view;
                // Tapping an already checked box unchecks it; this puts the check back and sends
                // nothing, so the default changes only by choosing another address.
                if (!defaultCheckBox.isChecked()) {
                    defaultCheckBox.setChecked(true);
                    return;
                }
                // After the server confirms, the whole list reloads so the previous default's box
                // is cleared too.
                getPresenter().setDefaultAddress(item.getId(), o -> {
                    startRefresh();
                    showToast("设置默认地址成功");
                });
                break;
            case R.id.edit_item_tv:
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", item);
                gotoActivity(EditShippingAddressActivity.class, bundle);
                break;
            case R.id.delete_item_tv:
                showDialog("确定要删除地址吗？", () -> getPresenter().deleteAddress(o -> {

                    // If the deleted address is the one the caller holds, the caller is told with
                    // code 3 before the row is removed.
                    if (item.getId().equals(selectAddressID)) {
                        EventBusUtils.post(new OnAddressSelectEvent(item, 3));
                    }
                    // The row is removed from the adapter's own list rather than reloaded; when
                    // this leaves the list empty a full refresh runs instead of a redraw.
                    mAddressAdapter.getAllData().remove(item);
                    if (mAddressAdapter.getAllData().size() == 0) {
                        startRefresh();
                    } else {
                        mAddressAdapter.notifyDataSetChanged();
                    }
                }, item.getId()));
                break;
            default:
                if (isSelect) {
                    EventBusUtils.post(new OnAddressSelectEvent(item, 1));
                    finish();
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("data", item);
                    gotoActivity(EditShippingAddressActivity.class, bundle1);
                }
                break;
        }
    }

    @Override
    public void onRequestSuc(Object data) {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_shipping_address;
    }

    /**
     * Replaces the whole list, then passes the new item count to successAfter.
     */
    @Override
    public void onAddressListSuc(List<MyAddressBean> list) {
        mAddressAdapter.clearData();
        mAddressAdapter.addAllData(list);
        successAfter(mAddressAdapter.getItemCount());
    }

    @Override
    public void editAddressSuc() {

    }

    /**
     * Delivered on the main thread, so the list can be refreshed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateAddressListEvent event) {
        if (event.addressBean != null) {
            // A null bean from add mode skips this check; only a change to the held address is
            // forwarded, with code 3 when deleted and 2 otherwise.
            if (selectAddressID != null && selectAddressID.equals(event.addressBean.getId())) {
                if (event.delete) {
                    EventBusUtils.post(new OnAddressSelectEvent(event.addressBean, 3));
                } else {
                    EventBusUtils.post(new OnAddressSelectEvent(event.addressBean, 2));
                }
            }
        }
        // The list reloads after every update event, whatever was forwarded.
        startRefresh();
    }
}
