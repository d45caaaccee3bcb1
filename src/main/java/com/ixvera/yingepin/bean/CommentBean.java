/*
 * Stores one interview review as plain fields with getters and setters; no value is checked or
 * converted, so the rating comes back both as the float score and as the string star.
 */
package com.ixvera.yingepin.bean;

import java.io.Serializable;

/**
 * 面试评价
 */
public class CommentBean implements Serializable {

    private String id;
    private String uid;
    private String name;
    private String avatar;
    private String content;
    private String job_name;
    /**
     * score is a float while star is a String; an unset score stays 0.0f and can't be told apart
     * from a real zero.
     */
    private float score;
    private String addtime;
    private String star;
    /**
     * is_star is an int rather than a boolean, and an instance that never had it set reports 0.
     */
    private int is_star;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Accessor names keep the field's underscore spelling, as in getJob_name and getIs_star.
     */
    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }
}
