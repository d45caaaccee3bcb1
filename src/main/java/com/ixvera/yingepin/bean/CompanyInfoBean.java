/*
 * Stores a company's full profile as plain fields with getters and setters: identity, paired code
 * and name fields, location and map coordinates, contacts, description, image paths and check
 * state. Nothing is validated or derived, so a pair such as trade and trade_value stays consistent
 * only if whoever fills the bean sets both. The nested PublicityImgBean holds one publicity image,
 * and the list of them is the only collection here. Both classes are Serializable without a
 * declared serialVersionUID, so Java computes one from each class's fields.
 */
package com.ixvera.yingepin.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 企业资料；地区为名称，行业与各选项带 id 和 _value 名称
 */
public class CompanyInfoBean implements Serializable {

    private String uid;
    private String comp_name;
    /**
     * shortname and comp_name are independent; neither falls back to the other, so a null
     * shortname stays null.
     */
    private String shortname;
    /**
     * certificate_no is a String, so leading zeros or letters are kept exactly as given.
     */
    private String certificate_no;
    private String trade;
    private String trade_value;
    private String comptype;
    private String comptype_value;
    private String scale;
    private String scale_value;
    private String financing;
    private String financing_value;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * map_x and map_y are Strings; any map or distance code must parse them and handle a null or
     * empty value itself.
     */
    private String map_x;
    private String map_y;
    private String contact;
    private String telephone;
    private String linkjob;
    private String website;
    private String wechat;
    private String email;
    private String contents;
    /**
     * Only welfare_value exists, with no matching code field, unlike trade, comptype, scale and
     * financing, which each have both.
     */
    private String welfare_value;
    private String logo;
    private String certificate_img;
    /**
     * publicity_img stays null until set, so iteration needs a null check; the getter returns the
     * stored list itself, so changes made through it show in this bean.
     */
    private List<PublicityImgBean> publicity_img;
    private String vip_status;
    /**
     * name_checked is an int and reads 0 when never set, while vip_status beside it is a String.
     */
    private int name_checked;
    private String ident_img_font;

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

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getCertificate_no() {
        return certificate_no;
    }

    public void setCertificate_no(String certificate_no) {
        this.certificate_no = certificate_no;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getTrade_value() {
        return trade_value;
    }

    public void setTrade_value(String trade_value) {
        this.trade_value = trade_value;
    }

    public String getComptype() {
        return comptype;
    }

    public void setComptype(String comptype) {
        this.comptype = comptype;
    }

    public String getComptype_value() {
        return comptype_value;
    }

    public void setComptype_value(String comptype_value) {
        this.comptype_value = comptype_value;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getScale_value() {
        return scale_value;
    }

    public void setScale_value(String scale_value) {
        this.scale_value = scale_value;
    }

    public String getFinancing() {
        return financing;
    }

    public void setFinancing(String financing) {
        this.financing = financing;
    }

    public String getFinancing_value() {
        return financing_value;
    }

    public void setFinancing_value(String financing_value) {
        this.financing_value = financing_value;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMap_x() {
        return map_x;
    }

    public void setMap_x(String map_x) {
        this.map_x = map_x;
    }

    public String getMap_y() {
        return map_y;
    }

    public void setMap_y(String map_y) {
        this.map_y = map_y;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getLinkjob() {
        return linkjob;
    }

    public void setLinkjob(String linkjob) {
        this.linkjob = linkjob;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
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

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getWelfare_value() {
        return welfare_value;
    }

    public void setWelfare_value(String welfare_value) {
        this.welfare_value = welfare_value;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCertificate_img() {
        return certificate_img;
    }

    public void setCertificate_img(String certificate_img) {
        this.certificate_img = certificate_img;
    }

    public List<PublicityImgBean> getPublicity_img() {
        return publicity_img;
    }

    public void setPublicity_img(List<PublicityImgBean> publicity_img) {
        this.publicity_img = publicity_img;
    }

    public String getVip_status() {
        return vip_status;
    }

    public void setVip_status(String vip_status) {
        this.vip_status = vip_status;
    }

    public int getName_checked() {
        return name_checked;
    }

    public void setName_checked(int name_checked) {
        this.name_checked = name_checked;
    }

    public String getIdent_img_font() {
        return ident_img_font;
    }

    public void setIdent_img_font(String ident_img_font) {
        this.ident_img_font = ident_img_font;
    }

    /**
     * One publicity image as an id and a path string. It is Serializable, so the list can go
     * through Java serialization together with the outer bean.
     */
    public static class PublicityImgBean implements Serializable {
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
}
