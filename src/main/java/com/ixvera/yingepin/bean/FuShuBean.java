/*
 * Three strings with plain accessors; it has the same fields as FuShuDataListBean but is a
 * separate type, so neither can be passed where the other is expected.
 */
package com.ixvera.yingepin.bean;

/**
 * 聊天中发送的附属简历
 */
public class FuShuBean {

    private String id;
    private String name;
    private String file_url;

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

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
