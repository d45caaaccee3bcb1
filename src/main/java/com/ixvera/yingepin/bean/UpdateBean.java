package com.ixvera.yingepin.bean;

public class UpdateBean {
    private int version;
    private int is_force;
    private String dowload;
    private String content;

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
