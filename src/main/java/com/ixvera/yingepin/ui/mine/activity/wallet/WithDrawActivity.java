/*
 * Runs the withdrawal screen. It loads the balance and fee rate when it opens and again on each
 * return. The user picks a payout channel and enters an amount. Submitting first asks the server
 * for the account bound to that channel, and the withdrawal is posted only if the account has the
 * field that channel needs; otherwise a dialog offers the binding screen. The chosen channel lives
 * in the `type` field: the radio group writes it, and the async callbacks read it again when the
 * response arrives. `balance` is filled by the balance request and copied into the amount box by
 * the "all" button.
 */
package com.ixvera.yingepin.ui.mine.activity.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.pop.HistoryDeletePop;
import com.ixvera.yingepin.ui.mine.activity.MoneyInfoBean;
import com.ixvera.yingepin.ui.mine.bean.BindAccountInfoBean;
import com.ixvera.yingepin.utils.Utils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 提现
 */
public class WithDrawActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.edt_money)
    EditText edt_money;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rg_pay)
    RadioGroup rg_pay;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.ll_withdraw_rule)
    LinearLayout ll_withdraw_rule;
    /**
     * Stays empty until the balance request succeeds, so the "all" button does nothing before
     * then.
     */
    private String balance = "";
    /**
     * Channel code sent to the server: "1", "2" or "3", as in the javadoc of getBindInfo. It
     * starts as "1", so a submit made before any radio change uses that code.
     */
    private String type = "1";
    private String isBindWechatPay = "";
    private String isBindAliPay = "";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_withdraw;
    }

    @Override
    protected void initData() {
        // Loads the balance and fee into the hint and fee label; the request is async, so the
        // title setup below does not wait for it.
        getMoneyInfoData();
        centerTitle.setText("提现");
        rightTitle.setText("明细");
        rightTitle.setTextColor(Color.parseColor("#FF1789FB"));
        // Only the three known button ids change `type`; any other id leaves the previous code in
        // place.
        rg_pay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_wechat:
                        type = "1";
                        break;
                    case R.id.rb_ali:
                        type = "2";
                        break;
                    case R.id.rb_bank:
                        type = "3";
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * One handler for all five clickable views, told apart by view id.
     */
    @OnClick({R.id.rl_back, R.id.tv_withdraw, R.id.right_title, R.id.tv_all, R.id.ll_withdraw_rule})
    public void setclick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_withdraw_rule:
                Bundle bundle = new Bundle();
                bundle.putString("type", "rateRule");
                MyApplication.openActivity(this, WithdrawTipsActivity.class, bundle);
                break;
            case R.id.right_title:
                MyApplication.openActivity(this, WithDrawDetActivity.class);
                break;
            case R.id.tv_all:
                // Copies the fetched balance string into the amount box unchanged, e.g. a balance
                // of "12.5" fills in "12.5".
                if (!Utils.isEmpty(balance)) {
                    edt_money.setText(balance);
                }
                break;
            case R.id.tv_withdraw:
                // Only an empty amount is rejected here; the amount is not compared with the
                // balance, so any further check is left to the server's reply.
                if (Utils.isEmpty(edt_money.getText().toString())) {
                    this.toast("请输入提现金额");
                } else {
                    // Withdrawal is never posted directly: it goes through the bound-account check
                    // first.
                    getBindInfo(type);
                }
                break;
        }
    }

    /**
     * 获取绑定的提现账户信息
     *
     * @param type 1(微信),2(支付宝),3(银行卡)
     */
    private void getBindInfo(String type) {
        // The request sends the `type` argument, but the callbacks below branch on the activity's
        // `type` field as it is when the response arrives. If the radio selection changes while
        // the request is in flight, the newer channel is the one checked and withdrawn.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.USER_BINDACCOUNT_INFO).addParam("account_type", type).post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                BindAccountInfoBean bindAccountInfoBean = JSONUtils.jsonString2Bean(data, BindAccountInfoBean.class);
                // A bank card counts as bound when account_id is non-empty; the two other channels
                // are checked on qrcode instead.
                if ("3".equals(WithDrawActivity.this.type)) {
                    if (Utils.isEmpty(bindAccountInfoBean.getAccount_id())) {
                        HistoryDeletePop pop = new HistoryDeletePop(WithDrawActivity.this,
                                "您还没有绑定银行卡，是否前去绑定银行卡？", "2");
                        pop.dialog();
                        pop.setOnAlertListener(new HistoryDeletePop.AlertListener() {
                            @Override
                            public void ok() {
                                MyApplication.openActivity(WithDrawActivity.this, BindingWithdrawalMethodActivity.class);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else {
                        // Sends the amount text as it reads when the response arrives, not when
                        // the button was pressed.
                        toWithdraw(edt_money.getText().toString(), WithDrawActivity.this.type);
                    }
                } else {
                    if ("2".equals(WithDrawActivity.this.type)) {
                        if (Utils.isEmpty(bindAccountInfoBean.getQrcode())) {
                            HistoryDeletePop pop = new HistoryDeletePop(WithDrawActivity.this,
                                    "您还没有绑定支付宝提现账号，是否前去绑定？", "2");
                            pop.dialog();
                            pop.setOnAlertListener(new HistoryDeletePop.AlertListener() {
                                @Override
                                public void ok() {
                                    MyApplication.openActivity(WithDrawActivity.this, BindingWithdrawalMethodActivity.class);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        } else {
                            toWithdraw(edt_money.getText().toString(), WithDrawActivity.this.type);
                        }
                    } else {
                        if ("1".equals(WithDrawActivity.this.type)) {
                            if (Utils.isEmpty(bindAccountInfoBean.getQrcode())) {
                                HistoryDeletePop pop = new HistoryDeletePop(WithDrawActivity.this,
                                        "您还没有绑定微信提现账号，是否前去绑定？", "2");
                                pop.dialog();
                                pop.setOnAlertListener(new HistoryDeletePop.AlertListener() {
                                    @Override
                                    public void ok() {
                                        MyApplication.openActivity(WithDrawActivity.this, BindingWithdrawalMethodActivity.class);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            } else {
                                toWithdraw(edt_money.getText().toString(), WithDrawActivity.this.type);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Every server error code is treated as "no account bound", and the binding dialog
                // for the current channel is shown.
                if ("3".equals(WithDrawActivity.this.type)) {
                    HistoryDeletePop pop = new HistoryDeletePop(WithDrawActivity.this,
                            "您还没有绑定银行卡，是否前去绑定银行卡？", "2");
                    pop.dialog();
                    pop.setOnAlertListener(new HistoryDeletePop.AlertListener() {
                        @Override
                        public void ok() {
                            MyApplication.openActivity(WithDrawActivity.this, BindingWithdrawalMethodActivity.class);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    if ("2".equals(WithDrawActivity.this.type)) {
                        HistoryDeletePop pop = new HistoryDeletePop(WithDrawActivity.this,
                                "您还没有绑定支付宝提现账号，是否前去绑定？", "2");
                        pop.dialog();
                        pop.setOnAlertListener(new HistoryDeletePop.AlertListener() {
                            @Override
                            public void ok() {
                                MyApplication.openActivity(WithDrawActivity.this, BindingWithdrawalMethodActivity.class);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else {
                        if ("1".equals(WithDrawActivity.this.type)) {
                            HistoryDeletePop pop = new HistoryDeletePop(WithDrawActivity.this,
                                    "您还没有绑定微信提现账号，是否前去绑定？", "2");
                            pop.dialog();
                            pop.setOnAlertListener(new HistoryDeletePop.AlertListener() {
                                @Override
                                public void ok() {
                                    MyApplication.openActivity(WithDrawActivity.this, BindingWithdrawalMethodActivity.class);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                        }
                    }
                }
            }

            // A network failure here shows nothing and leaves the screen as it was.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 获取余额
     */
    private void getMoneyInfoData() {
        // Each of the three callbacks below dismisses this loading dialog, so it closes whatever
        // the outcome.
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.URL_MONEY_INFO).post().json().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                MoneyInfoBean moneyInfoBean = JSONUtils.jsonString2Bean(data, MoneyInfoBean.class);
                // Stores the string form of whatever getUser_money returns; "all" later copies
                // exactly this text.
                balance = moneyInfoBean.getUser_money() + "";
                edt_money.setHint("账户余额" + balance);
                // The fee value is shown as a percentage inside the sentence, e.g. a fee of 0.6
                // reads as "提现收取0.6 % 的手续费".
                tv_fee.setText("提现收取" + moneyInfoBean.getWithdraw_handling_fee() + " % 的手续费");
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                toast("服务器异常");
            }
        });
    }

    /**
     * 提现
     */
    private void toWithdraw(String money, String type) {
        // Posts the amount text and channel code as given; the server response alone decides
        // whether the withdrawal is accepted.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.URL_WITHDROW).addParam("money", money).addParam("type", type).post().json().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The result screen receives the channel code and the amount text, then this
                // screen closes, so back navigation skips it.
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("money", edt_money.getText().toString());
                MyApplication.openActivity(WithDrawActivity.this, ApplyResultActivity.class, bundle);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Shows the server's own message for a rejected withdrawal and keeps the entered
                // amount for another try.
                ToastUtils.show(WithDrawActivity.this, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

    /**
     * Reloads the balance whenever the screen comes back into view, e.g. after binding an account
     * or after viewing the detail list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getMoneyInfoData();
    }
}
