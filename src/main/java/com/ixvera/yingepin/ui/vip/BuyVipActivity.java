/*
 * Pays an existing order: it shows the amount, the order number and a countdown to automatic
 * cancellation, lets the user pick WeChat or Alipay, and sends the payment. The countdown deadline
 * comes from the "cancelTime" extra when present, otherwise from an order-detail request; either
 * way it ends in startTimer. choosePay keeps payType and the two check icons in step, and pay
 * sends whatever payType holds at the moment of the tap. The timer is the only thing held across
 * the page's life, and onDestroy cancels it.
 */
package com.ixvera.yingepin.ui.vip;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.ui.mine.activity.developresume.DevelopResumePayResultActivity;
import com.ixvera.yingepin.ui.vip.bean.AddOrderBean;
import com.ixvera.yingepin.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;

/**
 * 支付订单：金额、订单号、剩余支付时间；选择支付方式后支付。
 * form "vip" 支付成功后发送 1018 刷新会员信息，"develop" 打开简历开发的支付结果页
 */
public class BuyVipActivity extends BaseActivity {
    private TextView tvMoney;
    private TextView tvOrderSn;
    private TextView tvTimeLeft;
    private ImageView ivSelectWxpay;
    private ImageView ivSelectAlipay;
    private String orderSn;
    /**
     * Where the payment began; only "vip" and "develop" trigger extra work after paying, and any
     * other value just closes the page.
     */
    private String form;
    private String payType = "1";//1 微信 2 支付宝
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_vip;
    }

    @Override
    protected String getActTitle() {
        return "支付订单";
    }

    @Override
    protected void initData() {
        tvMoney = findViewById(R.id.tv_money);
        tvOrderSn = findViewById(R.id.tv_order_sn);
        tvTimeLeft = findViewById(R.id.tv_time_left);
        ivSelectWxpay = findViewById(R.id.iv_select_wxpay);
        ivSelectAlipay = findViewById(R.id.iv_select_alipay);
        findViewById(R.id.rl_wxpay).setOnClickListener(this);
        findViewById(R.id.rl_alipay).setOnClickListener(this);
        findViewById(R.id.tv_pay).setOnClickListener(this);
        orderSn = getIntent().getStringExtra("orderSn");
        form = getIntent().getStringExtra("form");
        tvMoney.setText("￥" + getIntent().getStringExtra("order_money"));
        tvOrderSn.setText("订单号：" + orderSn);
        String cancelTime = getIntent().getStringExtra("cancelTime");
        // A deadline in the intent skips the network call. Without one, the deadline is fetched
        // and the countdown starts only when that reply arrives, so no countdown starts if the
        // fetch fails.
        if (!Utils.isEmpty(cancelTime)) {
            startTimer(Long.parseLong(cancelTime));
        } else {
            getDetail();
        }
        // Selects WeChat on entry so the icons match the default payType.
        choosePay("1");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_wxpay:
                choosePay("1");
                break;
            case R.id.rl_alipay:
                choosePay("2");
                break;
            case R.id.tv_pay:
                pay();
                break;
        }
    }

    private void choosePay(String type) {
        payType = type;
        ivSelectWxpay.setImageResource("1".equals(type) ? R.mipmap.img_circle_chose : R.mipmap.ic_check_unselected);
        ivSelectAlipay.setImageResource("2".equals(type) ? R.mipmap.img_circle_chose : R.mipmap.ic_check_unselected);
    }

    /** cancelTime：订单自动取消的时间（秒） */
    private void startTimer(long cancelTime) {
        // Turns the deadline in seconds into milliseconds remaining: a deadline 900 s from now
        // gives 900000 ms, shown first as about 15:00.
        long left = cancelTime * 1000 - System.currentTimeMillis();
        // A deadline already past shows the cancelled text and starts no timer, leaving timer
        // null.
        if (left <= 0) {
            tvTimeLeft.setText("订单已取消");
            return;
        }
        timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millis) {
                // Minutes are not capped at 59 or folded into hours: 2 h left shows as 120:00.
                long s = millis / 1000;
                tvTimeLeft.setText(String.format("剩余支付时间 %02d:%02d", s / 60, s % 60));
            }

            @Override
            public void onFinish() {
                tvTimeLeft.setText("订单已取消");
            }
        }.start();
    }

    private void getDetail() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_DETAIL)
                .addParam("order_sn", orderSn)
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Reads only cancel_time from the reply; the amount and order number shown still
                // come from the intent.
                startTimer(JSONUtils.jsonString2Bean(data, AddOrderBean.class).getCancel_time());
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    private void pay() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_PAY)
                .addParam("order_sn", orderSn)
                .addParam("pay_type", payType)
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // After a successful payment at most one of these follow-ups runs, chosen by form,
                // and the page closes in every case.
                if ("vip".equals(form)) {
                    EventBus.getDefault().post(new GeneralMessageEvent<>(1018));
                } else if ("develop".equals(form)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_sn", orderSn);
                    MyApplication.openActivity(BuyVipActivity.this, DevelopResumePayResultActivity.class, bundle);
                }
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                // The page stays open on a payment error so the user can try again; a network
                // failure shows nothing.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to the label after the page is gone; timer is null
        // when no countdown was started.
        if (timer != null) {
            timer.cancel();
        }
    }
}
