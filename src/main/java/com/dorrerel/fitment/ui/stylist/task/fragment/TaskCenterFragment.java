/*
 * Shows a paged, refreshable list of stylist tasks and lets the user grab one. initView wires the
 * adapter and starts the first load, and requestData asks the presenter for the current page. The
 * presenter answers through the View callbacks below. A grab records the row position and sends
 * the order id. On success, that row is marked started and redrawn without reloading the list.
 */
package com.dorrerel.fitment.ui.stylist.task.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrerel.base.base.BaseFragmentRefresh;
import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.bean.ADBean;
import com.dorrerel.fitment.ui.stylist.task.adapter.StylistTaskItemAdapter;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;
import com.dorrerel.fitment.ui.stylist.task.bean.TaskItemBean;
import com.dorrerel.fitment.ui.stylist.task.mvp.contract.IStylistTaskContract;
import com.dorrerel.fitment.ui.stylist.task.mvp.presenter.StylistTaskPresenter;
import com.dorrerel.fitment.ui.worker.peoject.bean.WorkerProjectStatusEnum;
import com.dorrerel.fitment.weight.title.TitleBarView;

import java.util.List;

/**
 * 任务中心
 */
public class TaskCenterFragment extends BaseFragmentRefresh<StylistTaskPresenter, RecyclerView> implements IStylistTaskContract.View {
    @BindView(R.id.common_title_bar_view)
    TitleBarView mTitleView;

    private StylistTaskItemAdapter mTaskItemAdapter;

    /**
     * Set by requestData, so a later initView call does not request the first page again.
     */
    private boolean isLoad = false;
    /**
     * Row of the last grab request; -1 means none yet, and it keeps its value after a success.
     */
    private int mOperationPosition = -1;

    @Override
    public StylistTaskPresenter initPresenter() {
        return new StylistTaskPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_task_center;
    }

    @Override
    public void initView() {
        mTitleView.hideLeftImg();

        // If initView runs again, the existing adapter and the rows it holds are reused rather
        // than rebuilt.
        if (mTaskItemAdapter == null) mTaskItemAdapter = new StylistTaskItemAdapter(mContext);
        mRefreshView.setAdapter(mTaskItemAdapter);
        mRefreshView.setLayoutManager(RvUtil.getListMode(mContext));

        if (!isLoad) {
            requestData();
        }

        mTaskItemAdapter.setOnTaskOperationListener(new StylistTaskItemAdapter.OnTaskOperationListener() {
            @Override
            public void onRobOrder(String action, int position, TaskItemBean taskItemBean) {
                mOperationPosition = position;
                getPresenter().getStylistRobOrder(taskItemBean.getReqorder_id());
            }
        });
    }

    @Override
    public void requestData() {
        isLoad = true;
        getPresenter().getStylistTaskList(getPage(), getPageSize());
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // The empty-layout text shows the same message as the toast.
        setEmptyDataLayoutText(msg);
        failureAfter(mTaskItemAdapter.getItemCount());
    }

    @Override
    public void getStylistTaskListSuc(BaseListBean<TaskItemBean> baseListBean) {
        if (StringUtil.isNotEmpty(baseListBean)) {
            // On refresh the old rows are dropped before the new page is appended; on a later page
            // the new rows are added after those already shown.
            if (isRefresh()) mTaskItemAdapter.clearData();
            mTaskItemAdapter.addData(baseListBean.getList());
        }

        // Called even when no list came back, in which case the row count passed is unchanged.
        successAfter(mTaskItemAdapter.getItemCount());
    }

    @Override
    public void getStylistTaskDetails(ProjectDetailsBean projectDetailsBean) {

    }

    @Override
    public void getStylistRobOrderSuc() {
        showToast("抢单成功！");
        if (mOperationPosition >= 0) {
            // Sets the row's status to the STARTED code, after which isGrabOrder returns true, as
            // long as that code differs from WAIT_GRAB.
            mTaskItemAdapter.getDataByPosition(mOperationPosition).setStatus("" + WorkerProjectStatusEnum.STARTED.status);
            mTaskItemAdapter.notifyItemChanged(mOperationPosition);
        }
        // When the adapter holds no rows, a success with zero items is reported to the base class.
        if (StringUtil.isListEmpty(mTaskItemAdapter.getAllData())) successAfter(0);
    }

    @Override
    public void getBannerSuc(List<ADBean> banners) {

    }
}
