/*
 * Shows an order's goods inside a list row using its own RecyclerView. A single item gets a
 * full-width vertical list. Several items get a horizontal strip capped at three, followed by a
 * more marker. Callers must call addData before setOnItemChildClickListener, because the listener
 * attaches to the adapter addData creates. Every click inside is reported with the parent row
 * position rather than the goods index.
 */
package com.dorrerel.fitment.ui.base.order;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.ui.owner.order.adapter.OrderDetailsGoodsMany;
import com.dorrerel.fitment.ui.owner.order.adapter.OrderGoodsAdapter;
import com.dorrerel.fitment.ui.owner.order.bean.OrderGoodsBean;

import java.util.List;

public class OrderListGoodsView extends FrameLayout {

    private Context mContext;
    private RecyclerView mRecyclerView;
    /**
     * Replaced on each addData call that has goods, so a recycled row gets a fresh adapter instead
     * of appended data.
     */
    private CommonRvAdapter<OrderGoodsBean> goodsAdapter;
    /**
     * Row position of the enclosing order, returned by every inner click in place of the goods
     * index.
     */
    private int mSuperPosition;

    public OrderListGoodsView(Context context) {
        this(context, null);
    }

    public OrderListGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OrderListGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mRecyclerView = new RecyclerView(mContext);
        mRecyclerView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mRecyclerView);
    }

    /**
     * 添加商品列表
     * @param superPosition 父布局位置
     */
    public void addData(List<OrderGoodsBean> goodsBeans, int superPosition){
        mSuperPosition = superPosition;
        // When the goods list counts as empty, the adapter is detached so the row shows no goods;
        // the position is stored first regardless.
        if (!StringUtil.isNotEmpty(goodsBeans)) {
            mRecyclerView.setAdapter(null);
            return;
        }
        // One item takes the full-width style, and two or more take the horizontal strip.
        if (goodsBeans.size() <= 1){
            initOneStyle(goodsBeans);
        } else {
            initManyStyle(goodsBeans);
        }
    }

    /** 多个样式，最多显示3个，超出时追加"更多"项 */
    private void initManyStyle(List<OrderGoodsBean> goodsBeans) {
        mRecyclerView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        goodsAdapter = new OrderDetailsGoodsMany(mContext);
        mRecyclerView.setAdapter(goodsAdapter);
        mRecyclerView.setLayoutManager(RvUtil.getHorizontalListMode(mContext));
        boolean showMore = false;
        // Example: seven goods become the first three plus one bean built with true, so the strip
        // shows four cells; exactly three goods add no marker.
        if (goodsBeans.size() > 3){
            showMore = true;
            goodsBeans = goodsBeans.subList(0,3);
        }
        goodsAdapter.addData(goodsBeans);
        if (showMore){
            goodsAdapter.addData(new OrderGoodsBean(true));
        }
    }

    /** 单个样式 */
    private void initOneStyle(List<OrderGoodsBean> goodsBeans) {
        mRecyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        goodsAdapter = new OrderGoodsAdapter(mContext);
        mRecyclerView.setAdapter(goodsAdapter);
        mRecyclerView.setLayoutManager(RvUtil.getListMode(mContext));
        goodsAdapter.addData(goodsBeans);
    }

    /** item点击，回调父布局位置 */
    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener){
        // Without an adapter from addData there is nothing to bind, so the listener is dropped.
        if (goodsAdapter == null) return;
        goodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The adapter argument is null and the position is the parent row, so the receiver can
            // tell only which order was tapped and which view.
            if (listener != null) listener.onItemChildClick(null, view, mSuperPosition);
        });
    }
}
