/*
 * Holds one withdrawal record. All six fields are Strings, type and status included, so
 * WithdrowAdapter compares them with "1".equals(...). A value outside the listed codes falls to
 * that adapter's last branch.
 */
package com.ixvera.yingepin.ui.mine.bean;

/**
 * 提现记录：type 1 微信，2 支付宝，3 银行卡；status 0 审核中，1 已到账，2 已驳回
 */
public class WalletDetBean {

    private String id;
    private String money;
    /**
     * Stored here, but WithdrowAdapter shows only money.
     */
    private String fee;
    private String type;
    private String status;
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
