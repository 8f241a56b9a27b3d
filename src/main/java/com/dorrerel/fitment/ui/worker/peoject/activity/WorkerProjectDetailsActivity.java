/*
 * Worker project details screen driven by WorkerProjectPresenter callbacks. requestData asks for
 * the project details and its contract together. The details callback fills the header fields,
 * derives the status section and rebuilds the one-row price list. The contract callback either
 * prompts the user to sign or, once the completion button was pressed, finishes the project.
 * Finishing posts the project id on EventBus and reloads the details, so the status and buttons
 * are refreshed from the server.
 */
package com.dorrerel.fitment.ui.worker.peoject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.event.EventBusUtils;
import com.dorrerel.base.glide.GlideUtil;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.html.HtmlUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.utils.system.SystemUtil;
import com.dorrerel.base.widgets.CustomWebView;
import com.dorrerel.base.widgets.dialog.PromptDialog;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.ui.owner.project.bean.ContractBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectItemBean;
import com.dorrerel.fitment.ui.worker.peoject.bean.WorkerProjectStatusEnum;
import com.dorrerel.fitment.ui.worker.peoject.mvp.contract.IWorkerProjectContract;
import com.dorrerel.fitment.ui.worker.peoject.mvp.presenter.WorkerProjectPresenter;
import com.dorrerel.fitment.weight.imageview.PileAvertView;

import java.util.List;

public class WorkerProjectDetailsActivity extends BaseActivity<WorkerProjectPresenter> implements IWorkerProjectContract.View {
    @BindView(R.id.stylist_task_details_img)
    ImageView stylistTaskDetailsImg;
    @BindView(R.id.stylist_task_details_title)
    TextView stylistTaskDetailsTitle;
    @BindView(R.id.stylist_task_details_name)
    TextView stylistTaskDetailsName;
    @BindView(R.id.stylist_task_details_area)
    TextView stylistTaskDetailsArea;
    @BindView(R.id.stylist_task_details_style)
    TextView stylistTaskDetailsStyle;
    @BindView(R.id.stylist_task_details_budget)
    TextView stylistTaskDetailsBudget;
    @BindView(R.id.stylist_task_details_address)
    TextView stylistTaskDetailsAddress;
    @BindView(R.id.stylist_task_details_hourse_type)
    TextView stylistTaskDetailsHourseType;
    @BindView(R.id.stylist_task_details_order_sn)
    TextView stylistTaskDetailsOrderSn;
    @BindView(R.id.stylist_task_details_status_title)
    TextView stylistTaskDetailsStatusTitle;
    @BindView(R.id.stylist_task_details_status)
    TextView stylistTaskDetailsStatus;
    @BindView(R.id.stylist_task_details_pav)
    PileAvertView stylistTaskDetailsPav;
    @BindView(R.id.stylist_task_details_rv)
    RecyclerView stylistTaskDetailsRv;
    @BindView(R.id.stylist_task_details_browse)
    TextView stylistTaskDetailsBrowse;
    @BindView(R.id.stylist_task_details_rv2)
    RecyclerView stylistTaskDetailsRv2;
    @BindView(R.id.bottom_upload_btn)
    TextView uploadBtn;
    @BindView(R.id.stylist_task_details_district)
    TextView stylistTaskDetailsDistrict;
    @BindView(R.id.project_btn)
    TextView mProjectBtn;


    /**
     * Set by updateStatus; becomes null when the status code has no matching enum constant.
     */
    WorkerProjectStatusEnum projectStatus;

    private PromptDialog mHintDialog;

    /**
     * Used as the project id in the details, contract and finish requests.
     */
    @Autowired(name = "id")
    String taskId;

    /**
     * Starts as the intent's "status" extra and is replaced by the status from each details
     * response.
     */
    @Autowired(name = "status")
    String status;

    private ProjectItemBean projectItemBean;

    private int mOperationType = 0; //0-无 1-施工完成

    @Override
    public WorkerProjectPresenter initPresenter() {
        return new WorkerProjectPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_stylist_project_details;
    }

    @Override
    public void initView() {
        stylistTaskDetailsRv.setLayoutManager(RvUtil.getListMode(mContext));
    }

