/*
 * Shows a popup where the user picks one value per specification group of a product, sees the
 * matching price and stock, and sets a quantity. initView builds the group list adapter, and
 * setDetailsBean then fills it: it indexes each SKU of the product by its key into a SkuDataSet
 * and hands the groups to the list. Binding each group row creates a TagAdapter, and its tag
 * clicks refresh the SkuDataSet, redraw every group's tags and call updateData for price and
 * stock. The add button reads each TagAdapter's checked value and passes quantity, product and
 * selection to the OnAddTrolleyListener. setSelectSpec must run before setDetailsBean for
 * preselected values to apply.
 */
package com.dorrerel.fitment.ui.user.shopping.details;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrerel.base.base.BasePopup;
import com.dorrerel.base.base.LayoutId;
import com.dorrerel.base.glide.GlideUtil;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.AnimatorUtils;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.base.utils.string.StringUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.ui.user.shopping.bean.SpecBean;
import com.dorrerel.fitment.ui.user.shopping.bean.ValueBean;
import com.dorrerel.fitment.ui.user.shopping.details.bean.ProductDetailsBean;
import com.dorrerel.fitment.ui.user.shopping.sku.BaseSkuModel;
import com.dorrerel.fitment.ui.user.shopping.sku.SkuDataSet;
import com.dorrerel.fitment.weight.input.EditNumberView;
import com.dorrerel.fitment.weight.taglayout.BaseTagAdapter;
import com.dorrerel.fitment.weight.taglayout.FlowTagLayout;
import com.dorrerel.fitment.weight.textview.PriceTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@LayoutId(R.layout.page_shopping_product_info)
public class ProductDetailsPopup extends BasePopup {
    @BindView(R.id.attrRecyclerView)
    RecyclerView attrRecyclerView;
    @BindView(R.id.original_price_tv)
    TextView originalPriceTv;
    @BindView(R.id.sub_price_tv)
    TextView subPriceTv;
    @BindView(R.id.popupProductImg)
    ImageView shoppingImg;
    @BindView(R.id.popupProductTitleTv)
    TextView productTitle;
    @BindView(R.id.popupProductPriceTv)
    PriceTextView productPrice;
    @BindView(R.id.popupProductNumberView)
    EditNumberView editNumberView;
    @BindView(R.id.popupProductAddBtn)
    Button bottomBtn;
    @BindView(R.id.stockTv)
    TextView stockTv;
    /**
     * One row per specification group. It stays null until initView, and setDetailsBean uses that
     * null to tell that it is called too early to fill anything.
     */
    private CommonRvAdapter<ProductDetailsBean.SpecificationsBean.ChooseBean> adapter;
    /**
     * Holds one TagAdapter per group in the order rows were first bound. Rebinding a row replaces
     * its entry instead of appending, so onAddClick can compare the size of this list with the
     * number of selected groups.
     */
    private List<TagAdapter> tagAdapters = new ArrayList<>();
    private OnAddTrolleyListener onAddTrolleyListener;
    private ProductDetailsBean detailsBean;
    private boolean popupType;
    /**
     * Rebuilt on every setDetailsBean call. updateData and the tag click listener read it without
     * a null check, so they only work once a product has been set.
     */
    private SkuDataSet skuDataSet;
    /**
     * Holds the preselected type/value pairs from setSelectSpec. When the list is non-empty,
     * setDetailsBean checks the matching values and builds SkuDataSet with its flag on, and tag
     * styling keeps checked but disabled tags at full opacity.
     */
    private List<SpecBean> selectSpec;

    public ProductDetailsPopup setOnAddTrolleyListener(OnAddTrolleyListener onAddTrolleyListener) {
        this.onAddTrolleyListener = onAddTrolleyListener;
        return this;
    }

    public ProductDetailsPopup(Context context) {
        super(context);
        setMaxHeightRatio(0.8f);
    }

