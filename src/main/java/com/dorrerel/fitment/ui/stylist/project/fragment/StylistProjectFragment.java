/*
 * Shows the stylist's projects for one status in a pull-to-refresh list, and routes taps on each
 * row to the evaluation, upload, contract or details screens. status and title arrive in the
 * arguments bundle filled by newInstance. initView turns status into StylistProjectStatusEnum and
 * gives it to the adapter. requestData asks the presenter for projects of that status, and the
 * presenter answers through getStylistProject, showErrorMsg or getContractUrlSuc. Load-more is
 * off, so every refresh clears the list and refills it.
 */
package com.dorrerel.fitment.ui.stylist.project.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.base.BaseApi;
import com.dorrerel.base.base.BaseFragmentRefresh;
import com.dorrerel.base.mvp.HandleResponsedMethod;
import com.dorrerel.base.router.RouterUtils;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.html.HtmlUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.base.utils.system.SystemUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.UploadImgBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectEvaluationDeliveryBean;
import com.dorrerel.fitment.ui.owner.project.bean.ProjectItemBean;
import com.dorrerel.fitment.ui.stylist.project.adapter.StylistProjectAdapter;
import com.dorrerel.fitment.ui.stylist.project.mvp.contract.IStylistProjectContract;
import com.dorrerel.fitment.ui.stylist.project.mvp.presenter.StylistProjectPresenter;
import com.dorrerel.fitment.ui.stylist.task.bean.StylistProjectStatusEnum;

import java.util.List;

public class StylistProjectFragment extends BaseFragmentRefresh<StylistProjectPresenter, RecyclerView>
        implements IStylistProjectContract.View {

    /**
     * Raw status code. It is sent unchanged to the presenter and to the details screen, and it is
     * parsed again for button handling.
     */
    @Autowired
    String status;
    @Autowired
    String title;
    /**
     * Null when status matches no enum value; the adapter then shows rows without status text or
     * status-based button text.
     */
    private StylistProjectStatusEnum projectStatusEnum;
    private StylistProjectAdapter myProjectAdapter;

    public static StylistProjectFragment newInstance(String status, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        bundle.putString("title", title);
        StylistProjectFragment fragment = new StylistProjectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public StylistProjectPresenter initPresenter() {
        return new StylistProjectPresenter(this);
    }

    @Override
    public void initView() {
        projectStatusEnum = StylistProjectStatusEnum.getEnum(status);
        // Only pull-to-refresh is enabled; no further pages are requested.
        mRefreshLayout.setEnableLoadMore(false);
        myProjectAdapter = new StylistProjectAdapter(mContext, projectStatusEnum);
        mRefreshView.setAdapter(myProjectAdapter);
        mRefreshView.setLayoutManager(RvUtil.getListMode(mContext));
        myProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                ProjectItemBean bean = myProjectAdapter.getItem(i);
                switch (view.getId()) {
                    // The adapter shows the evaluation label for commented items, so the same
                    // isComment test decides here whether a tap views the evaluation or operates
                    // the project.
                    case R.id.project_btn:      //操作项目 | 查看评价
                        if (bean.isComment()) {
                            seeEvaluate(bean);
                            break;
                        }
                        operationProject(bean);
                        break;
                    case R.id.project_btn2:     //下载合同
                        downloadContract(bean.getContract_id());
                        break;
                    // Any other child view that registered a click falls through to the details
                    // screen.
                    default:        //进入详情
                        gotoDetails(bean);
                        break;
                }
            }
        });
    }

    private void seeEvaluate(ProjectItemBean bean) {
        // Carries the item's master image, plot name and attributes to the evaluation screen,
        // along with the order id.
        ProjectEvaluationDeliveryBean projectBean = new ProjectEvaluationDeliveryBean(
                bean.getMasterImg(), bean.getPlotname(), bean.getAttr()

        );
        RouterUtils.build("/owner/viewProjectEvaluate")
                .withParcelable("data", projectBean)
                .withString("id", bean.getReqorder_id())
                .navigation();
    }


    /**
     * 操作项目
     */
    private void operationProject(ProjectItemBean bean) {
        // status is parsed again here rather than read from projectStatusEnum; it gives the same
        // value. An unknown status makes the tap do nothing.
        StylistProjectStatusEnum statusEnum = StylistProjectStatusEnum.getEnum(status);
        if (statusEnum == null) {
            return;
        }
        switch (statusEnum) {
            // Both the awaiting-audit and costing states open the upload page at
            // BaseApi.STYLIST_UPLOAD_URL; every other status opens the project details.
            case RELEASE_WAIT_AUDIT:
            case COSTING:
                RouterUtils.build("/common/uploadUrl")
                        .withString("url", BaseApi.STYLIST_UPLOAD_URL)
                        .navigation();
                break;
            default:
                gotoDetails(bean);
                break;
        }

    }

    /**
     * 进入详情
     */
    private void gotoDetails(ProjectItemBean bean) {
        // Passes the list's own status and title plus the item's final_status, so the details
        // screen receives the same state the row was drawn from.
        RouterUtils.build("/stylist/projectDetails")
                .withString("id", bean.getReqorder_id())
                .withString("status", status)
                .withString("title", title)
                .withString("final_status", bean.getFinal_status())
                .navigation();
    }

    @Override
    public void requestData() {
        // The first two arguments are always null here; only the status filters the request.
        getPresenter().getStylistProject(null, null, status);
    }

    @Override
    public void showErrorMsg(String msg) {
        // The error text is not shown here; only the current row count is passed on, so rows from
        // an earlier load stay visible.
        failureAfter(myProjectAdapter.getItemCount());
    }

    @HandleResponsedMethod
    public void getStylistProject(List<ProjectItemBean> projectBeans) {
        // On refresh the old rows are cleared before the new ones are appended; otherwise the
        // results are added after the existing rows. In both cases the final count goes to
        // successAfter.
        if (isRefresh()) {
            myProjectAdapter.clearData();
        }
        myProjectAdapter.addAllData(projectBeans);
        successAfter(myProjectAdapter.getItemCount());
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_pull_recyclerview_bg;
    }



    /**
     * 下载合同
     */
    private void downloadContract(String contract_id) {
        getPresenter().getContractUrl(contract_id);
    }

    /**
     * 获取合同成功
     */
    @Override
    public void getContractUrlSuc(UploadImgBean fileBean) {
        // The file is opened only when the bean passes StringUtil.isNotEmpty. Its file path then
        // goes through HtmlUtil.checkUrl before the system viewer is launched.
        if(StringUtil.isNotEmpty(fileBean)){
            SystemUtil.openSystemView(HtmlUtil.checkUrl(fileBean.getFilepath()));
        }
    }

}
