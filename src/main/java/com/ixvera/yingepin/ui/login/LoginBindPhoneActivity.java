/*
 * Reuses the registration screen to attach a phone number to a WeChat sign-in, with the password
 * row hidden. submit posts the phone and code together with the WeChat profile extras. The reply
 * is parsed into a RegisterBean whose token and user details are stored in AccountManger. openHome
 * then asks for the profile matching the account type and opens either the home screen or the
 * first-time profile setup.
 */
package com.ixvera.yingepin.ui.login;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.CompanyMainActivity;
import com.ixvera.yingepin.HunterHomeActivity;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.bean.RegisterBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;

import java.io.IOException;

import okhttp3.Call;

/**
 * 微信登录后绑定手机号，绑定即登录
 */
public class LoginBindPhoneActivity extends RegisterActivity {

    @Override
    protected String getActTitle() {
        return "绑定手机号";
    }

    @Override
    protected void initData() {
        // codeType is inherited from RegisterActivity and set in initData for this screen's code
        // requests.
        codeType = 4;
        lyPassword.setVisibility(View.GONE);
        btnSubmit.setText("绑定");
    }

    @Override
    protected void submit(String phone, String code, String password) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BIND_PHONE)
                .addParam("mobile", phone)
                .addParam("code", code)
                .addParam("openid", getIntent().getStringExtra("openid"))
                .addParam("nikeName", getIntent().getStringExtra("nikeName"))
                .addParam("headimgurl", getIntent().getStringExtra("headimgurl"))
                .addParam("utype", getIntent().getStringExtra("Utype"))
                .post()
                .json()
                .build().enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        RegisterBean bean = JSONUtils.jsonString2Bean(data, RegisterBean.class);
                        // A reply that cannot be turned into a RegisterBean stops here, with no
                        // message and nothing stored.
                        if (bean == null) {
                            return;
                        }
                        AccountManger.getInstance().setUserToken(bean.getToken());
                        AccountManger.getInstance().setUserId(bean.getId());
                        AccountManger.getInstance().setUserType(bean.getUtype() + "");
                        AccountManger.getInstance().setUserPhone(bean.getMobile());
                        AccountManger.getInstance().setUserName(bean.getUsername());
                        AccountManger.getInstance().setUserAvatar(bean.getAvatars());
                        // utype 1 is treated as the hunter role, and every other value goes to the
                        // company flow.
                        openHome(bean.getUtype() == 1);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * 有资料进首页，没有资料先去设置
     */
    private void openHome(boolean hunter) {
        // One callback serves both lookups, and hunter decides which home or setup screen it
        // opens.
        BaseCallBack<String> callBack = new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // All earlier activities are closed before the home screen opens, so back does not
                // return to the login flow.
                ActivityUtils.finishAllActivities();
                MyApplication.openActivity(ctx, hunter ? HunterHomeActivity.class : CompanyMainActivity.class);
            }

            @Override
            public void onError(int code, String msg) {
                // Only this exact message leads to setup, opened with "from" set to "first" before
                // this screen finishes. Other errors and network failures leave the screen open.
                if (msg.equals("请先设置资料")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "first");
                    MyApplication.openActivity(ctx, hunter ? EditAndAddResumeInfoActivity.class : CompanyInfoActivity.class, bundle);
                    finish();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        };
        if (hunter) {
            RequestUtils.getUserInfo(ctx, callBack);
        } else {
            RequestUtils.getComInfo(ctx, callBack);
        }
    }
}
