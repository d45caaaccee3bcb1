/*
 * Holds a job seeker profile. It is Serializable, and so is its nested ExcpectBean, so the whole
 * object, list included, can be written to a Bundle. The fields are declared in two groups around
 * the accessors but form one flat set. sex and name_checked are ints that default to 0 when
 * absent. vip_status, ident and jobstatus are Strings that default to null.
 */
package com.ixvera.yingepin.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 求职者个人资料
 */
public class HunterInfoBean implements Serializable {
    /**
     * Null when absent. getExcpect returns this same list, not a copy, so changes made through the
     * returned list change the bean.
     */
    private List<ExcpectBean> excpect;


    private String uid;
    private String user_photo;
    private String real_name;
    /**
     * An int, so an absent value reads as 0.
     */
    private int sex;
    private String birth;
    private int name_checked;
    private String ident;
    /**
     * A String, unlike the int flags above it, so compare it as text.
     */
    private String vip_status;

    public String getVip_status() {
        return vip_status;
    }

    public void setVip_status(String vip_status) {
        this.vip_status = vip_status;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getName_checked() {
        return name_checked;
    }

    public void setName_checked(int name_checked) {
        this.name_checked = name_checked;
    }

    public String getIdent() {
        return ident;
    }

    public void setIdent(String ident) {
        this.ident = ident;
    }

    /**
     * Declared after the accessors above but still part of the same profile, and serialized with
     * it.
     */
    private String jobstatus;
    private String jobstatus_value;
    private String ident_img;
    private String ident_img_font;
    private String ident_img_head;

    public String getJobstatus() {
        return jobstatus;
    }

    public void setJobstatus(String jobstatus) {
        this.jobstatus = jobstatus;
    }

    public String getJobstatus_value() {
        return jobstatus_value;
    }

    public void setJobstatus_value(String jobstatus_value) {
        this.jobstatus_value = jobstatus_value;
    }

    public String getIdent_img() {
        return ident_img;
    }

    public void setIdent_img(String ident_img) {
        this.ident_img = ident_img;
    }

    public String getIdent_img_font() {
        return ident_img_font;
    }

    public void setIdent_img_font(String ident_img_font) {
        this.ident_img_font = ident_img_font;
    }

    public String getIdent_img_head() {
        return ident_img_head;
    }

    public void setIdent_img_head(String ident_img_head) {
        this.ident_img_head = ident_img_head;
    }

    public List<ExcpectBean> getExcpect() {
        return excpect;
    }

    public void setExcpect(List<ExcpectBean> excpect) {
        this.excpect = excpect;
    }


    /**
     * Static and Serializable. Every element of a list held by a Serializable object must itself
     * be serializable, or writing it fails with NotSerializableException.
     */
    public static class ExcpectBean implements Serializable {
        private String hy;
        private String hy_value;

        public String getHy() {
            return hy;
        }

        public void setHy(String hy) {
            this.hy = hy;
        }

        public String getHy_value() {
            return hy_value;
        }

        public void setHy_value(String hy_value) {
            this.hy_value = hy_value;
        }
    }
}
