/*
 * Holds one app update record: a title, an int version, an int is_force, a String dowload and the
 * content text.
 */
package com.ixvera.yingepin.bean;

/**
 * 安卓新版本：版本号、是否强制更新、下载地址、更新内容
 */
public class UpdateBean {

    private String title;
    /**
     * version and is_force are ints that default to 0 when never set; nothing here compares
     * version with anything.
     */
    private int version;
    private int is_force;
    private String dowload;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getIs_force() {
        return is_force;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public String getDowload() {
        return dowload;
    }

    public void setDowload(String dowload) {
        this.dowload = dowload;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
