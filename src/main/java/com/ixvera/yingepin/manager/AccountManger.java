/*
 * Keeps the logged-in account's fields as strings in the private "account" SharedPreferences file,
 * through one lazily created singleton. Each getter reads the file afresh and each setter writes
 * one key with apply(), so values survive restarts, and a read right after a write sees the new
 * value. Missing keys read as empty strings, except the real-name status, which defaults to "-1".
 */
package com.ixvera.yingepin.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvera.yingepin.MyApplication;

/**
 * 登录账号信息，存在 SharedPreferences
 */
public class AccountManger {

    private static AccountManger instance;

    /**
     * Synchronized so that two threads calling this for the first time cannot each create their
     * own instance.
     */
    public static synchronized AccountManger getInstance() {
        if (instance == null) {
            instance = new AccountManger();
        }
        return instance;
    }

    /**
     * Looked up on every call instead of cached, so MyApplication's context must be available
     * before any getter or setter runs.
     */
    private SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    private void put(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so the
        // caller is not blocked, but a failed disk write is not reported.
        sp().edit().putString(key, value).apply();
    }

    public String getUserToken() {
        return sp().getString("token", "");
    }

    public void setUserToken(String token) {
        put("token", token);
    }

    public void setUserId(String id) {
        put("id", id);
    }

    public String getUserId() {
        return sp().getString("id", "");
    }

    public String getImUserId() {
        return sp().getString("im_id", "");
    }

    public void setImUserId(String imId) {
        put("im_id", imId);
    }

    public String getImUserSig() {
        return sp().getString("im_sig", "");
    }

    public void setImUserSig(String sig) {
        put("im_sig", sig);
    }

    public String getUserType() {
        return sp().getString("type", "");
    }

    public void setUserType(String type) {
        put("type", type);
    }

    public String getUserPhone() {
        return sp().getString("phone", "");
    }

    public void setUserPhone(String phone) {
        put("phone", phone);
    }

    public void setUserName(String name) {
        put("name", name);
    }

    public void setUserAvatar(String avatar) {
        put("avatar", avatar);
    }

    /** 登录账号的 id */
    public String getUId() {
        // Reads the same "id" key as getUserId, so the two methods always return the same value.
        return sp().getString("id", "");
    }

    /** 实名认证状态，未记录时为 "-1" */
    public String getRealNameStatus() {
        return sp().getString("real_name_status", "-1");
    }

    public void setRealNameStatus(String status) {
        put("real_name_status", status);
    }

    public void setIfFillInfo(String fill) {
        put("if_fill_info", fill);
    }

    /** 企业会员状态："-1" 未开通，"1" 会员中，其它为已到期 */
    public String getVipStatus() {
        return sp().getString("vip_status", "");
    }

    public void setVipStatus(String status) {
        put("vip_status", status);
    }

    /** 定位授权："0" 已同意，空为未同意 */
    public String getRefuse() {
        return sp().getString("refuse", "");
    }

    public void setRefuse(String refuse) {
        put("refuse", refuse);
    }

    public void setLat(String lat) {
        put("lat", lat);
    }

    public void setLnt(String lnt) {
        put("lnt", lnt);
    }
}
