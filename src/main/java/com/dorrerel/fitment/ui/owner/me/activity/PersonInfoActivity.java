/*
 * Shows the user's profile and lets them change nickname, sex, region, birthday, avatar and, when
 * the designer role is set, work years and labour cost. Loading runs requestData, then the
 * presenter's getPersonInfo, then getPersonInfoSuc, then setData, which caches the result in
 * mPersonInfoBean and fills the rows. Each edit opens a dialog or picker, builds a PersonInfoBean
 * with the changed value and passes it to updatePersonInfo, or passes the avatar path to
 * uploadHeadImg. On success the screen reloads and posts UpdatePersonInfoEvent. Birthday picks
 * arrive through the PickViewUtils callback registered in initView and removed in onDestroy.
 */
package com.dorrerel.fitment.ui.owner.me.activity;

import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.glide.GlideUtil;
import com.dorrerel.base.utils.date.DateUtil;
import com.dorrerel.base.utils.picker.PickViewUtils;
import com.dorrerel.base.utils.picker.PictureSelectorUtils;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.widgets.dialog.CommonDialog;
import com.dorrerel.base.widgets.dialog.InputDialog;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.dialog.SelectSexDialog;
import com.dorrerel.fitment.ui.owner.authentication.bean.MyAuthenticationBean;
import com.dorrerel.fitment.ui.owner.me.bean.OwnerMeBean;
import com.dorrerel.fitment.ui.owner.me.bean.PersonInfoBean;
import com.dorrerel.fitment.ui.owner.me.event.UpdatePersonInfoEvent;
import com.dorrerel.fitment.ui.owner.me.mvp.OwnerMeContract;
import com.dorrerel.fitment.ui.owner.me.mvp.OwnerMePresenter;
import com.dorrerel.fitment.weight.selector.CitySelector;
import com.dorrerel.fitment.weight.textview.SettingGroupTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 个人信息
 */
public class PersonInfoActivity extends BaseActivity<OwnerMePresenter> implements OwnerMeContract.View, PickViewUtils.OnTimeSelectCallBack {
    /**
     * Rows bound from the layout; setData writes each stored value into a row's right title.
     */
    @BindView(R.id.person_info_nick_name)
    SettingGroupTextView mNickName;
    @BindView(R.id.person_info_sex)
    SettingGroupTextView mSet;
    @BindView(R.id.person_info_location)
    SettingGroupTextView mLocation;
    @BindView(R.id.person_info_birthday)
    SettingGroupTextView mBirthday;
    @BindView(R.id.person_info_head_img)
    ImageView mHeadImg;
    @BindView(R.id.person_info_work_limit)
    SettingGroupTextView mWorkLimit;
    @BindView(R.id.person_info_labour_cost)
    SettingGroupTextView mLobourCost;

    /**
     * Last loaded profile. It starts as an empty bean, and setData replaces it with a new empty
     * bean when the result is empty, so click handlers can call its getters without a null check.
     */
    private PersonInfoBean mPersonInfoBean = new PersonInfoBean();
    /**
     * Built on the first sex click and reused afterwards, so its listener is attached only once.
     */
    private SelectSexDialog mSelectSexDialog;
    /**
     * Shared by the nickname and labour-cost dialogs; each open replaces it with a new dialog
     * preloaded with the current value.
     */
    private InputDialog mInputDialog;

    @Override
    public int getLayoutId() {
        return R.layout.act_person_info;
    }

    @Override
    public OwnerMePresenter initPresenter() {
        return new OwnerMePresenter(this);
    }

    @Override
    public void initView() {
        // The work-years and labour-cost rows are made visible only for the designer role; for
        // other users they keep the visibility the layout gives them.
        if (UserUtils.isDesigner()) {
            //设计师身份
            mWorkLimit.setVisibility(View.VISIBLE);
            mLobourCost.setVisibility(View.VISIBLE);
        }
        // Registers this activity as the time-select callback that onTimeSelect answers; onDestroy
        // removes it.
        PickViewUtils.onTimeSelect(this);
    }

