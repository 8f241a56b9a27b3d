/*
 * Shows an order list as tabs. initView picks the tab titles by role, creates one
 * StylistOrderFragment per title, and wires them into the ViewPager and SlidingTabLayout through a
 * BaseFragmentPagerAdapter. No presenter is used and requestData does nothing.
 */
package com.dorrerel.fitment.ui.stylist.order.activity;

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
import com.dorrerel.fitment.ui.stylist.order.fragment.StylistOrderFragment;

import java.util.ArrayList;
import java.util.List;

//我的订单
@Deprecated
public class StylistOrderActivity extends BaseActivity {


    @BindView(R.id.mTagLayout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;


    private BaseFragmentPagerAdapter mFragmentAdapter;

    private List<Fragment> mFragments = new ArrayList<>();

    private String[] mTitle;
    /**
     * Holds status codes in parallel with mTitle, one per tab.
     */
    private String[] mStatus;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {

        // This must run first, because mTitle is null until setTitleWithRole fills it and the loop
        // below reads its length.
        setTitleWithRole();

        for (int i = 0; i < mTitle.length; i++) {

            mFragments.add(new StylistOrderFragment());
        }
        this.mFragmentAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mTitle, mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        mTabLayout.setViewPager(mViewPager);
        // The tab strip is hidden when there is only one title. With the current role arrays there
        // are three or four titles, so the strip stays visible.
        if (mTitle.length <= 1) {
            mTabLayout.setVisibility(View.GONE);
        }
    }

    private void setTitleWithRole() {

        // Suppliers get three titles with codes 1 to 3. Every other role gets four titles with
        // codes 1 to 4, which adds one leading title before the same three; for example, a
        // non-supplier gets four fragments and four tabs.
        if (UserUtils.isSupplier()) {
            mTitle = new String[]{"待发货", "已发货", "已完成"};
            mStatus = new String[]{"1", "2", "3"};
        } else {
            mTitle = new String[]{"待付款", "待发货", "已发货", "已完成"};
            mStatus = new String[]{"1", "2", "3", "4"};
        }
    }

    @Override
    public void requestData() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_my_order;
    }
}
