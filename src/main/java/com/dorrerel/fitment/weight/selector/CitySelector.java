/*
 * Shows a province, city and district picker with one, two or three columns, and builds the
 * location data only once per process. The public show() stores the caller's context, column
 * count, title and callback. On first use it asks CityCache for the location tree, flattens it
 * with loadData into three parallel lists, and then calls the private show(). Later calls reuse
 * the lists directly. The private show() clears the stored context and callback as it uses them,
 * so each public call opens at most one picker.
 */
package com.dorrerel.fitment.weight.selector;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorrerel.base.base.BaseActivity;
import com.dorrerel.base.base.SuperActivity;
import com.dorrerel.fitment.R;
import com.dorrerel.fitment.common.bean.LocationInfo;
import com.dorrerel.fitment.common.cache.CityCache;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CitySelector {

    private CitySelector() {
    }

    private static CitySelector instance;

    /**
     * Lazily creates the shared selector; the static field keeps it, and with it the cached
     * location lists, alive for as long as the class is loaded.
     */
    public static CitySelector getInstance() {
        if (instance == null) {
            synchronized (CitySelector.class) {
                if (instance == null) {
                    instance = new CitySelector();
                }
            }
        }
        return instance;
    }


    /**
     * Top-level provinces; options2Items and options3Items are indexed in step with this list.
     */
    private List<LocationInfo> options1Items = new ArrayList<>();
    /**
     * options2Items.get(p) holds the cities of province p.
     */
    private List<List<LocationInfo>> options2Items = new ArrayList<>();
    /**
     * options3Items.get(p).get(c) holds the districts of city c in province p.
     */
    private List<List<List<LocationInfo>>> options3Items = new ArrayList<>();


    /**
     * Reads an asset file line by line and joins the lines with no separator; on an IOException it
     * prints the trace and returns whatever was read so far, possibly an empty string.
     */
    private String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * Only a BaseActivity context is passed on to the cache, cast as SuperActivity; any other
     * context passes null. The callback fills the lists and then shows the picker for the request
     * stored by the public show().
     */
    private void initData(Context context) {
        SuperActivity baseActivity = null;
        if (context instanceof BaseActivity) {
            baseActivity = (SuperActivity) context;
        }
        CityCache.getInstance().getCityData(locationInfoList -> {
            loadData(locationInfoList);
            show();
        }, baseActivity);


    }

    /**
     * Flattens the tree into the three parallel lists. A city with no districts gets one empty
     * LocationInfo, so the third column is never empty. For example, a province with two cities,
     * where the first has three districts and the second has none, adds cities [c1, c2] and
     * districts [[d1, d2, d3], [empty]].
     */
    private void loadData(List<LocationInfo> locationInfoList) {
        options1Items = locationInfoList;
        for (LocationInfo provinceInfo : locationInfoList) {
            List<LocationInfo> cityList = new ArrayList<>();
            List<List<LocationInfo>> threeCityList = new ArrayList<>();
            for (LocationInfo cityInfo : provinceInfo.getChilds()) {
                cityInfo.getRegion_name();
                cityList.add(cityInfo);
                List<LocationInfo> threeCityInfoList = new ArrayList<>();
                if (cityInfo.getChilds() != null && cityInfo.getChilds().size() != 0) {
                    threeCityInfoList.addAll(cityInfo.getChilds());
                } else {
                    threeCityInfoList.add(new LocationInfo());
                }
                threeCityList.add(threeCityInfoList);
            }
            options2Items.add(cityList);
            options3Items.add(threeCityList);
        }

    }


    public interface OnCitySelect {
        void onSelect(LocationInfo provinceInfo, LocationInfo cityInfo, LocationInfo areaInfo);
    }

    private Context context;

    /**
     * A num of 1 or 2 sets the column count; any other value gives three columns. Data is loaded
     * only while options1Items is empty.
     */
    public void show(Context context, int num, String title, OnCitySelect onCitySelect) {
        this.context = context;
        this.num = num;
        this.title = title;
        this.onCitySelect = onCitySelect;
        if (options1Items.size() == 0) {
            //加载省市区数据
            initData(context);
        } else {
            show();
        }
    }

    private int num;
    private String title;
    private OnCitySelect onCitySelect;

    /**
     * Returns at once if the stored context is already null, which happens when it was used by an
     * earlier call. The fields are copied to locals and cleared, so the singleton does not keep
     * holding the caller's context or callback after the picker is built.
     */
    private void show() {
        if (context == null) {
            return;
        }
        Context context = this.context;
        OnCitySelect onCitySelect = this.onCitySelect;
        this.context = null;
        this.onCitySelect = null;
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Maps the picker's indices back through the same parallel lists that were passed
                // to setPicker.
                onCitySelect.onSelect(options1Items.get(options1),
                        options2Items.get(options1).get(option2),
                        options3Items.get(options1).get(option2).get(options3));
            }
        }).setTitleText(title).setCancelColor(context.getResources().getColor(R.color.colorAccent)).setSubmitColor(context.getResources().getColor(R.color.colorAccent)).setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        // The columns are linked, so the second and third columns follow the selection made in the
        // columns before them.
        if (num == 1) {
            pvOptions.setPicker(options1Items);
        } else if (num == 2) {
            pvOptions.setPicker(options1Items, options2Items);
        } else {
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        pvOptions.show();
    }
}
