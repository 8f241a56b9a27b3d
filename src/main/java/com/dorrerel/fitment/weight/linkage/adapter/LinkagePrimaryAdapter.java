/*
 * Binds the left-hand list of group beans. Each row's layout and drawing are handed to an
 * ILinkagePrimaryAdapterConfig, and row clicks are reported through OnItemClickListener. The
 * caller sets selectItem and the listener. Each bind compares the row position with selectItem to
 * tell the config whether that row is selected.
 */
package com.dorrerel.fitment.weight.linkage.adapter;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.weight.linkage.bean.LinkageBaseBean;
import com.dorrerel.fitment.weight.linkage.contract.ILinkagePrimaryAdapterConfig;

import java.util.List;

public class LinkagePrimaryAdapter<T extends LinkageBaseBean> extends CommonRvAdapter<T> {
    private ILinkagePrimaryAdapterConfig mConfig;
    /**
     * Position of the highlighted row. Changing it redraws nothing until rows are bound again.
     */
    int selectItem;

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    public LinkagePrimaryAdapter(ILinkagePrimaryAdapterConfig<T> config, Context context) {
        super(context, config.getLayoutId());
        mConfig = config;
        mConfig.setContext(context);
    }

    public void initData(List<T> data) {
        addAllData(data);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(final CommonViewHolder holder, T item) {
        // The position is read once at bind time and captured by the click lambda.
        final int pos = holder.getAdapterPosition();
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(holder, pos);
            }
        });
        mConfig.onBindViewHolder(holder, item, pos == selectItem);
    }

    public interface OnItemClickListener {
        void onClick(CommonViewHolder holder, int pos);
    }
}