    /**
     * Resets the popup and refills it for a product. Before initView the adapter is null, so the
     * call returns without storing the bean. A null bean leaves the current content in place. With
     * exactly one SKU, that SKU's inventory is shown and caps the quantity. Otherwise the quantity
     * field stays hidden, with a cap of 10000000, until updateData sees a full selection.
     */
    public ProductDetailsPopup setDetailsBean(ProductDetailsBean detailsBean) {
        if (adapter == null)
            return this;
        if (detailsBean == null)
            return this;
        this.detailsBean = detailsBean;
        adapter.clearData();
        tagAdapters.clear();
        if (detailsBean.getChoose_spec_values().size() == 1) {
            ProductDetailsBean.ChooseSpecValue spec_value = detailsBean.getChoose_spec_values().get(0);
            stockTv.setText(String.format("库存：%s", spec_value.getInventory()));
            editNumberView.setVisibility(View.VISIBLE);
            editNumberView.setMaxNumber(spec_value.getInventory());
        } else {
            editNumberView.setVisibility(View.GONE);
            stockTv.setText("");
            editNumberView.setMaxNumber(10000000);
        }
        // The quantity restarts at 1 for each product, whatever was entered before.
        editNumberView.setNum(1);

        // The minimum price shows until a SKU is resolved. The updateData call below may overwrite
        // it at once.
        productPrice.setPrice(detailsBean.getMin_price());
        productTitle.setText(detailsBean.getTitle());
        //设置属性信息
        for (ProductDetailsBean.SpecificationsBean.ChooseBean chooseBean : detailsBean.getSpecifications().getChoose()) {
            // This runs only when preselected specs exist, and groups with an empty name are
            // skipped. A value is checked when its group name equals a preselected type and its
            // own name equals that value. Every value of each named group is also disabled.
            if (!StringUtil.isListEmpty(selectSpec)) {
                String name = chooseBean.getName();
                if (StringUtil.isEmpty(name))
                    continue;
                for (SpecBean bean : selectSpec) {
                    String value = bean.getValue();
                    for (ValueBean valueBean : chooseBean.getValue()) {
                        if (name.equals(bean.getType()) && valueBean.getName().equals(value)) {
                            valueBean.setCheck(true);
                        }
                        valueBean.setEnabled(false);
                    }
                }
            }
        }

        List<ProductDetailsBean.ChooseSpecValue> choose_spec_values = detailsBean.getChoose_spec_values();
        // Keys each SKU's suk string to a model holding its price, inventory and source entry. For
        // a duplicate key, only the last entry is kept.
        Map<String, BaseSkuModel> goodsStockHashMap = new HashMap<>();
        for (int j = 0; j < choose_spec_values.size(); j++) {
            ProductDetailsBean.ChooseSpecValue spec_value = choose_spec_values.get(j);
            goodsStockHashMap.put(spec_value.getSuk(), new BaseSkuModel(spec_value.getPrice(), spec_value.getInventory(), spec_value));
        }
        // Gathers one value list per group, in group order, to pass to SkuDataSet together with
        // the SKU map.
        List<List<ValueBean>> specs = new ArrayList<>();
        List<ProductDetailsBean.SpecificationsBean.ChooseBean> chooses = this.detailsBean.getSpecifications().getChoose();
        if (chooses != null) {
            for (ProductDetailsBean.SpecificationsBean.ChooseBean bean : chooses) {
                specs.add(bean.getValue());
            }
        }
        // Built before updateData and before the rows are added, because updateData and the tag
        // listeners both read skuDataSet.
        skuDataSet = new SkuDataSet(specs, goodsStockHashMap, StringUtil.isListNotEmpty(selectSpec));
        updateData();

        if (detailsBean.getSpecifications() != null) {
            // Adding the groups leads to row binding, which recreates the TagAdapters cleared
            // above.
            adapter.addAllData(detailsBean.getSpecifications().getChoose());
        }
        GlideUtil.loadImgNotDefault(mContext, detailsBean.getImages(), shoppingImg);
        return this;
    }

