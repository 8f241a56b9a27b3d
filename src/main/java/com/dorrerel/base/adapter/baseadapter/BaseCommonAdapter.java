/*
 * Single-layout adapter that registers one delegate which accepts every item, uses the given
 * layout, and forwards binding to the subclass's convert.
 */
package com.dorrerel.base.adapter.baseadapter;

import android.content.Context;

import com.dorrerel.base.adapter.baseadapter.base.BaseItemViewDelegate;

public abstract class BaseCommonAdapter<T> extends BaseMultiItemTypeAdapter<T> {
    public BaseCommonAdapter(Context context, final int layoutId) {
        super(context);
        addItemViewDelegate(new BaseItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(BaseViewHolder holder, T t, int position) {
                // The qualified this reaches the outer adapter's convert; an unqualified call
                // would resolve to this delegate's own convert and recurse.
                BaseCommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    @Override
    protected abstract void convert(BaseViewHolder holder, T t, int position);
}
