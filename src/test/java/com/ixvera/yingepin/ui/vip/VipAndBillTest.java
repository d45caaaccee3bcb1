package com.ixvera.yingepin.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixvera.yingepin.ui.mine.WalletTest.pullAndSettle;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.pop.CompanyIdentificationPop;
import com.ixvera.yingepin.ui.mine.activity.CompChannelingActivity;
import com.ixvera.yingepin.ui.mine.activity.CompVipCenterActivity;
import com.ixvera.yingepin.ui.mine.activity.HunterVipCenterActivity;
import com.ixvera.yingepin.ui.mine.activity.RechargeActivity;
import com.ixvera.yingepin.ui.mine.activity.bill.BillManagerActivity;
import com.ixvera.yingepin.ui.mine.activity.bill.PdfSkimActivity;
import com.ixvera.yingepin.ui.mine.activity.developresume.DevelopResumePayResultActivity;
import com.ixvera.yingepin.ui.mine.activity.developresume.DevelopResumeRecordActivity;
import com.ixvera.yingepin.ui.message.ChatActivity;
import com.ixvera.yingepin.utils.DownloadUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

import stubserver.Billing;
import stubserver.ChatApi;
import stubserver.Store;
import stubserver.VipApi;

public class VipAndBillTest extends AppTestBase {

    /**
     * Logs in with account type 2 and attaches a company object holding a name and an empty logo.
     * The first test later reads vip_status back from this same object.
     */
    private static Store.Account company() {
        Store.Account a = login(2);
        a.company = new JSONObject();
        a.company.put("comp_name", "星河科技");
        a.company.put("logo", "");
        return a;
    }

    /**
     * Puts a paid order straight into the store's order map under its order_sn. The sn is "T" plus
     * the store's next "order" id, so each call gets its own key. The object returned is the one
     * placed in the map, so a test's later puts change the stored entry.
     */
    private static JSONObject order(Store.Account a, String type, String name, String money) {
        JSONObject o = new JSONObject();
        String sn = "T" + server.store().nextId("order");
        o.put("order_sn", sn);
        o.put("uid", a.id);
        o.put("order_type", type);
        o.put("product_name", name);
        o.put("real_money", money);
        o.put("pay_status", 1);
        o.put("create_time", "2026-01-02 10:00:00");
        o.put("invoice_status", 0);
        VipApi.orders(server.store()).put(sn, o);
        return o;
    }

