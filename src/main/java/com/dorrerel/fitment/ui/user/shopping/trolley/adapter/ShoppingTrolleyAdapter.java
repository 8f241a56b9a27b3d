/*
 * Binds a two-level shopping-trolley list: each outer row is a merchant group (ListBean) whose
 * products appear in a nested RecyclerView driven by the inner TrolleyProductItemAdapter.
 * Selection state lives in the beans. During binding each CheckBox is attached to its bean, and
 * queries go through the beans rather than the views. A group box click pushes its state to all of
 * that group's goods. A product box click recomputes the group box from its goods. Both notify the
 * same OnItemCheckListener. The edit flag is shared by both adapters and reapplied on every bind,
 * and quantity changes are forwarded with the product's position.
 */
package com.dorrerel.fitment.ui.user.shopping.trolley.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.shopping.trolley.bean.TrolleyProductBean;
import com.dorrerel.fitment.ui.user.shopping.trolley.bean.TrolleyProductListResult;
import com.dorrerel.fitment.ui.user.shopping.util.CheckUtil;
import com.dorrerel.fitment.weight.input.EditNumberView;
import com.dorrerel.fitment.weight.textview.PriceTextView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingTrolleyAdapter extends CommonRvAdapter<TrolleyProductListResult.ListBean> {


    private OnProductNumberChangerListener onProductNumberChangerLinstener;
    private OnItemCheckListener onItemCheckListener;
    /**
     * Read by both this adapter and the inner product adapter on every bind, so rows bound later
     * pick up the current mode.
     */
    private boolean isEdit;

    /**
     * Returns early when the mode is unchanged. Otherwise it passes the new flag to CheckUtil for
     * each group box and for each product's currently attached box; rows bound afterwards get it
     * in convert.
     */
    public void setEdit(boolean edit) {
        if (isEdit == edit) {
            return;
        }
        isEdit = edit;
        final List<TrolleyProductListResult.ListBean> allData = getAllData();
        for (int i = 0; i < allData.size(); i++) {
            final TrolleyProductListResult.ListBean listBean = allData.get(i);
            final CheckBox checkable = listBean.getCheckable();
            CheckUtil.setCheck(edit, checkable);
            final List<TrolleyProductBean> goods = listBean.getGoods();
            for (TrolleyProductBean goods1 : goods) {
                CheckUtil.setCheck(edit, goods1.getCheckBox());
            }


        }
    }

    public void setOnProductNumberChangerLinstener(OnProductNumberChangerListener onProductNumberChangerLinstener) {
        this.onProductNumberChangerLinstener = onProductNumberChangerLinstener;
    }

    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }

    public ShoppingTrolleyAdapter(Context context) {
        super(context, R.layout.item_shopping_trolley_product);
    }

    /**
     * Does nothing when there is no data. Otherwise it sets every group and, through setAllCheck,
     * every product in it to the same state.
     */
    public void setAllSelect(boolean checked) {
        final List<TrolleyProductListResult.ListBean> alldata = getAllData();
        if (alldata == null) {
            return;
        }
        for (TrolleyProductListResult.ListBean listBean1 : alldata) {
            listBean1.setAllCheck(checked);
        }
    }

    @Override
    protected void convert(final CommonViewHolder helper, TrolleyProductListResult.ListBean listBean) {
        helper.setText(R.id.trolley_supper_name_tv, listBean.getMname());

        //详情列表
        final RecyclerView rv = helper.getView(R.id.product_items_rv);
        // Reuses the nested adapter that a recycled row already carries, and creates one with a
        // vertical list layout only the first time this RecyclerView is bound.
        TrolleyProductItemAdapter itemAdapter = (TrolleyProductItemAdapter) rv.getAdapter();
        if (itemAdapter == null) {
            rv.setLayoutManager(RvUtil.getListMode(mContext));
            itemAdapter = new TrolleyProductItemAdapter(mContext, listBean);
            rv.setAdapter(itemAdapter);
        }
        // Clearing before setListBean adds this group's goods means a recycled nested adapter
        // shows only the current group, even though a freshly built one already added the goods in
        // its constructor.
        itemAdapter.clearData();
        itemAdapter.setListBean(listBean);
        final CheckBox viewById = helper.getView(R.id.product_item_checkBox);
        // Attaches this row's box to the group bean, which first copies the bean's current state
        // onto the box, so a recycled box does not show the previous group's tick.
        listBean.setCheckable(viewById);
        CheckUtil.setCheck(isEdit, viewById);
        // The box has already toggled when the click arrives, so its new state is read and
        // cascaded to the group and all its goods before listeners recompute totals.
        viewById.setOnClickListener(v -> {
            final boolean checked = viewById.isChecked();
            listBean.setAllCheck(checked);
            if (onItemCheckListener != null) {
                onItemCheckListener.onCheck();
            }
        });

        // Child clicks inside the nested list are forwarded to this adapter's own child-click
        // listener, passing the nested adapter and the position within that group.
        itemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(adapter, view, position);
                }
            }
        });


    }

    /**
     * Walks every group in display order and collects each product whose isCheck is true. With
     * groups A[p1✓, p2] and B[p3✓], the result is [p1, p3].
     */
    public List<TrolleyProductBean> getSelectDatas() {
        final List<TrolleyProductListResult.ListBean> allData = getAllData();
        final List<TrolleyProductBean> list = new ArrayList<>();

        for (TrolleyProductListResult.ListBean listBean : allData) {
            final List<TrolleyProductBean> goods = listBean.getGoods();
            for (TrolleyProductBean goods1 : goods) {
                if (goods1.isCheck()) {
                    list.add(goods1);
                }
            }
        }
        return list;
    }


    /**
     * True only if no product anywhere is unchecked, so it also returns true when there are no
     * groups or all groups have empty goods lists.
     */
    public boolean isCheckAll() {
        final List<TrolleyProductListResult.ListBean> allData = getAllData();

        for (TrolleyProductListResult.ListBean listBean : allData) {
            final List<TrolleyProductBean> goods = listBean.getGoods();
            for (TrolleyProductBean goods1 : goods) {
                if (!goods1.isCheck()) {
                    return false;
                }
            }
        }
        return true;

    }

    /**
     * 删除数据
     */
    public void deleteData(List<TrolleyProductBean> tmpList) {
        final List<TrolleyProductListResult.ListBean> list = getAllData();
        // Iterates groups from last to first so that removing index i does not shift the indices
        // still to be visited, and each notifyItemRemoved(i) matches the adapter's current
        // positions.
        for (int i = list.size() - 1; i >= 0; i--) {
            final TrolleyProductListResult.ListBean listBean = list.get(i);
            final List<TrolleyProductBean> goods = listBean.getGoods();
            if (goods.size() == 0) {
                list.remove(listBean);
                notifyItemRemoved(i);
                continue;
            }
            boolean isChange = false;
            // Each match is removed from the group's goods and also from tmpList, so the caller's
            // list is consumed. Matching uses indexOf, i.e. equals, which this bean does not
            // override, so it compares identity.
            for (int j = tmpList.size() - 1; j >= 0; j--) {
                final TrolleyProductBean productBean = tmpList.get(j);
                if (goods.indexOf(productBean) != -1) {
                    goods.remove(productBean);
                    tmpList.remove(productBean);
                    goods.remove(productBean);
                    isChange = true;
                }
            }

            // Example: group B holds only p3 and tmpList is [p3]. B's goods become empty, so B is
            // removed at its index instead of being refreshed.
            if (goods.size() == 0) {
                //已经没有商品了
                list.remove(listBean);
                notifyItemRemoved(i);
                continue;
            }
            // A group that lost some but not all goods is rebound, which rebuilds its nested list
            // from the now shorter goods.
            if (isChange) {
                notifyItemChanged(i);
            }
        }
    }


    /**
     * Receives quantity edits from a product row, together with the nested adapter, the product's
     * index in its group and the number widget, so the receiver can update that row.
     */
    public interface OnProductNumberChangerListener {
        /**
         * @param mTrolleyProductItemAdapter
         * @param position
         * @param widget
         * @param trolleyProductBean
         * @param newNumber
         * @param productNumber      商品库存
         */
        void onChanger(TrolleyProductItemAdapter mTrolleyProductItemAdapter, int position, EditNumberView widget, TrolleyProductBean trolleyProductBean, int newNumber, int productNumber);
    }


    /**
     * Non-static inner class, so it reads the outer isEdit flag and the outer listeners directly;
     * the two levels must stay in the same mode.
     */
    public class TrolleyProductItemAdapter extends CommonRvAdapter<TrolleyProductBean> {


        /**
         * The group whose goods this adapter shows; isCheckAll reads it to decide the group box
         * state.
         */
        private TrolleyProductListResult.ListBean listBean;


        TrolleyProductItemAdapter(Context context, TrolleyProductListResult.ListBean listBean) {
            super(context, R.layout.item_shopping_product_item);
            setListBean(listBean);
        }

        /**
         * Appends the group's goods to this adapter's data; convert in the outer adapter calls
         * clearData first so they are not duplicated.
         */
        public void setListBean(TrolleyProductListResult.ListBean listBean) {
            this.listBean = listBean;
            addAllData(listBean.getGoods());
        }

        /**
         * Stops at the first unchecked product. An empty goods list yields true.
         */
        private boolean isCheckAll() {
            boolean isAll = true;
            final List<TrolleyProductBean> goods = listBean.getGoods();
            for (TrolleyProductBean goods1 : goods) {
                if (!goods1.isCheck()) {
                    isAll = false;
                    break;
                }
            }
            return isAll;
        }

        @Override
        protected void convert(final CommonViewHolder helper, final TrolleyProductBean productBean) {
            final CheckBox itemCheckBox = helper.getView(R.id.productItem_item_checkbox);
            productBean.setCheckBox(itemCheckBox);

            // Hides the divider under the last product of the group only. indexOf is
            // identity-based here, so two distinct beans never match each other.
            if (getAllData().indexOf(productBean) == getAllData().size() - 1) {
                helper.getView(R.id.bottom_line).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
            }

           CheckUtil.setCheck(isEdit,itemCheckBox);

            helper.setText(R.id.attr_list_layout, productBean.getAttrText())
                    .addOnClickListener(R.id.product_items_rv)
                    .addOnClickListener(R.id.product_attr_panel)
                    .setText(R.id.trolley_item_product_title_tv, productBean.getTitle())
                    .setText(R.id.trolley_id_tv, String.format("商品编号：%s", productBean.getGoods_id()))
                    .loadImageNotDefault(mContext, productBean.getImages(), R.id.product_items_rv)
                    .setVisible(R.id.product_attr_panel, StringUtil.isEmpty(productBean.getAttrText()) ? View.INVISIBLE : View.VISIBLE);

            EditNumberView productNum = helper.getView(R.id.trolley_item_product_numbView);

            // The clicked box has already toggled, so isCheckAll sees the new state. Example: two
            // goods with one checked; checking the other makes all checked, so the group box is
            // set.
            itemCheckBox.setOnClickListener(v -> {
                listBean.setCheck(this.isCheckAll());
                if (onItemCheckListener != null) {
                    onItemCheckListener.onCheck();
                }

            });

            // The widget starts at the product's stock value, and the listener also passes that
            // stock as the productNumber argument.
            productNum.setNum(productBean.getStock());
            productNum.setOnChangeListener((oldValue, newValue) -> {
                if (onProductNumberChangerLinstener != null) {
                    // The index is looked up at change time rather than captured at bind time, so
                    // it stays correct after earlier rows are removed.
                    onProductNumberChangerLinstener.onChanger(this, getAllData().indexOf(productBean), productNum, productBean, newValue, productBean.getStock());
                }

            });
            PriceTextView viewById = helper.getView(R.id.item_trolley_price_tv);
            viewById.setPrice(productBean.getTotal_price());

        }
    }


    /**
     * A click callback that carries a product and its position.
     */
    public interface OnItemDetailsClickListener {
        void onClick(TrolleyProductBean trolleyProductBean, int pos);
    }


    /**
     * Fired after any group or product box click so the screen can recompute selection-dependent
     * state such as totals.
     */
    public interface OnItemCheckListener {
        void onCheck();
    }
}
