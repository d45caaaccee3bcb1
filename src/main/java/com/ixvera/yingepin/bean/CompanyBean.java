/*
 * Stores one full-time job list entry with plain getters and setters, mixing job fields with the
 * company name and logo and an embedded profile typed from JobDetailBean. Nothing is parsed,
 * checked or derived. The class is Serializable with no declared serialVersionUID, so Java
 * computes one from the class shape, and adding or removing a field changes it.
 */
package com.ixvera.yingepin.bean;

import java.io.Serializable;

/**
 * 全职职位列表的一项
 */
public class CompanyBean implements Serializable {
    /**
     * jobid and jobcid are separate from id, and nothing here links them, so a caller must choose
     * which id a screen needs.
     */
    private String jobid;
    private String jobcid;
    private String welfare;
    /**
     * Because the outer class is Serializable, Java serialization of an instance with a non-null
     * profile also needs JobDetailBean.ProfileBean to be serializable, or it throws
     * NotSerializableException.
     */
    private JobDetailBean.ProfileBean profile;


    private String id;
    private String uid;
    private String jobs_name;
    /**
     * minwage and maxwage are Strings, so any comparison or range formatting must parse them
     * first; a null or empty value reaches the caller unchanged.
     */
    private String minwage;
    private String maxwage;
    private String cityid;
    private String district;
    private String experience;
    private String education;
    private String comp_name;
    private String logo;
    /**
     * addtime is kept as the raw string, and no date parsing happens here.
     */
    private String addtime;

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

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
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

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
    public String getJobid() {
        return jobid;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public String getJobcid() {
        return jobcid;
    }

    public void setJobcid(String jobcid) {
        this.jobcid = jobcid;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public JobDetailBean.ProfileBean getProfile() {
        return profile;
    }

    public void setProfile(JobDetailBean.ProfileBean profile) {
        this.profile = profile;
    }

}
