/*
 * Collects an owner's renovation request, validates it and submits it through OwnerMvpPresenter.
 * Picker choices, the style tag and location updates are written straight into one shared
 * ReleaseRequestHead as they happen, and typed fields are copied in by checkData at submit time.
 * Chosen photos sit in that object's photo map, keyed by local compressed path with a null value
 * until an upload URL arrives. Submitting uploads the pending photos one at a time, and each
 * upload callback re-enters submit. Once no photo is pending, the URLs are joined and the request
 * is sent, and requestSuc handles either the style list or the release result.
 */
package com.dorrerel.fitment.ui.owner.release;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.dorrerel.base.utils.picker.PictureSelectorUtils;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.app.BaseLocationActivity;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.ui.main.MainActivity;
import com.dorrerel.fitment.ui.owner.bean.ReleaseRequestHead;
import com.dorrerel.fitment.ui.owner.mvp.contract.IOwnerMvpContract;
import com.dorrerel.fitment.ui.owner.mvp.presenter.OwnerMvpPresenter;
import com.dorrerel.fitment.ui.owner.release.adapter.PhotoListAdapter;
import com.dorrerel.fitment.ui.owner.release.adapter.StyleListAdapter;
import com.dorrerel.fitment.ui.owner.release.bean.OwnerReleasePhotoItem;
import com.dorrerel.fitment.ui.owner.release.response.FitmentStyleResponse;
import com.dorrerel.fitment.weight.SelUtil;
import com.dorrerel.fitment.weight.input.InputEdit;
import com.dorrerel.fitment.weight.selector.CitySelector;
import com.dorrerel.fitment.weight.selector.HouseTypeSelector;
import com.dorrerel.fitment.weight.taglayout.FlowTagLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OwnerReleaseActivity extends BaseLocationActivity<OwnerMvpPresenter> implements IOwnerMvpContract.View {

    /**
     * Writes text.toString() into the TextView with the given id; text must not be null.
     */
    private void setText(int id, Object text) {
        TextView textView = findViewById(id);
        textView.setText(text.toString());
    }

    @Override
    public OwnerMvpPresenter initPresenter() {
        return new OwnerMvpPresenter(this);
    }

    @BindView(R.id.gexinhua_group)
    RadioGroup gexinHua;

    @BindView(R.id.owner_name_edit)
    InputEdit owner_name_edit;

    @BindView(R.id.sex_radiogroup)
    RadioGroup group;

    @BindView(R.id.style_sel_flowTagLayout)
    FlowTagLayout styleSelFlow;

    @BindView(R.id.remarkEdit)
    EditText remarkEdit;

    @BindView(R.id.plotname_edit)
    InputEdit plotnameEdit;

    @BindView(R.id.owner_phone_edit)
    InputEdit ownerPhoneEdit;

    @BindView(R.id.photos_FlowTagLayout)
    FlowTagLayout photosFlow;

    /**
     * Single request object shared by every handler below; it is filled gradually and is what
     * addDemand finally receives.
     */
    private ReleaseRequestHead releaseRequestHead = new ReleaseRequestHead();

    PhotoListAdapter photoListAdapter;

    /**
     * The chosen label string itself, for example "60-90平", is what gets stored as the area;
     * budgets work the same way.
     */
    private final String[] areas = new String[]{
            "1-10平", "10-20平", "20-30平", "30-40平", "40-50平", "50-60平", "60-90平", "90-120平", "120-300平", "300平以上",
    };
    private final String[] budgets = new String[]{
            "1万以下", "1-2万", "2-5万", "5-10万", "10-20万", "20-30万", "30-40万", "40-50万", "50-60万", "60-90万", "90-120万", "120-300万", "300万以上",
    };

    /**
     * 更新定位信息
     */
    private void updateLocation(String d1, String d2, String d3) {
        // Shows the three parts as the button's hint and marks it ok. Province must be set for
        // checkData to pass, and once it is set it also stops onLocChanged from overwriting a
        // manual choice.
        InputEdit editText = findViewById(R.id.citySelButton);
        editText.setHint(d1 + " " + d2 + " " + d3).setOk(true);
        releaseRequestHead.setProvince(d1);
        releaseRequestHead.setCity(d2);
        releaseRequestHead.setDistrict(d3);
    }


    @Override
    public void initView() {
        // Each check returns null when the input is valid and an error message otherwise.
        ownerPhoneEdit.setCheck(phone -> {
            if (StringUtil.isMobileNO(phone)) {
                return null;
            }
            return "输入错误";
        });

        plotnameEdit.setCheck(text -> {
            if (StringUtil.isEmpty(text)) {
                return "名称不能为空";
            }
            return null;
        });

        owner_name_edit.setCheck(text -> {
            if (StringUtil.isEmpty(text)) return "名称不能为空";
            // Owner names must be 2 to 16 characters long, so a 1-character name fails here.
            if (text.length() < 2 || text.length() > 16) return "请输入正确的名称";
            return null;
        });

        adapter = new StyleListAdapter(mContext);
        styleSelFlow.setAdapter(adapter);
        // Style tags act as a single choice: the previous CheckBox is unchecked by hand, and the
        // chosen tag's id becomes yzstyle.
        adapter.setOnItemClickListener((t, c, i) -> {
            if (lastCheckBox != null) {
                lastCheckBox.setChecked(false);
            }
            lastCheckBox = c;
            TextView releaseStyleImportTv = findViewById(R.id.releaseStyleImportTv);
            releaseStyleImportTv.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            releaseRequestHead.setYzstyle(t.getId());
        });

        requestData();

        photoListAdapter = new PhotoListAdapter(mContext);
        // This first item stays at position 0, which the click listener below treats as the add
        // button; photo items are appended after it.
        photoListAdapter.addData(new OwnerReleasePhotoItem(10));
        photosFlow.setAdapter(photoListAdapter);
        photoListAdapter.notifyDataSetChanged();


        photoListAdapter.setOnItemClickListener((item, id, position) -> {
            if (position == 0) {
                //添加图片
                addPhoto();
                return;
            }
            OwnerReleasePhotoItem item1 = photoListAdapter.getItem(position);
            if (id == R.id.delete_btn) {
                // Deleting removes both the list item and its map key, so the photo is neither
                // shown, uploaded nor counted toward the three-photo limit.
                photoListAdapter.getItems().remove(position);
                photoListAdapter.notifyDataSetChanged();
                releaseRequestHead.getPhotos().remove(item1.getPath());
                return;
            }
        });
    }

    public void addPhoto() {
        // The limit is checked before the picker opens. maxSelectNum caps a pick at the remaining slots.
        if (releaseRequestHead.getPhotos().size() > 2) {
            showErrorMsg("最多上传三张图片！");
            return;
        }
        PictureSelectorUtils.create(this).enableCrop(true).freeStyleCropEnabled(true)
                .withAspectRatio(3, 2).maxSelectNum(3 - releaseRequestHead.getPhotos().size()).minSelectNum(0)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Each picked image is keyed by its compressed path with a null value,
                        // marking it as not yet uploaded; getUrl later finds it through that empty
                        // value.
                        for (LocalMedia media : result) {
                            OwnerReleasePhotoItem item = new OwnerReleasePhotoItem(20);
                            releaseRequestHead.getPhotos().put(media.getCompressPath(), null);
                            // yzpicture holds a local path only for now; release overwrites it
                            // with the joined upload URLs.
                            releaseRequestHead.setYzpicture(media.getCompressPath());
                            item.setPath(media.getCompressPath());
                            photoListAdapter.addTag(item);
                        }
                    }


                    @Override
                    public void onCancel() {
                    }
                });
    }


    private StyleListAdapter adapter;
    CheckBox lastCheckBox;

    @Override
    public void requestData() {
        getPresenter().requestFitmentStyleList();

    }

    @OnClick({R.id.houseTypeSelectBtn, R.id.areaSelBtn, R.id.citySelButton, R.id.releaseBtn, R.id.budgetBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            //选择房屋面积
            case R.id.areaSelBtn:
                hideInput();
                SelUtil.show(mContext, areas, "选择你的房屋面积", (d1) -> {
                    InputEdit editText = ((InputEdit) view);
                    editText.setHint(d1.toString());
                    // Area and budget are stored as soon as they are picked, but checkData does
                    // not require them.
                    releaseRequestHead.setYzacreage(d1.toString());
                    editText.setOk(true);
                });
                break;
            //预算
            case R.id.budgetBtn:
                hideInput();
                SelUtil.show(mContext, budgets, "你预算的价格", (d1) -> {
                    InputEdit editText = ((InputEdit) view);
                    editText.setHint(d1.toString());
                    releaseRequestHead.setYzbudget(d1.toString());
                    editText.setOk(true);
                });
                break;
            //选择行政区域
            case R.id.citySelButton:
                hideInput();
                // A manual city pick goes through updateLocation just as a location fix does.
                CitySelector.getInstance().show(this, 3, "选择房屋地址", (d1, d2, d3) -> {
                    updateLocation(d1.toString(), d2.toString(), d3.toString());
                    ((InputEdit) view).setOk(true);
                });
                break;
            case R.id.houseTypeSelectBtn:
                hideInput();
                HouseTypeSelector.getInstance().show(this, "选择你的户型", (d1, d2, d3) -> {
                    setText(R.id.room_textView, d1);
                    setText(R.id.ting_textView, d2);
                    setText(R.id.wei_textView, d3);
                    // The three picks are joined with no separator, so picks "a", "b" and "c" are
                    // stored as "abc".
                    releaseRequestHead.setHousetype(String.format("%s%s%s", d1.toString(), d2.toString(), d3.toString()));
                    ((InputEdit) view).setOk(true);
                });
                break;
            case R.id.releaseBtn:
                submit();
                break;
        }
    }

    /**
     * Returns the first photo key whose value is still empty, meaning its upload has not finished,
     * or null when every photo has a URL.
     */
    private String getUrl() {
        Map<String, String> photos = releaseRequestHead.getPhotos();
        for (String key : photos.keySet()) {
            if (StringUtil.isEmpty(photos.get(key))) {
                return key;
            }
        }
        return null;
    }

    /**
     * Stores the uploaded URL under the local key and returns true only when no photo is left
     * pending; a null value skips storing and returns true.
     */
    private boolean setPhoto(String key, Object value) {
        if (value == null) return true;
        releaseRequestHead.getPhotos().put(key, value.toString());
        return StringUtil.isEmpty(getUrl());
    }

    /**
     * Submission advances one photo per pass. With photos A, B and C pending, the first pass
     * uploads A, and its callback stores A's URL and calls submit again, which uploads B, then C.
     * The callback for C finds nothing pending and calls release. The form is validated again on
     * each pass.
     */
    private void submit() {
        if (checkData() == null) {
            return;
        }
        // With no photos the request is sent at once with an empty picture string.
        if (releaseRequestHead.getPhotos().size() == 0) {
            release();
        } else {
            String key = getUrl();
            if (key == null) {
                release();
            } else {
                getPresenter().uploadImage(key, new OnUploadSuc(key));
            }
        }
    }

    /**
     * Joins the uploaded URLs with "|" in the map's iteration order, so two photos give
     * "url1|url2", then validates again and sends the request.
     */
    private void release() {
        Map<String, String> photos = releaseRequestHead.getPhotos();
        Iterator<String> iterator = photos.keySet().iterator();
        StringBuilder stringBuilder = new StringBuilder();
        while (iterator.hasNext()) {
            stringBuilder.append(photos.get(iterator.next()));
            if (iterator.hasNext()) {
                stringBuilder.append("|");
            }
        }
        releaseRequestHead.setYzpicture(
                stringBuilder.toString()
        );
        getPresenter().addDemand(checkData());
    }

    private ReleaseRequestHead checkData() {
        String phone = ownerPhoneEdit.getText();
        String owner_name = owner_name_edit.getText();
        String remark = remarkEdit.getText().toString();
        String plotName = plotnameEdit.getText();
        // Any state other than the woman button checked, including nothing checked, gives 1.
        int sex = group.getCheckedRadioButtonId() == R.id.sexWoman_radio ? 0 : 1;
        if (!StringUtil.isMobileNO(phone)) {
            showErrorMsg("请输入正确的手机号");
            return null;
        }
        if (StringUtil.isEmpty(owner_name)) {
            showErrorMsg("请输入业主姓名");
            return null;
        }
        if (StringUtil.isEmpty(plotName)) {
            showErrorMsg("请输入楼盘信息");
            return null;
        }
        if (StringUtil.isEmpty(releaseRequestHead.getProvince())) {
            showErrorMsg("请输入位置信息");
            return null;
        }
        if (StringUtil.isEmpty(releaseRequestHead.getYzstyle())) {
            showErrorMsg("请选择你的装修风格");
            return null;
        }
        if (StringUtil.isEmpty(releaseRequestHead.getHousetype())) {
            showErrorMsg("请选择你的房屋类型");
            return null;
        }
        // The typed fields are copied in only after every check passes, so a failed check leaves
        // the earlier values in the request object.
        releaseRequestHead.setYzphone(phone);
        releaseRequestHead.setYzname(owner_name);
        releaseRequestHead.setRemark(remark);
        releaseRequestHead.setIs_individ(0);
        releaseRequestHead.setYzsex(sex);
        releaseRequestHead.setPlotname(plotName);
        return releaseRequestHead;
    }

    @Override
    public void requestSuc(Object o) {

        // Both the style list and the release reply arrive here; anything that is not a
        // FitmentStyleResponse is taken as a successful release.
        if (o instanceof FitmentStyleResponse) {
            // Clearing first keeps a repeated requestData from duplicating tags.
            adapter.clearData();
            FitmentStyleResponse middle = (FitmentStyleResponse) o;
            adapter.addTags(middle.getList());
        } else {
            showToast("发布成功！");
            finish();
            gotoActivity(MainActivity.class);
        }
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    protected void onLocChanged(AMapLocation amapLocation) {
        // A location fix fills the address only when the user has not set one and the fix has a
        // province; its description is passed as the district.
        if (!StringUtil.isEmpty(releaseRequestHead.getProvince())) return;
        if (StringUtil.isEmpty(amapLocation.getProvince())) return;
        updateLocation(amapLocation.getProvince(),
                amapLocation.getCity(),
                amapLocation.getDescription());
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_owner_release;
    }

    /**
     * Callback for one photo upload, remembering which local key the returned URL belongs to.
     */
    class OnUploadSuc implements IOwnerMvpContract.OnSuccess {

        private String key;

        OnUploadSuc(String key) {
            this.key = key;
        }

        @Override
        public void onSuccess(Object o) {
            if (o instanceof UploadImgBean) {
                UploadImgBean bean = (UploadImgBean) o;
                // A reply with no file path stops the chain with an error and leaves that photo
                // pending, so the next submit retries it.
                if (bean.getFilepath() == null) {
                    showErrorMsg("图片上传失败");
                    return;
                }
                if (setPhoto(key, bean.getFilepath())) {
                    release();
                } else {
                    submit();
                }
            }
        }
    }
}
