/*
 * Exercises the wallet screens of both roles against the stub server: the balance, binding and
 * unbinding withdraw accounts with SMS codes, withdrawals and their fee, refused withdrawals,
 * wallet and withdraw records with a date filter, and server failures. Tests first seed the
 * server's store through the account's extra map and through the WalletApi maps of bound accounts
 * and withdraw records. They then drive the screens and check both the UI and the store. Bound
 * accounts are keyed "uid:type", and the tests use "1" for WeChat, "2" for Alipay and "3" for a
 * bank card.
 */
package com.ixvera.yingepin.ui.mine;

import static com.ixvera.yingepin.ui.mine.AccountSafetyTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.ui.mine.activity.RechargeActivity;
import com.ixvera.yingepin.ui.mine.activity.developresume.DevelopResumeRecordActivity;
import com.ixvera.yingepin.ui.mine.activity.wallet.ApplyResultActivity;
import com.ixvera.yingepin.ui.mine.activity.wallet.BindWithdrawAccountActivity;
import com.ixvera.yingepin.ui.mine.activity.wallet.BindingWithdrawalMethodActivity;
import com.ixvera.yingepin.ui.mine.activity.wallet.MyWalletActivity;
import com.ixvera.yingepin.ui.mine.activity.wallet.WithDrawActivity;
import com.ixvera.yingepin.ui.mine.activity.wallet.WithDrawDetActivity;
import com.ixvera.yingepin.ui.mine.activity.wallet.WithdrawTipsActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.WalletApi;

public class WalletTest extends AppTestBase {

    /**
     * Reads a reflected field and turns the checked access error into an assertion failure, so it
     * can be called inside a waitFor lambda.
     */
    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in as the given role and sets the balance the server reports; the string is stored as
     * given, and the screens format "100" as "100.00".
     */
    private static Store.Account withMoney(int utype, String money) {
        Store.Account a = login(utype);
        a.extra.put("user_money", money);
        return a;
    }

    /**
     * Seeds a bound withdraw account straight into the store. A bank card (type "3") gets a card
     * number and an empty QR code; every other type gets a QR image link and an empty account id.
     */
    private static void bound(Store.Account a, String type) {
        JSONObject b = new JSONObject();
        b.put("account_type", type);
        b.put("qrcode", "3".equals(type) ? "" : "http://127.0.0.1/files/qr.png");
        b.put("account_id", "3".equals(type) ? "6222020200112233445" : "");
        WalletApi.accounts(server.store()).put(a.id + ":" + type, b);
    }

