/*
 * Holds a checkout summary as a Serializable bean: base carries the totals, counts and an address,
 * and list carries the product groups in the same TrolleyProductListResult.ListBean form that
 * CloseAccountProductAdapter displays. Every member is a plain get/set pair with no checks, so
 * values stay null or zero until set.
 */
package com.dorrerel.fitment.ui.user.closeaccount.bean;

import com.dorrerel.fitment.ui.user.address.bean.MyAddressBean;
import com.dorrerel.fitment.ui.user.shopping.trolley.bean.TrolleyProductListResult;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every non-null object reachable from base and
 * list is itself serializable.
 */
public class CloseAccountResult implements Serializable{

    private BaseBean base;

    public BaseBean getBase() {
        return base;
    }

    public void setBase(BaseBean base) {
        this.base = base;
    }

    public static class BaseBean implements Serializable{
        /**
         * total_price : 38600.00
         * preferential_price : 100.00
         * goods_count : 1
         * buy_count : 1
         */

        private String total_price;
        /**
         * Prices are kept as strings, so they have to be parsed before any arithmetic.
         */
        private String preferential_price;
        /**
         * Both counts default to 0 when the source never sets them.
         */
        private int goods_count;
        private int buy_count;
        private MyAddressBean address;

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getPreferential_price() {
            return preferential_price;
        }

        public void setPreferential_price(String preferential_price) {
            this.preferential_price = preferential_price;
        }

        public int getGoods_count() {
            return goods_count;
        }

        public void setGoods_count(int goods_count) {
            this.goods_count = goods_count;
        }

        public int getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(int buy_count) {
            this.buy_count = buy_count;
        }

        public MyAddressBean getAddress() {
            return address;
        }

        public void setAddress(MyAddressBean address) {
            this.address = address;
        }

    }
    /**
     * Same group type that CloseAccountProductAdapter binds, so this list can be fed to that
     * adapter directly.
     */
    private List<TrolleyProductListResult.ListBean> list;

    public List<TrolleyProductListResult.ListBean> getList() {
        return list;
    }

    public void setList(List<TrolleyProductListResult.ListBean> list) {
        this.list = list;
    }

}
