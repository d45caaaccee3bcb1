/*
 * Holds one job posting: ids (postid, jobid, jobcid, id, uid), wage bounds, location fields,
 * requirement texts, lat/lng coordinates, two flags and a nested publisher ProfileBean. The outer
 * class and ProfileBean both implement Serializable, so a filled instance can go through Java
 * serialization as one graph. HalfDetailBean.ProfileBean extends this ProfileBean, so any field
 * added, removed or renamed here also changes that subclass. There is no behaviour beyond storing
 * and returning values.
 */
package com.ixvera.yingepin.bean;

import java.io.Serializable;

/**
 * 职位详情
 */
public class JobDetailBean implements Serializable {
    /**
     * postid, jobid and jobcid are declared apart from the other fields, and their accessors sit
     * at the end of the class; nothing here ties them to id.
     */
    private String postid;
    private String jobid;
    private String jobcid;


    private String id;
    private String uid;
    private String jobs_name;
    /**
     * Both bounds are text, and setters accept them in any order with no check that minwage is at
     * most maxwage.
     */
    private String minwage;
    private String maxwage;
    private String provid;
    private String cityid;
    private String district;
    private String address;
    private String experience;
    private String education;
    private String age;
    private String duty;
    private String contents;
    /**
     * lat and lng default to 0.0, so an unset position reads the same as a real 0.0 coordinate.
     */
    private double lat;
    private double lng;
    /**
     * is_jobfav is an int while is_apply is a String, so checks differ: compare the int
     * numerically and the String with equals, not ==.
     */
    private int is_jobfav;
    private String is_apply;
    /**
     * Declared as this class's ProfileBean, so by subtyping it also accepts a
     * HalfDetailBean.ProfileBean; code reading it sees only the base getters unless it casts. It
     * is null until set.
     */
    private ProfileBean profile;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getIs_jobfav() {
        return is_jobfav;
    }

    public void setIs_jobfav(int is_jobfav) {
        this.is_jobfav = is_jobfav;
    }

    public String getIs_apply() {
        return is_apply;
    }

    public void setIs_apply(String is_apply) {
        this.is_apply = is_apply;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    /**
     * 发布职位的公司
     */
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

    public String getJobcid() {
        return jobcid;
    }

    public void setJobcid(String jobcid) {
        this.jobcid = jobcid;
    }

    /**
     * Public, static and Serializable, so it can be subclassed by HalfDetailBean.ProfileBean and
     * carried inside the serializable outer object; its fields are private, so subclasses reach
     * them only through these getters and setters.
     */
    public static class ProfileBean implements Serializable {

        private String uid;
        private String comp_name;
        private String logo;
        private String contact;
        private String linkjob;
        /**
         * Only city is held here; the subclass in HalfDetailBean adds province and district on top
         * of it.
         */
        private String city;
        private String financing;
        private String scale;
        private String trade;
        private String comptype;
        /**
         * welfare is one String, with no splitting or list handling in this class.
         */
        private String welfare;
        private String address;
        /**
         * An int here, whereas InterConfirmBean stores a field of the same name as a String, so
         * values do not copy between them without conversion.
         */
        private int comment;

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

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getFinancing() {
            return financing;
        }

        public void setFinancing(String financing) {
            this.financing = financing;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getTrade() {
            return trade;
        }

        public void setTrade(String trade) {
            this.trade = trade;
        }

        public String getComptype() {
            return comptype;
        }

        public void setComptype(String comptype) {
            this.comptype = comptype;
        }

        public String getWelfare() {
            return welfare;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }
    }
}
