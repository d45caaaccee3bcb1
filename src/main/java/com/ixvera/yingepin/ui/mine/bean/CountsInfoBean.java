/*
 * Holds seven counters for the "mine" page as primitive ints. A field that is never set stays 0,
 * not null, so a missing count cannot be told apart from a real zero. The accessors store any
 * value as given, negative numbers included.
 */
package com.ixvera.yingepin.ui.mine.bean;

/**
 * 我的页面的计数
 */
public class CountsInfoBean {

    /**
     * The counters come in full-time and part-time pairs (jobs_/partjob_ resume counts,
     * jobfav/partfav); keep each pair in step when adding a new kind.
     */
    private int jobs_resume_count;
    private int partjob_resume_count;
    private int interview;
    private int chat_count;
    private int talent_pool;
    private int jobfav;
    private int partfav;

    public int getJobfav() {
        return jobfav;
    }

    public void setJobfav(int jobfav) {
        this.jobfav = jobfav;
    }

    public int getPartfav() {
        return partfav;
    }

    public void setPartfav(int partfav) {
        this.partfav = partfav;
    }

    public int getJobs_resume_count() {
        return jobs_resume_count;
    }

    public void setJobs_resume_count(int jobs_resume_count) {
        this.jobs_resume_count = jobs_resume_count;
    }

    public int getPartjob_resume_count() {
        return partjob_resume_count;
    }

    public void setPartjob_resume_count(int partjob_resume_count) {
        this.partjob_resume_count = partjob_resume_count;
    }

    public int getInterview() {
        return interview;
    }

    public void setInterview(int interview) {
        this.interview = interview;
    }

    public int getChat_count() {
        return chat_count;
    }

    public void setChat_count(int chat_count) {
        this.chat_count = chat_count;
    }

    public int getTalent_pool() {
        return talent_pool;
    }

    public void setTalent_pool(int talent_pool) {
        this.talent_pool = talent_pool;
    }
}
