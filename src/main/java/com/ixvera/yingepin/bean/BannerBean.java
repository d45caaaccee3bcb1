/*
 * Stores one carousel entry as four plain string fields with getters and setters and no logic of
 * its own.
 */
package com.ixvera.yingepin.bean;

import java.io.Serializable;

/**
 * 轮播图：图片、名称，链接 href（"id=" 后为职位或公司 id，或网址）
 */
public class BannerBean implements Serializable {

    private String id;
    private String name;
    private String thumb;
    /**
     * The whole href string is stored as given; nothing here splits off the part after "id=", so
     * callers must parse it.
     */
    private String href;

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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
