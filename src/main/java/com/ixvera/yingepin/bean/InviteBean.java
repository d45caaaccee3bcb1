/*
 * Holds an id, mobile and reg_time as plain strings with no parsing; reg_time stays text, so
 * sorting by it compares characters, and the class is not Serializable.
 */
package com.ixvera.yingepin.bean;

/**
 * 我邀请的用户
 */
public class InviteBean {
    private String id;
    private String mobile;
    private String reg_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }
}
