/*
 * Parsed reply for the withdraw page. Each Account gives a holder name, a bank type and a card
 * number, and nothing here checks the balance against them.
 */
package com.dorrerel.fitment.ui.user.bank.bean;

import java.util.List;

/**
 * Withdraw screen data: the withdrawable balance and the accounts money can go to.
 */
public class WithdrawPageBean {
    private String total_bl;
    private List<Account> accounts;

    public String getTotal_bl() {
        return total_bl;
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    /**
     * The class is static, so an Account can be created without an enclosing WithdrawPageBean
     * instance.
     */
    public static class Account {
        private String name;
        private String bank_type;
        private String bank_number;

        public String getName() {
            return name;
        }

        public String getBank_type() {
            return bank_type;
        }

        public String getBank_number() {
            return bank_number;
        }
    }
}
