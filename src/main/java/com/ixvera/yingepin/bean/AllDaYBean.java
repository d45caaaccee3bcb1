package com.ixvera.yingepin.bean;

import java.io.Serializable;

/**
 * 全职职位
 */
public class AllDaYBean implements Serializable {

    private String id;
    private String jobs_name;
    private String minwage;
    private String maxwage;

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
}
