/*
 * Robolectric tests of the account-security screens: account cancellation, the pay password set
 * through an SMS code, the login password reset, and the help topics. Screens are chained with
 * next, which takes the intent one activity started, checks its target class and builds that
 * activity from it. Each step therefore sees the extras the previous one passed. reasonScreen
 * walks from the security screen through the cancellation notice to the reason list and waits for
 * its five reasons. Results are checked on screen through toasts and views, and in the stub
 * store's account record.
 */
package com.ixvera.yingepin.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.ui.login.ForgetPwdActivity;
import com.ixvera.yingepin.ui.login.LoginActivity;
import com.ixvera.yingepin.ui.mine.activity.HelpActivity;
import com.ixvera.yingepin.ui.mine.activity.logout.LogoutActivity;
import com.ixvera.yingepin.ui.mine.activity.logout.LogoutReasonActivity;
import com.ixvera.yingepin.ui.mine.activity.logout.LogoutRiskActivity;
import com.ixvera.yingepin.ui.mine.activity.setting.AccountSecurityActivity;
import com.ixvera.yingepin.ui.mine.activity.setting.ChangePassWordByPhoneStep02Activity;
import com.ixvera.yingepin.ui.mine.activity.setting.PhoneChangePayPassStep01Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

public class AccountSafetyTest extends AppTestBase {

    /**
     * Asserting the target class before building keeps a wrong navigation from surfacing later as
     * an unrelated failure inside the built activity.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = waitForStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private LogoutReasonActivity reasonScreen() {
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        click(security, R.id.ly_logout);
        LogoutActivity logout = next(security, LogoutActivity.class);
        click(logout, R.id.tv_next);
        LogoutReasonActivity reason = next(logout, LogoutReasonActivity.class);
        RecyclerView rv = reason.findViewById(R.id.rv_content);
        // Five laid-out rows are required so callers can click a reason by position, such as row
        // 2.
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == 5);
        return reason;
    }

    @Test
    public void nextBeforeTheReasonsLoadedAsksForAReason() {
        login(1);
        // With the reason route failing, the list stays empty, so Next is pressed with no reason
        // selectable.
        failRoute("api/user/cancel_reason", false);
        LogoutReasonActivity reason = Robolectric.buildActivity(LogoutReasonActivity.class).setup().get();
        click(reason, R.id.tv_next);
        waitForToast("请选择注销账号的原因");
    }

    @Test
    public void cancelledAccountIsRefusedAtLogin() {
        Store.Account a = login(1);
        LogoutReasonActivity reason = reasonScreen();
        ((RecyclerView) reason.findViewById(R.id.rv_content)).getChildAt(2).performClick();
        type(reason, R.id.et_reason, "不再使用");
        click(reason, R.id.tv_next);
        LogoutRiskActivity risk = next(reason, LogoutRiskActivity.class);
        click(risk, R.id.tv_go_on);
        popup(R.id.tv_confirm).performClick();
        waitFor(() -> risk.findViewById(R.id.ll_apply_success).getVisibility() == View.VISIBLE);
        assertTrue(reason.isFinishing());
        assertEquals("担心隐私泄露", a.extra.getString("unset_type"));
        assertEquals("不再使用", a.extra.getString("unset_reason"));
        // Confirming the cancellation clears the local token as well as recording the reason.
        assertEquals("", AccountManger.getInstance().getUserToken());
        click(risk, R.id.tv_back);
        LoginActivity loginScreen = next(risk, LoginActivity.class);
        type(loginScreen, R.id.edt_login_account, a.mobile);
        type(loginScreen, R.id.edt_login_password, "secret1");
        click(loginScreen, R.id.rlAgree);
        click(loginScreen, R.id.btn_login);
        waitForToast("该账号已注销");
        // The refused login leaves the stub account without a token.
        assertNull(a.token);
    }

    @Test
    public void cancellationNeedsAReasonAndAText() {
        Store.Account a = login(2);
        LogoutReasonActivity reason = reasonScreen();
        click(reason, R.id.tv_next);
        waitForToast("请选择注销账号的原因");
        ((RecyclerView) reason.findViewById(R.id.rv_content)).getChildAt(1).performClick();
        click(reason, R.id.tv_next);
        waitForToast("请输入注销原因");
        // Both refusals happen before anything reaches the store, so the account's extra data
        // stays empty.
        assertTrue(a.extra.isEmpty());
    }

    @Test
    public void payPasswordIsChangedWithTheSmsCode() {
        Store.Account a = login(1);
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        click(security, R.id.ly_pay_pass);
        PhoneChangePayPassStep01Activity step1 = next(security, PhoneChangePayPassStep01Activity.class);
        // The phone is masked as its first three digits, four stars and everything from index 7
        // on. For example, 13800001111 becomes 138****1111.
        assertEquals(a.mobile.substring(0, 3) + "****" + a.mobile.substring(7), text(step1, R.id.tv_phone));
        click(step1, R.id.tv_next);
        waitForToast("请输入验证码");
        click(step1, R.id.tv_get_code);
        waitForToast("验证码已成功发送");
        String code = server.store().lastCode(a.mobile);
        // Types a code that is certain to differ from the real one: 222222 when the real code is
        // 111111, and 111111 otherwise.
        type(step1, R.id.piv_passworder, code.equals("111111") ? "222222" : "111111");
        click(step1, R.id.tv_next);
        waitForToast("验证码错误");
        type(step1, R.id.piv_passworder, code);
        click(step1, R.id.tv_next);
        ChangePassWordByPhoneStep02Activity step2 = next(step1, ChangePassWordByPhoneStep02Activity.class);
        type(step2, R.id.piv_new, "123456");
        type(step2, R.id.piv_again, "654321");
        click(step2, R.id.tv_sure);
        // The mismatched entries 123456 and 654321 are rejected, and retyping only the
        // confirmation field is enough to pass.
        waitForToast("两次输入的密码不一致");
        type(step2, R.id.piv_again, "123456");
        click(step2, R.id.tv_sure);
        waitForToast("修改成功");
        assertEquals("123456", a.extra.getString("pay_password"));
        // Success closes both steps, and the store holds the new pay password in the account's
        // extra data.
        assertTrue(step1.isFinishing() && step2.isFinishing());
    }

    @Test
    public void changingTheLoginPasswordLeadsToTheLoginScreen() {
        Store.Account a = login(1);
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        click(security, R.id.ly_login_pass);
        ForgetPwdActivity forget = next(security, ForgetPwdActivity.class);
        type(forget, R.id.edt_phone, a.mobile);
        click(forget, R.id.tv_get_code);
        waitForToast("验证码已成功发送");
        type(forget, R.id.edt_code, server.store().lastCode(a.mobile));
        type(forget, R.id.edt_password, "newpass1");
        click(forget, R.id.btn_submit);
        waitForToast("密码已重置，请登录");
        // A reset clears the local token and closes the security screen, then the reset screen
        // moves on to login.
        assertEquals("", AccountManger.getInstance().getUserToken());
        assertTrue(security.isFinishing());
        next(forget, LoginActivity.class);
    }

    @Test
    public void helpTopicsComeFromTheServerList() {
        login(1);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView rv = help.findViewById(R.id.rv_content);
        // The help list is expected to hold four server topics. Clicking row 3 opens a popup whose
        // text starts with its question.
        waitFor(() -> rv.getChildCount() == 4);
        assertEquals("如何注销账号？", ((TextView) rv.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        rv.getChildAt(3).performClick();
        assertTrue(((TextView) popup(R.id.tv_content)).getText().toString().startsWith("提现多久到账？"));
    }
}
