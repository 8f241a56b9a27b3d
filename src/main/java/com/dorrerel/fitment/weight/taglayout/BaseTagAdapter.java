/*
 * Keeps items in its own list and builds one fresh view per item: getView inflates getLayoutId()
 * with the parent but unattached, newViewHolder picks the view to bind, and convert fills it.
 * addData changes the list without notice, while addTag, addTags and clearData notify observers
 * such as FlowTagLayout, which then rebuilds every child.
 */
package com.dorrerel.fitment.weight.taglayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowTagLayout的适配器：每个标签由getLayoutId()创建，newViewHolder取出要绑定的控件V，再交给convert。
 */
public abstract class BaseTagAdapter<T, V extends View> extends BaseAdapter {
    protected Context mContext;
    /**
     * Final and created here; getItems returns this same instance, not a copy.
     */
    private final List<T> mDatas = new ArrayList<>();

    public BaseTagAdapter(Context context) {
        mContext = context;
    }

    protected abstract int getLayoutId();

    protected abstract V newViewHolder(View baseView);

    protected abstract void convert(V holder, T bean, int position);

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused. Passing the parent with attach false still gives the view
        // the parent's layout params, so under FlowTagLayout it gets MarginLayoutParams carrying
        // the XML margins.
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        convert(newViewHolder(view), getItem(position), position);
        return view;
    }

    /** 数据列表本身，修改后需调用notifyDataSetChanged */
    public List<T> getItems() {
        return mDatas;
    }

    /** 添加但不刷新 */
    public void addData(T bean) {
        mDatas.add(bean);
    }

    public void addTag(T bean) {
        mDatas.add(bean);
        notifyDataSetChanged();
    }

    public void addTags(List<T> list) {
        // A null list adds nothing but still notifies.
        if (list != null) {
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
