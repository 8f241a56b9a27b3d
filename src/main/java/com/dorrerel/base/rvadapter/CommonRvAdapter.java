/*
 * Base single-layout adapter on BaseQuickAdapter whose subclasses bind each item in convert
 * through CommonViewHolder. It adds add methods that skip null, direct access to the backing list,
 * a replace that survives being handed its own list, and resource lookups through the stored
 * context.
 */
package com.dorrerel.base.rvadapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Collection;
import java.util.List;

/**
 * 类功能说明: 易于使用的基类 RecyclerView.Adapter
 */
@SuppressWarnings({"unchecked", "unused"})
public abstract class CommonRvAdapter<T> extends BaseQuickAdapter<T, CommonViewHolder> {
    // Read only by getString and getColor; the one-argument constructor passes layout id 0 to the
    // base.
    public Context mContext;

    public CommonRvAdapter(Context context) {
        this(context, 0);
    }

    public CommonRvAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected abstract void convert(CommonViewHolder holder, T item);

    public void clearData() {
        mData.clear();
        super.notifyDataSetChanged();
    }

    public T getDataByPosition(int idx) {
        return mData.get(idx);
    }

    // Returns the live backing list, so edits made to it show only after a notify call.
    public List<T> getAllData() {
        return mData;
    }

    public void addAllData(List<T> list) {
        if (null != list) {
            super.addData(list);
        }
    }

    @Override
    public void addData(T item) {
        if (null != item) {
            super.addData(item);
        }
    }

    @Override
    public void replaceData(Collection<? extends T> newData) {
        // 不是同一个引用才清空列表
        if (newData != mData) {
            // Clearing when newData is mData would empty the source before addAll copied it; a
            // null newData just leaves the list empty.
            mData.clear();
            if (null != newData) {
                mData.addAll(newData);
            }
        }
        notifyDataSetChanged();
    }

    public String getString(int id) {
        return mContext.getResources().getString(id);
    }

    public int getColor(int id) {
        return mContext.getResources().getColor(id);
    }

}
