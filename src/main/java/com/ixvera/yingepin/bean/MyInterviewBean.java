/*
 * Holds one flat row with a job id and name, wage bounds, a time, the person's real_name and
 * user_photo, the company's comp_name and logo, two status values and two int flags. Unlike
 * InterConfirmBean it has no nested company object; the company fields sit directly on the row.
 * There is no logic, and unset fields keep Java defaults.
 */
package com.ixvera.yingepin.bean;

import java.io.Serializable;

/**
 * 我的面试（求职者与企业两边的列表行）
 */
public class MyInterviewBean implements Serializable {

    private String id;
    private String uid;
    private String jobs_id;
    private String jobs_name;
    private String minwage;
    private String maxwage;
    private String intertime;
    private String real_name;
    private String user_photo;
    private String comp_name;
    private String logo;
    /**
     * These statuses are Strings, while InterConfirmBean stores the same names as ints, so copying
     * between the two needs a conversion such as Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    private String user_status;
    private String com_status;
    /**
     * is_browse and is_comment are ints that start at 0, so a row that never received them reports
     * 0.
     */
    private int is_browse;
    private int is_comment;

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

    public String getJobs_id() {
        return jobs_id;
    }

    public void setJobs_id(String jobs_id) {
        this.jobs_id = jobs_id;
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

    public String getIntertime() {
        return intertime;
    }

    public void setIntertime(String intertime) {
        this.intertime = intertime;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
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

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getCom_status() {
        return com_status;
    }

    public void setCom_status(String com_status) {
        this.com_status = com_status;
    }

    public int getIs_browse() {
        return is_browse;
    }

    public void setIs_browse(int is_browse) {
        this.is_browse = is_browse;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }
}
