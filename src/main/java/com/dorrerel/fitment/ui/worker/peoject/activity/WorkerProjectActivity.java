/*
 * Worker project list screen with one tab per status. A fixed title array and a parallel
 * status-code array together produce one WorkerProjectFragment per entry, and the pager adapter
 * and sliding tab layout show them.
 */
package com.dorrerel.fitment.ui.worker.peoject.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorrerel.base.adapter.BaseFragmentPagerAdapter;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.tablayout.SlidingTabLayout;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.worker.peoject.fragment.WorkerProjectFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 工人项目管理
 */
public class WorkerProjectActivity extends BaseActivity {
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private BaseFragmentPagerAdapter mFragmentAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Parallel arrays: mStatus[i] is the status code passed to the fragment under tab mTitle[i].
     */
    private String[] mTitle, mStatus;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_project;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Must run first, because the loop reads both arrays. The loop is bounded by mTitle, so
        // mStatus needs at least as many entries. Index 2, for example, pairs "施工中" with status
        // "4".
        setTitleWithRole();
        for (int i = 0; i < mTitle.length; i++) {
            mFragments.add(WorkerProjectFragment.newInstance(mStatus[i]));
        }
        mFragmentAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mTitle, mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        mTabLayout.setViewPager(mViewPager);

        // With the five fixed titles the tab strip stays visible; it is hidden only for a single
        // tab or none.
        if (mTitle.length <= 1) mTabLayout.setVisibility(View.GONE);
    }

    @Override
    public void requestData() {

    }

    private void setTitleWithRole() {
        mTitle = new String[]{"全部", "已抢单", "施工中", "已完成", "已结算"};
        mStatus = new String[]{"-1", "2", "4", "3", "5"};
    }

}
