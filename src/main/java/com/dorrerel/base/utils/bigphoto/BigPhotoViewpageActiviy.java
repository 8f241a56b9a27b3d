/*
 * Shows the images named in the intent extras in a swipeable pager, with a one-based "current"
 * label beside a "/total" label. initView reads the URL list and start index, inflates one page
 * view per URL and hands views and URLs to the gallery adapter. The page-change listener keeps the
 * current-page label in step while swiping, and a tap on a page closes the activity. There is no
 * presenter, and requestData and showErrorMsg do nothing.
 */
package com.dorrerel.base.utils.bigphoto;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorrerel.base.R;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.mvp.BasePresenter;
import com.dorrerel.base.utils.statusbar.StatusBarUtil;
import com.dorrerel.base.widgets.photopicker.GalleryImageViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BigPhotoViewpageActiviy extends BaseActivity {

    private TextView act_choice_select;
    private TextView act_choice_count;
    private ViewPager mViewPager;
    /**
     * One inflated page view per URL, aligned by index with mLists.
     */
    private List<View> mViews;
    private ArrayList<String> mLists;

    @Override
    public int getLayoutId() {
        return R.layout.act_photo_viewpager;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        disableSwipeBack();
        StatusBarUtil.immersive(this);
        act_choice_select = findViewById(R.id.act_choice_select);
        act_choice_count = findViewById(R.id.act_choice_count);
        mViewPager = findViewById(R.id.act_choice_preview_pager);
        Bundle bundle = getIntent().getExtras();


        mLists = new ArrayList<>();
        // The list from the "ImageList" extra replaces the empty list created just above; the loop
        // below sizes the pager from it.
        mLists = bundle.getStringArrayList("ImageList");

        // Falls back to the first image when no start index was passed.
        int position = bundle.getInt("ImagePosition", 0);


        mViews = new ArrayList<>();
        for (int i = 0; i < mLists.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.act_show_larger_item, null);
            mViews.add(view);
        }


        GalleryImageViewPagerAdapter mAdapter = new GalleryImageViewPagerAdapter(this, mViews, mLists);
        // The offscreen limit equals the page count, so every page stays attached once created and
        // is not rebuilt when swiping back.
        mViewPager.setOffscreenPageLimit(mViews.size());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(position);

        // The label is one-based: with three images and position 0 the two labels read "1" and
        // "/3".
        act_choice_select.setText(position + 1 + "");
        act_choice_count.setText("/" + mLists.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the current-page label changes on swipe; the total set above stays fixed.
                act_choice_select.setText(position + 1 + "");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mAdapter.setOnViewPagerItemClick(new GalleryImageViewPagerAdapter.OnViewPagerItemClick() {
            @Override
            public void onClick() {
                // Tapping any page closes the viewer and returns to the caller.
                finish();
            }
        });

    }

    @Override
    public void requestData() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

}
