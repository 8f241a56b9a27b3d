/*
 * Builds a pager whose pages are inflated once, up front, one per data item, and then reused. The
 * constructor copies the data, inflates the layout for each item and lets the subclass bind it
 * through convert. After that the pager only attaches and detaches those stored views, so the page
 * count equals the data size at construction.
 */
package com.dorrerel.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dorrerel.base.rvadapter.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义ViewPager适配器
 */
public abstract class BaseViewPagerAdapter<T> extends PagerAdapter {
    private Context mContext;
    private List<T> mDatas;
    private List<CommonViewHolder> mViewHolder;


    public BaseViewPagerAdapter(Context context, int layoutId, List<T> mDatas) {
        mViewHolder = new ArrayList<>();
        this.mDatas = new ArrayList<>();
        // The list is copied, so later adds or removals on the caller's list do not change the
        // pages.
        this.mDatas.addAll(mDatas);
        this.mContext = context;
        for (int i = 0; i < this.mDatas.size(); i++) {
            CommonViewHolder viewHolder = new CommonViewHolder(View.inflate(mContext, layoutId, null));
            // convert runs inside the superclass constructor, before subclass field initializers,
            // so it must not rely on subclass fields.
            convert(viewHolder, this.mDatas.get(i),i);//把数据绑定在布局上
            mViewHolder.add(viewHolder);
        }
    }

    protected abstract void convert(CommonViewHolder holder, T mData,int position);

    @Override
    public int getCount() {
        return mViewHolder.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Each page object is its view, so identity comparison is enough.
        return view == o;
    }

    //实例化界面
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mViewHolder.get(position).itemView);
        return mViewHolder.get(position).itemView;
    }

    //销毁界面
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViewHolder.get(position).itemView);

    }

    public T getDataByPosition(int position) {
        return mDatas.get(position);
    }
}
