/*
 * A plain Serializable holder for one full-time job. It has eleven string fields, each with a
 * getter and setter, and no logic or validation.
 */
package com.ixvera.yingepin.bean;

import java.io.Serializable;

/**
 * 全职职位
 */
public class AllDaYBean implements Serializable {

    private String id;
    private String jobs_name;
    /**
     * The wage bounds are strings, so any numeric comparison needs them parsed first.
     */
    private String minwage;
    private String maxwage;
    /**
     * cityid and district are kept apart, and any display text joining them is built outside this
     * class.
     */
    private String cityid;
    private String district;
    private String education;
    private String experience;
    /**
     * audit and job_status are raw strings, and nothing here limits them to a set of values.
     */
    private String audit;
    private String job_status;
    /**
     * addtime is stored unparsed, in whatever text form it arrives.
     */
    private String addtime;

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

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getAudit() {
        return audit;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public String getJob_status() {
        return job_status;
    }

    public void setJob_status(String job_status) {
        this.job_status = job_status;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
