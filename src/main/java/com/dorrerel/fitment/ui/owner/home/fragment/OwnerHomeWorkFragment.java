/*
 * Shows one category's works as a two-column staggered list with refresh and paging, optional
 * sub-category tabs, and a banner header for type 1. requestData asks the presenter for the banner
 * and a page of works, and the success callbacks fill the adapter or rebuild the header. A like
 * tap caches the row's bean and views and calls the presenter. giveLikeProductionSuc then flips
 * the like and updates the count, redrawing in place only if the row still shows that item.
 */
package com.dorrerel.fitment.ui.owner.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.dorrerel.base.base.BaseFragmentRefresh;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.display.DisplayUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.TabBean;
import com.dorrerel.fitment.router.ADUtils;
import com.dorrerel.fitment.ui.owner.bean.ADBean;
import com.dorrerel.fitment.ui.owner.home.adatper.HomeAdapter;
import com.dorrerel.fitment.ui.owner.home.bean.HomeProductionBean;
import com.dorrerel.fitment.ui.owner.home.mvp.contract.IOwnerHomeContract;
import com.dorrerel.fitment.ui.owner.home.mvp.presenter.OwnerHomePresenter;
import com.dorrerel.fitment.weight.banner.widget.banner.BannerItem;
import com.dorrerel.fitment.weight.banner.widget.banner.SimpleImageBanner;
import com.dorrerel.fitment.weight.banner.widget.banner.base.BaseBanner;
import com.dorrerel.fitment.weight.taglayout.HomeTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 单一业主作品专区
 * </pre>
 */
public class OwnerHomeWorkFragment extends BaseFragmentRefresh<OwnerHomePresenter, RecyclerView> implements IOwnerHomeContract.View {

    /**
     * Filled from the arguments by the ARouter injector. Type 1 also loads the banner, and the
     * value is passed to every recommend request.
     */
    @Autowired(name = "type")
    String mType;
    @Autowired(name = "data")
    ArrayList<TabBean> mSubs;

    @BindView(R.id.mHomeTabLayout)
    HomeTabLayout mHomeTabLayout;

    private HomeAdapter mAdapter;
    private SimpleImageBanner mBanner;

    private ImageView mOperationHeartIv;
    private TextView mOperationGiveNumTv;
    /**
     * Position passed by the click listener, used to fetch the bean from the adapter.
     */
    private int mOperationPosition;
    /**
     * Adapter position of the tapped row's holder at tap time, or NO_POSITION. It is compared
     * later to tell whether the cached views still show this row.
     */
    private int mOperationAdapterPosition;
    private HomeProductionBean mOperationBean;

    /**
     * Key of the selected sub-category tab: the first tab's key after initTab, and null when there
     * are no sub tabs.
     */
    private String mSubType;

    /**
     * Last ad list used to build the banner, so an unchanged reply skips rebuilding the header.
     */
    private List<ADBean> mOldAds;

