/*
 * Stores one conversation's linked ids and job name as five plain strings with getters and setters
 * and no logic.
 */
package com.ixvera.yingepin.bean;

/**
 * 与某人的会话：关联的职位、兼职与对方简历（"0" 为无）
 */
public class ConverBean {

    private String uid;
    /**
     * Nothing here tests for "0", so that check, and the handling of a null id, are left to the
     * code that reads these values.
     */
    private String job_id;
    private String partjob_id;
    private String resume_id;
    private String job_name;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public String getPartjob_id() {
        return partjob_id;
    }

    public void setPartjob_id(String partjob_id) {
        this.partjob_id = partjob_id;
    }

    public String getResume_id() {
        return resume_id;
    }

    public void setResume_id(String resume_id) {
        this.resume_id = resume_id;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }
}
