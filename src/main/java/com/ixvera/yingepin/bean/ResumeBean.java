/*
 * Plain holder for one resume summary: identity (id, uid, name, photo, sex, age), education and
 * experience text, wanted job and city, a salary range and an add time. Every field, including age
 * and both salary bounds, is a String, so any numeric comparison must parse first and handle null.
 * Getters and setters keep the underscore spelling, so getReal_name exposes the bean property
 * real_name.
 */
package com.ixvera.yingepin.bean;

/**
 * 招聘首页的一份简历：求职者、学历经验、期望职位城市与薪资
 */
public class ResumeBean {

    private String id;
    private String uid;
    private String real_name;
    private String user_photo;
    private String sex;
    private String age;
    /**
     * Only the _value text of education, experience, job class and city is held here. Unlike
     * ResumeDetailBean.InfoBean, there is no plain education or experience field beside them.
     */
    private String education_value;
    private String experience_value;
    private String job_classid_value;
    private String city_classid_value;
    /**
     * minsalary and maxsalary are independent strings, and nothing here enforces an order between
     * them.
     */
    private String minsalary;
    private String maxsalary;
    private String description;
    /**
     * addtime is stored as raw text; nothing here parses or formats it as a date.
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getEducation_value() {
        return education_value;
    }

    public void setEducation_value(String education_value) {
        this.education_value = education_value;
    }

    public String getExperience_value() {
        return experience_value;
    }

    public void setExperience_value(String experience_value) {
        this.experience_value = experience_value;
    }

    public String getJob_classid_value() {
        return job_classid_value;
    }

    public void setJob_classid_value(String job_classid_value) {
        this.job_classid_value = job_classid_value;
    }

    public String getCity_classid_value() {
        return city_classid_value;
    }

    public void setCity_classid_value(String city_classid_value) {
        this.city_classid_value = city_classid_value;
    }

    public String getMinsalary() {
        return minsalary;
    }

    public void setMinsalary(String minsalary) {
        this.minsalary = minsalary;
    }

    public String getMaxsalary() {
        return maxsalary;
    }

    public void setMaxsalary(String maxsalary) {
        this.maxsalary = maxsalary;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
