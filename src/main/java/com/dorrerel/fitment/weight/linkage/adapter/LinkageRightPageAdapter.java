/*
 * Shows one page per group bean, and each page holds its own nested three-column staggered grid
 * driven by a LinkageSecondaryAdapter. For each group it builds a flat list: the group bean first,
 * then its children padded with blank instances of type to fill the last row, then one trailing
 * blank used as the bottom spacer.
 */
package com.dorrerel.fitment.weight.linkage.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.weight.linkage.bean.LinkageBaseBean;
import com.dorrerel.fitment.weight.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.ArrayList;
import java.util.List;

public class LinkageRightPageAdapter<T extends LinkageBaseBean> extends CommonRvAdapter<T> {
    private Class<T> type;
    private ILinkageSecondaryAdapterConfig<T> mConfig;
    private View rootView;

    public LinkageRightPageAdapter(View rootView, ILinkageSecondaryAdapterConfig config, Context context, Class<T> type) {
        super(context, R.layout.common_recyclerview);
        this.rootView = rootView;
        this.mConfig = config;
        this.type = type;
        this.mConfig.setContext(context);
    }

    public void initData(List<T> data) {
        addAllData(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final CommonViewHolder holder, T item) {

        RecyclerView rv = (RecyclerView) holder.getView(R.id.mRefreshView);

        final LinkageSecondaryAdapter adapter = new LinkageSecondaryAdapter(rootView, mConfig, mContext);
        StaggeredGridLayoutManager sml = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(sml);
        rv.setItemViewCacheSize(200);
        rv.setAdapter(adapter);
        List<T> list = new ArrayList<>();
        list.add(item);
        // Copies the children so that the padding and the spacer are never added to the group's
        // own list.
        List<T> items = new ArrayList<>(item.getItems());
        int count = items.size();
        // pad the grid with blank cells so the last row is complete
        int empty = 3 - ((count) % 3);
        // Example: 7 children gives 7 % 3 = 1, so 2 blanks make 9. With 9 children, empty is 3 and
        // nothing is added. A failed newInstance is printed and that blank is skipped.
        if (empty < 3) {
            for (int i = 0; i < empty; i++) {
                try {
                    T obj = type.newInstance();
                    items.add(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Children and pad cells point back to the group. The spacer added next gets no parent.
        for (LinkageBaseBean item1 : items) {
            item1.setParent(item);
        }
        // trailing bottom item
        try {
            T obj = type.newInstance();
            items.add(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The final list is the group bean, its padded children, then the spacer.
        list.addAll(items);
        adapter.initData(list);

    }
}
