/*
 * Holds a balance payload as four string amounts plus a list of entries, with each entry's fields
 * filled by Gson through its field names or the alternate keys declared on them. Every accessor
 * passes its value through unchanged, except the entry's act getter, which routes through
 * StringUtil.checkNull.
 */
package com.dorrerel.fitment.ui.user.balance.bean;

import com.google.gson.annotations.SerializedName;
import com.dorrerel.base.utils.string.StringUtil;

import java.util.List;

public class BalanceBean {

    private String total_bl;
    private String recharge_bl;
    private String zc_amount;
    private String freeze_bl;
    /**
     * Stays null when the payload has no list, since Gson leaves absent fields unset, and getList
     * returns it as stored.
     */
    private List<ListBean> list;

    public String getTotal_bl() {
        return total_bl;
    }

    public void setTotal_bl(String total_bl) {
        this.total_bl = total_bl;
    }

    public String getRecharge_bl() {
        return recharge_bl;
    }

    public void setRecharge_bl(String recharge_bl) {
        this.recharge_bl = recharge_bl;
    }

    public String getZc_amount() {
        return zc_amount;
    }

    public void setZc_amount(String zc_amount) {
        this.zc_amount = zc_amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getFreeze_bl() {
        return freeze_bl;
    }

    public void setFreeze_bl(String freeze_bl) {
        this.freeze_bl = freeze_bl;
    }

    public static class ListBean {

        private String act;
        /**
         * Gson fills this from either "amount" or "change_fr" when reading; if both keys appear,
         * the one read last wins, and writing always uses "amount".
         */
        @SerializedName(value = "amount", alternate = {"change_fr"})
        private String amount;
        /**
         * Read from either "time" or "create_time", with the same last-read-wins rule when both
         * are present.
         */
        @SerializedName(value = "time", alternate = {"create_time"})
        private String time;

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        /**
         * Declared after its accessors, but Gson still maps it by its own name "typename".
         */
        private String typename;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAct() {
            // The only getter here that does not return its field raw; act goes through
            // StringUtil.checkNull first.
            return StringUtil.checkNull(act);
        }

        public void setAct(String act) {
            this.act = act;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
