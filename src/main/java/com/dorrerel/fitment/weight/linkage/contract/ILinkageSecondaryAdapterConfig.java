/*
 * Callbacks for the grid adapter: the cell and title layouts, the context, and binding for named
 * beans.
 */
package com.dorrerel.fitment.weight.linkage.contract;

import android.content.Context;

import com.dorrerel.base.rvadapter.CommonViewHolder;

public interface ILinkageSecondaryAdapterConfig<T> {

    int getItemLayoutId();
    int getTitleLayoutId();

    void onBindViewHolder(CommonViewHolder holder, T item);

    void setContext(Context context);

}
