/*
 * Reuses the registration screen to reset a password: it changes the code type and the password
 * hint, then posts phone, verification code and new password to the reset endpoint.
 */
package com.ixvera.yingepin.ui.login;

import com.ixvera.commoncore.utils.AppManager;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.im.RegisterIM;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.utils.Utils;

/**
 * 忘记密码：手机验证码后设置新密码；从账号与安全进入时，重置后退出登录回到登录页
 */
public class ForgetPwdActivity extends RegisterActivity {

    @Override
    protected String getActTitle() {
        return "忘记密码";
    }

    @Override
    protected void initData() {
        // codeType is inherited from RegisterActivity and is set in initData so it applies to code
        // requests made from this screen.
        codeType = 2;
        edtPassword.setHint("请输入新密码");
    }

    @Override
    protected void submit(String phone, String code, String password) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.FORGET_PWD)
                .addParam("mobile", phone)
                .addParam("code", code)
                .addParam("password", password)
                .post()
                .json()
                .build().enqueue(ctx, new DoneCallBack("密码已重置，请登录") {
                    @Override
                    public void onSuccess(String data, String msg) {
                        super.onSuccess(data, msg);
                        // A stored token means the user arrived while logged in. In that case the
                        // token is cleared, the IM session is ended and every activity is closed
                        // before LoginActivity opens, so no screen holding the old session stays
                        // in the stack. Otherwise only the inherited success handling runs.
                        if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                            AccountManger.getInstance().setUserToken("");
                            RegisterIM.imLogout();
                            AppManager.getInstance().finishAllActivity();
                            MyApplication.openActivity(ctx, LoginActivity.class);
                        }
                    }
                });
    }
}
