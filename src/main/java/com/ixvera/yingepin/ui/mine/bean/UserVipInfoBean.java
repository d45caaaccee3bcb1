package com.ixvera.yingepin.ui.mine.bean;

import java.util.List;

/**
 * 求职者会员信息：vipinfo.status 1 有效，0 未开通，2 已过期
 */
public class UserVipInfoBean {

    private InfoDTO info;
    private VipinfoDTO vipinfo;
    private String rule;
    private List<ListsDTO> lists;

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

    /**
     * 用户
     */
    public static class InfoDTO {

        private String real_name;
        private String user_photo;

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public void setUser_photo(String user_photo) {
            this.user_photo = user_photo;
        }
    }

    /**
     * 会员状态
     */
    public static class VipinfoDTO {

        private int status;
        private String name;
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
        private String price;
        private String original_price;
        private String days;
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
