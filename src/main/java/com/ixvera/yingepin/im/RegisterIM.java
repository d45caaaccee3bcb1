package com.ixvera.yingepin.im;

/**
 * 聊天账号的登录状态。聊天 SDK 尚未接入本构建，还没有登录过的聊天账号，登出无事可做
 */
public class RegisterIM {

    public static void imLogout() {
    }
}
