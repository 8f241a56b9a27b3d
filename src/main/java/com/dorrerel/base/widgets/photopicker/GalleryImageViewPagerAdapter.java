/*
 * Pages through a caller-supplied list of ready-made views, paired by index with image urls.
 * instantiateItem attaches the stored view, loads its url through GlideUtil into the first
 * ImageView found, and sets the shared tap listener; destroyItem detaches the view again. Each
 * page's key object is the view itself.
 */
package com.dorrerel.base.widgets.photopicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dorrerel.base.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One page view per image url, in the same order. The image goes into the page's first
 * ImageView (or the page itself when it is one); a tap on a page calls OnViewPagerItemClick.
 */
public class GalleryImageViewPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<View> mViews;
    /**
     * Read with the same index as mViews. It needs at least as many entries as mViews, because
     * getCount comes from mViews alone.
     */
    private final ArrayList<String> mUrls;
    private OnViewPagerItemClick onViewPagerItemClick;

    public GalleryImageViewPagerAdapter(Context context, List<View> views, ArrayList<String> urls) {
        this.mContext = context;
        this.mViews = views;
        this.mUrls = urls;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // The same View object comes back whenever a position is shown again, so destroyItem must
        // have removed it before it is added again.
        container.addView(view);
        ImageView imageView = findImageView(view);
        if (imageView != null) {
            // The image is loaded again each time the page is instantiated, not only the first
            // time.
            GlideUtil.loadImg(mContext, mUrls.get(position), imageView);
        }
        // Set again on every instantiation. The callback reports no position, only that some page
        // was tapped.
        view.setOnClickListener(v -> {
            if (onViewPagerItemClick != null) onViewPagerItemClick.onClick();
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Searches depth-first, children in order. For a FrameLayout holding a TextView and then a
     * LinearLayout with an ImageView, that nested ImageView is returned. With no ImageView it
     * returns null and nothing is loaded.
     */
    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public void setOnViewPagerItemClick(OnViewPagerItemClick onViewPagerItemClick) {
        this.onViewPagerItemClick = onViewPagerItemClick;
    }

    public interface OnViewPagerItemClick {
        void onClick();
    }
}
