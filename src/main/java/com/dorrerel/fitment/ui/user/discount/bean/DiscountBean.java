package com.dorrerel.fitment.ui.user.discount.bean;

import java.util.List;

/**
 * Discount account: balance (pref_bl), transferred in (pref_zz), given away (pref_hz), spent
 * (pref_zc), and the latest changes in list.
 */
public class DiscountBean {
    private String pref_bl;
    private String pref_zz;
    private String pref_hz;
    private String pref_zc;
    private List<ListBean> list;

    public String getPref_bl() {
        return pref_bl;
    }

    public String getPref_zz() {
        return pref_zz;
    }

    public String getPref_hz() {
        return pref_hz;
    }

    public String getPref_zc() {
        return pref_zc;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One change: act is its sign ("+" or "-") and amount the value.
     */
    public static class ListBean {
        private String typename;
        private String time;
        private String act;
        private String amount;

        public String getTypename() {
            return typename;
        }

        public String getTime() {
            return time;
        }

        public String getAct() {
            return act;
        }

        public String getAmount() {
            return amount;
        }
    }
}
