/*
 * Serializable holder for one viewed job whose fields are all Strings with bare getters and
 * setters; nothing is validated or defaulted, so an unset field stays null.
 */
package com.ixvera.yingepin.ui.home.baen;

import java.io.Serializable;

/**
 * 浏览过的职位
 */
public class LookBean implements Serializable {

    private String id;
    private String jobs_name;
    /**
     * Wage bounds stay as raw strings; LookAdapter hands both unparsed to Util.setMinMaxWage.
     */
    private String minwage;
    private String maxwage;
    private String comp_name;
    /**
     * LookAdapter joins cityid straight onto district, e.g. X and Y give "XY".
     */
    private String cityid;
    private String district;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJobs_name() {
        return jobs_name;
    }

    public void setJobs_name(String jobs_name) {
        this.jobs_name = jobs_name;
    }

    public String getMinwage() {
        return minwage;
    }

    public void setMinwage(String minwage) {
        this.minwage = minwage;
    }

    public String getMaxwage() {
        return maxwage;
    }

    public void setMaxwage(String maxwage) {
        this.maxwage = maxwage;
    }

    public String getComp_name() {
        return comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