    /**
     * Takes the intent most recently started by from and asserts that it targets type. It then
     * builds and sets up that activity with the same intent, so the extras the app put in reach
     * the new screen.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = waitForStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Reads the text of the TextView id inside the row at position of the list whose id is list.
     */
    private static String rowText(Activity activity, int list, int position, int id) {
        return ((TextView) row(activity, list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void companyBuysAVipPlanThatStaysUnpaidUntilBillingPays() {
        Store.Account a = company();
        CompVipCenterActivity center = Robolectric.buildActivity(CompVipCenterActivity.class).setup().get();
        // The membership status loads asynchronously, so the test waits for the not-subscribed
        // text before checking the button and the first plan.
        waitFor(() -> text(center, R.id.tvVipStatus).equals("您当前未开通会员"));
        assertEquals("立即购买", text(center, R.id.tvConfirm));
        assertEquals("年卡会员", rowText(center, R.id.rvList, 0, R.id.tv_plan_name));
        click(center, R.id.tvConfirm);
        BuyVipActivity buy = next(center, BuyVipActivity.class);
        assertEquals("￥899.00", text(buy, R.id.tv_money));
        assertTrue(text(buy, R.id.tv_time_left).startsWith("剩余支付时间"));
        // The center passes the order sn in the intent. The store lookups below use it to follow
        // the same order.
        String sn = buy.getIntent().getStringExtra("orderSn");
        click(buy, R.id.tv_pay);
        waitForToast("支付未完成");
        // A pay attempt before markPaid leaves the order at pay_status 0 and the company's vip
        // status at -1.
        assertEquals(0, VipApi.orders(server.store()).get(sn).getIntValue("pay_status"));
        assertEquals(-1, VipApi.vipStatus(server.store(), a));

        // Once billing reports the order paid, the same button succeeds. The buy screen finishes,
        // and the center, which is still alive, refreshes to the renew label and an expiry date.
        Billing.markPaid(sn);
        click(buy, R.id.tv_pay);
        waitForToast("支付成功");
        assertTrue(buy.isFinishing());
        waitFor(() -> text(center, R.id.tvConfirm).equals("立即续费"));
        assertTrue(text(center, R.id.tvVipStatus).startsWith("有效期至:"));
        assertEquals("1", a.company.getString("vip_status"));
    }

    @Test
    public void seekerPicksTheSecondPlanAndPaysUnpaid() {
        Store.Account a = login(1);
        HunterVipCenterActivity center = Robolectric.buildActivity(HunterVipCenterActivity.class).setup().get();
        waitFor(() -> text(center, R.id.tvVipStatus).equals("您当前未开通会员"));
        // Selects the second plan (index 1), whose price is 168.00 on the next screen.
        clickRow(center, R.id.rvList, 1);
        click(center, R.id.tvConfirm);
        BuyVipActivity buy = next(center, BuyVipActivity.class);
        assertEquals("￥168.00", text(buy, R.id.tv_money));
        waitFor(() -> text(buy, R.id.tv_time_left).startsWith("剩余支付时间"));
        click(buy, R.id.tv_pay);
        waitForToast("支付未完成");
        // For this seeker account the unpaid state reads 0, where the company account in the first
        // test read -1.
        assertEquals(0, VipApi.vipStatus(server.store(), a));
    }

    @Test
    public void requestsACompanyInvoiceAndOpensItsPdf() {
        Store.Account a = company();
        // Order type "3" with invoice_status 0, so its row offers a request-invoice action.
        order(a, "3", "年卡会员", "899.00");
        BillManagerActivity bills = Robolectric.buildActivity(BillManagerActivity.class).setup().get();
        assertEquals("开发票", rowText(bills, R.id.rvList, 0, R.id.tv_bill_state));
        clickRow(bills, R.id.rvList, 0);
        OpenBliActivity form = next(bills, OpenBliActivity.class);
        assertEquals(a.mobile, text(form, R.id.edPhone));
        // Switches the title to the company type. That makes the tax-number field required, which
        // the first submit proves with its toast.
        click(form, R.id.lyCompany);
        type(form, R.id.edNumber, "星河科技有限公司");
        click(form, R.id.tvCommit);
        waitForToast("请输入公司税号");
        type(form, R.id.edCompNumber, "91310000MA1K000001");
        // An address with no dot after the @ is rejected. The same address ending in .cn passes on
        // the next submit.
        type(form, R.id.edEmail, "finance@xinghe");
        click(form, R.id.tvCommit);
        waitForToast("请输入正确的电子邮箱");
        type(form, R.id.edEmail, "finance@xinghe.cn");
        click(form, R.id.tvCommit);
        waitForToast("提交发票申请成功！");
        assertTrue(form.isFinishing());
        // The form finishes, and the still-running list refreshes its first row to the
        // view-invoice label.
        waitFor(() -> rowText(bills, R.id.rvList, 0, R.id.tv_bill_state).equals("查看发票"));

        clickRow(bills, R.id.rvList, 0);
        OpenBliDetActivity det = next(bills, OpenBliDetActivity.class);
        // The detail screen loads asynchronously. The test waits for the issued status, then
        // checks that the company title type, tax number and amount all match what was submitted.
        waitFor(() -> text(det, R.id.tvStatus).equals("电子发票已开具"));
        assertEquals("企业", text(det, R.id.tv_titleType));
        assertEquals("91310000MA1K000001", text(det, R.id.tv_companyNumber));
        assertEquals("899.00", text(det, R.id.tv_money));
        click(det, R.id.tvLook);
        PdfSkimActivity pdf = next(det, PdfSkimActivity.class);
        waitFor(() -> pdf.findViewById(R.id.pdfView) != null);
        ViewPager pager = pdf.findViewById(R.id.pdfView);
        // The served PDF has exactly one page.
        assertEquals(1, pager.getAdapter().getCount());
        grantPicturePermissions();
        waitFor(() -> pager.getChildCount() > 0);
        ((ViewGroup) pager.getChildAt(0)).getChildAt(1).performClick();
        // The download result arrives as a dialog. The test waits until that dialog has a message
        // view before reading it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals("下载完成,请到手机文件管理中查看", dialogMessage());
        String netPath = pdf.getIntent().getStringExtra("netPath");
        // The saved file is named after the last path segment of netPath. For example,
        // ".../files/a.pdf" gives a.pdf in the download directory.
        assertTrue(new File(DownloadUtils.downloadDir(pdf), netPath.substring(netPath.lastIndexOf('/') + 1)).isFile());

        // a second request for the same order is refused, and the form keeps the last invoice
        OpenBliActivity again = Robolectric.buildActivity(OpenBliActivity.class, form.getIntent()).setup().get();
        // Building a new form from the first form's intent shows the last invoice's tax number
        // once loaded. Submitting it is refused because the order already has an invoice.
        waitFor(() -> text(again, R.id.edCompNumber).equals("91310000MA1K000001"));
        click(again, R.id.tvCommit);
        waitForToast("该订单已申请发票");
    }

    @Test
    public void aPdfThatFailsToDownloadSaysSo() {
        login(2);
        Robolectric.buildActivity(PdfSkimActivity.class, new Intent().putExtra("netPath", server.address() + "files/none.pdf")).setup();
        waitForToast("加载失败");
    }

    @Test
    public void purchaseRecordsShowPaidResumeDevelopmentOrders() {
        Store.Account a = login(1);
        DevelopResumeRecordActivity empty = Robolectric.buildActivity(DevelopResumeRecordActivity.class).setup().get();
        // With no orders yet, the list shows its no-data view.
        waitFor(() -> empty.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        JSONObject o = order(a, "5", "简历优化服务", "49.00");
        // Only the type "5" order is listed; the type "4" membership order is not. This is why the
        // item count is 1.
        order(a, "4", "年度会员", "168.00");
        DevelopResumeRecordActivity records = Robolectric.buildActivity(DevelopResumeRecordActivity.class).setup().get();
        assertEquals("订单号：" + o.getString("order_sn"), rowText(records, R.id.rv, 0, R.id.tv_order_number));
        assertEquals("￥49.00", rowText(records, R.id.rv, 0, R.id.tv_money));
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.rv)).getAdapter().getItemCount());

        // With the list route failing, a pull to refresh must end in the server-error toast. The
        // run with the other flag only needs to settle.
        failRoute("api/order/list", false);
        pullAndSettle(records, R.id.refresh_layout, false);
        waitForToast("服务器错误");
        failRoute("api/order/list", true);
        pullAndSettle(records, R.id.refresh_layout, false);
    }

    @Test
    public void rechargeMakesAnOrderThatStaysUnpaid() {
        Store.Account a = login(1);
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        click(recharge, R.id.btn_recharge);
        // Submitting with no amount gives the enter-amount toast.
        waitForToast("请输入充值金额");
        type(recharge, R.id.edt_money, "50");
        click(recharge, R.id.rl_wxpay);
        click(recharge, R.id.btn_recharge);
        waitForToast("支付未完成");
        // The unpaid recharge leaves user_money unset. The typed "50" appears on exactly one of
        // this user's orders as payable_money "50.00".
        assertNull(a.extra.getString("user_money"));
        assertEquals(1, VipApi.orders(server.store()).values().stream()
                .filter(o -> a.id.equals(o.getString("uid")) && "50.00".equals(o.getString("payable_money"))).count());
    }

    @Test
    public void companyVerificationResultPopup() {
        Activity host = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        boolean[] cancelled = {false};
        // State 1 shows the success text and hides the bottom bar.
        new CompanyIdentificationPop(host, 1, () -> cancelled[0] = true).showPopupWindow();
        assertEquals("企业认证成功", ((TextView) popup(R.id.tv_state)).getText().toString());
        assertEquals(View.GONE, popup(R.id.ll_bottom).getVisibility());
        new CompanyIdentificationPop(host, 2, () -> cancelled[0] = true).showPopupWindow();
        assertEquals("企业认证审核失败，请重新审核", ((TextView) popup(R.id.tv_state)).getText().toString());
        popup(R.id.tv_cancel).performClick();
        // Idling the main looper lets any work posted by the click run before the flag is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
    }

    @Test
    public void companyVerifiedPopupClosesOnItsButton() {
        Activity host = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        boolean[] cancelled = {false};
        new CompanyIdentificationPop(host, 1, () -> cancelled[0] = true).showPopupWindow();
        popup(R.id.tv_second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
    }

    @Test
    public void paidResumeDevelopmentShowsTheConsultant() {
        Store.Account a = login(1);
        // An unpaid type-5 order with real_money 0.00 and payable_money 49.00. Its cancel_time is
        // in epoch seconds, 600 s (ten minutes) from now.
        JSONObject o = order(a, "5", "简历优化服务", "0.00");
        o.put("pay_status", 0);
        o.put("product_id", "21");
        o.put("payable_money", "49.00");
        o.put("cancel_time", System.currentTimeMillis() / 1000 + 600);
        // The "form" extra set to "develop" makes a successful payment open the resume-development
        // result screen instead of just finishing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyVipActivity.class)
                .putExtra("orderSn", o.getString("order_sn")).putExtra("order_money", "49.00").putExtra("form", "develop");
        BuyVipActivity buy = Robolectric.buildActivity(BuyVipActivity.class, intent).setup().get();
        Billing.markPaid(o.getString("order_sn"));
        click(buy, R.id.tv_pay);
        DevelopResumePayResultActivity result = next(buy, DevelopResumePayResultActivity.class);
        waitFor(() -> text(result, R.id.tvWechat).equals("yingepin_hr01"));
        assertEquals("简历优化服务", text(result, R.id.tvTitle));
        // Payment sets real_money on the stored order to the 49.00 payable amount.
        assertEquals("49.00", o.getString("real_money"));
    }

    @Test
    public void chattedListOpensTheChat() {
        Store.Account seeker = server.store().createAccount(newPhone(), "secret1", 1);
        seeker.profile = new JSONObject();
        seeker.profile.put("real_name", "李雷");
        Store.Account a = company();
        // Creates a conversation between the company's and the seeker's chat users. The chatted
        // list then shows the seeker by the real_name set above.
        ChatApi.conv(server.store(), ChatApi.chatUser(a), ChatApi.chatUser(seeker));
        CompChannelingActivity chatted = Robolectric.buildActivity(CompChannelingActivity.class).setup().get();
        assertEquals("李雷", rowText(chatted, R.id.rv_all, 0, R.id.tv_name));
        clickRow(chatted, R.id.rv_all, 0);
        Intent chat = waitForStarted(chatted);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the seeker's id prefixed by "user-".
        assertEquals("user-" + seeker.id, chat.getStringExtra("id"));
    }
}
