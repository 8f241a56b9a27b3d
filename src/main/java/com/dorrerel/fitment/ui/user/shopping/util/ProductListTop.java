/*
 * Builds a three-panel filter bar (location, brand, price) on a MyDropDownMenu and sends each
 * panel's choices to one optional DataSelectChanger. The static init inflates the panels, gives
 * them to the menu with the header titles, and then constructs the object, which wires each
 * panel's controls. Every callback also receives the menu header TextView for its panel, found by
 * tab index: 0 location, 1 brand, 2 price. The menu gets its data later, through initLocationList
 * and initBrand(List).
 */
package com.dorrerel.fitment.ui.user.shopping.util;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrerel.base.rvadapter.CommonRvAdapter;
import com.dorrerel.base.rvadapter.CommonViewHolder;
import com.dorrerel.base.utils.RvUtil;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.LocationInfo;
import com.dorrerel.fitment.ui.user.shopping.bean.ProductBrandBean;
import com.dorrerel.fitment.weight.drop.MyDropDownMenu;
import com.dorrerel.fitment.weight.selector.TabListSelector;

import java.util.ArrayList;
import java.util.List;

public class ProductListTop {

    /**
     * The panels are read by position from viewList, so init must add them in location, brand,
     * price order. The init steps run after mContext and dropDownMenu are set because the
     * listeners they install use both fields.
     */
    private ProductListTop(MyDropDownMenu dropDownMenu, Context mContext, LayoutInflater inflater, List<View> viewList) {
        locationView = viewList.get(0);
        brandView = viewList.get(1);
        priceView = viewList.get(2);
        this.mContext = mContext;
        this.dropDownMenu = dropDownMenu;
        initBrand();
        initPrice();
        initCitys();
    }

    /**
     * This order must match the order in viewList, because getTextView(0), (1) and (2) are chosen
     * by this index.
     */
    private static final String headers[] = {"区域", "品牌", "价格"};
    private View locationView;
    private View brandView;
    private View priceView;
    private EditText maxEdit, minEdit;
    private Context mContext;
    private CommonRvAdapter<ProductBrandBean> brandAdapter;
    private RecyclerView brandRecyView;
    /**
     * Every call through this listener is null-checked, so selections made before it is set are
     * dropped without notice.
     */
    private DataSelectChanger dataSelectChanger;
    private MyDropDownMenu dropDownMenu;

    public void setDataSelectChanger(DataSelectChanger dataSelectChanger) {
        this.dataSelectChanger = dataSelectChanger;
    }

    public interface DataSelectChanger {

        void onPriceReset(TextView textView);

        void onPriceChanger(String max, String min);

        void onBrandSelectChanger(ProductBrandBean bean, TextView textView);

        void onCityChanger(TextView textView, LocationInfo province, LocationInfo city, LocationInfo district);

        void onCityReset(TextView textView);
    }

    public void initData() {


    }

    /**
     * init is the only way to get an instance. It inflates each panel with no parent and registers
     * the panels with the menu before the constructor attaches any listener.
     */
    public static ProductListTop init(MyDropDownMenu dropDownMenu, Context context, LayoutInflater inflater) {
        List<View> viewList = new ArrayList<>();
        View locationView = inflater.inflate(R.layout.page_shopping_location_sel_layout, null);
        View brandView = inflater.inflate(R.layout.page_shopping_brand_sel_layout, null);
        View priceView = inflater.inflate(R.layout.page_shopping_price_sel_layout, null);
        viewList.add(locationView);
        viewList.add(brandView);
        viewList.add(priceView);
        dropDownMenu.setDropDownMenu(headers, viewList);
        return new ProductListTop(dropDownMenu, context, inflater, viewList);
    }

    private TabListSelector tabListSelector;