    /**
     * 获取用户选择的属性
     */
    private List<SpecBean> getUserSelectAttr() {
        // Builds one SpecBean per group that has a checked value, typed by the group name. Groups
        // with nothing checked are skipped, so a list shorter than tagAdapters means the selection
        // is incomplete.
        List<SpecBean> selectAttr = new ArrayList<>();
        for (TagAdapter adapter : tagAdapters) {
            ValueBean checkValue = adapter.getCheckValue();
            ProductDetailsBean.SpecificationsBean.ChooseBean chooseBean = adapter.getChooseBean();
            if (checkValue == null)
                continue;
            SpecBean bean = new SpecBean();
            bean.setType(chooseBean.getName());
            bean.setValue(checkValue.getName());
            selectAttr.add(bean);
        }
        return selectAttr;
    }

    /**
     * Does nothing when no listener is set. The zero-stock check runs before the completeness
     * check, so a resolved SKU with no stock shows the stock toast even when some groups are
     * unchecked. The quantity sent comes from the number field.
     */
    private void onAddClick() {
        if (onAddTrolleyListener == null)
            return;
        List<SpecBean> selectAttr = getUserSelectAttr();
        BaseSkuModel selectSkuModel = skuDataSet.getSelectSkuModel();
        if (selectSkuModel != null && selectSkuModel.getStock() == 0) {
            showToast("商品库存不足！");
            return;
        }
        if (selectAttr.size() != tagAdapters.size()) {
            showToast("请选择商品属性");
            return;
        }
        onAddTrolleyListener.onAddTrolley(editNumberView.getNum(), detailsBean, selectAttr);
    }

    @OnClick(R.id.popupProductAddBtn)
    public void onClick(View view) {
        int i = view.getId();
        // The id check limits this handler to the add button.
        if (i == R.id.popupProductAddBtn) {
            onAddClick();
        }
    }

    @Override
    public void initView() {
        // Strikes through the original price, which updateData shows only when a positive
        // subsidised price exists.
        originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Each row shows the group name, the checked value or a prompt built from the group name,
        // and a flow layout holding the group's values.
        adapter = new CommonRvAdapter<ProductDetailsBean.SpecificationsBean.ChooseBean>(mContext, R.layout.item_shopping_attr) {
            @Override
            protected void convert(CommonViewHolder holder, ProductDetailsBean.SpecificationsBean.ChooseBean bean) {
                holder.setText(R.id.attr_nameTv, bean.getName());
                // The first checked value found sets the row's info text.
                ValueBean tempValue = null;
                for (ValueBean value : bean.getValue()) {
                    if (value.isCheck()) {
                        tempValue = value;
                        break;
                    }
                }
                if (tempValue == null) {
                    holder.setText(R.id.attr_InfoTv, String.format("请选择%s", bean.getName()));
                } else {
                    holder.setText(R.id.attr_InfoTv, tempValue.getName());
                }
                // A new TagAdapter is created on each bind and replaces any earlier one for the
                // same group, so getUserSelectAttr and the refresh loop below reach this group.
                TagAdapter tagAdapter = new TagAdapter(mContext, bean);
                FlowTagLayout tagLayout = (FlowTagLayout) holder.getView(R.id.attrFlowTagLayout);
                tagLayout.setAdapter(tagAdapter);
                // On any tag click, the SKU set is refreshed first so that every group's tags
                // redraw from its updated state. After that, the row text and the price and stock
                // are updated.
                tagAdapter.setOnItemSelectListener((isChecked, index, position, value1) -> {
                    skuDataSet.updateSkus();
                    for (TagAdapter tagAdapter1 : tagAdapters) {
                        tagAdapter1.notifyDataSetChanged();
                    }
                    if (value1 == null) {
                        holder.setText(R.id.attr_InfoTv, String.format("请选择%s", bean.getName()));
                    } else {
                        holder.setText(R.id.attr_InfoTv, value1.getName());
                    }
                    updateData();
                });
                // Groups are matched by reference to the ChooseBean object, not by equals.
                int oldIndex = -1;
                for (int k = 0; k < tagAdapters.size(); k++) {
                    if (tagAdapters.get(k).getChooseBean() == bean) {
                        oldIndex = k;
                        break;
                    }
                }
                if (oldIndex >= 0)
                    tagAdapters.set(oldIndex, tagAdapter);
                else
                    tagAdapters.add(tagAdapter);
                // Tags are added last, after the listener is attached and the adapter is
                // registered in tagAdapters.
                tagAdapter.addTags(bean.getValue());
            }
        };
        attrRecyclerView.setLayoutManager(RvUtil.getListMode(mContext));
        attrRecyclerView.setAdapter(adapter);
        // On a first initView this field is still null, because setDetailsBean stores nothing
        // before the adapter exists, so the call returns at once. Product data takes effect only
        // when set after initView.
        setDetailsBean(detailsBean);
    }

