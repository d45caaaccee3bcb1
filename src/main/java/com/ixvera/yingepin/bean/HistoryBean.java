/*
 * Wraps one title string; Serializable, and title stays null until set.
 */
package com.ixvera.yingepin.bean;

import java.io.Serializable;

/**
 * 搜索历史
 */
public class HistoryBean implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
