/*
 * Models the trolley response: a base block with order totals and a list of merchant groups, each
 * holding its products. Each group also carries transient selection state that is kept in step
 * with a recyclable CheckBox, like the product bean. Setting a group's state can cascade to all
 * its goods.
 */
package com.dorrerel.fitment.ui.user.shopping.trolley.bean;

import android.widget.CheckBox;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车商品基础 详情 Bean
 */
@SuppressWarnings("unused")
public class TrolleyProductListResult implements Serializable {


    private BaseBean base;
    private List<ListBean> list;

    public BaseBean getBase() {
        return base;
    }

    public void setBase(BaseBean base) {
        this.base = base;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class BaseBean implements Serializable {

        private double total_price;
        private int buy_count;

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public int getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(int buy_count) {
            this.buy_count = buy_count;
        }
    }

    /**
     * One merchant group. Its goods list is the one the adapter edits in place when items are
     * deleted.
     */
    public static class ListBean implements Serializable {

        private int member_id;
        private String mname;
        private Object rname;
        private List<TrolleyProductBean> goods;
        @Expose
        private transient CheckBox checkable;


        /**
         * Holds the group's state while no box is attached.
         */
        private transient boolean isSelected;

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getMname() {
            return mname;
        }

        public void setMname(String mname) {
            this.mname = mname;
        }

        public Object getRname() {
            return rname;
        }

        public void setRname(Object rname) {
            this.rname = rname;
        }

        public List<TrolleyProductBean> getGoods() {
            return goods;
        }

        public void setGoods(List<TrolleyProductBean> goods) {
            this.goods = goods;
        }

        public CheckBox getCheckable() {
            return checkable;
        }

        /**
         * The attached box takes priority, because user clicks change the box directly.
         */
        public boolean isCheck() {
            return checkable != null ? checkable.isChecked() : isSelected;
        }

        public void setCheck(boolean check) {
            if (checkable != null) {
                this.checkable.setChecked(check);
            }
            isSelected = check;
        }

        /**
         * Sets the group itself, then each product. Products without a box update only their flag
         * and show it when next bound.
         */
        public void setAllCheck(boolean check) {
            setCheck(check);
            for (TrolleyProductBean goods1 : goods) {
                goods1.setCheck(check);
            }
        }

        public void setCheckable(CheckBox checkable) {
            // Reads the current state before the new box is stored, so the state comes from the
            // previous box if one was attached, otherwise from the flag, and is pushed onto the
            // new box.
            checkable.setChecked(isCheck());
            this.checkable = checkable;
        }
    }

}
