/*
 * Holds one report or feedback category: an id, a title and a boolean check flag that starts false
 * and changes only through setCheck. The class is Serializable.
 */
package com.ixvera.yingepin.bean;

import java.io.Serializable;

/**
 * 举报或反馈类型
 */
public class ReportBean implements Serializable {

    private String id;
    private String title;
    private boolean check;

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

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
