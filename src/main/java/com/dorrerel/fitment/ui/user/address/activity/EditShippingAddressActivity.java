/*
 * Lets the user add a new shipping address, or edit or delete an existing one. When the launching
 * intent carries a MyAddressBean under "data", initView fills the form from it, shows the delete
 * button and relabels the submit button; otherwise the form starts empty and submitting creates a
 * new address. The three region fields come either from that bean or from the city selector
 * callback, and updateLocation shows them as one dash-joined label. Submitting validates the
 * inputs, then calls the presenter's update or add path; each success posts an
 * UpdateAddressListEvent so the list screen reloads, and the activity finishes.
 */
package com.dorrerel.fitment.ui.user.address.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.LocationInfo;
import com.dorrerel.fitment.ui.user.address.bean.MyAddressBean;
import com.dorrerel.fitment.ui.user.address.bean.ShippingAddressBean;
import com.dorrerel.fitment.ui.user.address.event.UpdateAddressListEvent;
import com.dorrerel.fitment.ui.user.address.mvp.ShippingAddressContract;
import com.dorrerel.fitment.ui.user.address.mvp.ShippingAddressPresenter;
import com.dorrerel.fitment.weight.selector.CitySelector;
import com.dorrerel.fitment.weight.textview.SettingGroupTextView;

import java.util.List;

/**
 * 收货地址新增/修改
 */
public class EditShippingAddressActivity extends BaseActivity<ShippingAddressPresenter> implements ShippingAddressContract.View {
    @BindView(R.id.shipping_address_name)
    EditText mAddressNameEt;
    @BindView(R.id.shipping_address_mobile)
    EditText mAddressMobileEt;
    @BindView(R.id.shipping_address_postal_code)
    EditText mAddressPostalCodeEt;
    @BindView(R.id.edit_shipping_address_province)
    SettingGroupTextView mAddressProvinceTv;
    @BindView(R.id.shipping_address_details)
    EditText mAddressDetailsEt;
    @BindView(R.id.shipping_address_details_default_cb)
    CheckBox mAddressDefaultCb;
    @BindView(R.id.edit_shipping_address_btn)
    Button bottomButton;
    @BindView(R.id.edit_address_delete_btn)
    Button deleteButton;

    /**
     * Selected province, city and district, set from the bean being edited or from the city
     * selector, and read by updateLocation and submitData.
     */
    private LocationInfo mProvince, mCity, mDistrict;

    /**
     * Address passed in for editing; null means add mode. It decides which presenter call
     * submitData makes, and on update it is changed in place and sent in the event.
     */
    private MyAddressBean myAddressBean;

    @Override
    public void requestData() {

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
        // The "data" key matches the bundle that ShippingAddressActivity builds for its edit and
        // row clicks.
        myAddressBean = (MyAddressBean) intent.getSerializableExtra("data");
        if (myAddressBean != null) {
            mAddressNameEt.setText(myAddressBean.getName());
            mAddressMobileEt.setText(myAddressBean.getMobile());
            mProvince = new LocationInfo(myAddressBean.getProvinceid(), myAddressBean.getProvince_name());
            mCity = new LocationInfo(myAddressBean.getCityid(), myAddressBean.getCity_name());
            mDistrict = new LocationInfo(myAddressBean.getDistrictid(), myAddressBean.getDistrict_name());
            updateLocation();

            // Default is stored as the int 1; any other value leaves the box unchecked.
            mAddressDefaultCb.setChecked(myAddressBean.getIsdefault() == 1);
            mAddressDetailsEt.setText(myAddressBean.getRemark());

            // Delete is made visible only in edit mode, so the delete branch of onClick can rely
            // on myAddressBean being set.
            deleteButton.setVisibility(View.VISIBLE);
            bottomButton.setText(getString(R.string.str_edit_addr_save_address));
        }

    }

