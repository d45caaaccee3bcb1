/*
 * Plain holder for a bound withdrawal account, with getters and setters that do no checks. All
 * seven fields are Strings, account_type included, so callers compare the type as text such as "1"
 * rather than as a number. Any field the source leaves out stays null.
 */
package com.ixvera.yingepin.ui.mine.bean;

/**
 * 绑定的提现账户：account_type 1 微信，2 支付宝，3 银行卡
 */
public class BindAccountInfoBean {

    /**
     * A String, not an int, so "1" and 1 are different kinds of value here; no default is set, so
     * an absent type is null.
     */
    private String account_type;
    private String true_name;
    private String qrcode;
    private String cardname;
    private String cardbank;
    private String phone;
    private String account_id;

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public String getCardbank() {
        return cardbank;
    }

    public void setCardbank(String cardbank) {
        this.cardbank = cardbank;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }
}
