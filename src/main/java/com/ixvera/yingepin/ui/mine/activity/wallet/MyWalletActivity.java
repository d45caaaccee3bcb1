/*
 * Wallet home screen: shows the balance and opens the withdraw, recharge, withdrawal-account,
 * detail and full-list screens. The purchase-record entry appears only for user type "2". The
 * balance is requested from the server on every resume, so it stays current after the user comes
 * back from another screen.
 */
package com.ixvera.yingepin.ui.mine.activity.wallet;

import android.view.View;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.ui.mine.MyWalletListAllActivity;
import com.ixvera.yingepin.ui.mine.activity.MoneyInfoBean;
import com.ixvera.yingepin.ui.mine.activity.RechargeActivity;
import com.ixvera.yingepin.ui.mine.activity.developresume.DevelopResumeRecordActivity;

import java.io.IOException;

import okhttp3.Call;

/**
 * 我的钱包：余额，提现、充值、提现账户、明细入口；招聘者另有购买记录
 */
public class MyWalletActivity extends BaseActivity {

    /**
     * Written only by the balance request's success callback.
     */
    private TextView tvBalance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywallet;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.center_title)).setText("我的钱包");
        tvBalance = findViewById(R.id.tv_balance);
        findViewById(R.id.tv_withdraw).setOnClickListener(v -> MyApplication.openActivity(ctx, WithDrawActivity.class));
        findViewById(R.id.ly_recharge).setOnClickListener(v -> MyApplication.openActivity(ctx, RechargeActivity.class));
        View record = findViewById(R.id.ly_record);
        // Visibility depends on the user type read once here. A type change during this screen's
        // life is not reflected until the screen is rebuilt.
        record.setVisibility("2".equals(AccountManger.getInstance().getUserType()) ? View.VISIBLE : View.GONE);
        record.setOnClickListener(v -> MyApplication.openActivity(ctx, DevelopResumeRecordActivity.class));
        findViewById(R.id.ly_account).setOnClickListener(v -> MyApplication.openActivity(ctx, BindingWithdrawalMethodActivity.class));
        findViewById(R.id.ly_detail).setOnClickListener(v -> MyApplication.openActivity(ctx, WithDrawDetActivity.class));
        findViewById(R.id.ly_all).setOnClickListener(v -> MyApplication.openActivity(ctx, MyWalletListAllActivity.class));
    }

    @Override
    protected void initData() {
    }

    /**
     * The fetch is in onResume so the balance refreshes after returning from withdraw or recharge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.URL_MONEY_INFO).post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // user_money is shown exactly as the server returns it, with no formatting or
                // currency sign added.
                tvBalance.setText(JSONUtils.jsonString2Bean(data, MoneyInfoBean.class).getUser_money());
            }

            @Override
            public void onError(int code, String msg) {
                // A server error shows its message and keeps the old balance text.
                toast(msg);
            }

            // A network failure leaves the balance text as it was, with no message.
            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
}