    /** Pulls the list of a screen to refresh, or to load more, and waits until its spinner has stopped. */
    public static void pullAndSettle(Activity a, int id, boolean more) {
        SmartRefreshLayout sml = a.findViewById(id);
        // autoRefresh and autoLoadMore return false when the layout cannot start, so the assert
        // catches a pull that never began.
        assertTrue(more ? sml.autoLoadMore() : sml.autoRefresh());
        // One idle second lets the pull animation run and the request go out; the loop then idles
        // in 100 ms steps until the layout is back at rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return sml.getState() == RefreshState.None;
        });
    }

    /**
     * Opens the wallet and returns only once the loaded balance reads the expected text.
     */
    private static MyWalletActivity wallet(String balance) {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        waitFor(() -> text(wallet, R.id.tv_balance).equals(balance));
        return wallet;
    }

    @Test
    public void bindsAWechatAccountFromTheWallet() throws Exception {
        Store.Account a = withMoney(1, "12.50");
        MyWalletActivity wallet = wallet("12.50");
        click(wallet, R.id.ly_all);
        next(wallet, MyWalletListAllActivity.class);
        click(wallet, R.id.ly_account);
        ActivityController<BindingWithdrawalMethodActivity> controller =
                Robolectric.buildActivity(BindingWithdrawalMethodActivity.class, waitForStarted(wallet)).setup();
        BindingWithdrawalMethodActivity methods = controller.get();
        // The WeChat state comes from the server, so it is polled until it reads unbound.
        waitFor(() -> text(methods, R.id.tv_wechat_state).equals("未绑定"));
        click(methods, R.id.ly_wechat);
        BindWithdrawAccountActivity bind = next(methods, BindWithdrawAccountActivity.class);
        assertEquals("绑定微信", text(bind, R.id.center_title));
        click(bind, R.id.iv_qr_code);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult pick = shadowOf(bind).getNextStartedActivityForResult();
        File qr = File.createTempFile("qrcode", ".png");
        // Writes the bytes decoded from the embedded Base64 text into a temp .png, so the upload
        // has a real file.
        Files.write(qr.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        LocalMedia media = new LocalMedia();
        media.setCompressPath(qr.getPath());
        // Answers the picker the way the picture library would, with one media item whose
        // compressed path is the temp file.
        shadowOf(bind).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        click(bind, R.id.tv_get_code);
        waitForToast("验证码已成功发送");
        type(bind, R.id.ed_code, server.store().lastCode(a.mobile));
        type(bind, R.id.ed_name, "张三");
        // imgUrlId is filled when the QR upload returns, so submit waits for it to become
        // non-empty; submitting earlier would go out without the uploaded image.
        Field uploaded = BindWithdrawAccountActivity.class.getDeclaredField("imgUrlId");
        uploaded.setAccessible(true);
        waitFor(() -> !"".equals(get(uploaded, bind)));
        click(bind, R.id.tv_submit);
        waitForToast("绑定成功");
        JSONObject stored = WalletApi.accounts(server.store()).get(a.id + ":1");
        assertEquals("张三", stored.getString("true_name"));
        assertTrue(stored.getString("qrcode").endsWith(".png"));
        // Pausing and resuming the methods screen makes it read the binding again; the state then
        // has to turn to bound.
        controller.pause().resume();
        waitFor(() -> text(methods, R.id.tv_wechat_state).equals("已绑定"));
    }

    @Test
    public void bindsABankCardAndUnbindsIt() {
        Store.Account a = login(2);
        BindWithdrawAccountActivity bind = Robolectric.buildActivity(BindWithdrawAccountActivity.class,
                new Intent().putExtra("type", "3")).setup().get();
        // With every field empty, submit stops at the first check, the bank name.
        click(bind, R.id.tv_submit);
        assertEquals("请输入银行卡名称", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.ed_BankName, "工商银行");
        type(bind, R.id.ed_OpenName, "北京分行");
        type(bind, R.id.ed_BankNo, "6222020200112233445");
        String reserved = newPhone();
        type(bind, R.id.ed_OpenPhone, reserved);
        click(bind, R.id.tv_get_bank_code);
        waitForToast("验证码已成功发送");
        // After a send the code button is disabled.
        assertFalse(bind.findViewById(R.id.tv_get_bank_code).isEnabled());
        type(bind, R.id.ed_Bankcode, server.store().lastCode(reserved));
        type(bind, R.id.ed_bank_real_name, "李四");
        click(bind, R.id.tv_submit);
        waitForToast("绑定成功");
        // The store keeps the reserved phone typed into the form, not the login phone.
        assertEquals(reserved, WalletApi.accounts(server.store()).get(a.id + ":3").getString("phone"));

        // A second screen for the same type finds the card bound. It shows the stored number and
        // offers unbinding on the title bar, and unbinding removes the store entry.
        BindWithdrawAccountActivity again = Robolectric.buildActivity(BindWithdrawAccountActivity.class,
                new Intent().putExtra("type", "3")).setup().get();
        waitFor(() -> text(again, R.id.right_title).equals("解除绑定"));
        assertEquals("6222020200112233445", text(again, R.id.ed_BankNo));
        click(again, R.id.right_title);
        waitForToast("删除成功");
        assertFalse(WalletApi.accounts(server.store()).containsKey(a.id + ":3"));
    }

    @Test
    public void anAccountWithoutPhoneBindsAndIsToldOfAWrongCode() {
        login(2);
        // With an empty account phone, the bind screen shows no phone; the code "000000" was never
        // sent, so the server answers with the wrong-code toast.
        AccountManger.getInstance().setUserPhone("");
        BindWithdrawAccountActivity bind = Robolectric.buildActivity(BindWithdrawAccountActivity.class,
                new Intent().putExtra("type", "3")).setup().get();
        assertEquals("", text(bind, R.id.tv_bind_mobile));
        type(bind, R.id.ed_BankName, "工商银行");
        type(bind, R.id.ed_OpenName, "北京分行");
        type(bind, R.id.ed_BankNo, "6222020200112233445");
        type(bind, R.id.ed_OpenPhone, newPhone());
        type(bind, R.id.ed_Bankcode, "000000");
        type(bind, R.id.ed_bank_real_name, "李四");
        click(bind, R.id.tv_submit);
        waitForToast("验证码错误");
    }

    @Test
    public void withdrawLowersTheBalanceAndShowsTheResult() {
        Store.Account a = withMoney(1, "100");
        // Alipay is bound so that the Alipay channel is accepted below.
        bound(a, "2");
        MyWalletActivity wallet = wallet("100.00");
        click(wallet, R.id.tv_withdraw);
        WithDrawActivity withdraw = next(wallet, WithDrawActivity.class);
        waitFor(() -> ((TextView) withdraw.findViewById(R.id.edt_money)).getHint().toString().equals("账户余额100.00"));
        assertEquals("提现收取1 % 的手续费", text(withdraw, R.id.tv_fee));
        click(withdraw, R.id.rb_ali);
        type(withdraw, R.id.edt_money, "30");
        click(withdraw, R.id.tv_withdraw);
        ApplyResultActivity result = next(withdraw, ApplyResultActivity.class);
        assertEquals("提现金额:30", text(result, R.id.tvMoney));
        assertEquals("提现方式:支付宝", text(result, R.id.tvType));
        // Worked example: withdrawing 30 from 100 leaves 70.00, so the balance drops by the amount
        // alone, while the record stores money 30.00 and a 1% fee of 0.30.
        assertEquals("70.00", a.extra.getString("user_money"));
        JSONObject record = WalletApi.withdraws(server.store()).values().stream()
                .filter(r -> a.id.equals(r.getString("uid"))).findFirst().get();
        assertEquals("30.00", record.getString("money"));
        assertEquals("0.30", record.getString("fee"));
    }

    @Test
    public void withdrawRefusesAnEmptyAmountTooMuchAndAnUnboundChannel() {
        Store.Account a = withMoney(2, "20");
        // Only WeChat is bound, so choosing the bank channel later asks the user to bind a card.
        bound(a, "1");
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        // A non-null hint means the balance has loaded, and the amount checks below depend on
        // that.
        waitFor(() -> ((TextView) withdraw.findViewById(R.id.edt_money)).getHint() != null);
        click(withdraw, R.id.ll_withdraw_rule);
        WithdrawTipsActivity rule = next(withdraw, WithdrawTipsActivity.class);
        assertEquals("提现规则", text(rule, R.id.tv_act_title));
        waitFor(() -> text(rule, R.id.tv_content).startsWith("提现规则"));
        click(withdraw, R.id.tv_withdraw);
        waitForToast("请输入提现金额");
        // 20.01 is one cent above the balance of 20, so it is refused.
        type(withdraw, R.id.edt_money, "20.01");
        click(withdraw, R.id.tv_withdraw);
        waitForToast("余额不足");
        click(withdraw, R.id.rb_bank);
        click(withdraw, R.id.tv_withdraw);
        // The unbound-bank prompt is an AlertDialog, and the test waits until it is showing before
        // reading its message.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog pop = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您还没有绑定银行卡，是否前去绑定银行卡？", ((TextView) pop.findViewById(android.R.id.message)).getText().toString());
        pop.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(withdraw, BindingWithdrawalMethodActivity.class);
        // None of the refused attempts touched the balance.
        assertEquals("20", a.extra.getString("user_money"));
    }

    @Test
    public void walletDetailsShowTheBalanceAndAllRecords() {
        Store.Account a = withMoney(1, "8.00");
        // A record with status "1" must show as arrived in the details list.
        JSONObject r = JSON.parseObject("{id:'w1',money:'5.00',type:'1',status:'1',create_time:'2026-02-01 10:00:00'}");
        r.put("uid", a.id);
        WalletApi.withdraws(server.store()).put("w1", r);
        MyWalletActivity wallet = wallet("8.00");
        click(wallet, R.id.ly_all);
        MyWalletListAllActivity all = next(wallet, MyWalletListAllActivity.class);
        assertEquals("钱包明细", text(all, R.id.center_title));
        waitFor(() -> text(all, R.id.tv_balance).equals("账户余额8.00"));
        assertEquals("已到账", ((TextView) row(all, R.id.rvContent, 0).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void walletOpensRechargeAndTheRecruitersPurchaseRecords() {
        login(1);
        MyWalletActivity seeker = wallet("0.00");
        // The purchase-records entry is hidden for seekers and is only opened by the recruiter.
        assertEquals(View.GONE, seeker.findViewById(R.id.ly_record).getVisibility());
        click(seeker, R.id.ly_recharge);
        next(seeker, RechargeActivity.class);
        // Logging in again as a recruiter switches the account that the next wallet screen loads.
        login(2);
        MyWalletActivity recruiter = wallet("0.00");
        click(recruiter, R.id.ly_record);
        next(recruiter, DevelopResumeRecordActivity.class);
    }

    @Test
    public void withdrawDetailsFilterByDate() {
        Store.Account a = login(1);
        // Seeds two bank-card records (type "3", status "0") in different months; each id includes
        // the account id.
        for (String day : new String[]{"2026-01-05", "2026-03-10"}) {
            JSONObject r = new JSONObject();
            r.put("id", "w" + day + a.id);
            r.put("uid", a.id);
            r.put("money", "5.00");
            r.put("type", "3");
            r.put("status", "0");
            r.put("create_time", day + " 10:00:00");
            WalletApi.withdraws(server.store()).put(r.getString("id"), r);
        }
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        click(withdraw, R.id.right_title);
        WithDrawDetActivity det = next(withdraw, WithDrawDetActivity.class);
        RecyclerView rv = det.findViewById(R.id.rvContent);
        // Both records load, and the later one is listed first.
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("提现到银行卡", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2026-03-10 10:00:00", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());

        click(det, R.id.iv_report);
        ((DatePicker) popup(R.id.dp_start)).updateDate(2026, 2, 1);
        ((DatePicker) popup(R.id.dp_end)).updateDate(2026, 1, 1);
        popup(R.id.tv_sure).performClick();
        waitForToast("请选择正确的时间范围");
        ((DatePicker) popup(R.id.dp_end)).updateDate(2026, 2, 31);
        popup(R.id.tv_sure).performClick();
        waitFor(() -> rv.getChildCount() == 1);
        assertEquals("-5.00", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        assertEquals("审核中", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());

        // With the second argument false the list shows one error toast and with true another; in
        // both cases the spinner must stop, or pullAndSettle never returns.
        failRoute("api/wallet/withdraw_list", false);
        pullAndSettle(det, R.id.sml, false);
        waitForToast("服务器错误");
        failRoute("api/wallet/withdraw_list", true);
        pullAndSettle(det, R.id.sml, false);
        waitForToast("服务器异常");
    }
}
