/*
 * Handles sign-up: checks a phone number, requests an SMS code, and posts the registration. Both
 * clickable views go to onViewClicked. It checks the phone first, then either asks for a code or
 * checks the code and password before calling submit. submit is protected, so subclasses can post
 * somewhere else while still using DoneCallBack, which shows its message and closes the page on
 * success. The countdown started after a code is sent is kept in mCountDownTimer and cancelled in
 * onDestroy.
 */
package com.ixvera.yingepin.ui.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 注册（utype 1 求职者，2 招聘者）；找回密码、绑定手机沿用此页
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.ly_password)
    LinearLayout lyPassword;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Set only after a code is sent successfully; it is null until then, which is why onDestroy
     * checks it before cancelling.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Purpose value passed to RequestUtils.getCode; it is 1 here and protected so subclasses can
     * change it.
     */
    protected int codeType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected String getActTitle() {
        return "注册";
    }

    @Override
    protected void initData() {
    }

    /**
     * One handler for both views: the phone checks run first for either click, so an empty or
     * malformed number stops both the code request and the submit.
     */
    @OnClick({R.id.tv_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        String phone = edtPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            toast(getString(R.string.enter_the_phone_number));
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        // The get-code branch returns after sending its request, so the code and password are
        // never checked for it.
        if (view.getId() == R.id.tv_get_code) {
            RequestUtils.getCode(ctx, phone, codeType, "", new BaseCallBack<String>() {
                @Override
                public void onSuccess(String data, String msg) {
                    toast("验证码已成功发送");
                    // The countdown starts only once the server confirms the send; the returned
                    // timer is kept so it can be cancelled when the page is destroyed.
                    mCountDownTimer = RequestUtils.startCountDown(ctx, tvGetCode);
                }

                @Override
                public void onError(int code, String msg) {
                    toast(msg);
                }

                @Override
                public void onFailure(Call call, IOException e) {
                }
            });
            return;
        }
        String code = edtCode.getText().toString().trim();
        String password = edtPassword.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        // Password length is enforced only while its row is visible, so a layout that hides the
        // row can submit with an empty password.
        if (lyPassword.getVisibility() == View.VISIBLE && password.length() < 6) {
            toast("请输入6~12位密码");
            return;
        }
        submit(phone, code, password);
    }

    /**
     * utype is taken directly from the launching intent's "utype" extra, and the password is sent
     * even when it is empty.
     */
    protected void submit(String phone, String code, String password) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REGISTER)
                .addParam("mobile", phone)
                .addParam("code", code)
                .addParam("password", password)
                .addParam("utype", getIntent().getStringExtra("utype"))
                .post()
                .json()
                .build().enqueue(ctx, new DoneCallBack("注册成功"));
    }

    /**
     * 提示后回到登录页
     */
    protected class DoneCallBack extends BaseCallBack<String> {
        /**
         * Message shown on success, just before finish() returns to the previous page.
         */
        private final String done;

        public DoneCallBack(String done) {
            this.done = done;
        }

        @Override
        public void onSuccess(String data, String msg) {
            toast(done);
            finish();
        }

        @Override
        public void onError(int code, String msg) {
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer may still be running when the page closes; cancelling it stops further ticks
        // from updating tvGetCode.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
