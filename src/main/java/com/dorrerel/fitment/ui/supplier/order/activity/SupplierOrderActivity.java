/*
 * Lists a supplier's orders as tabs, with one SupplierOrderFragment per order status, shown in a
 * ViewPager and linked to a sliding tab strip. setTitleWithRole must fill the two parallel arrays
 * before initView builds the fragments from them. The activity itself has no presenter and
 * requests nothing.
 */
package com.dorrerel.fitment.ui.supplier.order.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorrerel.base.adapter.BaseFragmentPagerAdapter;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.tablayout.SlidingTabLayout;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.supplier.order.fragment.SupplierOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class SupplierOrderActivity extends BaseActivity {

    @BindView(R.id.mTagLayout)
   SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * Filled once in initView, in the same order as mTitle, so tab i shows fragment i.
     */
    private List<Fragment> mFragments =new ArrayList<>();
    private BaseFragmentPagerAdapter mFragmentAdapter;

    private String[] mTitle;
    /**
     * Parallel to mTitle: mStatus[i] is the status given to the fragment titled mTitle[i].
     */
    private String[] mStatus;

    @Override
    public void requestData() {

    }

    @Override
    public void initView() {
        setTitleWithRole();
        // The loop relies on both arrays having the same length. For example, index 0 creates the
        // fragment titled "全部" with a null status.
        for (int i=0;i<mTitle.length;i++){
            mFragments.add(SupplierOrderFragment.newInstance(mStatus[i],mTitle[i]));
        }
        mFragmentAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(),mTitle,mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        mTabLayout.setViewPager(mViewPager);
        // With a single tab or none, the tab strip is hidden because there is nothing to switch
        // between.
        if (mTitle.length <=1)
            mTabLayout.setVisibility(View.GONE);
    }

    /**
     * 获取商家订单标签
     */
    private void setTitleWithRole() {

        mTitle = new String[]{"全部", "待付款", "待发货", "已发货", "已完成"};
        // The first tab's status is null, and tabs two to five get "1" to "4", matching their
        // titles by index.
        mStatus = new String[]{null, "1", "2", "3", "4"};

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_order;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