    private void initBrand() {
        brandRecyView = brandView.findViewById(R.id.mRefreshView);
        // Each row hides its checkImg when it is bound. Clicks on the row root go to the
        // child-click listener below.
        brandAdapter = new CommonRvAdapter<ProductBrandBean>(mContext, R.layout.item_common_select) {
            @Override
            protected void convert(CommonViewHolder holder, ProductBrandBean data) {
                holder.setText(R.id.item_text_view, data.getName());
                holder.getView(R.id.checkImg).setVisibility(View.GONE);
                holder.addOnClickListener(R.id.item_common_select_root);
            }
        };

        brandAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                View view1 = view.findViewById(R.id.checkImg);
                // Tapping the row whose check image is already visible returns early and leaves
                // the menu open. Any other tap hides the previously marked image before marking
                // the new one.
                if (lastView != view1 || view1.getVisibility() != View.VISIBLE) {
                    if (lastView != null) {
                        lastView.setVisibility(View.GONE);
                    }
                } else {
                    return;
                }

                lastView = view1;
                lastView.setVisibility(View.VISIBLE);
                ProductBrandBean m = (ProductBrandBean) adapter.getItem(position);
                if (dataSelectChanger != null) {
                    dataSelectChanger.onBrandSelectChanger(m, dropDownMenu.getTextView(1));
                }
                dropDownMenu.closeMenu();

            }
        });
        // Reset sends a null bean to mean "no brand" and clears the shared row mark.
        brandView.findViewById(R.id.rest_btn).setOnClickListener(view -> {
            if (dataSelectChanger != null) {
                dataSelectChanger.onBrandSelectChanger(null, dropDownMenu.getTextView(1));
            }
            if (lastView != null) {
                lastView.setVisibility(View.GONE);
                lastView = null;
            }

            dropDownMenu.closeMenu();
        });
        brandRecyView.setAdapter(brandAdapter);
        brandRecyView.setLayoutManager(RvUtil.getListMode(mContext));
    }

    /**
     * These hold the last price pair that was delivered, so that closing the menu again with the
     * same input does not fire a duplicate callback.
     */
    private String oldMaxText;
    private String oldMinText;

    private void initPrice() {
        maxEdit = priceView.findViewById(R.id.maxPriceId);
        minEdit = priceView.findViewById(R.id.minPriceEdit);
        // This listener runs on every close of the drop-down, whichever panel was open, and the
        // index is ignored. Price changes are therefore sent only when the menu closes.
        dropDownMenu.setOnDropClose(index -> {
            String maxText = maxEdit.getText().toString();
            String minText = minEdit.getText().toString();
            // If both fields are empty, nothing is sent and the old values stay as they are.
            if (maxText.equals("") && minText.equals("")) {
                return;
            }

            // Example: the last pair sent was "500"/"100" and the menu closes again with
            // "500"/"100". The callback is skipped. Changing either field to "600" sends it.
            if (maxText.equals(oldMaxText) && minText.equals(oldMinText)) {
                return;
            }
            oldMaxText = maxText;
            oldMinText = minText;

            if (dataSelectChanger != null) {
                dataSelectChanger.onPriceChanger(oldMaxText, oldMinText);
            }
        });
        //重置
        priceView.findViewById(R.id.rest_btn).setOnClickListener(v -> {
            // The fields are cleared before closeMenu, so the close listener sees both fields
            // empty and sends no price change alongside onPriceReset. Nulling the old values means
            // any later non-empty input counts as new.
            minEdit.getText().clear();
            maxEdit.getText().clear();
            oldMinText = null;
            oldMaxText = null;

            if (dataSelectChanger != null) {
                dataSelectChanger.onPriceReset(dropDownMenu.getTextView(2));
            }
            dropDownMenu.closeMenu();
        });
    }

    private void initCitys() {
        tabListSelector = locationView.findViewById(R.id.locationTabListSelector);
        tabListSelector.setOnSelect(new TabListSelector.OnSelect<LocationInfo>() {
            @Override
            public boolean onSelect(LocationInfo... infos) {
                Log.e("select:", infos.toString());
                // Missing levels are passed as null. For example, a two-item selection gives the
                // province and the city, with the district set to null.
                if (dataSelectChanger != null)
                    dataSelectChanger.onCityChanger(dropDownMenu.getTextView(0), infos[0],
                            infos.length > 1 ? infos[1] : null, infos.length > 2 ? infos[2] : null);
                if (infos != null) {
                    // The menu closes only when all three levels have been chosen. Shorter
                    // selections keep it open.
                    if (infos.length == 3)
                        dropDownMenu.closeMenu();
                }
                return false;
            }
        });
        //重置
        locationView.findViewById(R.id.rest_btn).setOnClickListener(view -> {
            if (dataSelectChanger != null)
                dataSelectChanger.onCityReset(dropDownMenu.getTextView(0));
            dropDownMenu.closeMenu();
        });
    }

    /**
     * This can only be called after init has created tabListSelector. The FragmentManager is
     * passed straight through to the selector.
     */
    public void initLocationList(List<LocationInfo> locationInfoList, FragmentManager fragmentManager) {
        tabListSelector.setData(locationInfoList, fragmentManager);
    }

    /**
     * This is the check image currently shown in the brand list. The item click handler and the
     * brand reset button both share it.
     */
    private View lastView;

    /**
     * This replaces the whole brand list: it clears the old data first, then adds the new list.
     */
    public void initBrand(List<ProductBrandBean> brandList) {
        brandAdapter.clearData();
        brandAdapter.addAllData(brandList);
    }


}
