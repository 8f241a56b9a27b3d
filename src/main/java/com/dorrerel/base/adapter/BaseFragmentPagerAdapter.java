/*
 * Serves a fixed list of already-created fragments to a pager, one page per list entry, with
 * optional titles read from a parallel array by position.
 */
package com.dorrerel.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的适配器
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private CharSequence[] mTitles = null;
    private List<Fragment> mFragments = null;

    public BaseFragmentPagerAdapter(FragmentManager fm, CharSequence[] Titles, List<Fragment> fragments) {
        super(fm);
        this.mTitles = Titles;
        this.mFragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no title array the superclass default is used; otherwise the array needs an entry
        // for every fragment position.
        if (mTitles == null) return super.getPageTitle(position);
        return mTitles[position];
    }

    @Override
    public int getCount() {
        return mFragments.size() > 0 ? mFragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);//创建好之后，直接获取就好啦
    }
}
