/*
 * Holds one part-time posting as plain state: text fields, int counters and flags, and a nested
 * publisher profile. The nested profile inherits every field of JobDetailBean.ProfileBean and adds
 * three of its own. Nothing is computed: each getter returns what its setter stored, and unset
 * fields keep Java defaults (null for String, 0 for int). Being Serializable, the whole object,
 * profile included, can go through Java serialization, because the nested class inherits
 * Serializable from its parent.
 */
package com.ixvera.yingepin.bean;

import java.io.Serializable;

/**
 * 兼职详情
 */
public class HalfDetailBean implements Serializable {

    private String id;
    private String uid;
    /**
     * getJob_name keeps the underscore, so JavaBeans introspection reports the property as
     * "job_name", not "jobName".
     */
    private String job_name;
    /**
     * wage and wage_type are text, so any numeric comparison or arithmetic needs parsing first,
     * and null means they were never set.
     */
    private String wage;
    private String wage_type;
    private String provid;
    private String cityid;
    private String district;
    private String address;
    private String up_date;
    /**
     * click, amount and current are ints that start at 0, so an unset value reads the same as a
     * real 0.
     */
    private int click;
    private String category;
    private int amount;
    private int current;
    private int sex;
    private String settlement;
    private String deadline;
    private String content;
    /**
     * is_partfav is an int while is_partapply is a String, so the two must be tested differently:
     * the int against a number, the String with equals rather than ==, which compares identity.
     */
    private int is_partfav;
    private String is_partapply;
    private String apply_id;
    /**
     * Inside this class the simple name ProfileBean resolves to the nested
     * HalfDetailBean.ProfileBean, so this field carries telephone, province and district besides
     * the inherited company fields.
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

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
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

    public String getUp_date() {
        return up_date;
    }

    public void setUp_date(String up_date) {
        this.up_date = up_date;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_partfav() {
        return is_partfav;
    }

    public void setIs_partfav(int is_partfav) {
        this.is_partfav = is_partfav;
    }

    public String getIs_partapply() {
        return is_partapply;
    }

    public void setIs_partapply(String is_partapply) {
        this.is_partapply = is_partapply;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public ProfileBean getProfile() {
        return profile;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    /**
     * 发布兼职的公司
     */
    public static class ProfileBean extends JobDetailBean.ProfileBean {

        /**
         * These three fields add to those inherited from JobDetailBean.ProfileBean; this district
         * is separate from the outer HalfDetailBean.district, and setting one leaves the other
         * unchanged.
         */
        private String telephone;
        private String province;
        private String district;

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }
    }
}
