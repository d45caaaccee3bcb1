/*
 * Shows the account-and-security menu: the bound phone number, masked when it is 11 digits, plus
 * entries that open the password-reset, pay-password-change and account-deletion screens. It stays
 * open until a GeneralMessageEvent with code 1010 arrives and closes it.
 */
package com.ixvera.yingepin.ui.mine.activity.setting;

import android.widget.TextView;

import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.ui.login.ForgetPwdActivity;
import com.ixvera.yingepin.ui.mine.activity.logout.LogoutActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号与安全：绑定手机、登录密码、支付密码、注销账号
 */
public class AccountSecurityActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected String getActTitle() {
        return "账号与安全";
    }

    @Override
    protected boolean isUseEventBus() {
        // Returns true so the base class handles EventBus for this screen; the cancel subscriber
        // below depends on that.
        return true;
    }

    @Override
    protected void initView() {
        findViewById(R.id.ly_login_pass).setOnClickListener(v -> MyApplication.openActivity(ctx, ForgetPwdActivity.class));
        findViewById(R.id.ly_pay_pass).setOnClickListener(v -> MyApplication.openActivity(ctx, PhoneChangePayPassStep01Activity.class));
        findViewById(R.id.ly_logout).setOnClickListener(v -> MyApplication.openActivity(ctx, LogoutActivity.class));
    }

    @Override
    protected void initData() {
        String phone = AccountManger.getInstance().getUserPhone();
        ((TextView) findViewById(R.id.tv_phone)).setText(phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancel(GeneralMessageEvent event) {
        // Only code 1010 closes this screen; every other code is ignored here.
        if (event.getCode() == 1010) {
            finish();
        }
    }
}
