/*
 * Tracks which SKU options can still be chosen, given the options already checked. Options come as
 * rows, one row per attribute. A model is looked up by joining one option name per row with
 * semicolons. updateSkus enables or disables every option by testing whether the combination it
 * would form exists in the map. getSelectSkuModel returns the model for the checked options.
 * Callers set check flags on the beans, then call updateSkus.
 */
package com.dorrerel.fitment.ui.user.shopping.sku;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SkuDataSet<T extends BaseAttrBean> {
    List<List<T>> attrBeans;
    Map<String, BaseSkuModel> modelMap;
    boolean enabledAll;

    /**
     * modelMap must be non-null because size() is called on it. An empty map is kept as it is;
     * otherwise the result of SkuUtil.skuCollection replaces it.
     */
    public SkuDataSet(List<List<T>> attrBeans, Map<String, BaseSkuModel> modelMap) {
        this.attrBeans = attrBeans;
        if (modelMap.size() != 0)
            this.modelMap = SkuUtil.skuCollection(modelMap);
        else
            this.modelMap = modelMap;
        initSku();
    }

    /**
     * Same as the other constructor, except that initSku runs only when isInit is false.
     */
    public SkuDataSet(List<List<T>> attrBeans, Map<String, BaseSkuModel> modelMap, boolean isInit) {
        this.attrBeans = attrBeans;
        if (modelMap.size() != 0)
            this.modelMap = SkuUtil.skuCollection(modelMap);
        else
            this.modelMap = modelMap;
        if (!isInit)
            initSku();
    }

    /**
     * Enables an option only when its bare name is itself a key in modelMap.
     */
    private void initSku() {
        for (List<T> attrList : attrBeans) {
            for (T attrBean : attrList) {
                attrBean.setEnabled(modelMap.get(attrBean.getName()) != null);
            }
        }
    }

    /**
     * Builds the key an option would form. Position pos uses name, each other row uses its first
     * checked option, and rows with nothing checked are skipped. For example, with Red checked in
     * row 0, pos 1 and name M give "Red;M".
     */
    private String getSkuKey(int pos, String name) {
        StringBuilder builder = new StringBuilder();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < attrBeans.size(); i++) {
            List<T> list = attrBeans.get(i);
            if (i != pos) {
                for (T t : list) {
                    if (t.isCheck()) {
                        names.add(t.getName());
                        break;
                    }
                }
            } else {
                names.add(name);
            }
        }

        for (int i = 0; i < names.size(); i++) {
            builder.append(names.get(i));
            if (i != names.size() - 1)
                builder.append(";");
        }
        return builder.toString();
    }

    public void updateSkus() {
        for (int i = 0; i < attrBeans.size(); i++) {
            List<T> list = attrBeans.get(i);

            for (int j = 0; j < list.size(); j++) {
                T t = list.get(j);
                String skuKey = getSkuKey(i, t.getName());
                BaseSkuModel model = modelMap.get(skuKey);

                if (model == null) {
                    t.setEnabled(false);
                } else {
                    t.setEnabled(true);
                }
            }
        }
    }

    /**
     * True when every row has at least one checked option; an empty attrBeans gives true.
     */
    public boolean isSelectAll() {
        for (int i = 0; i < attrBeans.size(); i++) {
            boolean isSelect = false;
            List<T> list = attrBeans.get(i);
            for (T t : list) {
                if (t.isCheck())
                    isSelect = true;
            }
            if (!isSelect) {
                return false;
            }
        }
        return true;
    }

    /**
     * Joins the first checked name of each row with ";" and looks the result up, so it returns
     * null when that combination has no model.
     */
    public BaseSkuModel getSelectSkuModel() {
        StringBuilder builder = new StringBuilder();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < attrBeans.size(); i++) {
            List<T> list = attrBeans.get(i);
            for (T t : list) {
                if (t.isCheck()) {
                    names.add(t.getName());
                    break;
                }
            }
        }

        for (int i = 0; i < names.size(); i++) {
            builder.append(names.get(i));
            if (i != names.size() - 1)
                builder.append(";");
        }
        return modelMap.get(builder.toString());
    }
}
