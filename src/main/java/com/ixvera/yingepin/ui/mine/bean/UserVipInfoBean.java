/*
 * Holds the seeker's VIP page data: user info, VIP status, a rule text and the plan list.
 * VipinfoDTO and ListsDTO add nothing to the VipInfoBean types they extend. Their fields and
 * accessors come from there, so a change in VipInfoBean changes these too. UserVipAdapter binds
 * ListsDTO rows.
 */
package com.ixvera.yingepin.ui.mine.bean;

import com.ixvera.yingepin.ui.home.baen.VipInfoBean;

import java.util.List;

/**
 * 求职者会员信息：vipinfo.status 1 有效，0 未开通，2 已过期
 */
public class UserVipInfoBean {

    private InfoDTO info;
    private VipinfoDTO vipinfo;
    private String rule;
    /**
     * Null when absent. The getter returns this same list, so the adapter and this bean can share
     * one list.
     */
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
     * 会员状态（与企业的同一形状）
     */
    public static class VipinfoDTO extends VipInfoBean.VipinfoDTO {
    }

    /**
     * 套餐
     */
    public static class ListsDTO extends VipInfoBean.ListsDTO {
    }
}
