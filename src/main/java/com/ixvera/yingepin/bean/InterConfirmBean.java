/*
 * Holds one record that ties a user (uid, real_name, user_photo) to a company (comp_uid and the
 * nested comp_info) around one job. It also carries time, place and text fields, two separate int
 * status fields and feedback fields such as comment, picture and score. Both the outer class and
 * CompInfoBean implement Serializable, so a filled instance, nested company included, can be
 * written with Java serialization. Each getter returns what the matching setter stored, and unset
 * fields keep Java defaults.
 */
package com.ixvera.yingepin.bean;

import java.io.Serializable;

/**
 * 面试详情
 */
public class InterConfirmBean implements Serializable {

    private String id;
    private String uid;
    private String comp_uid;
    /**
     * jobs_id, jobid and jobcid are three independent fields; nothing here links them, so setting
     * one leaves the others unchanged.
     */
    private String jobs_id;
    private String jobs_name;
    private String jobid;
    private String jobcid;
    /**
     * cityid, district and provid belong to this record and are independent of the province, city
     * and district text kept inside comp_info.
     */
    private String cityid;
    private String district;
    private String provid;
    private String experience;
    private String education;
    /**
     * Wages are kept as text, so numeric comparison needs parsing first; nothing checks that
     * minwage is at most maxwage, and null means never set.
     */
    private String minwage;
    private String maxwage;
    /**
     * intertime is a plain string with no format check, so ordering by it is character by
     * character unless it is converted.
     */
    private String intertime;
    private String title;
    private String content;
    private String address;
    private String remark;
    private String user_photo;
    private String real_name;
    private String comment;
    private String picture;
    /**
     * user_status and com_status are separate ints with no shared rule here; both start at 0, so
     * an unset status reads the same as a status of 0.
     */
    private int user_status;
    private int com_status;
    /**
     * is_browse and is_comment are ints, not booleans; any value passed to their setters is stored
     * unchanged, and 0 is the default.
     */
    private int is_browse;
    private int is_comment;
    /**
     * score has no range check; setScore accepts any int, including negatives.
     */
    private int score;
    /**
     * Null until set, so reading comp_info.getComp_name() without a null check throws
     * NullPointerException.
     */
    private CompInfoBean comp_info;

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

    public String getComp_uid() {
        return comp_uid;
    }

    public void setComp_uid(String comp_uid) {
        this.comp_uid = comp_uid;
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

    public String getProvid() {
        return provid;
    }

    public void setProvid(String provid) {
        this.provid = provid;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getUser_status() {
        return user_status;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    public int getCom_status() {
        return com_status;
    }

    public void setCom_status(int com_status) {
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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public CompInfoBean getComp_info() {
        return comp_info;
    }

    public void setComp_info(CompInfoBean comp_info) {
        this.comp_info = comp_info;
    }

    /**
     * Implements Serializable itself because the outer class does; without it, serializing an
     * InterConfirmBean with a non-null comp_info would throw NotSerializableException. It is a
     * separate type from JobDetailBean.ProfileBean, although several field names match.
     */
    public static class CompInfoBean implements Serializable {

        private String comp_name;
        private String logo;
        private String contact;
        private String linkjob;
        private String province;
        private String city;
        private String district;
        private String address;
        /**
         * Both coordinates default to 0.0, so an unset position cannot be told from a real 0.0
         * value by reading these fields alone.
         */
        private double map_x;
        private double map_y;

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

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getLinkjob() {
            return linkjob;
        }

        public void setLinkjob(String linkjob) {
            this.linkjob = linkjob;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getMap_x() {
            return map_x;
        }

        public void setMap_x(double map_x) {
            this.map_x = map_x;
        }

        public double getMap_y() {
            return map_y;
        }

        public void setMap_y(double map_y) {
            this.map_y = map_y;
        }
    }
}
