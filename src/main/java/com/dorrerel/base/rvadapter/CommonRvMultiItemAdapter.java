/*
 * Multi-type counterpart of CommonRvAdapter on BaseMultiItemQuickAdapter, where subclasses bind
 * each MultiItemEntity in convert. It repeats the clear, lookup and replace helpers but has no
 * context field, no resource lookups and no add methods that skip null.
 */
package com.dorrerel.base.rvadapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings({"unchecked", "unused"})
public abstract class CommonRvMultiItemAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, CommonViewHolder> {
    public CommonRvMultiItemAdapter() {
        super(new ArrayList<>());
    }

    public CommonRvMultiItemAdapter(List<T> data) {
        super(data);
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

    public List<T> getAllData() {
        return mData;
    }

    @Override
    public void replaceData(Collection<? extends T> newData) {
        // 不是同一个引用才清空列表
        if (newData != mData) {
            // As in CommonRvAdapter, the reference check stops the clear from wiping newData when
            // it is mData itself.
            mData.clear();
            if (null != newData) {
                mData.addAll(newData);
            }
        }
        notifyDataSetChanged();
    }
}
