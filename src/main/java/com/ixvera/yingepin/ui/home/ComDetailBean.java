/*
 * Holds one company's detail record as a Serializable bean of plain fields with getters and
 * setters, plus a nested list of publicity images. Nothing is computed here: each accessor reads
 * or writes its own field directly, so the bean carries exactly what its producer assigned.
 */
package com.ixvera.yingepin.ui.home;

import java.io.Serializable;
import java.util.List;

/**
 * 公司详情
 */
public class ComDetailBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
     * or retyping a field changes it, and instances serialized before that change can no longer be
     * read back.
     */
    private String id;
    /**
     * Ids are strings, so compare them with equals, not ==.
     */
    private String uid;
    private String comp_name;
    private String logo;
    private String city;
    private String financing;
    private String scale;
    private String trade;
    private String comptype;
    private String welfare;
    private String contents;
    /**
     * Stays null until set, so callers must check before iterating over it.
     */
    private List<PublicityImgBean> publicity_img;
    private String wechat;
    private String email;
    private String website;
    /**
     * Primitive numeric fields read as 0 or 0.0 when never assigned, so a missing value cannot be
     * told apart from a real zero.
     */
    private int is_focuscomp;
    /**
     * Unlike is_focuscomp, this flag is a String, so it must be compared as text rather than as a
     * number.
     */
    private String is_comp_close;
    /**
     * jobs and partjobs are separate ints and are never summed or checked against each other here.
     */
    private int jobs;
    private int partjobs;
    /**
     * map_x and map_y are doubles and map_zoom is a float; all three stay zero if never assigned.
     */
    private double map_x;
    private double map_y;
    private float map_zoom;
    private String address;
    /**
     * Float average score; 0 when unset.
     */
    private float avg_score;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getComp_name() {
        return comp_name;
    }

    public void setComp_name(String comp_name) {
        this.comp_name = comp_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFinancing() {
        return financing;
    }

    public void setFinancing(String financing) {
        this.financing = financing;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getComptype() {
        return comptype;
    }

    public void setComptype(String comptype) {
        this.comptype = comptype;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    /**
     * Returns the stored list object itself, not a copy, so changes made through it alter this
     * bean.
     */
    public List<PublicityImgBean> getPublicity_img() {
        return publicity_img;
    }

    /**
     * Keeps the reference it is given, so later edits to the caller's list show up here.
     */
    public void setPublicity_img(List<PublicityImgBean> publicity_img) {
        this.publicity_img = publicity_img;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * An int flag that reads 0 when the value was never set.
     */
    public int getIs_focuscomp() {
        return is_focuscomp;
    }

    public void setIs_focuscomp(int is_focuscomp) {
        this.is_focuscomp = is_focuscomp;
    }

    public String getIs_comp_close() {
        return is_comp_close;
    }

    public void setIs_comp_close(String is_comp_close) {
        this.is_comp_close = is_comp_close;
    }

    public int getJobs() {
        return jobs;
    }

    public void setJobs(int jobs) {
        this.jobs = jobs;
    }

    public int getPartjobs() {
        return partjobs;
    }

    public void setPartjobs(int partjobs) {
        this.partjobs = partjobs;
    }

    public double getMap_x() {
        return map_x;
    }

    public void setMap_x(double map_x) {
        this.map_x = map_x;
    }

    public double getMap_y() {
        return map_y;
    }

    public void setMap_y(double map_y) {
        this.map_y = map_y;
    }

    public float getMap_zoom() {
        return map_zoom;
    }

    public void setMap_zoom(float map_zoom) {
        this.map_zoom = map_zoom;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public float getAvg_score() {
        return avg_score;
    }

    public void setAvg_score(float avg_score) {
        this.avg_score = avg_score;
    }

    /**
     * 宣传图片
     */
    public static class PublicityImgBean implements Serializable {

        /**
         * The nested bean must itself be Serializable. Otherwise serializing a company whose
         * publicity_img list is non-empty would fail with NotSerializableException.
         */
        private String id;
        private String path;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * A plain string path, stored and returned as is.
         */
        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
