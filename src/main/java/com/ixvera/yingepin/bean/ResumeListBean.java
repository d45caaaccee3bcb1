package com.ixvera.yingepin.bean;

import java.io.Serializable;

/**
 * 我的简历（投递时选择）
 */
public class ResumeListBean implements Serializable {

    private String id;
    private String title;
    private String addtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }
}
