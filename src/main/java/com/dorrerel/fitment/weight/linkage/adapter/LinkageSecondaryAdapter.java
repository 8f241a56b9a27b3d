/*
 * Renders one group as a three-column staggered grid: a full-width title row, the cell rows, and a
 * final full-width spacer. The spacer's bottom padding lets the last group scroll up to rootView's
 * top. View types come from the position and isRoot(), while the item and title layouts and the
 * binding itself come from ILinkageSecondaryAdapterConfig. Binding records the measured heights of
 * the first title and the first data cell, which setBottomView later uses to size the spacer.
 */
package com.dorrerel.fitment.weight.linkage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.weight.linkage.bean.LinkageBaseBean;
import com.dorrerel.fitment.weight.linkage.contract.ILinkageSecondaryAdapterConfig;

import java.util.List;

public class LinkageSecondaryAdapter<T extends LinkageBaseBean> extends ListAdapter<T, CommonViewHolder> {

    private final int ItemTypeData = 1002;
    private final int ItemTypeTitle = 1000;

    private final int ItemTypeBottom = 1004;
    /**
     * Must equal the span count of the StaggeredGridLayoutManager set up by
     * LinkageRightPageAdapter, or the row math does not hold.
     */
    private final int RawCount = 3;//spanCount

    private ILinkageSecondaryAdapterConfig<T> mConfig;
    private Context mContext;
    private View rootView;

    public LinkageSecondaryAdapter(View rootView, ILinkageSecondaryAdapterConfig config, Context mContext) {
        super(new DiffUtil.ItemCallback<T>() {
            @Override
            public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                // Items match by name. Two beans that both lack a name count as the same item.
                if (StringUtil.isEmpty(oldItem.getName())) {
                    return StringUtil.isEmpty(newItem.getName());
                }
                return (oldItem.getName().equals(newItem.getName()));
            }

            @Override
            public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
                // Contents are equal only for the very same instance, so any new object rebinds.
                return oldItem == newItem;
            }
        });
        this.rootView = rootView;
        mConfig = config;
        mConfig.setContext(mContext);
        this.mContext = mContext;

    }

    public void initData(List<T> data) {
        // Calling notifyDataSetChanged after submitList makes every row rebind, whatever the diff
        // finds.
        submitList(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the spacer, whatever bean sits there. Other positions are
        // titles when isRoot() returns true.
        if (position == getItemCount() - 1) {
            return ItemTypeBottom;
        } else {
            T item = getItem(position);
            if (item.isRoot()) {
                return ItemTypeTitle;
            } else {
                return ItemTypeData;
            }
        }
    }

    private boolean isLeftTop(int pos) {
        LinkageBaseBean<T> item = getItem(pos);
        // The index k of the bean in its parent's child list decides its corner. k equal to 0 is
        // the first cell.
        int k = item.getParent().getItems().indexOf(item);
        return k == 0;
    }

    private boolean isRightTop(int pos) {
        LinkageBaseBean<T> item = getItem(pos);
        int k = item.getParent().getItems().indexOf(item);
        // k % 3 == 2 marks the last column, for example k = 2, 5 or 8.
        return k % 3 == 2;
    }

    private boolean isRightBottom(int pos) {
        LinkageBaseBean<T> item = getItem(pos);
        List<T> items = item.getParent().getItems();
        int k = items.indexOf(item);
        return k == items.size() - 1;
    }

    private boolean isLeftBottom(int pos) {
        LinkageBaseBean<T> item = getItem(pos);
        List<T> items = item.getParent().getItems();
        int k = items.indexOf(item);
        // Example: with 7 children and k = 6, 7 - 6 = 1 <= 3 and 6 % 3 = 0, so this is the first
        // cell of the last row.
        return (items.size() - k) <= RawCount && k % 3 == 0;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        CommonViewHolder holder;
        // Title and spacer share the title layout and span all columns. The cast needs a
        // StaggeredGridLayoutManager on the RecyclerView.
        if (viewType == ItemTypeTitle || viewType == ItemTypeBottom) {
            View view = LayoutInflater.from(mContext).inflate(mConfig.getTitleLayoutId(), parent, false);
            holder = new CommonViewHolder(view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        } else {
            View view = LayoutInflater.from(mContext).inflate(mConfig.getItemLayoutId(), null);
            holder = new CommonViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        final int itemViewType = getItemViewType(position);
        LinkageBaseBean<T> item = getItem(position);
        // Beans without a name are not passed to the config, so their views keep the inflated
        // layout.
        if (StringUtil.isNotEmpty(item.getName())) {
            mConfig.onBindViewHolder(holder, (T) item);
        }
        View view = holder.itemView;
        // Each height is taken once, after layout via post, from the first title and the first
        // data cell bound. A measured 0 leaves the field open for a later bind.
        if (titleHeight == 0) {
            if (itemViewType == ItemTypeTitle) {
                view.post(() -> titleHeight = view.getMeasuredHeight());
            }
        }
        if (cellHeight == 0) {
            if (itemViewType == ItemTypeData) {
                view.post(() -> cellHeight = view.getMeasuredHeight());
            }
        }

        if (itemViewType == ItemTypeBottom) {
            setBottomView(holder);
        }

    }
    private int titleHeight = 0;
    private int cellHeight = 0;

    // pads the bottom item so the last group can scroll up to the top of rootView
    public void setBottomView(CommonViewHolder holder) {
        if (getItemCount() < 1) return;
        // The item before the spacer is the group's last cell or pad, and its parent is the group.
        T lastFirstItem = getItem(getItemCount() - 2);
        LinkageBaseBean<T> lastItem = (LinkageBaseBean<T>) lastFirstItem.getParent();
        if (lastItem == null)
            return;
        int itemCount = lastItem.getItems().size();
        // Rows are the child count divided by 3, rounded up: 7 children give 2 + 1 = 3.
        int line = (itemCount / RawCount + (itemCount % RawCount == 0 ? 0 : 1));
        int parentHeight = rootView.getMeasuredHeight();
        View view = holder.itemView;
        // Example: rootView 1200 high, a title of 80 and 3 rows of 200 give 680, so the spacer
        // gets 520 of bottom padding.
        view.post(() -> {
            int itemHeight = view.getMeasuredHeight();
            // Read here, after the title and cell heights posted earlier have been measured.
            int height = titleHeight + (line * cellHeight);
            // The padding is rootView's height minus the title and rows, so the last group can
            // reach the top.
            view.setPadding(0, 0, 0, (parentHeight - height));
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CommonViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }
}
