/*
 * Logs the current account into the chat service in two steps. A POST to the user-sig endpoint
 * returns an identifier and a signature, both are stored in AccountManger, and the IM SDK login is
 * then called with the values read back from it. Server errors, network failures and SDK login
 * errors all reach the caller's onError tagged "RegisterIM", and success reports null. Logout and
 * profile updates go straight to the SDK with no callback.
 */
package com.ixvera.yingepin.im;

import android.content.Context;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.manager.AccountManger;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.io.IOException;

import okhttp3.Call;

/**
 * 登录聊天服务：取得当前账号的聊天 id 与 UserSig，存入 AccountManger 后登录
 */
public class RegisterIM {

    public static void login(Context context, IUIKitCallBack callBack) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.USER_SIG).post().json().build().enqueue(context, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The identifier and signature are saved before the SDK login. The login call
                // reads them back from preferences rather than from the response, so other code
                // can use the same stored pair later.
                AccountManger.getInstance().setImUserId(JSONUtils.getNoteJson(data, "identifier"));
                AccountManger.getInstance().setImUserSig(JSONUtils.getNoteJson(data, "usersig"));
                V2TIMManager.getInstance().login(AccountManger.getInstance().getImUserId(), AccountManger.getInstance().getImUserSig(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        // The callback is optional; every branch checks it for null before
                        // reporting.
                        if (callBack != null) {
                            callBack.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callBack != null) {
                            callBack.onError("RegisterIM", code, desc);
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                if (callBack != null) {
                    callBack.onError("RegisterIM", code, msg);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack != null) {
                    // A network failure has no server code, so it is reported as -1 with the
                    // exception message.
                    callBack.onError("RegisterIM", -1, e.getMessage());
                }
            }
        });
    }

    public static void imLogout() {
        // With a null callback the logout result is not observed.
        V2TIMManager.getInstance().logout(null);
    }

    /** 聊天中显示的头像与昵称 */
    public static void updateUserInfo(String photo, String name) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setFaceUrl(photo);
        info.setNickname(name);
        // With a null callback a failed profile update is not reported to anyone.
        V2TIMManager.getInstance().setSelfInfo(info, null);
    }
}
