/*
 * Holds price, stock and the originating spec entry for one SKU or partial combination. Stock is a
 * long so that SkuUtil can add to it through the package-private addStock.
 */
package com.dorrerel.fitment.ui.user.shopping.sku;

import com.dorrerel.base.utils.string.StringUtil;

/**
 * 一个SKU（或部分规格组合）的价格和库存。chooseSpecValue is the spec entry the model came from.
 */
public class BaseSkuModel {
    private String price;
    private long stock;
    private Object chooseSpecValue;

    public BaseSkuModel(String price, String stock, Object chooseSpecValue) {
        // The stock text goes through StringUtil.getDouble and is then cast, which truncates
        // toward zero; for example, 12.9 becomes 12.
        this(price, (long) StringUtil.getDouble(stock), chooseSpecValue);
    }

    /**
     * Package-private, so only code in this package builds a model from an already numeric stock.
     */
    BaseSkuModel(String price, long stock, Object chooseSpecValue) {
        this.price = price;
        this.stock = stock;
        this.chooseSpecValue = chooseSpecValue;
    }

    public String getPrice() {
        return price;
    }

    public long getStock() {
        return stock;
    }

    void addStock(long stock) {
        this.stock += stock;
    }

    public Object getChooseSpecValue() {
        return chooseSpecValue;
    }
}
