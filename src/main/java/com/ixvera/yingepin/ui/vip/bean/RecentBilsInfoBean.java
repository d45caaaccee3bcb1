/*
 * Holds the invoice details used last time: five fields, each named as in OpenBildBean, and no
 * order, price, status or file data.
 */
package com.ixvera.yingepin.ui.vip.bean;

/**
 * 最近一次的开票信息
 */
public class RecentBilsInfoBean {

    /**
     * A String, so the kinds 1 and 2 compare as text, as OpenBildBean.inv_type does.
     */
    private String inv_type;
    private String title;
    private String tax_no;
    private String mobile;
    private String email;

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
}