    /**
     * Reports a tag click: whether the tag ended checked, the adapter's position in tagAdapters,
     * the tag's position, and the group's checked value or null.
     */
    private interface OnItemSelectListener {

        /**
         * @param isCheck         是否选中
         * @param index           标签下标
         * @param valuePosition   标签的下标
         * @param selectValueBean 选中的数据
         */
        void onItemSelect(boolean isCheck, int index, int valuePosition, ValueBean selectValueBean);
    }

    /**
     * With no resolved SKU, shows the minimum price and hides the stock and both extra prices.
     * With a resolved SKU, a positive subsidised price becomes the shown price and the normal
     * price appears struck through. Stock and quantity appear only once every group is selected.
     * Example: stock 40 shows 40, sets the max to 40 and resets the quantity to 1. Stock 0 shows a
     * red warning and returns, leaving the quantity field as it was.
     */
    public void updateData() {
        BaseSkuModel selectSkuModel = skuDataSet.getSelectSkuModel();
        if (selectSkuModel == null) {
            stockTv.setText("");
            productPrice.setPrice(detailsBean.getMin_price());
            subPriceTv.setVisibility(View.GONE);
            originalPriceTv.setVisibility(View.GONE);
        } else {
            ProductDetailsBean.ChooseSpecValue specValue = (ProductDetailsBean.ChooseSpecValue) selectSkuModel.getChooseSpecValue();
            double sub_price = StringUtil.getDouble(specValue.getSubside_price());
            subPriceTv.setVisibility(sub_price > 0 ? View.VISIBLE : View.GONE);
            productPrice.setPrice(sub_price > 0 ? specValue.getSubside_price() : specValue.getPrice());
            originalPriceTv.setText(sub_price > 0 ? "￥" + specValue.getPrice() : "");
            originalPriceTv.setVisibility(sub_price > 0 ? View.VISIBLE : View.GONE);
            if (skuDataSet.isSelectAll()) {
                // Stock above 10000, for example 25000, shows a capped label, but the quantity max
                // is still set to 25000 below.
                if (selectSkuModel.getStock() > 10000) {
                    stockTv.setText(String.format("库存：%s", "1万" + "+"));
                } else if (selectSkuModel.getStock() == 0) {
                    stockTv.setText("商品库存不足");
                    stockTv.setTextColor(mContext.getResources().getColor(R.color.important_red));
                    return;
                }
                // Restores the gray colour, because an earlier zero-stock selection may have left
                // the text red.
                stockTv.setTextColor(mContext.getResources().getColor(R.color.gray_66));
                if (selectSkuModel.getStock() <= 10000)
                    stockTv.setText(String.format("库存：%s", selectSkuModel.getStock()));
                editNumberView.setVisibility(View.VISIBLE);
                // The stock is cast to int for the quantity cap.
                editNumberView.setMaxNumber((int) selectSkuModel.getStock());
                editNumberView.setNum(1);
            } else {
                stockTv.setText("");
                editNumberView.setVisibility(View.GONE);
            }
        }
    }