    @OnClick({R.id.person_info_nick_name, R.id.person_info_sex, R.id.person_info_location, R.id.person_info_birthday, R.id.person_info_work_limit, R.id.person_info_head_img_layout, R.id.person_info_labour_cost})
    public void onClick(View view) {
        // The nickname, sex, work-year and labour-cost branches read mPersonInfoBean, which starts
        // as an empty bean and is replaced by setData.
        switch (view.getId()) {
            case R.id.person_info_nick_name:
                showEditDialog(mPersonInfoBean.getNickname());
                break;
            case R.id.person_info_sex:
                if (mSelectSexDialog == null) {
                    mSelectSexDialog = new SelectSexDialog(mContext);
                    mSelectSexDialog.setOnClickListener(new CommonDialog.OnClickListener() {
                        @Override
                        public void onItemClick(int index) {
                            // index is zero-based and the stored code is one-based: first option
                            // gives "1", second gives "2". Unlike the other edits, this sends the
                            // whole cached bean with only sex changed.
                            mPersonInfoBean.setSex((index + 1) + "");
                            getPresenter().updatePersonInfo(mPersonInfoBean);
                        }
                    });
                }
                mSelectSexDialog.show();
                break;
            case R.id.person_info_location:
                // The selector is given a depth of 3; the result fills province, city and district
                // together in a fresh bean, so no other field is sent.
                CitySelector.getInstance().show(PersonInfoActivity.this, 3, "选择地区", (province, city, area) -> {
                    PersonInfoBean personInfoBean = new PersonInfoBean();
                    personInfoBean.setProvince(province.toString());
                    personInfoBean.setCity(city.toString());
                    personInfoBean.setDistrict(area.toString());
                    getPresenter().updatePersonInfo(personInfoBean);
                });
                break;
            case R.id.person_info_birthday:
                PickViewUtils.showTimePicker(mContext);
                break;
            case R.id.person_info_head_img_layout:
                selectImg();
                break;
            case R.id.person_info_work_limit:
                // The picker opens only while no work year is stored; once one is saved, later
                // taps on this row do nothing.
                if (StringUtil.isEmpty(mPersonInfoBean.getWork_year())) {
                    selectWorkLimit();
                }
                break;
            case R.id.person_info_labour_cost:
                showLabourCostDialog(mPersonInfoBean.getDesign_price());
                break;
        }
    }

