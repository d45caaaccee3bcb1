/*
 * Holds one membership response: company info, current membership state, a rule text, the
 * purchasable packages and two non-member job counts. The nested InfoDTO, VipinfoDTO and ListsDTO
 * are plain holders whose getters and setters only read or write their field, with no checks. Only
 * the int and boolean fields have non-null defaults (0 and false); every object, String and list
 * field stays null until set.
 */
package com.ixvera.yingepin.ui.home.baen;

import java.util.List;

/**
 * 企业会员信息：info 公司，vipinfo 会员状态（status 1 有效，-1 未开通，2 已过期），lists 可购套餐
 */
public class VipInfoBean {

    private InfoDTO info;
    private VipinfoDTO vipinfo;
    private String rule;
    /**
     * lists may be null rather than empty when never set, so iterate it only after a null check.
     */
    private List<ListsDTO> lists;
    /**
     * Both counts default to 0 when never set; no arithmetic or limit is applied here.
     */
    private int novip_jobs_number;
    private int novip_parjobs_number;

    public InfoDTO getInfo() {
        return info;
    }

    public void setInfo(InfoDTO info) {
        this.info = info;
    }

    public VipinfoDTO getVipinfo() {
        return vipinfo;
    }

    public void setVipinfo(VipinfoDTO vipinfo) {
        this.vipinfo = vipinfo;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public List<ListsDTO> getLists() {
        return lists;
    }

    public void setLists(List<ListsDTO> lists) {
        this.lists = lists;
    }

    public int getNovip_jobs_number() {
        return novip_jobs_number;
    }

    public void setNovip_jobs_number(int novip_jobs_number) {
        this.novip_jobs_number = novip_jobs_number;
    }

    public int getNovip_parjobs_number() {
        return novip_parjobs_number;
    }

    public void setNovip_parjobs_number(int novip_parjobs_number) {
        this.novip_parjobs_number = novip_parjobs_number;
    }

    /**
     * 公司
     */
    public static class InfoDTO {

        private String comp_name;
        private String logo;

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
    }

    /**
     * 会员状态
     */
    public static class VipinfoDTO {

        /**
         * status is compared against the codes in the class comment; an unset value reads 0, which
         * is none of 1, -1 or 2.
         */
        private int status;
        private String name;
        private String icon;
        /**
         * expire_time is kept as text; no date parsing or format check happens here.
         */
        private String expire_time;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }
    }

    /**
     * 套餐
     */
    public static class ListsDTO {

        private int id;
        private String name;
        /**
         * price, original_price and days are Strings, so any sum, discount or comparison needs
         * parsing by the caller and a guard for null.
         */
        private String price;
        private String original_price;
        private String days;
        /**
         * check is a local selection mark; nothing here keeps it to one package, so single
         * selection depends on whoever calls setCheck clearing the others.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
