/*
 * Stores one part-time job entry as plain string fields with getters and setters, covering the
 * job, its pay, apply counts, review and job status, and the posting company. Every value, even
 * counts and the wage, is a String, so nothing is parsed or checked here. It is Serializable with
 * no declared serialVersionUID, so Java derives one from the fields, and adding or removing a
 * field changes it.
 */
package com.ixvera.yingepin.bean;

import java.io.Serializable;

/**
 * 兼职列表的一项
 */
public class HalfDayBean implements Serializable {

    private String id;
    private String job_name;
    private String category;
    private String cityid;
    private String district;
    private String settlement;
    /**
     * wage and wage_type are separate strings, so a pay line needs both; a null in either passes
     * through unchanged.
     */
    private String wage;
    private String wage_type;
    private String amount;
    private String deadline;
    /**
     * audit and job_status are free strings; no allowed values are enforced here.
     */
    private String audit;
    private String job_status;
    /**
     * apply_count and apply_read_count are Strings; parsing them with Integer.parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    private String apply_count;
    private String apply_read_count;
    private String addtime;
    private String uid;
    private String comp_name;
    /**
     * up_date is kept apart from addtime; both are raw strings, and no order between them is
     * checked.
     */
    private String up_date;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getWage() {
        return wage;
    }

    public void setWage(String wage) {
        this.wage = wage;
    }

    public String getWage_type() {
        return wage_type;
    }

    public void setWage_type(String wage_type) {
        this.wage_type = wage_type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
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

    public String getApply_count() {
        return apply_count;
    }

    public void setApply_count(String apply_count) {
        this.apply_count = apply_count;
    }

    public String getApply_read_count() {
        return apply_read_count;
    }

    public void setApply_read_count(String apply_read_count) {
        this.apply_read_count = apply_read_count;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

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

    public String getUp_date() {
        return up_date;
    }

    public void setUp_date(String up_date) {
        this.up_date = up_date;
    }
}
