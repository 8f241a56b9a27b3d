/*
 * Shows one stylist project's details, with a status-dependent section below them. The id, title,
 * status and final_status extras fill the annotated fields, and initView maps status to
 * StylistProjectStatusEnum. requestData asks the presenter for details by taskId.
 * getStylistProjectDetailsSuc fills the text views and then calls setDetailsBottom, which uses the
 * enum to choose the design list, the upload and progress section, or the lost-bid notice. A click
 * on project_btn asks the presenter for the contract file, and getContractUrlSuc opens its path in
 * a system viewer.
 */
package com.dorrerel.fitment.ui.stylist.project.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.base.BaseApi;
import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.glide.GlideUtil;
import com.dorrerel.base.mvp.HandleResponsedMethod;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.html.HtmlUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.utils.system.SystemUtil;
import com.dorrerel.base.utils.system.PhoneUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.ui.stylist.project.adapter.StylistProjectDesignAdapter;
import com.dorrerel.fitment.ui.stylist.project.mvp.contract.IStylistProjectContract;
import com.dorrerel.fitment.ui.stylist.project.mvp.presenter.StylistProjectPresenter;
import com.dorrerel.fitment.ui.stylist.task.activity.UploadDrawingActivity;
import com.dorrerel.fitment.ui.stylist.task.bean.DesignItem;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;
import com.dorrerel.fitment.ui.stylist.task.bean.StylistProjectFinalStatusEnum;
import com.dorrerel.fitment.ui.stylist.task.bean.StylistProjectStatusEnum;
import com.dorrerel.fitment.weight.imageview.PileAvertView;
import com.dorrerel.fitment.weight.title.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class StylistProjectDetailsActivity extends BaseActivity<StylistProjectPresenter> implements IStylistProjectContract.View {

    /**
     * id 工程id
     * status 0 已抢标 1中标 2 未中标 3 已完成
     */
    @Autowired(name = "id")
    String taskId;

    @Autowired(name = "title")
    String title;
    /**
     * Has no name, so it is read from the status extra. Its values are the codes listed above, and
     * initView maps them to StylistProjectStatusEnum.
     */
    @Autowired
    String status;
    /**
     * Read only in setUpload, where a null value skips the whole upload and progress section.
     */
    @Autowired(name = "final_status")
    String finalStatus;

    @BindView(R.id.common_title_bar_view)
    TitleBarView mTitleView;
    @BindView(R.id.stylist_task_details_img)
    ImageView stylistTaskDetailsImg;
    @BindView(R.id.stylist_task_details_order_sn)
    TextView stylistTaskDetailsOrderSn;
    @BindView(R.id.stylist_task_details_status)
    TextView stylistTaskDetailsStatus;
    @BindView(R.id.stylist_task_details_name)
    TextView stylistTaskDetailsName;
    @BindView(R.id.stylist_task_details_address)
    TextView stylistTaskDetailsAddress;
    @BindView(R.id.stylist_task_details_hourse_type)
    TextView stylistTaskDetailsHourseType;
    @BindView(R.id.stylist_task_details_title)
    TextView stylistTaskDetailsTitle;
    @BindView(R.id.stylist_task_details_style)
    TextView stylistTaskDetailsStyle;
    @BindView(R.id.stylist_task_details_budget)
    TextView stylistTaskDetailsBudget;
    @BindView(R.id.stylist_task_details_area)
    TextView stylistTaskDetailsArea;
    @BindView(R.id.stylist_task_details_district)
    TextView stylistTaskDetailsDistrict;
    @BindView(R.id.bottom_upload_btn)
    Button buttomButton;
    @BindView(R.id.stylist_task_details_status_title)
    TextView stylistTaskDetailsStatusTitle;
    @BindView(R.id.stylist_task_details_rv)
    RecyclerView stylistTaskDetailsRv;
    @BindView(R.id.stylist_task_details_pav)
    PileAvertView stylistTaskDetailsPav;
    @BindView(R.id.stylist_task_details_rv2)
    RecyclerView stylistTaskDetailsRv2;
    @BindView(R.id.project_btn)
    Button buttomButton2;
    @BindView(R.id.stylist_task_details_browse)
    TextView stylistTaskDetailsBrowse;

    /**
     * Kept by setDetailsBottom so the contract click can read the contract id; it stays null until
     * details arrive.
     */
    private ProjectDetailsBean detailsBean;
    /**
     * Set once in initView from status. It is null when the code matches no constant, which leaves
     * the status text unchanged and skips the bottom section.
     */
    StylistProjectStatusEnum projectStatusEnum;

    @Override
    public int getLayoutId() {
        return R.layout.act_stylist_project_details;
    }

    @Override
    public StylistProjectPresenter initPresenter() {
        return new StylistProjectPresenter(this);
    }

    @Override
    public void initView() {
        if (StringUtil.isNotEmpty(title)) {
            mTitleView.replaceTitle(title);
        }
        stylistTaskDetailsRv.setLayoutManager(RvUtil.getListMode(mContext));
        stylistTaskDetailsRv2.setLayoutManager(RvUtil.getListMode(mContext));
        // Both layout managers are set before this early return, so both lists are ready even when
        // the status is unknown.
        projectStatusEnum = StylistProjectStatusEnum.getEnum(status);
        if (projectStatusEnum == null) {
            return;
        }
        stylistTaskDetailsStatus.setText(projectStatusEnum.detailsName);
    }

    @Override
    public void requestData() {
        getPresenter().getStylistProjectDetails(taskId);
    }

    @HandleResponsedMethod
    public void getStylistProjectDetailsSuc(ProjectDetailsBean item) {
        // When StringUtil.isNotEmpty rejects the bean, nothing on the screen changes.
        if (StringUtil.isNotEmpty(item)) {
            //根据是否有合同判断显示按钮
            buttomButton2.setVisibility(StringUtil.isEmpty(item.getContract_id()) ? View.GONE : View.VISIBLE);

            GlideUtil.loadImg(mContext, item.getYzpicture(), stylistTaskDetailsImg);
            // project_sn_format receives the project number as its only argument.
            stylistTaskDetailsOrderSn.setText(String.format(getString(R.string.project_sn_format), item.getPro_number()));
            stylistTaskDetailsName.setText(item.getYzname());
            stylistTaskDetailsAddress.setText(item.getPlotname());
            stylistTaskDetailsHourseType.setText(item.getHousetype());
            stylistTaskDetailsStyle.setText(item.getYzstyle());
            stylistTaskDetailsBudget.setText(item.getYzbudget());
            stylistTaskDetailsArea.setText(item.getYzacreage());
            stylistTaskDetailsDistrict.setText(item.getShowDistrict());
            // Runs last, after all the text is set, and also stores the bean for the contract
            // click.
            setDetailsBottom(item);
        }
    }

    /**
     * 底部
     *
     * @param detailsBean
     */
    private void setDetailsBottom(ProjectDetailsBean detailsBean) {
        // Stored before the enum check, so the contract id is available even when no bottom
        // section is built.
        this.detailsBean = detailsBean;
        if (projectStatusEnum == null) {
            return;
        }
        // Three branches: RELEASE_WAIT_AUDIT shows the designs, COSTING and OFF_THE_STOCKS share
        // setUpload, and LOSE_A_BID shows the failure header. Any other constant adds nothing.
        switch (projectStatusEnum) {
            case RELEASE_WAIT_AUDIT:
                setStylist(detailsBean.getDesign_list());
                break;
            case COSTING:
            case OFF_THE_STOCKS:
                setUpload(detailsBean);
                break;

            case LOSE_A_BID:
                setToFailed(detailsBean);
                break;
        }
    }

    /**
     * 未中标
     *
     * @param details
     */
    private void setToFailed(ProjectDetailsBean details) {
        // The adapter gets no items and its convert is empty, so only the header inflated below is
        // shown.
        CommonRvAdapter<ProjectDetailsBean> adapter = new CommonRvAdapter<ProjectDetailsBean>(mContext) {
            @Override
            protected void convert(CommonViewHolder holder, ProjectDetailsBean item) {

            }
        };
        stylistTaskDetailsRv.setAdapter(adapter);
        View headView = getLayoutInflater().inflate(R.layout.item_stylist_failed, null);
        adapter.setHeaderView(headView);
    }

    /**
     * 工程量计算   已中标/竣工
     *
     * @param detailsBean
     */
    private void setUpload(ProjectDetailsBean detailsBean) {
        // Without a final_status extra, neither the upload header nor the progress list appears,
        // even for COSTING.
        if (finalStatus == null) {
            return;
        }
        // Null for an unknown code. The header then keeps its layout's default button text, and
        // the method stops before building the progress list.
        StylistProjectFinalStatusEnum finalStatusEnum = StylistProjectFinalStatusEnum.getEnum(finalStatus);
        // Only COSTING gets the upload header; OFF_THE_STOCKS goes straight to the progress list.
        if (projectStatusEnum == StylistProjectStatusEnum.COSTING) {
            CommonRvAdapter<ProjectDetailsBean> adapter = new CommonRvAdapter<ProjectDetailsBean>(mContext, R.layout.layout_stylist_upload_drawing) {
                @Override
                protected void convert(CommonViewHolder holder, ProjectDetailsBean item) {
                    holder.addOnClickListener(R.id.stylist_task_details_drawing_btn);
                }
            };
            stylistTaskDetailsRv.setAdapter(adapter);
            // The same layout serves as the header, and its button is found and wired directly
            // below.
            View headView = getLayoutInflater().inflate(R.layout.layout_stylist_upload_drawing, null);
            adapter.setHeaderView(headView);
            TextView tv = headView.findViewById(R.id.stylist_task_details_drawing_btn);
            if (finalStatusEnum != null) {
                // An empty btnName hides the button, but its click listener is still set.
                if (StringUtil.isEmpty(finalStatusEnum.btnName)) {
                    tv.setVisibility(View.GONE);
                } else {
                    tv.setText(finalStatusEnum.btnName);
                }
            }
            tv.setOnClickListener(v -> gotoActivity(UploadDrawingActivity.class));
        }

        if (finalStatusEnum == StylistProjectFinalStatusEnum.UNDERWAY) {//进行中
            return;
        }
        List<StylistProjectFinalStatusEnum> list = new ArrayList<>();
        // A null status, or one with index 0, also shows no progress list.
        if (finalStatusEnum == null) return;
        if (finalStatusEnum.index == 0) return;
        // Each of the four milestones whose index is not above the current one is added, in the
        // order tested here. So the current step is included whenever it is one of these four.
        if (finalStatusEnum.index >= StylistProjectFinalStatusEnum.THE_CONST.index) { //进场完成
            list.add(StylistProjectFinalStatusEnum.THE_CONST);
        }
        if (finalStatusEnum.index >= StylistProjectFinalStatusEnum.CHECK_COMPLETED.index) { //审核完成
            list.add(StylistProjectFinalStatusEnum.CHECK_COMPLETED);
        }
        if (finalStatusEnum.index >= StylistProjectFinalStatusEnum.OWNER_RIGHT.index) { //业主确认
            list.add(StylistProjectFinalStatusEnum.OWNER_RIGHT);
        }
        if (finalStatusEnum.index >= StylistProjectFinalStatusEnum.COMPLETED.index) {//竣工
            list.add(StylistProjectFinalStatusEnum.COMPLETED);
        }
        // Rv2 is made visible only here, so every path that returned above leaves it as the layout
        // defines it.
        stylistTaskDetailsRv2.setVisibility(View.VISIBLE);
        SplitBaseAdapter adapter = new SplitBaseAdapter(mContext);
        stylistTaskDetailsRv2.setAdapter(adapter);
        adapter.addAllData(list);
    }

    /**
     * Lists milestone steps by their detailsName, under a fixed header added once when the adapter
     * is constructed.
     */
    class SplitBaseAdapter extends CommonRvAdapter<StylistProjectFinalStatusEnum> {

        public SplitBaseAdapter(Context context) {
            super(context, R.layout.item_stylist_project_split);
            View view1 = View.inflate(mContext, R.layout.item_rv_project_split_order_head, null);
            addHeaderView(view1);
        }

        @Override
        protected void convert(CommonViewHolder holder, StylistProjectFinalStatusEnum item) {
            holder.setText(R.id.project_schedule_time, item.detailsName);
        }
    }

    /**
     * 展示当前设计师的设计并显示上传按钮
     *
     * @param designList
     */
    private void setStylist(List<DesignItem> designList) {
        // With no designs the list stays empty, but the CAD upload button below is still shown.
        if (StringUtil.isListNotEmpty(designList)) {
            StylistProjectDesignAdapter adapter = new StylistProjectDesignAdapter(mContext);
            stylistTaskDetailsRv.setAdapter(adapter);
            stylistTaskDetailsRv.setLayoutManager(RvUtil.getListMode(mContext));
            for (DesignItem designItem : designList) {
                // Only designs whose design id equals the logged-in user's id are listed. equals
                // is called on the item's id, so that id must not be null.
                if (designItem.getDesign_id().equals(UserUtils.getUserId())) {
                    adapter.addData(designItem);
                }
            }
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Any child click in any row calls the service number; the view and position
                    // are not checked.
                    PhoneUtil.callServiceTel(mContext);
                }
            });
        }
        buttomButton.setVisibility(View.VISIBLE);
        buttomButton.setText("上传CAD文件");
        buttomButton.setOnClickListener(v -> {
            // Opens the route /common/uploadUrl with STYLIST_UPLOAD_URL as its url string.
            RouterUtils.build("/common/uploadUrl").withString("url", BaseApi.STYLIST_UPLOAD_URL).navigation();
        });
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    /**
     * Reads the contract id from detailsBean, so it relies on the details having loaded first;
     * only project_btn is handled.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.project_btn:
                getPresenter().getContractUrl(detailsBean.getContract_id());
                break;
        }
    }

    @Override
    public void getContractUrlSuc(UploadImgBean str) {
        // HtmlUtil.checkUrl is applied to the file path before it goes to the system viewer. A
        // bean rejected by isNotEmpty does nothing.
        if (StringUtil.isNotEmpty(str)) SystemUtil.openSystemView(HtmlUtil.checkUrl(str.getFilepath()));
    }
}
