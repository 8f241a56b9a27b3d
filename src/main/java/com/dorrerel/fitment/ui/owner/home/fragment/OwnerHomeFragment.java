/*
 * Hosts the owner home screen as a tab strip over a ViewPager, with one OwnerHomeWorkFragment per
 * category. initView asks the presenter for the categories, and getHomeCateSuc builds the pages
 * and tabs from the reply and starts tracking the selected tab. A BackToTopEvent, handled on the
 * main thread, scrolls the tracked page's list back to the top. Banner, recommend and like
 * callbacks are left empty here.
 */
package com.dorrerel.fitment.ui.owner.home.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorrerel.base.adapter.BaseFragmentPagerAdapter;
import com.dorrerel.base.annotation.BindEventBus;
import com.dorrerel.base.base.BaseFragment;
import com.dorrerel.base.tablayout.SlidingTabLayout;
import com.dorrerel.base.tablayout.listener.OnTabSelectListener;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.TabBean;
import com.dorrerel.fitment.ui.owner.bean.ADBean;
import com.dorrerel.fitment.ui.owner.home.bean.HomeProductionBean;
import com.dorrerel.fitment.ui.owner.home.event.BackToTopEvent;
import com.dorrerel.fitment.ui.owner.home.mvp.contract.IOwnerHomeContract;
import com.dorrerel.fitment.ui.owner.home.mvp.presenter.OwnerHomePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 业主首页
 * </pre>
 */
@BindEventBus
public class OwnerHomeFragment extends BaseFragment<OwnerHomePresenter> implements IOwnerHomeContract.View {

    @BindView(R.id.mTagLayout)
    SlidingTabLayout mTagLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Index i of both arrays matches fragment i in mFragments: titles come from each category's
     * value and types from its key.
     */
    private String[] mTitles, mType;
    private BaseFragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Updated only from the tab strip's select callback; it starts at 0, the first page.
     */
    private int mCurrentPosition;

    @Override
    public int getLayoutId() {
        return R.layout.frg_owner_home;
    }

    @Override
    public OwnerHomePresenter initPresenter() {
        return new OwnerHomePresenter(this);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initView() {
        getPresenter().getHomeCate();
    }

    @Override
    public void getBannerSuc(List<ADBean> ads) {

    }

    @Override
    public void getHomeCateSuc(List<TabBean> sub) {
        mTitles = new String[sub.size()];
        mType = new String[sub.size()];
        for (int i = 0; i < sub.size(); i++) {
            mTitles[i] = sub.get(i).getValue();
            mType[i] = sub.get(i).getKey();
            mFragments.add(OwnerHomeWorkFragment.newInstance(mType[i], sub.get(i).getItems()));
        }
        // The child fragment manager ties the pages to this fragment, and the pager gets its
        // adapter before the tab strip is attached to it.
        mAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(mAdapter);
        mTagLayout.setViewPager(mViewPager);
        mTagLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mCurrentPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void getHomeRecommendSuc(List<HomeProductionBean> productions) {

    }

    @Override
    public void giveLikeProductionSuc() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackToTheTopEvent(BackToTopEvent event) {
        // Any failure is swallowed, for example an index out of range when no categories have
        // loaded yet and mFragments is empty.
        try {
            ((OwnerHomeWorkFragment) mFragments.get(mCurrentPosition)).backTop();
        } catch (Exception e) {
        }
    }
}
