/*
 * Holds one invoice record as a getter and setter per field, with no logic of its own. Every field
 * is a String except status, an int, so an unset status reads as 0 rather than the issued value 1.
 */
package com.ixvera.yingepin.ui.vip.bean;

/**
 * 发票详情：type/inv_type 1 个人 2 企业，status 1 已开具，file_id 为发票 PDF 地址
 */
public class OpenBildBean {

    private String id;
    /**
     * Carries the order number under the same key name that BuyVipActivity sends as order_sn.
     */
    private String order_sn;
    private String type;
    private String inv_type;
    private String title;
    private String tax_no;
    private String mobile;
    private String email;
    /**
     * Holds the amount as received text, with no parsing or rounding.
     */
    private String price;
    /**
     * Compared as a number, status == 1, unlike type and inv_type, which are Strings and compare
     * as "1" and "2".
     */
    private int status;
    /**
     * add_time and end_time are kept as text; any conversion to a date is left to the code that
     * reads them.
     */
    private String add_time;
    private String end_time;
    private String file_id;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInv_type() {
        return inv_type;
    }

    public void setInv_type(String inv_type) {
        this.inv_type = inv_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTax_no() {
        return tax_no;
    }

    public void setTax_no(String tax_no) {
        this.tax_no = tax_no;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }
}