    public static OwnerHomeWorkFragment newInstance(String type, ArrayList<TabBean> data) {
        OwnerHomeWorkFragment fragment = new OwnerHomeWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putParcelableArrayList("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_owner_home_work;
    }

    @Override
    public OwnerHomePresenter initPresenter() {
        return new OwnerHomePresenter(this);
    }

    @Override
    public void initView() {
        initAdapter();
        initTab();
    }

    /**
     * Marks the first sub tab selected before handing the list to the tab layout; each tab change
     * stores the new key and starts a refresh.
     */
    private void initTab() {
        if (StringUtil.isListNotEmpty(mSubs)) {
            mSubs.get(0).setSelect(true);
            mSubType = mSubs.get(0).getKey();
            mHomeTabLayout.addItem(mSubs);
            mHomeTabLayout.setOnTabChangeListener((position, tabItem) -> {
                mSubType = tabItem.getKey();
                startRefresh();
            });
        } else {
            mHomeTabLayout.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        mAdapter = new HomeAdapter(mContext);
        mRefreshView.setLayoutManager(RvUtil.getStaggeredListLayoutManager(2));
        RvUtil.staggeredCompatible(mRefreshView);
        mRefreshView.setAdapter(mAdapter);
        mAdapter.addOnItemChildClickListener((adapter, view, position) -> {
            mOperationPosition = position;
            HomeProductionBean bean = mAdapter.getDataByPosition(mOperationPosition);
            // Only taps on the like area start a like request; the bean and the heart and count
            // views inside that area are cached for giveLikeProductionSuc.
            if (view.getId() == R.id.owner_data_give_like_layout) {
                mOperationBean = bean;
                mOperationHeartIv = view.findViewById(R.id.owner_data_give_like_iv);
                mOperationGiveNumTv = view.findViewById(R.id.owner_data_give_like);
                RecyclerView.ViewHolder holder = mRefreshView.findContainingViewHolder(view);
                mOperationAdapterPosition = holder != null ? holder.getAdapterPosition() : RecyclerView.NO_POSITION;
                getPresenter().giveLikeProduction(bean.getId());

            }
        });
    }

    @Override
    public void requestData() {
        if (mType.equals("1")) {
            getPresenter().getBanner();
        }
        getPresenter().getHomeRecommend(getPage(), getPageSize(), mType, mSubType);
    }

    @Override
    public void getHomeRecommendSuc(List<HomeProductionBean> productions) {
        // A refresh replaces all rows, so the cached like views may belong to rebound rows and are
        // dropped.
        if (isRefresh()) {
            mAdapter.clearData();
            mOperationHeartIv = null;
            mOperationGiveNumTv = null;
        }
        if (productions != null) {
            mAdapter.addData(productions);
        }
        successAfter(mAdapter.getItemCount());
    }

    @Override
    public void giveLikeProductionSuc() {
        // Taking and clearing the bean first makes a repeated success callback a no-op, and row
        // binding is checked before the toggle. Example: like_count 12, not liked. After
        // reverseGiveLike it is liked, so the count becomes 13, which is stored in the bean and
        // shown if the row is still bound. If the row is not bound, only the bean changes and the
        // whole list is redrawn.
        HomeProductionBean bean = mOperationBean;
        if (bean == null) {
            return;
        }
        mOperationBean = null;
        boolean bound = isOperationRowBound();
        bean.reverseGiveLike();
        if (bound && mOperationHeartIv != null) {
            mOperationHeartIv.setImageResource(bean.isGiveLike() ? R.mipmap.give_like_heart_red : R.mipmap.give_like_heart_gray_hollow);
        }
        if (mOperationGiveNumTv != null) {
            int num = StringUtil.getIntegerThrowErr(bean.getLike_count());
            if (bean.isGiveLike()) {
                num = num + 1;
            } else {
                num = num - 1;
            }
            String numStr = String.valueOf(num);
            bean.setLike_count(numStr);
            if (bound) {
                mOperationGiveNumTv.setText(numStr);
            }
        }
        if (!bound) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The row counts as bound when the heart view, or else the count view, still sits in a holder
     * whose adapter position equals the one saved at tap time. With neither view cached, it is not
     * bound.
     */
    private boolean isOperationRowBound() {
        View v = mOperationHeartIv != null ? mOperationHeartIv : mOperationGiveNumTv;
        if (v == null) {
            return false;
        }
        RecyclerView.ViewHolder holder = mRefreshView.findContainingViewHolder(v);
        return holder != null && holder.getAdapterPosition() == mOperationAdapterPosition;
    }

    @Override
    public void getBannerSuc(List<ADBean> ads) {
        if (StringUtil.isListNotEmpty(ads)) {
            // An empty reply keeps the current banner, and a reply equal to the last one, per
            // StringUtil.equalList, leaves it untouched.
            if (StringUtil.isListNotEmpty(mOldAds) && StringUtil.equalList(mOldAds, ads)) {
                return;
            }
            initBannerView(ads);
            List<BannerItem> data = ADUtils.getBannerList(ads);
            mBanner.setSource(data).startScroll();
        }
    }

    private void initBannerView(List<ADBean> ads) {
        mOldAds = ads;
        View headView = LayoutInflater.from(mContext).inflate(R.layout.frg_owner_home_banner_item, null);
        headView.setPadding(DisplayUtil.dpToPx(4), DisplayUtil.dpToPx(5), DisplayUtil.dpToPx(4), 0);
        mBanner = headView.findViewById(R.id.rib_simple_usage);
        mBanner.setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() {
            @Override
            public void onItemClick(View v, BannerItem item, int position) {
                ADUtils.start(ads.get(position).getJump_url());
            }
        });
        // Existing headers are removed first so repeated rebuilds keep a single banner header.
        mAdapter.removeAllHeaderView();
        mAdapter.addHeaderView(headView);
        mBanner.setOnItemClickListener((v, item, position) -> ADUtils.start(ads.get(position).getJump_url()));
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
        failureAfter(mAdapter.getItemCount());
    }

    @Override
    public void onDestroy() {
        if (mBanner != null) {
            mBanner.recycle();
        }
        super.onDestroy();
    }

    public void backTop() {
        mRefreshView.smoothScrollToPosition(0);
    }

    @Override
    public void getHomeCateSuc(List<TabBean> sub) {

    }
}
