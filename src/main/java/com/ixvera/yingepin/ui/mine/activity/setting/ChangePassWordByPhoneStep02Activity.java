/*
 * Sets the new six-digit pay password. The session_key from the intent extras, obtained in an
 * earlier step, goes to the server with the new password. On success it posts GeneralMessageEvent
 * 1012 so earlier screens can close, then finishes itself.
 */
package com.ixvera.yingepin.ui.mine.activity.setting;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.widget.PasswordInputView;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;

/**
 * 修改支付密码第二步：凭第一步验证码换来的 session_key 设置新的 6 位支付密码，
 * 成功后发 1012 关闭第一步
 */
public class ChangePassWordByPhoneStep02Activity extends BaseActivity {

    private PasswordInputView pivNew;
    private PasswordInputView pivAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changepaypass_step02;
    }

    @Override
    protected String getActTitle() {
        return "修改支付密码";
    }

    @Override
    protected void initView() {
        pivNew = findViewById(R.id.piv_new);
        pivAgain = findViewById(R.id.piv_again);
        findViewById(R.id.tv_sure).setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    /**
     * Checks the input locally before any request is sent: first the length, then that both
     * entries match.
     */
    private void submit() {
        String password = pivNew.getText().toString();
        // The length check runs before the match check, so a short entry shows the length message
        // even when both entries match.
        if (password.length() != 6) {
            toast("请输入6位支付密码");
            return;
        }
        if (!password.equals(pivAgain.getText().toString())) {
            toast("两次输入的密码不一致");
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CHANGE_PAY_PASS)
                .addParam("session_key", getIntent().getStringExtra("session_key"))
                .addParam("pay_password", password)
                .post()
                .json()
                .build()
                .enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast("修改成功");
                        // The 1012 event is posted before finish(), so subscribers hear it while
                        // this screen is still closing.
                        EventBus.getDefault().post(new GeneralMessageEvent(1012));
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    // A transport failure shows nothing. Only server errors reach the user,
                    // through onError.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