    public void updateStatus() {
        // An empty status leaves the status text and upload button untouched, and so does a code
        // with no enum match.
        if (StringUtil.isNotEmpty(status)) {
            projectStatus = WorkerProjectStatusEnum.getEnum(status);
            if (projectStatus == null) return;
            stylistTaskDetailsStatus.setText(projectStatus.detailsName);
            // Only the under-construction state shows the upload button. Its click marks the
            // operation as completion and re-requests the contract, so getContractSuc decides
            // whether to finish the project or ask for a signature first.
            if (projectStatus == WorkerProjectStatusEnum.UNDER_CONSTRUCTION) { //施工中
                uploadBtn.setText(projectStatus.btnText);
                uploadBtn.setVisibility(View.VISIBLE);
                uploadBtn.setOnClickListener(v -> {
                    mOperationType = 1;
                    getPresenter().getWorkerContract(taskId);
                });
            } else {
                uploadBtn.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.project_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.project_btn) {
            // Relies on projectItemBean having been set by getProjectDetailsSuc; contract_id
            // identifies the file whose download URL is requested.
            getPresenter().getDownloadContractUrl(projectItemBean.getContract_id());
        }
    }

    @Override
    public void requestData() {
        // Both requests start with mOperationType at 0, so the contract answer here can only
        // prompt for signing, never finish the project.
        getPresenter().getProjectDetails(taskId);
        getPresenter().getWorkerContract(taskId);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getProjectSuc(List<ProjectItemBean> data) {

    }

    @Override
    public void getProjectDetailsSuc(ProjectItemBean data) {
        if (StringUtil.isNotEmpty(data)) {
            // Status comes from the response rather than the intent, so updateStatus reflects the
            // server's current state. The contract button shows only when the project has a
            // contract id.
            status = data.getStatus();
            mProjectBtn.setVisibility(StringUtil.isEmpty(data.getContract_id()) ? View.GONE : View.VISIBLE);
            updateStatus();

            GlideUtil.loadImg(mContext, data.getYzpicture(), stylistTaskDetailsImg);
            stylistTaskDetailsOrderSn.setText(String.format(getString(R.string.project_sn_format), data.getPro_number()));
            stylistTaskDetailsName.setText(data.getYzname());
            stylistTaskDetailsAddress.setText(data.getPlotname());
            stylistTaskDetailsHourseType.setText(data.getHousetype());
            stylistTaskDetailsStyle.setText(data.getYzstyle());
            stylistTaskDetailsBudget.setText(data.getYzbudget());
            stylistTaskDetailsArea.setText(data.getYzacreage());
            stylistTaskDetailsDistrict.setText(data.getDistrict());
        }
        // Assigned outside the check, so whatever value was passed in is what setBottomView adds
        // as the list row.
        projectItemBean = data;

        setBottomView();
    }

    @Override
    public void finishSuc(Object data) {
        showToast("项目已完成");
        //发送更新状态通知
        ProjectItemBean bean = new ProjectItemBean();
        // The posted bean carries only the project id.
        bean.setId(taskId);
        EventBusUtils.post(bean);

        //刷新本页面
        getPresenter().getProjectDetails(taskId);
    }

    @Override
    public void getContractSuc(ContractBean data) {
        // Example: a null contract, or one without a sign link, counts as signed. With
        // mOperationType 1 the project is then finished; with 0 nothing happens. A present sign
        // link leads to the prompt instead.
        if (isSign(data)) {
            if (mOperationType == 1) {
                getPresenter().finishProject(taskId);
            }
        } else {
            hintAndSign(data, "当前订单需要签订施工合同，是否立即签订合同？");
        }
    }

    @Override
    public void getDownloadContractUrlSuc(UploadImgBean data) {
        if (StringUtil.isNotEmpty(data)) {
            // The returned file path is normalised by HtmlUtil.checkUrl before it is handed to
            // SystemUtil.openSystemView.
            SystemUtil.openSystemView(HtmlUtil.checkUrl(data.getFilepath()));
        }
    }

    //提示并跳转至签约页
    private void hintAndSign(ContractBean data, String info) {
        // No dialog appears when the sign link's value is empty; confirming the dialog opens that
        // link through the /common/webView route.
        if (StringUtil.isEmpty(data.getSignLink().getValue())) return;
        mHintDialog = new PromptDialog(mContext, info);
        try {
            mHintDialog.setOnDialogConfirmListener(() -> signContract(data.getSignLink().getValue()));
        } catch (Exception e) {
            showToast("合同异常");
        }
        mHintDialog.show();
    }

    //签约
    private void signContract(String url) {
        if (StringUtil.isNotEmpty(url)) {
            RouterUtils.build("/common/webView")
                    .withString("url", url).navigation();
        }
    }

    /**
     * @return true -- 已签约 false -- 未签约
     */
    public boolean isSign(ContractBean data) {
        // A missing contract or a missing sign link both count as signed.
        return StringUtil.isEmpty(data) || StringUtil.isEmpty(data.getSignLink());
    }

    public static Bundle newBundle(String id) {
        // Only the id is supplied, so status starts null and is set once the details arrive.
        Bundle args = new Bundle();
        args.putString("id", id);
        return args;
    }

    public void setBottomView() {
        // A new adapter replaces the old one on every details response, and the stored project is
        // then added as its only row, so a refresh never leaves a duplicate row.
        stylistTaskDetailsRv.setAdapter(new CommonRvAdapter<ProjectItemBean>(mContext,
                R.layout.item_worker_project_under_construction) {
            @Override
            protected void convert(CommonViewHolder holder, ProjectItemBean data) {
                //工价
                holder.setText(R.id.order_amount_tv, String.format("工价：%s", data.getOrder_amount()));
                CustomWebView bill_list_web_view = ((CustomWebView) holder.getView(R.id.bill_list_web_view));
                // The order details go through loadContent rather than a URL fetch, and background
                // colour 0 makes the web view transparent over the row.
                bill_list_web_view.loadContent(data.getOrder_details(), null);
                bill_list_web_view.setBackgroundColor(0);
            }
        });
        (((CommonRvAdapter) stylistTaskDetailsRv.getAdapter())).addData(projectItemBean);
    }
}
