/*
 * Lists the three withdrawal account types with a bound or unbound label for each, and opens the
 * bind screen for the tapped type. The type codes "1", "2" and "3" stand for the WeChat, Alipay
 * and bank rows. Each code is used both as the "type" extra and as the account_type request
 * parameter. The labels reload on every resume.
 */
package com.ixvera.yingepin.ui.mine.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.ui.mine.bean.BindAccountInfoBean;

import java.io.IOException;

import okhttp3.Call;

/**
 * 提现账户：微信、支付宝、银行卡各自的绑定状态，点开去绑定或解绑
 */
public class BindingWithdrawalMethodActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_binding_withdrawal_method;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.center_title)).setText("提现账户");
        // The same string codes are passed to showState in onResume, so a row and its status label
        // always use the same account type.
        findViewById(R.id.ly_wechat).setOnClickListener(v -> open("1"));
        findViewById(R.id.ly_ali).setOnClickListener(v -> open("2"));
        findViewById(R.id.ly_bank).setOnClickListener(v -> open("3"));
    }

    @Override
    protected void initData() {
    }

    /**
     * The status is fetched in onResume, not initData, so coming back from the bind screen shows
     * the new state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Three separate requests run in parallel. Each updates only its own label, in whatever
        // order the replies arrive.
        showState("1", findViewById(R.id.tv_wechat_state));
        showState("2", findViewById(R.id.tv_ali_state));
        showState("3", findViewById(R.id.tv_bank_state));
    }

    /**
     * The bind screen gets the type as a String extra under the key "type".
     */
    private void open(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        MyApplication.openActivity(ctx, BindWithdrawAccountActivity.class, bundle);
    }

    private void showState(String type, TextView tvState) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_BINDACCOUNT_INFO)
                .addParam("account_type", type)
                .post()
                .json()
                .build()
                .enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        BindAccountInfoBean bean = JSONUtils.jsonString2Bean(data, BindAccountInfoBean.class);
                        // A bank account counts as bound when account_id is not empty. WeChat and
                        // Alipay count as bound when qrcode is not empty.
                        boolean bound = "3".equals(type) ? !TextUtils.isEmpty(bean.getAccount_id()) : !TextUtils.isEmpty(bean.getQrcode());
                        tvState.setText(bound ? "已绑定" : "未绑定");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server error is shown as unbound rather than as an error message.
                        tvState.setText("未绑定");
                    }

                    // A network failure leaves the label as it was.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
