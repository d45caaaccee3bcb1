/*
 * Holds one company summary: uid, comp_name, logo, city, scale and trade as strings, plus jobs as
 * an int that defaults to 0 when never set. Its field names overlap JobDetailBean.ProfileBean, but
 * the two are unrelated types, so one cannot be passed where the other is expected. It is
 * Serializable and holds only String and int fields.
 */
package com.ixvera.yingepin.bean;

import java.io.Serializable;

/**
 * 推荐公司
 */
public class RecComBean implements Serializable {

    private String uid;
    private String comp_name;
    private String logo;
    private String city;
    private String scale;
    private String trade;
    private int jobs;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getComp_name() {
        return comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public int getJobs() {
        return jobs;
    }

    public void setJobs(int jobs) {
        this.jobs = jobs;
    }
}
