package com.ixvera.yingepin.ui.login;

import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.http.BaseOkHttpClient;

/**
 * 忘记密码：手机验证码后设置新密码
 */
public class ForgetPwdActivity extends RegisterActivity {

    @Override
    protected String getActTitle() {
        return "忘记密码";
    }

    @Override
    protected void initData() {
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
                .build().enqueue(ctx, new DoneCallBack("密码已重置，请登录"));
    }
}
