/*
 * Recharges in two steps: the entered amount is posted to create an order, then the order_sn from
 * that reply is posted to the payment endpoint with the chosen payType. choose keeps payType and
 * the three selection icons in step, and initData selects "2" so a type is always set. A
 * successful payment shows the message and closes the screen; errors only show a toast, and
 * network failures are silent.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.ui.vip.bean.AddOrderBean;
import com.ixvera.yingepin.utils.Utils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 充值：输入金额，选择支付方式（支付宝、微信、余额），下单后支付
 */
public class RechargeActivity extends BaseActivity {
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.iv_select_alipay)
    ImageView ivSelectAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_select_wxpay)
    ImageView ivSelectWxpay;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @BindView(R.id.iv_select_pp)
    ImageView ivSelectPp;
    @BindView(R.id.rl_pp)
    RelativeLayout rlPp;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;

    /**
     * Sent unchanged as pay_type in pay(); only choose changes it.
     */
    private String payType = "2";//1 微信 2 支付宝 3 其他

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected String getActTitle() {
        return "充值";
    }

    @Override
    protected void initData() {
        // Sets both the field and the icons, so the screen opens with Alipay marked to match the
        // default value.
        choose("2");
    }

    @OnClick({R.id.rl_alipay, R.id.rl_wxpay, R.id.rl_pp, R.id.btn_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay:
                choose("2");
                break;
            case R.id.rl_wxpay:
                choose("1");
                break;
            case R.id.rl_pp:
                choose("3");
                break;
            case R.id.btn_recharge:
                // The trimmed text is the only check before ordering; for example "  50 " is
                // posted as "50".
                String money = edtMoney.getText().toString().trim();
                if (Utils.isEmpty(money)) {
                    toast("请输入充值金额");
                    return;
                }
                recharge(money);
                break;
        }
    }

    /**
     * Each icon is marked only when its code matches type, so "1", "2" or "3" marks exactly one of
     * them.
     */
    private void choose(String type) {
        payType = type;
        ivSelectWxpay.setImageResource("1".equals(type) ? R.mipmap.img_circle_chose : R.mipmap.ic_check_unselected);
        ivSelectAlipay.setImageResource("2".equals(type) ? R.mipmap.img_circle_chose : R.mipmap.ic_check_unselected);
        ivSelectPp.setImageResource("3".equals(type) ? R.mipmap.img_circle_chose : R.mipmap.ic_check_unselected);
    }

    /**
     * First step only: creates the order, and nothing is paid here.
     */
    private void recharge(String money) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.RECHARGE)
                .addParam("money", money)
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Chains straight to pay with the new order number; if the user changes the method
                // while this request is in flight, the later choice is used.
                pay(JSONUtils.jsonString2Bean(data, AddOrderBean.class).getOrder_sn());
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
     * Reads the payType field when called, not a value captured when the order was created.
     */
    private void pay(String orderSn) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_PAY)
                .addParam("order_sn", orderSn)
                .addParam("pay_type", payType)
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // The screen closes only on success, so a failed payment leaves the amount in
                // place, and tapping again creates a new order.
                finish();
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
}
