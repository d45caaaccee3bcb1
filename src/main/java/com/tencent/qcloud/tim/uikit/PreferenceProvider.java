/*
 * Stores the avatar and search history as strings in a private SharedPreferences file named uikit.
 * The user id is not stored; it is read from the logged-in account. Missing values come back as
 * empty strings.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvera.yingepin.manager.AccountManger;

/**
 * 本地偏好：头像、搜索历史；uid 取登录账号
 */
public class PreferenceProvider {

    private final SharedPreferences sp;

    public PreferenceProvider(Context context) {
        sp = context.getSharedPreferences("uikit", Context.MODE_PRIVATE);
    }

    public void setPhoto(String photo) {
        // apply() writes to disk asynchronously, but getPhoto sees the new value at once.
        sp.edit().putString("photo", photo).apply();
    }

    public String getPhoto() {
        return sp.getString("photo", "");
    }

    public String getUId() {
        return AccountManger.getInstance().getUserId();
    }

    public String getSearch() {
        return sp.getString("search", "");
    }

    public void setSearch(String search) {
        sp.edit().putString("search", search).apply();
    }
}
