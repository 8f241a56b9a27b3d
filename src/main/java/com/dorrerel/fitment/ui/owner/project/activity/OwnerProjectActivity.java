/*
 * Shows project list pages in swipeable tabs whose set depends on the user's role.
 * setTitleWithRole fills parallel arrays of tab titles and status codes. initView then creates one
 * OwnerProjectFragment per status in the same order, and the pager adapter pairs each fragment
 * with the title at its index. Users with a single tab see no tab strip.
 */
package com.dorrerel.fitment.ui.owner.project.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorrerel.base.adapter.BaseFragmentPagerAdapter;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.common.UserUtils;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.tablayout.SlidingTabLayout;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.owner.project.fragment.OwnerProjectFragment;

import java.util.ArrayList;
import java.util.List;

public class OwnerProjectActivity extends BaseActivity {
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    private String[] mTitle;
    private String[] mStatus;
    private List<Fragment> mFragments = new ArrayList<>();
    private BaseFragmentPagerAdapter mFragmentAdapter;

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
        // This call must come first, because mTitle and mStatus stay null until it sets them.
        setTitleWithRole();

        for (int i = 0; i < mTitle.length; i++) {
            mFragments.add(OwnerProjectFragment.newInstance(mStatus[i]));
        }

        mFragmentAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mTitle, mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        mTabLayout.setViewPager(mViewPager);

        if (mTitle.length <= 1) mTabLayout.setVisibility(View.GONE);
    }

    /**
     * Checks run supplier first, then designer, then worker, so the first matching role decides;
     * every branch gives both arrays the same length.
     */
    private void setTitleWithRole() {
        if (UserUtils.isSupplier()) {
            mTitle = new String[]{"待发货", "已发货", "已完成"};
            mStatus = new String[]{"1", "2", "3"};
        } else if (UserUtils.isDesigner()) {
            mTitle = new String[]{"抢单中", "已抢单", "已完成", "未抢到"};
            // These status codes are not in ascending order, and each belongs to the title at the
            // same index, so "未抢到" goes with "2".
            mStatus = new String[]{"0", "1", "3", "2"};
        } else if (UserUtils.isWorker()) {
            mTitle = new String[]{"已抢单", "已完成", "未抢到"};
            mStatus = new String[]{"1", "2", "3"};
        } else {
            mTitle = new String[]{"全部"};
            mStatus = new String[]{"0"};
        }
    }

    @Override
    public void requestData() {

    }
}
