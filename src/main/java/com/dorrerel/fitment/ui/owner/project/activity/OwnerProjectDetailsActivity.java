/*
 * Shows one owner project: header fields, a list area, and two action buttons whose content
 * depends on the project status. Data comes either from a JSON string passed in the intent or from
 * the presenter's getOwnerProjectDetails call, and both paths end in getOwnerProjectDetailsSuc,
 * which fills the header and calls setDetailsBottom. Buttons and split-order rows are dispatched
 * by their visible label text, so the labels set for each status decide what a click does.
 * Contract checks go to the presenter and come back through the getProject*ContractSuc callbacks,
 * which lead to payment, listing confirmation or a signing prompt. Presenter success callbacks and
 * two CommonRefreshEvent types all reload through requestData.
 */
package com.dorrerel.fitment.ui.owner.project.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.adapter.rvadapter.utils.ListItemDecoration;
import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.glide.GlideUtil;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.bigphoto.BigPhotoUtil;
import com.dorrerel.base.utils.date.DateUtil;
import com.dorrerel.base.utils.request.JsonUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.utils.system.PhoneUtil;
import com.dorrerel.base.utils.system.SystemUtil;
import com.dorrerel.base.widgets.CustomWebView;
import com.dorrerel.base.widgets.dialog.PromptDialog;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.api.ApiService;
import com.dorrerel.fitment.common.bean.CommonBean;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.common.event.CommonRefreshEvent;
import com.dorrerel.fitment.common.pay.PaySource;
import com.dorrerel.fitment.ui.owner.bean.OwnerProjectItemBean;
import com.dorrerel.fitment.ui.owner.me.bean.RealNameAuthenticationEvent;
import com.dorrerel.fitment.ui.owner.project.adapter.OwnerProjectSplitOrderAdapter;
import com.dorrerel.fitment.ui.owner.project.bean.ContractBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectSplitOrderBean;
import com.dorrerel.fitment.ui.owner.project.event.ProjectRefreshEvent;
import com.dorrerel.fitment.ui.owner.project.mvp.OwnerProjectContract;
import com.dorrerel.fitment.ui.owner.project.mvp.OwnerProjectPresenter;
import com.dorrerel.fitment.ui.stylist.task.adapter.StylistTaskDesignAdapter;
import com.dorrerel.fitment.ui.stylist.task.adapter.StylistTaskToGrabSingleAdapter;
import com.dorrerel.fitment.ui.stylist.task.bean.DesignItem;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectStatusEnum;
import com.dorrerel.fitment.weight.imageview.PileAvertView;
import com.dorrerel.fitment.weight.title.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class OwnerProjectDetailsActivity extends BaseActivity<OwnerProjectPresenter> implements OwnerProjectContract.View {

    @BindView(R.id.common_title_bar_view)
    TitleBarView mTitleView;
    @BindView(R.id.stylist_task_details_rv)
    RecyclerView stylistTaskDetailsRv;
    @BindView(R.id.project_btn)
    Button projectBtn;
    @BindView(R.id.project_btn1)
    Button projectBtn1;
    @BindView(R.id.stylist_task_details_img)
    ImageView stylistTaskDetailsImg;
    @BindView(R.id.stylist_task_details_title)
    TextView stylistTaskDetailsTitle;
    @BindView(R.id.stylist_task_details_pav)
    PileAvertView stylistTaskDetailsPav;
    @BindView(R.id.stylist_task_details_browse)
    TextView stylistTaskDetailsBrowse;
    @BindView(R.id.stylist_task_details_hourse_type)
    TextView stylistTaskDetailsHourseType;
    @BindView(R.id.stylist_task_details_style)
    TextView stylistTaskDetailsStyle;
    @BindView(R.id.stylist_task_details_budget)
    TextView stylistTaskDetailsBudget;
    @BindView(R.id.stylist_task_details_rv2)
    RecyclerView stylistTaskDetailsRv2;
    @BindView(R.id.stylist_task_details_order_sn)
    TextView stylistTaskDetailsOrderSn;
    @BindView(R.id.stylist_task_details_name)
    TextView stylistTaskDetailsName;
    @BindView(R.id.stylist_task_details_address)
    TextView stylistTaskDetailsAddress;
    @BindView(R.id.stylist_task_details_area)
    TextView stylistTaskDetailsArea;
    @BindView(R.id.stylist_task_details_district)
    TextView stylistTaskDetailsDistrict;
    @BindView(R.id.stylist_task_details_status)
    TextView stylistTaskDetailsStatus;
    @BindView(R.id.stylist_task_details_status_title)
    TextView stylistTaskDetailsStatusTitle;
    /**
     * Shared by the plain details, lists-and-drawings and opinions layouts; each of those paths
     * builds a new one and sets it on stylistTaskDetailsRv.
     */
    private StylistTaskToGrabSingleAdapter mGrabSingleAdapter;
    private StylistTaskDesignAdapter mDesignAdapter;
    /**
     * Latest project details, set by requestData or getOwnerProjectDetailsSuc; most click handlers
     * read it and assume it has already been set.
     */
    private ProjectDetailsBean mProjectDetailsBean;
    private OwnerProjectSplitOrderAdapter mSplitOrderAdapter;
    @Autowired(name = "id")
    String projectId;
    @Autowired(name = "title")
    String title;
    /**
     * When non-empty, it lets the first load skip the presenter; requestData clears it after use
     * so every later reload fetches by projectId.
     */
    @Autowired(name = "data")
    String dataJson;
    /**
     * Index into the design list of the designer the owner ticked. It is -1 until a selection is
     * made, and queryContractStatus and confirmStylist stop with a toast while it is negative.
     */
    private int mClickPosition = -1;
    /**
     * Each prompt creates a new dialog and stores it here, replacing the previous one.
     */
    private PromptDialog mHintDialog;

    @Override
    public OwnerProjectPresenter initPresenter() {
        return new OwnerProjectPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_owner_project;
    }

    @Override
    public void initView() {
        // An empty title keeps the layout's default; getOwnerProjectDetailsSuc may later replace
        // it with the project status.
        if (StringUtil.isNotEmpty(title)) {
            mTitleView.replaceTitle(title);
        }
    }

    @Override
    public void requestData() {
        // Example: opened with a "data" extra, the JSON is parsed and shown at once, then cleared.
        // The next requestData, for example after a success callback, goes to the presenter with
        // projectId.
        if (StringUtil.isEmpty(dataJson)) {
            getPresenter().getOwnerProjectDetails(projectId);
        } else {
            mProjectDetailsBean = JsonUtil.getObject(dataJson, ProjectDetailsBean.class);
            getOwnerProjectDetailsSuc(mProjectDetailsBean);
            // Cleared only after getOwnerProjectDetailsSuc returns, so during that call dataJson
            // is still non-empty and no ProjectRefreshEvent is posted.
            dataJson = null;
        }
    }

    private void setDetailsBottom(ProjectDetailsBean projectDetailsBean) {
        // Both buttons were hidden just before this call; each case shows only the buttons that
        // its status needs.
        ProjectStatusEnum statusEnum = ProjectStatusEnum.getEnum(projectDetailsBean.getYzorder_status());
        switch (statusEnum) {
            case RELEASE_WAIT_AUDIT://待审核
            case RELEASE_FAILED_AUDIT://审核未通过
            case SPLIT_ORDER://进入拆单
            case SEND_ORDERS: //已下单
                addDetailsData();
                break;
            // Lists candidate designers. "确认设计师" leads to queryContractStatus, and ticking a
            // designer rewrites this label to a formatted pay text. The contract button is hidden
            // once isSignEntrust is true.
            case WAIT_RECEIVING_ORDER:// 待接单
                setStylist(projectDetailsBean.getDesign_list());
                projectBtn.setVisibility(View.VISIBLE);
                projectBtn.setText("确认设计师");
                projectBtn1.setVisibility(projectDetailsBean.isSignEntrust() ? View.GONE : View.VISIBLE);
                projectBtn1.setText("签订合同");
                break;
            case ALREADY_RECEIVING_ORDER: //已接单
                // Reads mProjectDetailsBean rather than the parameter; both are the same object
                // because getOwnerProjectDetailsSuc assigns it first. Only the accepted designer
                // is listed, with setShow(false).
                if (StringUtil.isNotEmpty(mProjectDetailsBean.getDesign())) {
                    List<DesignItem> data = new ArrayList<>();
                    mProjectDetailsBean.getDesign().setShow(false);
                    data.add(mProjectDetailsBean.getDesign());
                    setStylist(data);
                }
                break;
            // In clickWithContent these labels map to downloadLists and lookEffect.
            case COSTING: //清单已补
                projectBtn.setVisibility(View.VISIBLE);
                projectBtn.setText("下载清单");
                projectBtn1.setVisibility(View.VISIBLE);
                projectBtn1.setText("查看效果图");
                addListsAndDrawings();
                break;
            // "确认清单" runs the construction-contract check (checkBudgetContractStatus), and "驳回清单"
            // asks before rejecting the budget.
            case REVIEW_COMPLETED://清单已审核
                projectBtn.setVisibility(View.VISIBLE);
                projectBtn.setText("确认清单");
                projectBtn1.setVisibility(View.VISIBLE);
                projectBtn1.setText("驳回清单");
                addOpinions();
                break;
            case UNDER_CONSTRUCTION: //施工中
                addConstruction();
                // The finish button appears only when isCanFinish is true; its label routes to
                // confirmCompleteProject.
                projectBtn.setVisibility(mProjectDetailsBean.isCanFinish() ? View.VISIBLE : View.GONE);
                projectBtn.setText("确认完成");
                break;
            case COMPLETE:
                addConstruction();
                break;
        }
    }

    private void addConstruction() {
        // With no split orders, it falls back to the plain details list.
        if (StringUtil.isEmpty(mProjectDetailsBean.getDetail())) {
            addDetailsData();
            return;
        }
        mSplitOrderAdapter = new OwnerProjectSplitOrderAdapter(mContext);
        stylistTaskDetailsRv.setAdapter(mSplitOrderAdapter);
        stylistTaskDetailsRv.setLayoutManager(RvUtil.getListMode(mContext));
        mSplitOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.project_schedule_btn: //按钮点击事件
                    case R.id.project_schedule_details: //查看详情点击事件
                        // The tapped view's own text decides the action; see setSplitOrderClick.
                        setSplitOrderClick(getText((TextView) view), position);
                        break;
                }
            }
        });
        mSplitOrderAdapter.replaceData(mProjectDetailsBean.getDetail());
    }

    private void setSplitOrderClick(String text, int position) {
        // Only the exact label "确认完成" confirms completion. Any other text, such as the
        // view-details link, opens construction details for that row.
        switch (text) {
            //确认完成
            case "确认完成":
                confirmComplete(mSplitOrderAdapter.getDataByPosition(position));
                break;
            default:
                //跳转查看详情界面
                RouterUtils.build("/owner/constructionDetails")
                        .withString("data", getEndData(position))
                        .navigation();
                break;
        }
    }

    private void confirmComplete(ProjectSplitOrderBean item) {
        // On confirm, the split order's type and id go to the presenter, and
        // getOwnerProjectCompleteSuc then reloads the page.
        mHintDialog = new PromptDialog(mContext, item.getName() + "是否已经完成？");
        mHintDialog.show();
        mHintDialog.setOnDialogConfirmListener(new PromptDialog.OnDialogConfirmListener() {
            @Override
            public void onConfirm() {
                getPresenter().getOwnerProjectComplete(item.getType(), item.getId());
            }
        });
    }


    /**
     * Wraps the chosen row in a one-element list, which is the shape the construction-details
     * route receives. If the index or detail list is invalid, the exception is swallowed and an
     * empty list is serialized instead.
     */
    private String getEndData(int clickPosition) {
        List<ProjectSplitOrderBean> data = new ArrayList<>();
        try {
            data.add(mProjectDetailsBean.getDetail().get(clickPosition));
        } catch (Exception e) {

        }
        return JsonUtil.toString(data);
    }

    private void addOpinions() {
        mGrabSingleAdapter = new StylistTaskToGrabSingleAdapter(mContext);
        stylistTaskDetailsRv.setAdapter(mGrabSingleAdapter);
        stylistTaskDetailsRv.setLayoutManager(RvUtil.getListMode(mContext));
        // The inflated header sits above an adapter that gets no rows. The opinion HTML is loaded
        // only when a design exists.
        View headView = View.inflate(mContext, R.layout.layout_platform_audit_opinions, null);
        TextView downloadBtn = headView.findViewById(R.id.platform_audit_opinions_download);
        TextView seeBtn = headView.findViewById(R.id.platform_audit_opinions_see);
        CustomWebView contentView = headView.findViewById(R.id.platform_audit_opinions_content);
        if (StringUtil.isNotEmpty(mProjectDetailsBean.getDesign())) {
            contentView.loadContent(mProjectDetailsBean.getDesign().getOpinion());
        }
        mGrabSingleAdapter.addHeaderView(headView);
        downloadBtn.setOnClickListener(v -> downloadLists()); //下载清单
        seeBtn.setOnClickListener(v -> lookEffect(mProjectDetailsBean.getDesign())); //查看效果图
    }

    private void downloadLists() {
        // budget_list is a relative path appended to ApiService.IMG_URL and handed to
        // SystemUtil.openSystemView; without a design or file, a toast is shown instead.
        if (StringUtil.isNotEmpty(mProjectDetailsBean.getDesign())
                && StringUtil.isNotEmpty(mProjectDetailsBean.getDesign().getBudget_list()))
            SystemUtil.openSystemView(ApiService.IMG_URL + mProjectDetailsBean.getDesign().getBudget_list());
        else
            showToast("暂时还没有上传清单文件");
    }

    private void addListsAndDrawings() {
        mGrabSingleAdapter = new StylistTaskToGrabSingleAdapter(mContext);
        stylistTaskDetailsRv.setAdapter(mGrabSingleAdapter);
        stylistTaskDetailsRv.setLayoutManager(RvUtil.getListMode(mContext));
        View headView = View.inflate(mContext, R.layout.layout_project_lists_and_drawings, null);
        View picView = headView.findViewById(R.id.project_pic);
        View listView = headView.findViewById(R.id.project_list);
        // Unlike the other paths, this one assumes getDesign() is non-null. The picture and list
        // entries are hidden when their file field is empty.
        picView.setVisibility(StringUtil.isEmpty(mProjectDetailsBean.getDesign().getDesign_pic()) ? View.GONE : View.VISIBLE);
        listView.setVisibility(StringUtil.isEmpty(mProjectDetailsBean.getDesign().getBudget_list()) ? View.GONE : View.VISIBLE);
        ((TextView) headView.findViewById(R.id.project_lists_and_drawings_time))
                .setText(DateUtil.getStrTime(mProjectDetailsBean.getUptime()));
        mGrabSingleAdapter.addHeaderView(headView);
    }

    private void addDetailsData() {
        mGrabSingleAdapter = new StylistTaskToGrabSingleAdapter(mContext);
        stylistTaskDetailsRv.setLayoutManager(RvUtil.getListMode(mContext));
        stylistTaskDetailsRv.setAdapter(mGrabSingleAdapter);
        RvUtil.setItemDecoration(stylistTaskDetailsRv, new ListItemDecoration.Builder().build(mContext));
        // Address and remark rows are always added; building and personalized-needs rows only when
        // non-empty. Example: empty plotname with is_individ set gives three rows. The check reads
        // getIs_individ while the row shows getIsIndivid.
        List<CommonBean> data = new ArrayList<>();
        data.add(new CommonBean("房屋所在地址", mProjectDetailsBean.getAddress()));
        if (StringUtil.isNotEmpty(mProjectDetailsBean.getPlotname())) {
            data.add(new CommonBean("楼盘信息", mProjectDetailsBean.getPlotname()));
        }
        if (StringUtil.isNotEmpty(mProjectDetailsBean.getIs_individ())) {
            data.add(new CommonBean("个性需求", mProjectDetailsBean.getIsIndivid()));
        }
        data.add(new CommonBean("备注", mProjectDetailsBean.getRemark()));
        mGrabSingleAdapter.replaceData(data);
    }

    private void setStylist(List<DesignItem> designs) {
        mDesignAdapter = new StylistTaskDesignAdapter(mContext);
        stylistTaskDetailsRv.setAdapter(mDesignAdapter);
        stylistTaskDetailsRv.setLayoutManager(RvUtil.getListMode(mContext));
        mDesignAdapter.replaceData(designs);
        mDesignAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //点击事件
                switch (view.getId()) {
                    case R.id.item_rv_stylist_task_cb:
                        // Single choice: the tapped item is marked selected and every other one
                        // cleared, then the whole list is redrawn so the checkboxes match.
                        mClickPosition = position;
                        for (int i = 0; i < mDesignAdapter.getItemCount(); i++) {
                            mDesignAdapter.getDataByPosition(i).setSelect(i == position);
                        }
                        DesignItem item = mDesignAdapter.getDataByPosition(mClickPosition);
                        mDesignAdapter.notifyDataSetChanged();
                        // With no advance coupon (<= 0), the label shows the deposit to pay alone.
                        // Otherwise it shows the deposit to pay and the coupon.
                        if (item.getAdvanceCoupon() <= 0) {
                            projectBtn.setText(String.format(
                                    getString(R.string.confirm_stylist_pay_format2),
                                    item.getPayAdvanceAmount()));
                        } else {
                            projectBtn.setText(String.format(
                                    getString(R.string.confirm_stylist_pay_format),
                                    item.getPayAdvanceAmount(), item.getAdvance_coupon()));
                        }

                        break;
                    case R.id.item_rv_stylist_task_head:
                        // Opens the designer's homepage using the row's design_id.
                        RouterUtils.build("/stylist/personalHomepage")
                                .withString("id", mDesignAdapter.getDataByPosition(position).getDesign_id())
                                .navigation();
                        break;
                    case R.id.item_rv_stylist_task_mobile:
                        PhoneUtil.callPhone(mContext, mDesignAdapter.getDataByPosition(position).getPhone());
                        break;
                    case R.id.item_rv_stylist_task_see:
                        lookEffect(mDesignAdapter.getDataByPosition(position));
                        break;
                }

            }
        });
    }

    @OnClick({R.id.project_btn, R.id.project_btn1})
    public void onClick(View view) {
        // Both buttons hand their current label to clickWithContent, so the action follows
        // whatever text setDetailsBottom or a designer selection last set.
        switch (view.getId()) {
            case R.id.project_btn: {
                clickWithContent(getText((TextView) projectBtn));
                break;
            }
            case R.id.project_btn1: {
                clickWithContent(getText((TextView) projectBtn1));
                break;
            }
        }
    }

    /**
     * Cases must match the label strings set elsewhere exactly; changing a button text without
     * changing its case here sends the click to the default branch.
     */
    private void clickWithContent(String text) {
        switch (text) {
            case "签订合同": //签订委托合同
                break;
            case "确认设计师": //确认设计师
                queryContractStatus();
                break;
            case "确认清单": //确认清单
                checkBudgetContractStatus();
                break;
            case "驳回清单": //驳回清单
                dismissListing();
                break;
            case "下载清单": //下载清单
                downloadLists();
                break;
            case "查看效果图"://查看效果图
                lookEffect(mProjectDetailsBean.getDesign());
                break;
            case "查看图纸":
                lookDrawings(mProjectDetailsBean.getDesign());
                break;
            case "确认完成":
                confirmCompleteProject();
                break;
            default:
                // Any label not matched above, such as a formatted pay text, still starts the
                // designer contract check if it contains "需付定金".
                if (text.contains("需付定金")) {
                    queryContractStatus();
                }
                break;
        }
    }

    private void checkBudgetContractStatus() {
        //获取施工委托合同签订情况
        try {
            // If no design is attached, the resulting exception is caught and the click has no
            // visible effect; the reply arrives in getProjectBudgetContractSuc.
            getPresenter().getProjectBudgetContract(projectId, mProjectDetailsBean.getDesign().getId());
        } catch (Exception e) {

        }
    }

    private void queryContractStatus() {
        //获取设计委托合同签订情况
        if (mClickPosition < 0) {
            showToast("请选择设计师!");
            return;
        }
        // The chosen designer comes from design_list at mClickPosition; the reply arrives in
        // getProjectStylistContractSuc.
        getPresenter().getProjectStylistContract(projectId,
                mProjectDetailsBean.getDesign_list().get(mClickPosition).getDesign_id());
    }

    private void signContract(String url) {
        // An empty signing URL is ignored; otherwise the URL opens in the shared web-view route.
        if (StringUtil.isNotEmpty(url)) {
            RouterUtils.build("/common/webView")
                    .withString("url", url)//签署地址
                    .navigation();
        }
    }

    private void confirmCompleteProject() {
        mHintDialog = new PromptDialog(mContext, "确认项目已完成？");
        mHintDialog.show();
        // On confirm, the presenter finishes the whole order by reqorder_id, and
        // confirmCompleteProjectSuc reloads.
        mHintDialog.setOnDialogConfirmListener(() ->
                getPresenter().confirmCompleteProject(mProjectDetailsBean.getReqorder_id()));
    }

    private void lookDrawings(DesignItem item) {
        if (StringUtil.isNotEmpty(item) && StringUtil.isNotEmpty(item.getDesign_pic())) {
            // Shows the design pictures starting at index 0. lookEffect does the same and differs
            // only in its toast.
            BigPhotoUtil.showBigPhoto(mContext, item.getDesignPic(), 0);
        } else {
            showToast("设计师还没有上传图纸哦！");
        }
    }

    private void lookEffect(DesignItem item) {
        if (StringUtil.isNotEmpty(item) && StringUtil.isNotEmpty(item.getDesign_pic())) {
            BigPhotoUtil.showBigPhoto(mContext, item.getDesignPic(), 0);
        } else {
            showToast("设计师还没有上传效果图哦！");
        }
    }

    private void confirmListing() {
        // Builds a single stand-alone split-order entry of type "-1" from the project's design
        // (amount and pref) and opens construction details with it, the same route and payload
        // shape as getEndData.
        if (StringUtil.isNotEmpty(mProjectDetailsBean.getDesign())) {
            List<ProjectSplitOrderBean> data = new ArrayList<>();
            ProjectSplitOrderBean orderItem = new ProjectSplitOrderBean();
            orderItem.setReqorder_id(mProjectDetailsBean.getReqorder_id());
            orderItem.setId(mProjectDetailsBean.getDesign().getId());
            orderItem.setName("已确认设计师");
            orderItem.setOrder_amount(mProjectDetailsBean.getDesign().getAmount());
            orderItem.setPref(mProjectDetailsBean.getDesign().getPref());
            orderItem.setType("-1");
            data.add(orderItem);
            RouterUtils.build("/owner/constructionDetails")
                    .withString("data", JsonUtil.toString(data))
                    .navigation();
        } else {
            showToast("该订单未选择设计师！");
        }
    }

    private void dismissListing() {
        mHintDialog = new PromptDialog(mContext, "确定要驳回清单？");
        mHintDialog.show();
        mHintDialog.setOnDialogConfirmListener(() ->
                getPresenter().getRejectBudget(mProjectDetailsBean.getReqorder_id()));
    }

    private void confirmStylist() {
        if (mClickPosition < 0) {
            showToast("请选择设计师!");
            return;
        }
        // Uses the same design_list index as queryContractStatus, which runs first and leads here
        // only once isSign passes.
        DesignItem mItemBean = mProjectDetailsBean.getDesign_list().get(mClickPosition);
        Map<String, String> payData = new HashMap<>();
        payData.put("reqorder_id", mProjectDetailsBean.getReqorder_id());
        payData.put("design_id", mItemBean.getDesign_id());

        // Opens the payment route with reqorder_id and design_id as a JSON map, the pay-advance
        // amount as total price, and the CONFIRM_STYLIST source.
        RouterUtils.build("/common/pay")
                .withString("data", JsonUtil.toString(payData))
                .withString("total_price", mItemBean.getPayAdvanceAmount())
                .withInt("pay_source", PaySource.CONFIRM_STYLIST.type)
                .navigation();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // The try block guards contains() against a null message. Errors mentioning "实名认证" also
        // post a RealNameAuthenticationEvent.
        try {
            if (msg.contains("实名认证")) {
                EventBusUtils.post(new RealNameAuthenticationEvent());
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void getOwnerProjectDetailsSuc(ProjectDetailsBean projectDetailsBean) {
        mProjectDetailsBean = projectDetailsBean;
        // Hiding both buttons first stops a label from an earlier status staying visible after a
        // reload.
        projectBtn.setVisibility(View.GONE);
        projectBtn1.setVisibility(View.GONE);
        // Only presenter-fetched details are broadcast; the intent-JSON path still has dataJson
        // set at this point.
        if (StringUtil.isEmpty(dataJson))
            EventBusUtils.post(new ProjectRefreshEvent(projectDetailsBean));
        if (StringUtil.isNotEmpty(projectDetailsBean)) {
            if (StringUtil.isNotEmpty(projectDetailsBean.getStatus())) {
                mTitleView.replaceTitle(projectDetailsBean.getStatus());
            }
            GlideUtil.loadImg(mContext, projectDetailsBean.getYzpicture(), stylistTaskDetailsImg);
            stylistTaskDetailsOrderSn.setText(String.format(getString(R.string.project_sn_format), projectDetailsBean.getPro_number()));
            stylistTaskDetailsName.setText(projectDetailsBean.getYzname());
            stylistTaskDetailsAddress.setText(projectDetailsBean.getPlotname());
            stylistTaskDetailsHourseType.setText(projectDetailsBean.getHousetype());
            stylistTaskDetailsStyle.setText(projectDetailsBean.getYzstyle());
            stylistTaskDetailsBudget.setText(projectDetailsBean.getYzbudget());
            stylistTaskDetailsArea.setText(projectDetailsBean.getYzacreage());
            stylistTaskDetailsDistrict.setText(projectDetailsBean.getShowDistrict());
            stylistTaskDetailsStatus.setText(projectDetailsBean.getStatus());
            // Clears the previous designer rows before setDetailsBottom picks the adapter for the
            // current status.
            if (StringUtil.isNotEmpty(mDesignAdapter))
                mDesignAdapter.clearData();
            setDetailsBottom(projectDetailsBean);
        }
    }

    @Override
    public void getOwnerProjectSuc(List<OwnerProjectItemBean> beans) {

    }

    @Override
    public void getConfirmStylistSuc() {
        showToast("操作成功！");
        requestData();
    }

    @Override
    public void getRejectBudgetSuc() {
        showToast("操作成功！");
        requestData();
    }

    @Override
    public void getConfirmBudgetSuc() {
        showToast("操作成功！");
        requestData();
    }

    @Override
    public void getOwnerProjectCompleteSuc() {
        showToast("操作成功！");
        requestData();
    }

    @Override
    public void confirmCompleteProjectSuc() {
        showToast("操作成功！");
        requestData();
    }

    @Override
    public void getProjectStylistContractSuc(ContractBean contractBean) {
        // A signed or link-less contract goes straight to payment; otherwise the owner is asked to
        // sign the design contract.
        if (isSign(contractBean)) {
            confirmStylist();
        } else {
            hintAndSign(contractBean, "需要签订设计委托合同以后才能进行操作，是否立即签订合同？");
        }
    }

    @Override
    public void getProjectBudgetContractSuc(ContractBean contractBean) {
        // Same gate as for the designer, but leading to confirmListing and using the
        // construction-contract message.
        if (isSign(contractBean)) {
            confirmListing();
        } else {
            hintAndSign(contractBean, "需要签订施工委托合同以后才能进行操作，是否立即签订合同？");
        }
    }

    private void hintAndSign(ContractBean bean, String msg) {
        //签订合同
        if (StringUtil.isEmpty(bean.getSignLink().getValue())) {
            return;
        }
        mHintDialog = new PromptDialog(mContext, msg);
        try {
            mHintDialog.setOnDialogConfirmListener(() ->
                    signContract(bean.getSignLink().getValue()));
        } catch (Exception e) {
            showToast("合同异常");
        }
        mHintDialog.show();
    }

    public boolean isSign(ContractBean contractBean) {
        // Treats both a missing contract bean and a missing sign link as signed. Example: a bean
        // whose signLink is null returns true, so confirmStylist runs at once.
        return StringUtil.isEmpty(contractBean) || StringUtil.isEmpty(contractBean.getSignLink());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(CommonRefreshEvent event) {
        // Only these two event type codes trigger a reload; other CommonRefreshEvent types are
        // ignored.
        if (event.getType() == 274
                || event.getType() == 419430) {
            requestData();
        }
    }

    @Override
    public void getDownloadContractUrlSuc(UploadImgBean uploadImgBean) {

    }
}
