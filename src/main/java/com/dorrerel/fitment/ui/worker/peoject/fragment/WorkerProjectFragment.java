/*
 * Shows the worker's project list for one status. The presenter loads the whole list with a single
 * request, and the results go into WorkerProjectAdapter. A tap on a row's button follows one of
 * three paths. A commented project opens its evaluation. A project under construction fetches its
 * contract, then either finishes the project or prompts the worker to sign. Any other project
 * opens its details. finishPosition carries the tapped row from the tap into the later presenter
 * callbacks. An EventBus completion event either refreshes the completed tab or removes the
 * matching row from other tabs.
 */
package com.dorrerel.fitment.ui.worker.peoject.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseFragmentRefresh;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.html.HtmlUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.utils.system.SystemUtil;
import com.dorrerel.base.widgets.dialog.PromptDialog;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.ui.base.project.BaseProjectAdapter;
import com.dorrerel.fitment.ui.owner.project.bean.ContractBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectEvaluationDeliveryBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectItemBean;
import com.dorrerel.fitment.ui.worker.peoject.adapter.WorkerProjectAdapter;
import com.dorrerel.fitment.ui.worker.peoject.bean.WorkerProjectStatusEnum;
import com.dorrerel.fitment.ui.worker.peoject.mvp.contract.IWorkerProjectContract;
import com.dorrerel.fitment.ui.worker.peoject.mvp.presenter.WorkerProjectPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  工人 我的项目
 */
@BindEventBus
public class WorkerProjectFragment extends BaseFragmentRefresh<WorkerProjectPresenter, RecyclerView> implements IWorkerProjectContract.View {

    /**
     * Stores the status under "status", the key the autowired injector reads into the status
     * field.
     */
    public static WorkerProjectFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        WorkerProjectFragment fragment = new WorkerProjectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Package-private so that the injector class in this package can assign it directly.
     */
    String status;

    private BaseProjectAdapter myProjectAdapter;
    private WorkerProjectStatusEnum statusEnum;
    private PromptDialog mHintDialog;

    @Override
    public WorkerProjectPresenter initPresenter() {
        return new WorkerProjectPresenter(this);
    }

    private void showDetails(ProjectItemBean projectItemBean) {
        if (projectItemBean == null) {
            return;
        }
        // Passes this tab's status, not the item's own status, to the details screen.
        RouterUtils.build("/worker/projectDetails")
                .withString("id", projectItemBean.getId())
                .withString("status", status)
                .withString("title", "项目详情")
                .navigation();
    }


    @Override
    public void initView() {
        // Load-more is off because requestData fetches the whole list for the status in one
        // request.
        mRefreshLayout.setEnableLoadMore(false);
        myProjectAdapter = new WorkerProjectAdapter(mContext, status);
        mRefreshView.setAdapter(myProjectAdapter);
        mRefreshView.setLayoutManager(RvUtil.getListMode(mContext));
        statusEnum = WorkerProjectStatusEnum.getEnum(status);
        myProjectAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    /**
     * Set on every tap and read later by isConstructiob, getContractSuc and finishSuc. It always
     * names a list position, so those callbacks act on whatever row sits at that position when
     * they run.
     */
    private int finishPosition;

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectItemBean projectItemBean = myProjectAdapter.getDataByPosition(position);
        // Recorded before the null check, so a tap on a missing row still moves the position.
        finishPosition = position;

        if (projectItemBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.project_btn:
                // Checked before the status, matching the adapter, which shows "查看评价" for any
                // commented project.
                if (projectItemBean.isComment()) {
                    seeEvaluate(projectItemBean);
                    return;
                }

                // For example, item status "4" fetches the contract before finishing, while status
                // "2" opens the details.
                if (isConstructiob()){
                    getPresenter().getWorkerContract(projectItemBean.getId());
                }else {
                    showDetails(projectItemBean);
                }
                break;
            case R.id.project_btn2:
                if (StringUtil.isNotEmpty(projectItemBean.getContract_id())){
                    getPresenter().getDownloadContractUrl(projectItemBean.getContract_id());
                }
                break;
            default:
                showDetails(projectItemBean);
                break;
        }
    }

    private void seeEvaluate(ProjectItemBean projectItemBean) {
        ProjectEvaluationDeliveryBean projectItemBean2 = new ProjectEvaluationDeliveryBean(projectItemBean.getMasterImg(), projectItemBean.getPlotname(), projectItemBean.getAttr());
        RouterUtils.build("/owner/viewProjectEvaluate")
                .withParcelable("data", projectItemBean2)
                .withString("id", projectItemBean.getReqorder_id())
                .navigation();
    }

