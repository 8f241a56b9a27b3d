/*
 * Hosts two tabs of message pages in a pager and lets one button mark every message on the visible
 * tab as read. initView builds the page list in the same order as the titles: type 1 goes under
 * the first title and type 2 under the second. It then hands both to the pager adapter and links
 * the tab strip to the pager. The clear-all click looks up the page by the tab strip's current
 * index, so that index must match the page's position in mFragments.
 */
package com.dorrerel.fitment.ui.user.msg;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerel.base.adapter.BaseFragmentPagerAdapter;
import com.dorrerel.base.base.BaseFragment;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.tablayout.SlidingTabLayout;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.msg.fragment.PageMessageFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.msg_mTagLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.msg_mViewPager)
    ViewPager mViewPager;

    /**
     * Titles by position, and their count must equal the number of pages added in initView.
     */
    private String[] mTitle = {"系统", "个人"};
    private BaseFragmentPagerAdapter mFragmentAdapter;
    private List<Fragment> mFragments = new ArrayList<>();

    @OnClick(R.id.clean_all)
    public void onCleanAllClick(View v) {
        switch (v.getId()) {
            case R.id.clean_all :

                PageMessageFragment pageMessageFragment = (PageMessageFragment) mFragments.get(mTabLayout.getCurrentTab());
                pageMessageFragment.readAll();

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_common_message;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter here, because each child page creates its own.
        return null;
    }


    @Override
    public void requestData() {

    }

    @Override
    public void initView() {


        mFragments.add(PageMessageFragment.newInstance(1));
        mFragments.add(PageMessageFragment.newInstance(2));

        // The child fragment manager keeps the pages tied to this fragment rather than to the
        // activity.
        mFragmentAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(), mTitle, mFragments);
        mViewPager.setAdapter(mFragmentAdapter);
        mTabLayout.setViewPager(mViewPager);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
