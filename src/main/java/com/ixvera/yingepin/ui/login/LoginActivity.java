/*
 * Runs the login screen for job-seeker and recruiter accounts, by phone with a password, by phone
 * with an SMS code, or through WeChat authorization. Two labels set the choices: tvChange (set
 * from the "from" extra and flipped by lySwitchRole) picks the role, and tvCode picks the login
 * mode; both login() and thirdLog() refuse to proceed until the agreement box is ticked. Password
 * and code logins post to the server and share StringBaseCallBack. WeChat login gets its auth code
 * back by a local broadcast to MyReceiver, then chains wxLogin, getUserInfo and checkWx. A
 * successful login must match the chosen role before the account is stored in AccountManger;
 * getPersonalInfo or getComInfo then opens either the home screen or the profile setup screen.
 */
package com.ixvera.yingepin.ui.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.yingepin.CompanyMainActivity;
import com.ixvera.yingepin.HunterHomeActivity;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.bean.RegisterBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.BindPhonePop;
import com.ixvera.yingepin.ui.mine.activity.wallet.WithdrawTipsActivity;
import com.ixvera.yingepin.ui.mine.bean.HunterInfoBean;
import com.ixvera.yingepin.utils.Utils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class LoginActivity extends BaseActivity {

    private static final String TAG = LoginActivity.class.getName();

    @BindView(R.id.edt_login_account)
    EditText edtLoginAccount;
    @BindView(R.id.edt_login_password)
    EditText edtLoginPassword;
    @BindView(R.id.tv_register_account)
    TextView tvRegisterAccount;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_wechat_login)
    ImageView ivWechatLogin;
    @BindView(R.id.tvChange)
    TextView tvChange;
    /**
     * Last account record parsed from a login or WeChat check response. Each successful response
     * overwrites it, and so does the bind-phone popup's callback.
     */
    private RegisterBean registerBean;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.layout_pass)
    LinearLayout layoutPass;
    @BindView(R.id.layout_code)
    LinearLayout layoutCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * Holds the timer returned by RequestUtils.startCountDown after a code is sent; each
     * successful send replaces it.
     */
    private CountDownTimer mCountDownTimer;
    @BindView(R.id.iv_pwd_cover)
    ImageView iv_pwd_cover;
    @BindView(R.id.imgAgree)
    ImageView imgAgree;
    @BindView(R.id.rlAgree)
    RelativeLayout rlAgree;
    /**
     * Agreement flag kept as a string: "0" until the user ticks rlAgree, "1" after, flipping on
     * each tap.
     */
    private String ifAgree="0";

    /**
     * Registered in initData for the "third_broad_cast_info" action and unregistered in onDestroy
     * when it was created.
     */
    private MyReceiver myReceive;
    private int GO_REGISTER = 101;
    private int GO_FORGET_PASSWORD = 102;
    private boolean isCover = false;//判断是否显示密码
    private int type = 1;
    private long exitTime;
    /**
     * Role chosen on this screen, 1 or 2, kept in step with the tvChange label. Only the WeChat
     * bind-phone branch reads it; the other login callbacks compare the label text instead.
     */
    private int Utype=1;
    /**
     * Raw "from" extra, null when the screen is opened without it; only the value "comp"
     * preselects the recruiter role.
     */
    private String from="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        from=getIntent().getStringExtra("from");
        needStatusBarDarkText();
        setStatusBar();
        //微信
        myReceive = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("third_broad_cast_info");
        // RECEIVER_NOT_EXPORTED limits the WeChat result broadcast to senders inside this app.
        ContextCompat.registerReceiver(this, myReceive, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        Log.e("数据",from+"=====");
        // The login callbacks compare the label text, not Utype, so every branch here must set the
        // label; Utype stays 1 unless from is "comp".
        if (Utils.isEmpty(from)){
            tvChange.setText("应聘者入口");
        }else {
            if ("comp"  .equals(from)){
                tvChange.setText("招聘者入口");
                Utype=2;
            }else {
                tvChange.setText("应聘者入口");
            }

        }
    }

    @OnClick({R.id.btn_login, R.id.tv_register_account, R.id.tv_forget_password,R.id.iv_pwd_cover
            ,R.id.iv_wechat_login,R.id.lySwitchRole,R.id.tv_get_verification_code
            ,R.id.tv_code,R.id.rlAgree,R.id.tvUserAgree,R.id.tvPrivacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                //登录
                login();

                break;
            // isCover records whether the password is currently shown. When true the field goes
            // back to masked text; otherwise it switches to visible-password input. The flag flips
            // after either branch.
            case R.id.iv_pwd_cover://显示密码还是不显示

                if (isCover) {
                    iv_pwd_cover.setImageResource(R.mipmap.pwd_unvisible);
                    edtLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    edtLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    iv_pwd_cover.setImageResource(R.mipmap.pwd_cover);
                }
                isCover = !isCover;

                break;
            case R.id.iv_wechat_login:
                thirdLog();
                break;
            case R.id.tv_register_account:
                // The stored token is cleared before registration, forgotten password, code
                // requests and login-mode switches, so the next login starts from an empty token.
                AccountManger.getInstance().setUserToken("");
                //注册
                MyApplication.openActivity(this, ChoseRoleActivity.class);

                break;
            case R.id.tv_forget_password:
                AccountManger.getInstance().setUserToken("");
                //忘记密码
                startActivityForResult(new Intent(this,ForgetPwdActivity.class),GO_FORGET_PASSWORD);
                break;
            case R.id.tv_get_verification_code://获取验证码
                AccountManger.getInstance().setUserToken("");
                getVerificationCode();
                break;
            case R.id.lySwitchRole://切换角色
                // The current role is read back from the label text, so the label and Utype change
                // together: the recruiter label becomes job-seeker with Utype 1, and any other
                // text becomes recruiter with Utype 2.
                if (tvChange.getText().toString().equals("招聘者入口")){
                    tvChange.setText("应聘者入口");
                    Utype=1;
                }else {
                    Utype=2;
                    tvChange.setText("招聘者入口");
                }

                break;
            case R.id.tv_code:
                AccountManger.getInstance().setUserToken("");
                //验证码登录
                if ("密码登录".equals(tvCode.getText().toString())) {
                    layoutPass.setVisibility(View.VISIBLE);
                    layoutCode.setVisibility(View.GONE);
                    tvCode.setText(R.string.code_login);
                } else {
                    layoutPass.setVisibility(View.GONE);
                    layoutCode.setVisibility(View.VISIBLE);
                    tvCode.setText(R.string.pass_login);
                }
                break;
            case R.id.rlAgree:
                if (ifAgree.equals("0")){
                    ifAgree="1";
                    imgAgree.setBackgroundResource(R.mipmap.ic_agree_selected);
                }else{
                    ifAgree="0";
                    imgAgree.setBackgroundResource(R.mipmap.ic_check_unselected);
                }
                break;
            case R.id.tvUserAgree://用户协议
                // WithdrawTipsActivity is opened with a "type" extra: "userAgree" here and
                // "privacy" below, which selects what it shows.
                Bundle user_ag = new Bundle();
                user_ag.putString("type","userAgree");
                MyApplication.openActivity(this,WithdrawTipsActivity.class,user_ag);
                break;

            case R.id.tvPrivacy:
                Bundle privacy_ag = new Bundle();
                privacy_ag.putString("type","privacy");
                MyApplication.openActivity(this,WithdrawTipsActivity.class,privacy_ag);
                break;
        }
    }
    /**
     * 微信登录
     */
    private void thirdLog(){
        // Same agreement gate as login(). It is checked before the WeChat install check, so an
        // unticked box is reported first.
        if (ifAgree.equals("0")) {
            toast("请先阅读并同意用户协议与隐私政策");
            return;
        }
        if (!MyApplication.wx_Api.isWXAppInstalled()) {
            toast("请先安装微信");
        } else {
            Log.d("", "--------btn_wx_login------");
            // The request only starts authorization. The resulting code reaches MyReceiver as the
            // "wx_code" extra of a "third_broad_cast_info" broadcast, not as a return value here.
            final SendAuth.Req req = new SendAuth.Req();

            //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
            req.scope = "snsapi_userinfo";

            //用于保持请求和回调的状态，授权请求后原样带回给第三方
            req.state = "dis_app_weixin";

            MyApplication.wx_Api.sendReq(req);
        }
    }
    //绑定手机
    private void showBindPop(String openid,String nickName,String headImgUrl){
        // Shows BindPhonePop centred and keeps any RegisterBean its OnBindListener reports in
        // registerBean; no navigation or session storage follows here.
        BasePopupWindow pop = new BindPhonePop(ctx, openid, nickName,headImgUrl, new BindPhonePop.OnBindListener() {
            @Override
            public void onBind(RegisterBean bean) {
                registerBean=bean;
            }

        });
        pop.setPopupGravity(Gravity.CENTER);
        pop.showPopupWindow();
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // The phone number is validated as login() does it, empty first and then format, before
        // the server is asked for a code.
        String phone = edtLoginAccount.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            toast(getString(R.string.enter_the_phone_number));
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            toast("请输入正确的手机号");
            return;
        }

        RequestUtils.getCode(ctx, phone, 3, "", new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast("验证码已成功发送");
                // The countdown starts only after the server confirms the send; a rejected request
                // shows the server's message and leaves tvGetVerificationCode without a countdown.
                mCountDownTimer = RequestUtils.startCountDown(ctx, tvGetVerificationCode);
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
     * 登录
     */
    private void login() {
        String account = edtLoginAccount.getText().toString().trim();
        String password = edtLoginPassword.getText().toString().trim();
        String code = edtVerificationCode.getText().toString().trim();

        KeyboardUtils.hideSoftInput(this);
        if (StringUtils.isEmpty(account)) {
            toast("请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(account)) {
            toast("请输入正确的手机号");
            return;
        }

        // All three fields are read above, but only the one for the visible layout is checked.
        // With "密码登录" shown, the SMS code must be non-empty; with "验证码登录" shown, the password must
        // be non-empty and at least 6 characters.
        if ("密码登录".equals(tvCode.getText().toString())) {
            if (StringUtils.isEmpty(code)) {
                toast("请输入验证码");
                return;
            }
        } else if ("验证码登录".equals(tvCode.getText().toString())) {
            if (StringUtils.isEmpty(password)) {
                toast("请输入密码");
                return;
            }
            // Only a length below 6 is rejected here; for example, "abc12" (5 characters) stops
            // with the 6~12 message.
            if (password.length() < 6) {
                toast("请输入6~12位密码");
                return;
            }
        }
        // Agreement is checked after the field checks, so a bad phone number is reported before a
        // missing tick.
        if (ifAgree.equals("0")){
            toast("请先阅读并同意用户协议与隐私政策");
            return;
        }
        KeyboardUtils.hideSoftInput(btnLogin);
        //判断
        if ("密码登录".equals(tvCode.getText().toString())) {
            loginCodeImp(account, code);
        } else {
            loginImp(account, password);
        }
    }

    /**
     * 验证码登录
     */
    private void loginCodeImp(String mobile, String code) {
        // Both login requests are JSON POSTs carrying mobile plus one credential and share
        // StringBaseCallBack, so the role check and session storage are the same for either mode.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LOGIN_CODE)
                .addParam("mobile", mobile)
                .addParam("code", code)
                .post()
                .json()
                .build().enqueue(ctx, new StringBaseCallBack());
    }

    /**
     * 登录
     */
    private void loginImp(String mobile, String password) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LOGIN)
                .addParam("mobile", mobile)
                .addParam("password", password)
                .post()
                .json()
                .build().enqueue(ctx, new StringBaseCallBack());
    }

    /**
     * Parses a login response into registerBean and stops silently if parsing yields null. The
     * account is accepted only if its utype agrees with the role label: utype 1 needs the
     * job-seeker label and leads to getPersonalInfo, and any other utype needs the recruiter label
     * and leads to getComInfo. A mismatch only shows a toast and writes nothing to AccountManger.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {


        @Override
        public void onSuccess(String data, String msg) {
            registerBean = JSONUtils.jsonString2Bean(data, RegisterBean.class);
            if (registerBean == null) {
                return;
            }
            if (registerBean.getUtype() == 1) {
                if (tvChange.getText().toString().equals("应聘者入口")){
                    EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.LOG_SUCCESS));
                    AccountManger.getInstance().setUserToken(registerBean.getToken());
                    AccountManger.getInstance().setUserId(registerBean.getId());
                    // The type is stored as text; utype 1 becomes "1".
                    AccountManger.getInstance().setUserType(registerBean.getUtype()+"");
                    AccountManger.getInstance().setUserPhone(registerBean.getMobile());
                    AccountManger.getInstance().setUserName(registerBean.getUsername());
                    AccountManger.getInstance().setUserAvatar(registerBean.getAvatars());
                    // getPersonalInfo runs last, after every account field has been stored.
                    getPersonalInfo();
                }else {
                    ToastUtils.show(LoginActivity.this,"您登录的账号与选择的身份不符");
                }

            } else {
                // Any utype other than 1, not only 2, lands in this recruiter branch.
                if (tvChange.getText().toString().equals("招聘者入口")){
                    EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.LOG_SUCCESS));
                    AccountManger.getInstance().setUserToken(registerBean.getToken());
                    AccountManger.getInstance().setUserId(registerBean.getId());
                    AccountManger.getInstance().setUserType(registerBean.getUtype()+"");
                    AccountManger.getInstance().setUserPhone(registerBean.getMobile());
                    AccountManger.getInstance().setUserName(registerBean.getUsername());
                    AccountManger.getInstance().setUserAvatar(registerBean.getAvatars());
                    getComInfo();
                }else {
                    ToastUtils.show(LoginActivity.this,"您登录的账号与选择的身份不符");
                }

            }
        }

        @Override
        public void onError(int code, String msg) {
            // Server rejections show the server's message as a toast.
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myReceive!=null){
            unregisterReceiver(myReceive);
        }
    }

    /**
     * Lets another screen close this one by posting FINISH_LOGIN_ACTIVITY; any other event code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toFinsh(GeneralMessageEvent event) {
        switch (event.getCode()) {
            case BaseAppConfig.FINISH_LOGIN_ACTIVITY:
                finish();
                break;
        }
    }

    //微信登录通知接收
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("wx_code");
            // The extra is passed on as read, null if the broadcast lacks "wx_code".
            wxLogin(code);
        }
    }
    //微信登陆接口
    private void wxLogin(String code) {
        // First of three chained requests. The WeChat code is exchanged for access_token and
        // openid; getUserInfo uses them to fetch the nickname and avatar, and checkWx sends all
        // three to the server. An error or failure at any step ends the chain without a message.
        RequestUtils.getThirdAuth(ctx, code, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                String access_token = JSONUtils.getNoteJson(data, "access_token");
                String openid = JSONUtils.getNoteJson(data, "openid");
                getUserInfo(access_token, openid);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    //微信登陆接口
    private void getUserInfo(String access_token, String openid) {
        RequestUtils.getThirdUserInfo(ctx, access_token, openid, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Nickname and head-image URL come from the WeChat profile; the openid is carried
                // over from the token step.
                String nikeName = JSONUtils.getNoteJson(data, "nickname");
                String headimgurl = JSONUtils.getNoteJson(data, "headimgurl");
                //检查是否已经绑定
                checkWx(nikeName, openid, headimgurl);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    //微信登陆校验是否已绑定
    private void checkWx(String nikeName, String openid, String headimgurl) {

        RequestUtils.checkWx(ctx, nikeName, openid, headimgurl, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Same role check as StringBaseCallBack, except the stored type is the literal for
                // the branch taken. Any utype other than 1 is therefore saved as "2".
                registerBean = JSONUtils.jsonString2Bean(data, RegisterBean.class);
                if (registerBean == null) {
                    return;
                }
                if (registerBean.getUtype() == 1) {
                        if (tvChange.getText().toString().equals("应聘者入口")) {
                            EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.LOG_SUCCESS));
                            AccountManger.getInstance().setUserToken(registerBean.getToken());
                            AccountManger.getInstance().setUserId(registerBean.getId());
                            AccountManger.getInstance().setUserType("1");
                            AccountManger.getInstance().setUserPhone(registerBean.getMobile());
                            AccountManger.getInstance().setUserName(registerBean.getUsername());
                            AccountManger.getInstance().setUserAvatar(registerBean.getAvatars());
                            getPersonalInfo();
                        } else {
                            ToastUtils.show(LoginActivity.this, "您登录的账号与选择的身份不符");
                        }


                } else {
                    if (tvChange.getText().toString().equals("招聘者入口")) {

                        EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.LOG_SUCCESS));
                        AccountManger.getInstance().setUserToken(registerBean.getToken());
                        AccountManger.getInstance().setUserId(registerBean.getId());
                        AccountManger.getInstance().setUserType("2");
                        AccountManger.getInstance().setUserPhone(registerBean.getMobile());
                        AccountManger.getInstance().setUserName(registerBean.getUsername());
                        AccountManger.getInstance().setUserAvatar(registerBean.getAvatars());
                        getComInfo();
                    } else {
                        ToastUtils.show(LoginActivity.this, "您登录的账号与选择的身份不符");
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Error code 1000 hands the WeChat identity and Utype to LoginBindPhoneActivity
                // instead of logging in. Any other error code is dropped.
                if (code == 1000){
                    //没有绑定手机,跳转绑定手机页面
                    ToastUtils.show(LoginActivity.this, "请绑定手机号码");
                    Bundle bundle = new Bundle();
                    bundle.putString("openid", openid);
                    bundle.putString("nikeName", nikeName);
                    bundle.putString("headimgurl", headimgurl);
                    // Utype follows the label: 2 when opened with from "comp" or switched to the
                    // recruiter entry, otherwise 1.
                    bundle.putString("Utype", Utype+"");
                    MyApplication.openActivity(LoginActivity.this, LoginBindPhoneActivity.class,bundle);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }
    /**
     * Shared by getPersonalInfo and getComInfo to pass "from" = "first" to a setup screen; it is
     * recreated on each use.
     */
    Bundle bundle;
    //获取个人资料
    private void getPersonalInfo(){
        RequestUtils.getUserInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // A profile that parses means setup is done. Every open activity is finished and
                // the job-seeker home opens as the only screen; a null parse stops without
                // navigating.
                HunterInfoBean mBean = JSONUtils.jsonString2Bean(data, HunterInfoBean.class);
                if (mBean == null) {
                    return;
                }

                ActivityUtils.finishAllActivities();
                MyApplication.openActivity(ctx, HunterHomeActivity.class);
            }

            @Override
            public void onError(int code, String msg) {

                // Only the exact server message "请先设置资料" routes to resume setup; any other error
                // is dropped. msg is dereferenced directly, so this expects the callback to always
                // supply a message.
                if (msg.equals("请先设置资料")){
                    bundle = new Bundle();
                    bundle.putString("from", "first");
                    //去设置资料
                    MyApplication.openActivity(LoginActivity.this, EditAndAddResumeInfoActivity.class,bundle);
                }


            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    //获取企业资料
    private void getComInfo(){
        // Unlike getPersonalInfo, any success counts as a finished company profile; the response
        // body is not parsed.
        RequestUtils.getComInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The activity stack, this screen included, is cleared before the company main
                // screen opens, leaving it as the only screen.
                ActivityUtils.finishAllActivities();
                MyApplication.openActivity(ctx, CompanyMainActivity.class);
            }

            @Override
            public void onError(int code, String msg) {
                if (msg.equals("请先设置资料")){
                    bundle = new Bundle();
                    bundle.putString("from", "first");
                    //去设置资料
                    MyApplication.openActivity(LoginActivity.this, CompanyInfoActivity.class,bundle);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    @Override
    public void onBackPressed() {
            super.onBackPressed();
            // super.onBackPressed() runs first; if ActivityUtils still reports a LoginActivity on
            // top afterwards, the job-seeker home is opened.
            Activity topActivity=ActivityUtils.getTopActivity();
        if (topActivity  instanceof LoginActivity){
            MyApplication.openActivity(this, HunterHomeActivity.class);
        }

    }
}