    /**
     * Offers 0 to 30 years. The listener captures workLimitList and reads it only when an option
     * is chosen, so filling the list after build() but before setPicker is enough.
     */
    private void selectWorkLimit() {
        List<String> workLimitList = new ArrayList<>();
        OptionsPickerView pickerView = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes the list directly; choosing "12年" strips the unit and sends
                // "12".
                String content = workLimitList.get(options1);
                PersonInfoBean info = new PersonInfoBean();
                info.setWork_year(content.replace("年", ""));
                getPresenter().updatePersonInfo(info);
            }
        }).setTitleText("选择工作年限")
                .setCancelColor(getResources().getColor(R.color.colorAccent))
                .setSubmitColor(getResources().getColor(R.color.colorAccent))//确定按钮文字颜色
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The bound is inclusive, giving 31 entries from "0年" to "30年".
        for (int i = 0; i <= 30; i++) {
            workLimitList.add(i + "年");
        }
        pickerView.setPicker(workLimitList);
        pickerView.show();
    }

    /**
     * 设置人工费
     */
    private void showLabourCostDialog(String labourCost) {
        mInputDialog = new InputDialog(mContext, labourCost);
        // Number keyboard that also accepts a decimal point, since the price may be fractional.
        mInputDialog.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mInputDialog.show();
        mInputDialog.setOnDialogConfirmListener(new InputDialog.OnDialogConfirmListener() {
            @Override
            public void onConfirm(String msg) {
                // Empty input is ignored, so a stored price cannot be cleared from this dialog.
                if (StringUtil.isNotEmpty(msg)) {
                    PersonInfoBean info = new PersonInfoBean();
                    info.setDesign_price(msg);
                    getPresenter().updatePersonInfo(info);
                }
            }
        });
    }

    /**
     * 昵称修改dialog
     */
    private void showEditDialog(String infoNickName) {
        mInputDialog = new InputDialog(mContext, infoNickName);
        // The nickname dialog is given a length of 6; as with the price, empty input is dropped on
        // confirm.
        mInputDialog.setLength(6);
        mInputDialog.show();
        mInputDialog.setOnDialogConfirmListener(new InputDialog.OnDialogConfirmListener() {
            @Override
            public void onConfirm(String msg) {
                if (StringUtil.isNotEmpty(msg)) {
                    PersonInfoBean info = new PersonInfoBean();
                    info.setNickname(msg);
                    getPresenter().updatePersonInfo(info);
                }
            }
        });
    }

    /**
     * 选择头像
     */
    private void selectImg() {
        // Exactly one picture, cropped to a 1:1 square, so the result list holds one item and its
        // compressed file path is what gets uploaded.
        PictureSelectorUtils.create(PersonInfoActivity.this).maxSelectNum(1).minSelectNum(1).enableCrop(true).withAspectRatio(1, 1).forResult(new OnResultCallbackListener() {
            @Override
            public void onResult(List result) {
                getPresenter().uploadHeadImg(((LocalMedia) result.get(0)).getCompressPath());
            }

            // Cancelling leaves the avatar as it is.
            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void requestData() {
        getPresenter().getPersonInfo();
    }

    @Override
    public void getPersonInfoSuc(PersonInfoBean info) {
        setData(info);
    }

    private void setData(PersonInfoBean info) {
        mPersonInfoBean = info;
        // A null or empty result falls back to an empty bean so every getter below has an object
        // to read.
        if (StringUtil.isEmpty(info)) {
            mPersonInfoBean = new PersonInfoBean();
        }
        mNickName.setRightTitle(mPersonInfoBean.getInfoNickname());
        mSet.setRightTitle(mPersonInfoBean.getInfoSex());
        mLocation.setRightTitle(mPersonInfoBean.getInfoLocation());
        mBirthday.setRightTitle(mPersonInfoBean.getInfoBirthday());
        // The unit is appended for display and stripped again in selectWorkLimit, so the bean
        // stores only the number.
        mWorkLimit.setRightTitle(mPersonInfoBean.getWorkYear() + "年");
        // An empty price shows "未填写" instead of a blank title.
        mLobourCost.setRightTitle(StringUtil.isEmpty(mPersonInfoBean.getDesign_price()) ? "未填写" : mPersonInfoBean.getDesign_price());

        // default_head is passed along with the stored URL for the avatar view.
        GlideUtil.loadImg(mContext, mPersonInfoBean.getHeadpic(), mHeadImg, R.mipmap.default_head);
    }

    @Override
    public void updatePersonInfoSuc() {
        // Update beans carry only the changed field, so the full profile is fetched again rather
        // than merged locally; the event then tells other subscribers the profile changed.
        requestData();
        EventBusUtils.post(new UpdatePersonInfoEvent());
    }

    @Override
    public void uploadHeadImgSuc() {
        // Same refresh as after a field update, since the new avatar URL arrives only with the
        // reload.
        requestData();
        EventBusUtils.post(new UpdatePersonInfoEvent());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // If nothing usable is cached, an empty bean is put back so later clicks still have an
        // object to read.
        if (StringUtil.isEmpty(mPersonInfoBean)) {
            mPersonInfoBean = new PersonInfoBean();
        }
    }

    @Override
    public void getAuthenticationInfoSuc(MyAuthenticationBean info) {

    }

    @Override
    public void getMemberInfoSuc(OwnerMeBean bean) {

    }

    @Override
    public void onTimeSelect(Date date, String time) {
        PersonInfoBean info = new PersonInfoBean();
        info.setBirthday(DateUtil.date2TimeStamp(time, DateUtil.FORMART_DAY) + "");
        getPresenter().updatePersonInfo(info);
    }

    @Override
    protected void onDestroy() {
        // The callback is removed before super.onDestroy so PickViewUtils no longer points at this
        // finishing activity.
        PickViewUtils.removeOnPickViewSelect();
        super.onDestroy();
    }
}
