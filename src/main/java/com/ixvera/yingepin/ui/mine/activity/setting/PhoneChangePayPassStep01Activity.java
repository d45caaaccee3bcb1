/*
 * Starts the phone-verified change of the payment password. It shows the masked account phone,
 * requests an SMS code and then has the server check the typed code. Sending a code and checking
 * it both use type "2" and the stored account phone. A successful check opens the second step with
 * the returned session_key. The screen listens on the event bus and closes itself when an event
 * with code 1012 arrives.
 */
package com.ixvera.yingepin.ui.mine.activity.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.widget.PasswordInputView;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneChangePayPassStep01Activity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.piv_passworder)
    PasswordInputView codeEditText;


    /**
     * Counts 60 seconds in 1-second ticks. The get-code button stays disabled while it runs, so a
     * new code cannot be requested until the time runs out.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setEnabled(false);
            // Shows whole seconds left: 42500 ms becomes 42 and displays "42S".
            tvGetCode.setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepaypass;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        initTitle("修改支付密码");
        // Keeps the first three and everything from the eighth character on: "12345678901" shows
        // as "123****8901". The stored phone must have at least 7 characters, or substring throws.
        tvPhone.setText(AccountManger.getInstance().getUserPhone().substring(0, 3) + "****" + AccountManger.getInstance().getUserPhone().substring(7));
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next,})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // The same type "2" is sent again in check, pairing the code with the purpose it
                // was sent for.
                getCode(AccountManger.getInstance().getUserPhone(), "2");
                break;
            case R.id.tv_next:
                String code = codeEditText.getText().toString();
                // Blocks an empty code locally, so no check request is sent.
                if (code.isEmpty()) {
                    ToastUtils.show(this, "请输入验证码");
                    return;
                }
                // Proceeds only through the check callback. Moving to step 2 waits for the
                // server's answer, not for this click.
                check(code, AccountManger.getInstance().getUserPhone(), "2");
                break;
            default:
        }
    }

    private void getCode(String phone, String type) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_CODE)
                .addParam("is_test", 0)
                .addParam("mobile", phone)
                .addParam("type", type)
                .post()
                .build()
                .enqueue(PhoneChangePayPassStep01Activity.this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtils.show(PhoneChangePayPassStep01Activity.this, "验证码已成功发送");
                        // The countdown starts only after the server confirms the send. An error
                        // or network failure leaves the button enabled so the user can retry.
                        countDownTimer.start();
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

    private void check(String code, String phone, String type) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CHECK_CODE)
                .addParam("code", code)
                .addParam("mobile", phone)
                .addParam("type", type)
                .post()
                .build()
                .enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Bundle bundle = new Bundle();
                        // Hands the server-issued session_key from the check response to step 2,
                        // which receives it in the bundle.
                        bundle.putString("session_key", JSONUtils.getNoteJson(data, "session_key"));
                        MyApplication.openActivity(PhoneChangePayPassStep01Activity.this, ChangePassWordByPhoneStep02Activity.class, bundle);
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toFinsh(GeneralMessageEvent event) {
        // Events with any other code are ignored, so this screen stays open.
        if (event.getCode() == 1012) {
            finish();
        }
    }

}
