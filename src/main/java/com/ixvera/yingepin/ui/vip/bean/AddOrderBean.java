/*
 * Holds an order reply. BuyVipActivity reads only cancel_time from it, through
 * JSONUtils.jsonString2Bean, and passes it to startTimer, which multiplies it by 1000.
 */
package com.ixvera.yingepin.ui.vip.bean;

/**
 * 下单结果：cancel_time 为未支付订单自动取消的时间（秒）
 */
public class AddOrderBean {

    private String order_sn;
    private String payable_money;
    /**
     * A long that is 0 if never set, which startTimer treats as a deadline long past.
     */
    private long cancel_time;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(String payable_money) {
        this.payable_money = payable_money;
    }

    public long getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(long cancel_time) {
        this.cancel_time = cancel_time;
    }
}
