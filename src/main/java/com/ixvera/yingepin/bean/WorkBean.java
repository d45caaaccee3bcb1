/*
 * Holds one work experience entry as six Strings. It implements Serializable, so an entry can be
 * written with Java serialization, for example into an Intent extra.
 */
package com.ixvera.yingepin.bean;

import java.io.Serializable;

/**
 * 简历里的一段工作经历：公司、职位、起止日期、工作内容
 */
public class WorkBean implements Serializable {

    private String id;
    private String name;
    private String job_name;
    /**
     * start_time and end_time are raw text; nothing checks their format or that the start comes
     * before the end.
     */
    private String start_time;
    private String end_time;
    private String content;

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

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