    /**
     * 是否是施工中状态
     */
    private boolean isConstructiob() {
        // Reads the row that onItemClick just stored in finishPosition.
        ProjectItemBean projectItemBean = myProjectAdapter.getDataByPosition(finishPosition);
        WorkerProjectStatusEnum statusEnums = WorkerProjectStatusEnum.getEnum(projectItemBean.getStatus());
        return statusEnums == WorkerProjectStatusEnum.UNDER_CONSTRUCTION;
    }

    @Override
    public void finishSuc(Object data) {
        // Drops the finished row and reports the remaining count, so the list switches to its
        // empty state when it reaches 0.
        myProjectAdapter.remove(finishPosition);
        myProjectAdapter.notifyDataSetChanged();
        successAfter(myProjectAdapter.getItemCount());
    }

    @Override
    public void getProjectDetailsSuc(ProjectItemBean projectItemBean) {

    }

    /**
     * 工人获取合同
     */
    @Override
    public void getContractSuc(ContractBean contractBean) {
        // Finishes directly when nothing needs signing; otherwise it asks the worker to sign first
        // and does not finish.
        if (isSign(contractBean)) {
            getPresenter().finishProject(myProjectAdapter.getDataByPosition(finishPosition).getId());
        } else {
            hintAndSign(contractBean, "当前订单需要签订施工合同，是否立即签订合同？");
        }
    }

    @Override
    public void getDownloadContractUrlSuc(UploadImgBean contractBean) {
      if (StringUtil.isNotEmpty(contractBean)){
          SystemUtil.openSystemView(HtmlUtil.checkUrl(contractBean.getFilepath()));
      }
    }

    /**
     * 提示并且签订合同
     */
    private void hintAndSign(ContractBean contractBean, String hint) {
        // With no sign link value no dialog is shown, so the tap ends here without effect.
        if (StringUtil.isEmpty(contractBean.getSignLink().getValue())) {
            return;
        }
        mHintDialog = new PromptDialog(mContext, hint);

        try {
            mHintDialog.setOnDialogConfirmListener(() -> {
                // 跳转签订合同
                signContract(contractBean.getSignLink().getValue());
            });
        } catch (Exception e) {

            showToast("合同异常");
        }
        mHintDialog.show();
    }


    /**
     * 是否签合同
     */
    public boolean isSign(ContractBean contractBean) {
        // True when the contract or its sign link counts as empty under StringUtil.isEmpty.
        return StringUtil.isEmpty(contractBean) || StringUtil.isEmpty(contractBean.getSignLink());
    }

    private void signContract(String sign_link) {
        if (StringUtil.isNotEmpty(sign_link)) {
            RouterUtils.build("/common/webView")
                    .withString("url", sign_link)
                    .navigation();
        }
    }

    @Override
    public void requestData() {
        // Only the status filter is sent; the first two arguments are left null.
        getPresenter().getProject(null, null, status);
    }


    @Override
    public void showErrorMsg(String msg) {
        // This exact message is treated as an empty result rather than an error: the list is
        // cleared and reported as 0 without a toast.
        if (msg != null && msg.equals("暂无数据")) {
            myProjectAdapter.clearData();
            successAfter(0);
            return;
        }
        showToast(msg);
        failureAfter(myProjectAdapter.getItemCount());
    }

    @Override
    public void getProjectSuc(List<ProjectItemBean> list) {
        // A refresh replaces the list; any other load appends to it.
        if (isRefresh()) {//如果是刷新，就清空再添加
            myProjectAdapter.clearData();
        }
        myProjectAdapter.addAllData(list);
        successAfter(myProjectAdapter.getItemCount());
    }


    /**
     * 项目完成后通过 eventbus发送消息，刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskComplete(ProjectItemBean complete) {
        if (complete == null) return;

        // The completed tab (status "3") reloads so the newly finished project appears; every
        // other tab just removes the matching row.
        if (WorkerProjectStatusEnum.getEnum(status) == WorkerProjectStatusEnum.OFF_THE_STOCKS) {
            startRefresh();
            return;

        }

        List<ProjectItemBean> allData = myProjectAdapter.getAllData();
        // Only the first row with a matching id is removed, and the loop stops right after the
        // removal.
        for (ProjectItemBean itemBean : allData) {
            if (itemBean.getId().equals(complete.getId())) {
                int parentPosition = myProjectAdapter.getParentPosition(itemBean);
                myProjectAdapter.remove(parentPosition);
                myProjectAdapter.notifyDataSetChanged();
                break;
            }
        }
        // Reports the count even when no row matched, so the refresh state still ends.
        successAfter(myProjectAdapter.getItemCount());
    }


    @Override
    public int getLayoutId() {
        return R.layout.common_pull_recyclerview_bg;
    }
}
