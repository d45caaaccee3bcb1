/*
 * Holds a wallet balance and a withdrawal fee as plain strings, with no parsing or checks, so
 * callers convert them before doing arithmetic.
 */
package com.ixvera.yingepin.ui.mine.activity;

/**
 * 钱包余额与提现手续费（百分比）
 */
public class MoneyInfoBean {

    private String user_money;
    /**
     * Kept as text, so a fee such as "0.6" must be parsed by the reader.
     */
    private String withdraw_handling_fee;

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getWithdraw_handling_fee() {
        return withdraw_handling_fee;
    }

    public void setWithdraw_handling_fee(String withdraw_handling_fee) {
        this.withdraw_handling_fee = withdraw_handling_fee;
    }
}
