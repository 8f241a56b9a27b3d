/*
 * Callbacks a host supplies to the primary adapter: the row layout, a context set at construction,
 * and per-row binding with a selected flag.
 */
package com.dorrerel.fitment.weight.linkage.contract;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.fitment.weight.linkage.bean.LinkageBaseBean;

public interface ILinkagePrimaryAdapterConfig<T extends LinkageBaseBean> {

    int getLayoutId();

    int getRootViewId();

    void onBindViewHolder(CommonViewHolder holder, T item, boolean isSelect);

    void setContext(Context context);

}
