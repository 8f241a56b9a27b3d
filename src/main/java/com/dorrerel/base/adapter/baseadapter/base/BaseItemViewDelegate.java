/*
 * Describes one list item kind: its layout id, whether it matches an item at a position, and how
 * it binds into a holder.
 */
package com.dorrerel.base.adapter.baseadapter.base;

import com.dorrerel.base.adapter.baseadapter.BaseViewHolder;

public interface BaseItemViewDelegate<T> {
	public int getItemViewLayoutId();
	
	public boolean isForViewType(T item, int position);

	public void convert(BaseViewHolder holder, T t, int position);
}
