/*
 * Holds a full-time post being edited as flat String fields plus one nested FilterInfoBean. Ten
 * keys appear at both levels: postid, jobid, provid, cityid, district, age, education, experience,
 * minwage and maxwage. Code that changes one of these must choose which level it reads and writes.
 * Only the top level has id, jobs_name, jobcid, trade, job_post and address. Only the nested level
 * has duty, contents, lat and lng. Every field is a String, wages and coordinates included, so
 * numeric use needs parsing, and any absent key is null.
 */
package com.ixvera.yingepin.ui.mine.bean;

/**
 * 待编辑的全职岗位：顶层为各项 id，_filterInfo 为对应名称
 */
public class EditWorkBean {
    private String id;
    private String jobs_name;
    private String age;
    private String jobid;
    /**
     * postid and jobid here sit beside same-named fields in FilterInfoBean; the two levels are
     * separate and setting one does not update the other.
     */
    private String postid;
    private String jobcid;
    private String provid;
    private String cityid;
    private String district;
    private String trade;
    private String job_post;
    private String education;
    private String experience;
    /**
     * Wages are text, and text comparison puts "9000" after "10000". Parse both before checking
     * that minwage is not above maxwage.
     */
    private String minwage;
    private String maxwage;
    private String address;
    /**
     * Null when the source omits it. The getter returns the same reference with no default, so
     * callers must null-check before reading from it.
     */
    private FilterInfoBean _filterInfo;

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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getJobid() {
        return jobid;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public String getPostid() {
        return postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public String getJobcid() {
        return jobcid;
    }

    public void setJobcid(String jobcid) {
        this.jobcid = jobcid;
    }

    public String getProvid() {
        return provid;
    }

    public void setProvid(String provid) {
        this.provid = provid;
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

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getJob_post() {
        return job_post;
    }

    public void setJob_post(String job_post) {
        this.job_post = job_post;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public FilterInfoBean get_filterInfo() {
        return _filterInfo;
    }

    public void set_filterInfo(FilterInfoBean _filterInfo) {
        this._filterInfo = _filterInfo;
    }

    /**
     * Static, so it can be created and filled without an EditWorkBean instance; the outer bean
     * only holds a reference to it.
     */
    public static class FilterInfoBean {
        private String postid;
        private String jobid;
        private String provid;
        /**
         * cityid and district mirror the outer fields of the same names, and nothing here keeps
         * the two copies equal.
         */
        private String cityid;
        private String district;
        private String age;
        private String education;
        private String experience;
        private String minwage;
        private String maxwage;
        /**
         * duty and contents exist only at this level; code that saves the post has to read them
         * from _filterInfo.
         */
        private String duty;
        private String contents;
        /**
         * lat and lng are Strings. Double.parseDouble throws NullPointerException on null and
         * NumberFormatException on an empty string, so check them before parsing.
         */
        private String lat;
        private String lng;

        public String getPostid() {
            return postid;
        }

        public void setPostid(String postid) {
            this.postid = postid;
        }

        public String getJobid() {
            return jobid;
        }

        public void setJobid(String jobid) {
            this.jobid = jobid;
        }

        public String getProvid() {
            return provid;
        }

        public void setProvid(String provid) {
            this.provid = provid;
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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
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

        public String getDuty() {
            return duty;
        }

        public void setDuty(String duty) {
            this.duty = duty;
        }

        public String getContents() {
            return contents;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
