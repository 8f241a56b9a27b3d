/*
 * Shows the designer home screen: an ad banner above a paged, refreshable list of tasks.
 * requestData asks the presenter for the banner and for the current page, and the presenter
 * answers through the View callbacks. A task list result is appended, or replaces the list on
 * refresh, and the refresh base class is then told how many rows there are. Tapping grab on a row
 * stores its position in mOperationPosition and sends the order id. The success callbacks use that
 * stored position to remove or update the row.
 */
package com.dorrerel.fitment.ui.stylist.main.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrerel.base.base.BaseFragmentRefresh;
import com.dorrerel.base.bean.BaseListBean;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.router.ADUtils;
import com.dorrerel.fitment.ui.owner.bean.ADBean;
import com.dorrerel.fitment.ui.stylist.task.adapter.StylistTaskItemAdapter;
import com.dorrerel.fitment.ui.stylist.task.bean.ProjectDetailsBean;
import com.dorrerel.fitment.ui.stylist.task.bean.TaskItemBean;
import com.dorrerel.fitment.ui.stylist.task.mvp.contract.IStylistTaskContract;
import com.dorrerel.fitment.ui.stylist.task.mvp.presenter.StylistTaskPresenter;
import com.dorrerel.fitment.ui.worker.peoject.bean.WorkerProjectStatusEnum;
import com.dorrerel.fitment.weight.banner.widget.banner.BannerItem;
import com.dorrerel.fitment.weight.banner.widget.banner.SimpleImageBanner;
import com.dorrerel.fitment.weight.banner.widget.banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

public class StylistHomeFragment extends BaseFragmentRefresh<StylistTaskPresenter, RecyclerView> implements IStylistTaskContract.View {

    @BindView(R.id.rib_simple_usage)
    SimpleImageBanner mHomeBanner;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    private StylistTaskItemAdapter mTaskItemAdapter;
    /**
     * Set true by requestData; initView only triggers a request while it is still false.
     */
    private boolean isLoad = false;
    /**
     * Adapter position of the row whose grab action was last tapped. It stays -1 until a tap, and
     * the success callbacks skip their row update while it is negative.
     */
    private int mOperationPosition = -1;

    @Override
    public StylistTaskPresenter initPresenter() {
        return new StylistTaskPresenter(this);
    }

    @Override
    public void initView() {
        mTaskItemAdapter = new StylistTaskItemAdapter(mContext);
        mRefreshView.setAdapter(mTaskItemAdapter);
        mRefreshView.setLayoutManager(RvUtil.getListMode(mContext));
        if (!isLoad) {
            requestData();
        }

        mTaskItemAdapter.setOnTaskOperationListener(new StylistTaskItemAdapter.OnTaskOperationListener() {
            @Override
            public void onRobOrder(String operationName, int position, TaskItemBean itemBean) {
                // The position must be saved before the request, because the success callback gets
                // no row information of its own.
                mOperationPosition = position;
                getPresenter().getStylistRobOrder(itemBean.getReqorder_id());
            }
        });

    }

    /**
     * Builds one BannerItem per ad, in the same order, so the clicked position indexes straight
     * into ads to find the jump URL. A null or empty list hides the whole banner area instead.
     */
    private void startBanner(final List<ADBean> ads) {
        if (StringUtil.isListNotEmpty(ads)) {
            List<BannerItem> bannerItems = new ArrayList<>();
            for (ADBean bean : ads) {
                BannerItem bannerItem = new BannerItem();
                bannerItem.setImgUrl(bean.getImg_path());
                bannerItems.add(bannerItem);
            }
            mHomeBanner.setSource(bannerItems)
                    .startScroll();
            mHomeBanner.setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
                @Override
                public void onItemClick(View view, BannerItem bannerItem, int position) {
                    ADUtils.start(ads.get(position).getJump_url());
                }
            });
        } else {
            findViewById(R.id.item_banner_root).setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_stylist_home;
    }

    @Override
    public void requestData() {
        isLoad = true;
        // The banner and the task page are requested independently; each result arrives in its own
        // callback, in either order.
        getPresenter().getBanner();
        getPresenter().getStylistTaskList(getPage(), getPageSize());
    }

    @Override
    public void getStylistTaskListSuc(BaseListBean<TaskItemBean> listBean) {
        if (StringUtil.isNotEmpty(listBean)) {
            //如果是刷新动作，清空数据
            if (isRefresh()) {
                mTaskItemAdapter.clearData();
            }

            mTaskItemAdapter.addData(listBean.getList());
        }

        //根据数据源的数量判断当前页是否成功获取到数据
        successAfter(mTaskItemAdapter.getItemCount());

        //如果是刷新，那么需要通知列表滚动到列表头部
        if (isRefresh()) {
            nestedScrollView.scrollTo(0, 0);
        }

    }

    @Override
    public void getStylistTaskDetails(ProjectDetailsBean detailsBean) {
        showToast("抢单成功！");
        if (mOperationPosition >= 0) {
            mTaskItemAdapter.remove(mOperationPosition);
        }
        if (StringUtil.isListEmpty(mTaskItemAdapter.getAllData())) {
            successAfter(0);
        }
    }

    @Override
    public void getStylistRobOrderSuc() {
        showToast("抢单成功！");
        if (mOperationPosition >= 0) {
            mTaskItemAdapter.getDataByPosition(mOperationPosition).setStatus(WorkerProjectStatusEnum.STARTED.status + "");
            mTaskItemAdapter.notifyItemChanged(mOperationPosition);
        }
        if (StringUtil.isListEmpty(mTaskItemAdapter.getAllData())) {
            successAfter(0);
        }
    }

    @Override
    public void getBannerSuc(List<ADBean> aDBeans) {
        startBanner(aDBeans);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        // Reports the current row count so rows already loaded stay when a request fails.
        failureAfter(mTaskItemAdapter.getItemCount());
    }
}
