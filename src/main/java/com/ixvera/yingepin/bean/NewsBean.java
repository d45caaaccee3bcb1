/*
 * Holds one article summary as six strings: id, catid, title, thumb, add_date and description. No
 * parsing happens here, so add_date stays text and thumb is whatever string was set. Unset fields
 * are null, and the class is not Serializable.
 */
package com.ixvera.yingepin.bean;

/**
 * 资讯列表的一篇文章
 */
public class NewsBean {

    private String id;
    private String catid;
    private String title;
    private String thumb;
    private String add_date;
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
