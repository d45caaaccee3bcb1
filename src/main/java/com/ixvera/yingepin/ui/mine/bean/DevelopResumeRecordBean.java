/*
 * Holds one purchase record: string id, order number, money, product name, thumbnail and creation
 * time, plus an int pay status. Money is text, so totals or comparisons must parse it first.
 */
package com.ixvera.yingepin.ui.mine.bean;

/**
 * 购买记录（订单）
 */
public class DevelopResumeRecordBean {

    private String id;
    private String order_sn;
    private String real_money;
    private String product_name;
    private String product_thumb;
    private String create_time;
    /**
     * An int, so an absent value reads as 0 rather than null.
     */
    private int pay_status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getReal_money() {
        return real_money;
    }

    public void setReal_money(String real_money) {
        this.real_money = real_money;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_thumb() {
        return product_thumb;
    }

    public void setProduct_thumb(String product_thumb) {
        this.product_thumb = product_thumb;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }
}
