/*
 * Turns a map of full spec keys into a lookup table for any partial selection. Each key is split
 * on ";", expanded into subsets by a bitmask loop, and merged into a new map, with stock summed
 * for each subset.
 */
package com.dorrerel.fitment.ui.user.shopping.sku;

import java.util.HashMap;
import java.util.Map;

/**
 * SKU组合算法：把"红;M"这样的完整规格键展开成所有按原顺序的子组合（"红"、"M"、"红;M"），
 * 子组合的库存是包含它的SKU库存之和，价格和规格取第一个包含它的SKU。
 */
public class SkuUtil {

    public static Map<String, BaseSkuModel> skuCollection(Map<String, BaseSkuModel> initData) {
        Map<String, BaseSkuModel> result = new HashMap<>();
        for (Map.Entry<String, BaseSkuModel> entry : initData.entrySet()) {
            String[] attrs = entry.getKey().split(";");
            BaseSkuModel model = entry.getValue();
            // Each nonzero mask picks a subset of attrs in their original order; for "A;B", mask 1
            // gives "A", 2 gives "B" and 3 gives "A;B".
            for (int mask = 1; mask < (1 << attrs.length); mask++) {
                StringBuilder key = new StringBuilder();
                for (int i = 0; i < attrs.length; i++) {
                    if ((mask & (1 << i)) != 0) {
                        if (key.length() > 0) key.append(";");
                        key.append(attrs[i]);
                    }
                }
                BaseSkuModel old = result.get(key.toString());
                if (old == null) {
                    // Stores a copy rather than model itself, so the later addStock calls never
                    // change the entries of initData.
                    result.put(key.toString(), new BaseSkuModel(model.getPrice(), model.getStock(), model.getChooseSpecValue()));
                } else {
                    // With SKUs "A;B" at stock 3 and "A;C" at stock 2, key "A" ends at 5 but keeps
                    // the price of whichever entry came first.
                    old.addStock(model.getStock());
                }
            }
        }
        return result;
    }
}
