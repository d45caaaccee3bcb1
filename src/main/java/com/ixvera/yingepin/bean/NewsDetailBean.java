/*
 * Holds one article's id, catid, title, add_date, content and a video pair. is_video is an int, so
 * an object never given it reads 0, and any value passed to its setter is stored unchanged. The
 * video string is independent of the flag, and nothing here clears it when is_video is not 1.
 */
package com.ixvera.yingepin.bean;

/**
 * 文章详情：标题、日期、正文；is_video 为 1 时是视频文章
 */
public class NewsDetailBean {

    private String id;
    private String catid;
    private String title;
    private String add_date;
    private String content;
    private int is_video;
    private String video;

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

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_video() {
        return is_video;
    }

    public void setIs_video(int is_video) {
        this.is_video = is_video;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
