/*
 * Holds one product's details response: header fields, a photo gallery, spec groups and the list
 * of sellable combinations. SpecificationsBean wraps the groups, each ChooseBean pairs a group
 * name with its ValueBean options, and each ChooseSpecValue carries price and stock for one
 * combination keyed by suk.
 */
package com.dorrerel.fitment.ui.user.shopping.details.bean;

import com.dorrerel.fitment.ui.user.shopping.bean.ValueBean;

import java.util.List;

/**
 * Product details. specifications lists the spec groups with their values; choose_spec_values
 * lists every sellable combination (SKU) with its price and stock.
 */
public class ProductDetailsBean {
    /**
     * id is the only numeric field; every price and count below is a string that the caller must
     * parse.
     */
    private int id;
    private String title;
    private String specialTitle;
    private String images;
    private String price;
    private String min_price;
    private String coupon_amount;
    private String sales_count;
    private String access_count;
    private String content_web;
    /**
     * Gallery entries, each wrapping a single images string.
     */
    private List<DetailsPhoto> photo;
    /**
     * A single object that wraps the group list, not a list itself, so callers go through
     * getChoose().
     */
    private SpecificationsBean specifications;
    /**
     * One entry per sellable combination, each with its own price, subsidised price and stock as
     * text.
     */
    private List<ChooseSpecValue> choose_spec_values;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSpecialTitle() {
        return specialTitle;
    }

    public String getImages() {
        return images;
    }

    public String getPrice() {
        return price;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getSales_count() {
        return sales_count;
    }

    public String getAccess_count() {
        return access_count;
    }

    public String getContent_web() {
        return content_web;
    }

    public List<DetailsPhoto> getPhoto() {
        return photo;
    }

    public SpecificationsBean getSpecifications() {
        return specifications;
    }

    public List<ChooseSpecValue> getChoose_spec_values() {
        return choose_spec_values;
    }

    /**
     * Wraps one gallery image string, read through getImages().
     */
    public static class DetailsPhoto {
        private String images;

        public String getImages() {
            return images;
        }
    }

    /**
     * Holder for the spec groups; getChoose() may be null if the response leaves it out.
     */
    public static class SpecificationsBean {
        private List<ChooseBean> choose;

        public List<ChooseBean> getChoose() {
            return choose;
        }

        /**
         * A spec group: its name and its values.
         */
        public static class ChooseBean {
            private String name;
            /**
             * The options of this group, in the order they arrive in the response.
             */
            private List<ValueBean> value;

            public String getName() {
                return name;
            }

            public List<ValueBean> getValue() {
                return value;
            }
        }
    }

    /**
     * One SKU. suk is the key SkuDataSet matches a selection against; subside_price is a
     * subsidised price, used when above 0.
     */
    public static class ChooseSpecValue {
        private String suk;
        private String price;
        private String subside_price;
        /**
         * Stock as text; callers parse it before comparing or summing.
         */
        private String inventory;

        public String getSuk() {
            return suk;
        }

        public String getPrice() {
            return price;
        }

        public String getSubside_price() {
            return subside_price;
        }

        public String getInventory() {
            return inventory;
        }
    }
}
