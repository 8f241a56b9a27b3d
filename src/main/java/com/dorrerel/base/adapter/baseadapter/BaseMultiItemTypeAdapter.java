/*
 * Feeds a ListView from one item list and sends each row to a delegate picked by position.
 * getItemViewType scans the delegates in order, and the index it returns picks both the layout
 * that getView inflates and the delegate that convert calls to bind the row. addData appends an
 * item and refreshes the list at once. getAllData returns the live list, so changes made through
 * it show only after notifyDataSetChanged.
 */
package com.dorrerel.base.adapter.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorrerel.base.adapter.baseadapter.base.BaseItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter whose rows are built by delegates: the first delegate whose isForViewType
 * accepts an item inflates and binds its row. Add every delegate before the adapter is set on
 * the ListView, which reads the view type count once.
 */
public abstract class BaseMultiItemTypeAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private final List<T> mData = new ArrayList<>();
    private final List<BaseItemViewDelegate<T>> mDelegates = new ArrayList<>();

    public BaseMultiItemTypeAdapter(Context context) {
        this.mContext = context;
    }

    public void addItemViewDelegate(BaseItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
    }

    public void addData(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return mData;
    }

    @Override
    public int getViewTypeCount() {
        // Android needs at least one view type, so an adapter with no delegates still reports 1.
        // With three delegates it reports 3, which matches the indexes 0 to 2 that getItemViewType
        // returns.
        return Math.max(1, mDelegates.size());
    }

    @Override
    public int getItemViewType(int position) {
        T item = mData.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // An item that no delegate accepts fails here instead of getting an out-of-range type.
        throw new IllegalArgumentException("No BaseItemViewDelegate accepts the item at position " + position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        if (convertView == null) {
            int layoutId = mDelegates.get(getItemViewType(position)).getItemViewLayoutId();
            holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
        } else {
            // The ListView hands back only a recycled view of the same type, and the
            // BaseViewHolder constructor stored itself as that view's tag.
            holder = (BaseViewHolder) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Binds the row through the item's delegate.
     */
    protected void convert(BaseViewHolder holder, T t, int position) {
        mDelegates.get(getItemViewType(position)).convert(holder, t, position);
    }
}
