/*
 * Stores one education entry as plain string fields with getters and setters. It is Serializable
 * with no declared serialVersionUID, so Java computes one from the class shape, and a field change
 * stops older serialized forms from being read back.
 */
package com.ixvera.yingepin.bean;

import java.io.Serializable;

/**
 * 简历里的一段教育经历：学校、专业、学历、起止日期
 */
public class EduBean implements Serializable {

    private String id;
    private String name;
    private String major;
    /**
     * education and education_value are separate fields with nothing linking them, so code that
     * changes one must also set the other.
     */
    private String education;
    private String education_value;
    /**
     * start_time and end_time are raw strings; no order between them is checked, so an end before
     * a start is stored as given.
     */
    private String start_time;
    private String end_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducation_value() {
        return education_value;
    }

    public void setEducation_value(String education_value) {
        this.education_value = education_value;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
