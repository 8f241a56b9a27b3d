/*
 * Hosts a tabbed pager of stylist projects. initView fills the title and status arrays and builds
 * one StylistProjectFragment per title, using the status code at the same index. It then gives the
 * fragments to a pager adapter that the sliding tab layout follows. No presenter is used, and
 * requestData does nothing.
 */
package com.dorrerel.fitment.ui.stylist.project.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorrerel.base.adapter.BaseFragmentPagerAdapter;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.tablayout.SlidingTabLayout;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.stylist.project.fragment.StylistProjectFragment;

import java.util.ArrayList;
import java.util.List;

public class StylistProjectActivity extends BaseActivity {

    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private BaseFragmentPagerAdapter mFragmentAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTitle;
    private String[] mStatus;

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
        // Must run before the loop, which reads mTitle and mStatus; both arrays are null until
        // this call.
        setTitleWithRole();
        for (int i = 0; i < mTitle.length; i++) {
            mFragments.add(StylistProjectFragment.newInstance(mStatus[i],mTitle[i]));
        }
        mFragmentAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mTitle, mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        mTabLayout.setViewPager(mViewPager);
        // Hides the tab strip when there is one page or none; with four titles it stays visible.
        if (mTitle.length <= 1) mTabLayout.setVisibility(View.GONE);
    }

    @Override
    public void requestData() {

    }

    private void setTitleWithRole() {
        // Titles and status codes pair by index, so the third tab gets status 3 and the fourth
        // gets status 2. Both arrays must keep the same length, or the loop goes out of bounds.
        mTitle = new String[]{"已抢标", "已中标", "已完成","未中标"};
        mStatus = new String[]{"0", "1", "3","2"};
    }
}
