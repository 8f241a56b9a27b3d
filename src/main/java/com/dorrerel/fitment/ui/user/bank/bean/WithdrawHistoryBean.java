/*
 * One withdrawal record: the amount, its status name, when it was requested and when it was
 * checked, all kept as text from the server.
 */
package com.dorrerel.fitment.ui.user.bank.bean;

public class WithdrawHistoryBean {
    private String money;
    private String status_name;
    private String create_time;
    private String check_time;

    public String getMoney() {
        return money;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCheck_time() {
        return check_time;
    }
}
