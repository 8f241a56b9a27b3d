/*
 * Shows the owner's orders as swipeable tabs. setTitleWithRole fills two parallel arrays, initView
 * builds one OwnerOrderFragment per index from them, and a BaseFragmentPagerAdapter with a
 * SlidingTabLayout presents the pages. Index i of the titles and of the statuses go to the same
 * fragment, so both arrays must keep the same length and order.
 */
package com.dorrerel.fitment.ui.owner.order.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorrerel.base.adapter.BaseFragmentPagerAdapter;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.tablayout.SlidingTabLayout;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.order.fragment.OwnerOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class OwnerOrderActivity extends BaseActivity {

    @BindView(R.id.mTagLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private List<Fragment> mFragments = new ArrayList<>();
    private BaseFragmentPagerAdapter mFragmentAdapter;
    private String mTitle[];
    private String mStatus[];

    @Override
    public int getLayoutId() {
        return R.layout.act_my_order;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Must run first, because mTitle and mStatus stay null until this call fills them and the
        // loop reads them.
        setTitleWithRole();

        for (int i = 0; i < mTitle.length; i++) {
            mFragments.add(OwnerOrderFragment.newInstance(mStatus[i], mTitle[i]));
        }
        mFragmentAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mTitle, mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        mTabLayout.setViewPager(mViewPager);
        // The tab strip is hidden only for one tab or none; with the five fixed titles it stays
        // visible.
        if (mTitle.length <= 1) {
            mTabLayout.setVisibility(View.GONE);
        }
    }

    private void setTitleWithRole() {
        mTitle = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
        // The first tab gets a null status while the others get "1" to "4", so the first fragment
        // is created without a status value.
        mStatus = new String[]{null, "1", "2", "3", "4"};
    }

    @Override
    public void requestData() {

    }
}
