/*
 * Holds invite share content: title, content, url and code, all Strings, Serializable so it can be
 * passed between screens. SharePop reads title, content and url; it does not read code.
 */
package com.ixvera.yingepin.ui.mine.bean;

import java.io.Serializable;

/**
 * 邀请分享的内容
 */
public class InviteShareBean implements Serializable {

    private String title;
    private String content;
    private String url;
    private String code;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