    @OnClick({R.id.edit_address_delete_btn, R.id.edit_shipping_address_btn, R.id.edit_shipping_address_province})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_shipping_address_btn:
                submitData();
                break;
            case R.id.edit_shipping_address_province:
                hideInput();
                // The lambda parameters shadow the fields, which is why the assignments below go
                // through this.
                CitySelector.getInstance().show(mContext, 3, "请选择地区", (mProvince, mCity, mDistrict) -> {
                    this.mProvince = mProvince;
                    this.mCity = mCity;
                    this.mDistrict = mDistrict;
                    updateLocation();
                });
                break;
            case R.id.edit_address_delete_btn:
                // The delete request runs only after the user confirms the dialog; the event
                // carries true so the list screen can tell a removal apart from an edit.
                showDialog("确定要删除地址吗？", () -> getPresenter().deleteAddress(o -> {
                    EventBusUtils.post(new UpdateAddressListEvent(myAddressBean, true));
                    showToast("删除成功");
                    finish();
                },myAddressBean.getId()));
                break;
            default:
                break;
        }
    }

    private void updateLocation() {
        // For region names A, B and C the label reads "A-B-C".
        mAddressProvinceTv.setRightTitle(String.format("%s-%s-%s", mProvince.getRegion_name(), mCity.getRegion_name(), mDistrict.getRegion_name()));
    }

    /**
     * Checks run in the order name, mobile, details, region, and the first failure shows its toast
     * and returns, so each tap shows at most one message.
     */
    private void submitData() {
        String addressName = getText(mAddressNameEt), addressMobile = getText(mAddressMobileEt),
                addressDetails = getText(mAddressDetailsEt);
        if (StringUtil.isEmpty(addressName)) {
            showToast("请填写正确姓名！");
            return;
        }
        if (StringUtil.isNotMobileNo(addressMobile)) {
            showToast("请填写正确的手机号！");
            return;
        }
        if (StringUtil.isEmpty(addressDetails)) {
            showToast("请填写详细地址！");
            return;
        }
        if (StringUtil.isEmpty(mProvince)) {
            showToast("请选择地区！");
            return;
        }
        // Region ids are turned into strings by concatenation, and the checkbox is sent as 1 when
        // checked and 0 otherwise.
        ShippingAddressBean addressBean = new ShippingAddressBean(mProvince.getRegion_id() + "",
                mCity.getRegion_id() + "", mDistrict.getRegion_id() + "", addressName, addressMobile,
                addressDetails, mAddressDefaultCb.isChecked() ? 1 : 0);
        //编辑
        if (myAddressBean != null) {
            // Carrying the existing id makes this request an update of that address rather than a
            // new one.
            addressBean.setId(myAddressBean.getId());
            getPresenter().updateAddress(addressBean, o -> {
                showToast("地址更新成功！");
                // The local bean gets the submitted values so the posted event holds the edited
                // address without a reload.
                myAddressBean.setName(addressName);
                myAddressBean.setMobile(addressMobile);
                myAddressBean.setRemark(addressDetails);
                myAddressBean.setIsdefault(mAddressDefaultCb.isChecked() ? 1 : 0);
                myAddressBean.setDistrict_name(mDistrict.getName());
                myAddressBean.setProvince_name(mProvince.getName());
                myAddressBean.setCity_name(mCity.getName());
                EventBusUtils.post(new UpdateAddressListEvent(myAddressBean));
                finish();
            });
        } else {
            //添加
            getPresenter().editAddress(addressBean);
        }

    }

    @Override
    public void onRequestSuc(Object data) {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_edit_shipping_address;
    }

    @Override
    public void onAddressListSuc(List<MyAddressBean> list) {

    }

    /**
     * Add-mode success callback from the presenter; a null bean in the event makes the list screen
     * just reload, without checking the selected address.
     */
    @Override
    public void editAddressSuc() {
        showToast("添加成功！");
        EventBusUtils.post(new UpdateAddressListEvent(null));
        finish();
    }

}
