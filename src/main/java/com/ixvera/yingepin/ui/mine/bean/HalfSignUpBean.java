/*
 * Holds one part-time applicant as Strings plus an int apply_status. Because the status is an int,
 * an absent value reads as 0, which is the pending code. A missing status therefore looks the same
 * as a pending applicant. The accessors do no checks.
 */
package com.ixvera.yingepin.ui.mine.bean;

/**
 * 兼职报名者：apply_status 0 待处理，1 已录取，2 已拒绝
 */
public class HalfSignUpBean {

    private String id;
    private String uid;
    private String user_photo;
    private String real_name;
    private String mobile;
    private String wechat;
    /**
     * Values outside 0–2 are stored as given; nothing here checks the range.
     */
    private int apply_status;
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public int getApply_status() {
        return apply_status;
    }

    public void setApply_status(int apply_status) {
        this.apply_status = apply_status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
