/*
 * Holds the result of one image upload: the id and path strings returned, both null until set.
 */
package com.ixvera.yingepin.bean;

/**
 * 图片上传返回：图片 id 与访问地址
 */
public class UploadImgBean {

    private String id;
    private String path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
