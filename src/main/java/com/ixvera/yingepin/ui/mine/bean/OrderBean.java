/*
 * Holds one order. id, order number, type, product name, both amounts and the time are Strings;
 * the pay and invoice states are ints. The two amounts, real_money and payable_money, are kept
 * separately as text and must be parsed before any arithmetic.
 */
package com.ixvera.yingepin.ui.mine.bean;

/**
 * 订单：pay_status 1 已支付；invoice_status 0 未申请，1 已申请
 */
public class OrderBean {

    private String id;
    private String order_sn;
    private String order_type;
    private String product_name;
    private String real_money;
    /**
     * Kept apart from real_money; neither is derived from the other here.
     */
    private String payable_money;
    /**
     * An int, so an absent value reads as 0, which is not 1 and so counts as unpaid.
     */
    private int pay_status;
    private String create_time;
    /**
     * An absent value reads as 0, the same as not applied.
     */
    private int invoice_status;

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

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getReal_money() {
        return real_money;
    }

    public void setReal_money(String real_money) {
        this.real_money = real_money;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public void setPayable_money(String payable_money) {
        this.payable_money = payable_money;
    }

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getInvoice_status() {
        return invoice_status;
    }

    public void setInvoice_status(int invoice_status) {
        this.invoice_status = invoice_status;
    }
}