    public void enabledNumberText(boolean b) {
        editNumberView.setEnabled(b);
    }

    public void setBottomBtn(String bottomBtn) {
        this.bottomBtn.setText(bottomBtn);
    }

    public String getBottomText() {
        return bottomBtn.getText().toString();
    }

    /**
     * Must be called before setDetailsBean, which reads this list. Tag styling also reads it.
     */
    public void setSelectSpec(List<SpecBean> selectSpec) {
        this.selectSpec = selectSpec;
    }

    public boolean isAddCar() {
        return popupType;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimatorUtils.getBottomToUpAnimation();
    }

    /**
     * A single-choice tag list for one group. At most one CheckBox is tracked as checked through
     * select and checkValue, and the ValueBean check flags are kept in step with them.
     */
    class TagAdapter extends BaseTagAdapter<ValueBean, CheckBox> {
        private CompoundButton select;
        private ValueBean checkValue;
        ProductDetailsBean.SpecificationsBean.ChooseBean chooseBean;
        private OnItemSelectListener onItemSelectListener;

        void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
            this.onItemSelectListener = onItemSelectListener;
        }

        private TagAdapter(Context context, ProductDetailsBean.SpecificationsBean.ChooseBean chooseBean) {
            super(context);
            this.chooseBean = chooseBean;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_shopping_color_category;
        }

        @Override
        protected CheckBox newViewHolder(View baseView) {
            return baseView.findViewById(R.id.tagTextView);
        }

        ProductDetailsBean.SpecificationsBean.ChooseBean getChooseBean() {
            return chooseBean;
        }

        ValueBean getCheckValue() {
            return checkValue;
        }

        @Override
        protected void convert(CheckBox holder, ValueBean bean, int position) {
            holder.setText(bean.getName());
            // A value already flagged as checked, for example a preselected one, becomes the
            // current selection when its tag is bound.
            if (bean.isCheck()) {
                select = holder;
                checkValue = bean;
            }
            bean.setCheckBox(holder);
            // The CheckBox has already toggled when this runs, so its state becomes the bean's
            // flag. Checking unchecks the previous box and its bean. Unchecking clears the
            // selection. The listener then receives the new state.
            holder.setOnClickListener((v) -> {
                bean.setCheck(holder.isChecked());
                if (bean.isCheck()) {
                    if (select != null) {
                        select.setChecked(false);
                    }
                    if (checkValue != null) {
                        checkValue.setCheck(false);
                    }
                    select = holder;
                    checkValue = getItem(position);
                } else {
                    checkValue = null;
                }
                // The group index is this adapter's position in tagAdapters, or -1 if a later bind
                // replaced it.
                if (onItemSelectListener != null)
                    onItemSelectListener.onItemSelect(bean.isCheck(), tagAdapters.indexOf(this), position, checkValue);
            });
            // Enabled tags, and checked tags while preselected specs exist, get the selectable
            // background at full opacity. All other tags get a gray background at 40% opacity.
            bean.setOnStatusChanger((valueTextView, checkBox) -> {
                if (checkBox.isEnabled() || (StringUtil.isListNotEmpty(selectSpec) && checkBox.isChecked())) {
                    checkBox.setAlpha(1.0f);
                    checkBox.setBackground(mContext.getResources().getDrawable(R.drawable.selector_bg_category));
                } else {
                    checkBox.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray5_2dp));
                    checkBox.setAlpha(0.4f);
                }
            });
        }
    }

    /**
     * The stock parameter carries the quantity from the number field, followed by the product and
     * one SpecBean per group.
     */
    public interface OnAddTrolleyListener {
        void onAddTrolley(int stock, ProductDetailsBean detailsBean, List<SpecBean> selectAttr);

    }
}
