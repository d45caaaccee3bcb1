/*
 * Holds one past feedback entry in seven String fields. Because it is Serializable and all its
 * fields are Strings, a whole instance can be passed through a Bundle or Intent extra.
 */
package com.ixvera.yingepin.ui.mine.bean;

import java.io.Serializable;

/**
 * 历史反馈
 */
public class FeedBackBean implements Serializable {

    /**
     * Every field is a String, including id and create_time, so sorting by either compares text,
     * not numbers or times.
     */
    private String id;
    private String type;
    private String body;
    private String thumb;
    private String avatars;
    private String create_time;
    private String replay;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getAvatars() {
        return avatars;
    }

    public void setAvatars(String avatars) {
        this.avatars = avatars;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReplay() {
        return replay;
    }

    public void setReplay(String replay) {
        this.replay = replay;
    }
}
