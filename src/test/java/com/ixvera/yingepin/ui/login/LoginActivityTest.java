/*
 * Runs the login screen and the screens it starts (role choice, registration, password reset,
 * agreement text and WeChat phone binding) under Robolectric against the stub server's account
 * store. open() starts LoginActivity with a "from" extra: "comp" gives the recruiter entry and
 * null the seeker entry. Each test types into fields, taps views and follows the intent the screen
 * started by building that activity in turn. Assertions read toasts, started intents,
 * AccountManger's saved user and the store's accounts.
 */
package com.ixvera.yingepin.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;


import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.CompanyMainActivity;
import com.ixvera.yingepin.HunterHomeActivity;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.ui.mine.activity.wallet.WithdrawTipsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity open(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("from", from);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * The agreement tick rlAgree must be set first, otherwise login stops at the agreement toast,
     * as loginChecksItsInputBeforeSending shows. Returns the intent started after the login's
     * reply arrives.
     */
    private Intent passwordLogin(LoginActivity activity, String phone, String password) {
        type(activity, R.id.edt_login_account, phone);
        type(activity, R.id.edt_login_password, password);
        click(activity, R.id.rlAgree);
        click(activity, R.id.btn_login);
        return waitForStarted(activity);
    }

    @Test
    public void launcherIsTheLoginScreen() {
        // Resolves the launcher intent within the app's own package, which shows which activity
        // the app starts on.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertEquals(LoginActivity.class.getName(), info.activityInfo.name);
        assertEquals("应聘者入口", ((TextView) open(null).findViewById(R.id.tvChange)).getText().toString());
        assertEquals("招聘者入口", ((TextView) open("comp").findViewById(R.id.tvChange)).getText().toString());
    }

    @Test
    public void registersBothRolesThroughChooseRole() {
        // Runs once per user type: 1 for the seeker card and 2 for the company card. The type
        // travels to RegisterActivity as the utype extra and ends up on the stored account.
        for (String utype : new String[]{"1", "2"}) {
            LoginActivity login = open(null);
            click(login, R.id.tv_register_account);
            Intent choose = waitForStarted(login);
            ChoseRoleActivity role = Robolectric.buildActivity(ChoseRoleActivity.class, choose).setup().get();
            click(role, utype.equals("1") ? R.id.lyJobSeeker : R.id.lyCompany);
            Intent next = waitForStarted(role);
            assertEquals(utype, next.getStringExtra("utype"));
            RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
            // newPhone gives a number not yet in the store, and lastCode reads the code the store
            // recorded for that number.
            String phone = newPhone();
            type(register, R.id.edt_phone, phone);
            click(register, R.id.tv_get_code);
            waitForToast("验证码已成功发送");
            type(register, R.id.edt_code, server.store().lastCode(phone));
            type(register, R.id.edt_password, "secret1");
            click(register, R.id.btn_submit);
            waitForToast("注册成功");
            assertTrue(register.isFinishing());
            assertEquals(Integer.parseInt(utype), server.store().byMobile(phone).utype);
        }
    }

    @Test
    public void passwordLoginRoutesEachRoleAndRefusesTheWrongEntry() {
        // Each role is created straight in the store and logged in at its own entry. The started
        // intent shows where that role is routed.
        String seeker = newPhone();
        server.store().createAccount(seeker, "secret1", 1);
        Intent next = passwordLogin(open(null), seeker, "secret1");
        assertEquals(EditAndAddResumeInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("first", next.getStringExtra("from"));
        assertEquals("1", AccountManger.getInstance().getUserType());

        String recruiter = newPhone();
        server.store().createAccount(recruiter, "secret1", 2);
        next = passwordLogin(open("comp"), recruiter, "secret1");
        assertEquals(CompanyInfoActivity.class.getName(), next.getComponent().getClassName());

        // A recruiter at the seeker entry is refused even with the right password.
        LoginActivity wrongEntry = open(null);
        type(wrongEntry, R.id.edt_login_account, recruiter);
        type(wrongEntry, R.id.edt_login_password, "secret1");
        click(wrongEntry, R.id.rlAgree);
        click(wrongEntry, R.id.btn_login);
        waitForToast("您登录的账号与选择的身份不符");
    }

    @Test
    public void loginChecksItsInputBeforeSending() {
        LoginActivity activity = open(null);
        // Each row holds a phone, a password and the expected toast, in the order the checks run.
        // The last row passes every field check, but the agreement was never ticked.
        String[][] cases = {
                {"", "secret1", "请输入手机号"},
                {"12345", "secret1", "请输入正确的手机号"},
                {"13900000000", "", "请输入密码"},
                {"13900000000", "12345", "请输入6~12位密码"},
                {"13900000000", "secret1", "请先阅读并同意用户协议与隐私政策"},
        };
        for (String[] c : cases) {
            type(activity, R.id.edt_login_account, c[0]);
            type(activity, R.id.edt_login_password, c[1]);
            click(activity, R.id.btn_login);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // No screen was started, and the phone never reached the store as an account.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(server.store().byMobile("13900000000"));
    }

    @Test
    public void codeLoginWithCountdownReachesTheRecruiterHome() {
        String phone = newPhone();
        Store.Account account = server.store().createAccount(phone, "secret1", 2);
        // Gives the recruiter a company record. Login then routes to CompanyMainActivity rather
        // than the CompanyInfoActivity that the recruiter without one reached in the password
        // test.
        account.company = new JSONObject();
        account.company.put("comp_name", "测试公司");
        LoginActivity activity = open("comp");
        // tv_code switches to code login and relabels itself to offer password login back.
        click(activity, R.id.tv_code);
        assertEquals("密码登录", ((TextView) activity.findViewById(R.id.tv_code)).getText().toString());
        type(activity, R.id.edt_login_account, phone);
        click(activity, R.id.tv_get_verification_code);
        waitForToast("验证码已成功发送");
        TextView countdown = activity.findViewById(R.id.tv_get_verification_code);
        // During the countdown the button is disabled and its text ends with a seconds unit.
        assertTrue(!countdown.isEnabled() && countdown.getText().toString().endsWith("s"));
        type(activity, R.id.edt_verification_code, server.store().lastCode(phone));
        click(activity, R.id.rlAgree);
        click(activity, R.id.btn_login);
        assertEquals(CompanyMainActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        // The token the app saved is the one the store issued for the account.
        assertEquals(account.token, AccountManger.getInstance().getUserToken());
    }

    @Test
    public void forgottenPasswordIsReset() {
        String phone = newPhone();
        server.store().createAccount(phone, "secret1", 1);
        LoginActivity login = open(null);
        click(login, R.id.tv_forget_password);
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class, waitForStarted(login)).setup().get();
        type(forget, R.id.edt_phone, phone);
        click(forget, R.id.tv_get_code);
        waitForToast("验证码已成功发送");
        type(forget, R.id.edt_code, server.store().lastCode(phone));
        type(forget, R.id.edt_password, "newpass1");
        click(forget, R.id.btn_submit);
        waitForToast("密码已重置，请登录");
        // The reset writes the new password onto the stored account.
        assertEquals("newpass1", server.store().byMobile(phone).password);
    }

    @Test
    public void showsTheUserAgreementAndThePrivacyText() {
        LoginActivity login = open(null);
        // Both links open WithdrawTipsActivity, whose text loads asynchronously. Its title tells
        // which of the two texts is shown.
        for (int id : new int[]{R.id.tvUserAgree, R.id.tvPrivacy}) {
            click(login, id);
            WithdrawTipsActivity tips = Robolectric.buildActivity(WithdrawTipsActivity.class, waitForStarted(login)).setup().get();
            TextView content = tips.findViewById(R.id.tv_content);
            waitFor(() -> content.getText().length() > 0);
            String title = ((TextView) tips.findViewById(R.id.tv_act_title)).getText().toString();
            assertEquals(id == R.id.tvUserAgree ? "用户协议" : "隐私政策", title);
        }
    }

    @Test
    public void wechatLoginBindsAPhoneThroughTheCallback() {
        LoginActivity login = open(null);
        // Without the agreement, the WeChat button stops at the agreement toast. With it, the
        // toast asks to install WeChat, since none is installed under Robolectric.
        click(login, R.id.iv_wechat_login);
        assertEquals("请先阅读并同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        click(login, R.id.rlAgree);
        click(login, R.id.iv_wechat_login);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // Delivers the login code as the app's own "third_broad_cast_info" broadcast. The nanoTime
        // suffix keeps each code distinct between runs.
        login.sendBroadcast(new Intent("third_broad_cast_info").setPackage(login.getPackageName())
                .putExtra("wx_code", "wx-" + System.nanoTime()));
        Intent bind = waitForStarted(login);
        assertEquals(LoginBindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // At the seeker entry the bind screen gets Utype 1, while
        // wechatAtTheRecruiterEntryBindsARecruiter checks for 2 at the recruiter entry.
        assertEquals("1", bind.getStringExtra("Utype"));
        LoginBindPhoneActivity activity = Robolectric.buildActivity(LoginBindPhoneActivity.class, bind).setup().get();
        String phone = newPhone();
        type(activity, R.id.edt_phone, phone);
        click(activity, R.id.tv_get_code);
        waitForToast("验证码已成功发送");
        type(activity, R.id.edt_code, server.store().lastCode(phone));
        click(activity, R.id.btn_submit);
        Intent next = waitForStarted(activity);
        assertEquals(EditAndAddResumeInfoActivity.class.getName(), next.getComponent().getClassName());
        // The openid handed to the bind screen is stored on the new account.
        assertEquals(bind.getStringExtra("openid"), server.store().byMobile(phone).openid);
    }

    @Test
    public void wechatAtTheRecruiterEntryBindsARecruiter() {
        LoginActivity login = open("comp");
        login.sendBroadcast(new Intent("third_broad_cast_info").setPackage(login.getPackageName())
                .putExtra("wx_code", "wx-" + System.nanoTime()));
        assertEquals("2", waitForStarted(login).getStringExtra("Utype"));
    }

    @Test
    public void backOpensTheSeekerHomeWhileALoginScreenStaysOnTop() {
        // On a device the back press finishes asynchronously, so the screen itself is still on
        // top; Robolectric finishes at once, so a second login screen stands in for it here.
        open(null);
        LoginActivity login = open(null);
        login.onBackPressed();
        assertEquals(HunterHomeActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
    }
}
