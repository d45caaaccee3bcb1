/*
 * Robolectric tests of the recruiter's "mine" tab on CompanyMainActivity and of the screens its
 * entries open, run against the shared stub server from AppTestBase. Each test first seeds a
 * recruiter account and any store tables it needs, then opens the tab through openMine, which
 * clicks the tab and waits until the company name has loaded. The helpers find the tab's view
 * through the fragment manager and read texts from it. They also click an entry, capture the
 * started Intent and check it. Later tests follow the tab into the verification screen, the review
 * popup and the talent pool.
 */
package com.ixvera.yingepin.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.CompanyMainActivity;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.CompanyInfoBean;
import com.ixvera.yingepin.ui.home.CompanyHomeTest;
import com.ixvera.yingepin.ui.mine.activity.ComCollectActivity;
import com.ixvera.yingepin.ui.mine.activity.CompAuthActivity;
import com.ixvera.yingepin.ui.mine.activity.ResumeDetailActivity;
import com.ixvera.yingepin.ui.mine.fragment.CompanyMineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Answer;
import stubserver.Store;
import stubserver.StubServer;

public class CompanyMineTest extends AppTestBase {

    /**
     * Logs in an account of type 2 and attaches a company JSON with an empty logo, vip_status '0'
     * and name_checked 0, so the tab starts unverified and without membership. The company uid is
     * the account id, so store rows keyed by that id count toward this company.
     */
    private static Store.Account recruiter() {
        Store.Account a = login(2);
        a.company = JSON.parseObject("{uid:'" + a.id + "',comp_name:'星河科技',city:'杭州市',district:'西湖区',logo:'',"
                + "vip_status:'0',name_checked:0,ident_img_font:''}");
        return a;
    }

    /** The recruiter's home with the "mine" tab shown and loaded. */
    private static CompanyMainActivity openMine() {
        // setup drives the activity through create, start and resume before the tab is clicked.
        // The wait needs both the fragment view and the loaded name, because the view can exist
        // before the company reply has been shown.
        CompanyMainActivity home = Robolectric.buildActivity(CompanyMainActivity.class).setup().get();
        click(home, R.id.tab_mine);
        waitFor(() -> tab(home) != null && shown(home, R.id.tv_company_name).equals("星河科技"));
        return home;
    }

    /**
     * Returns the view of the first CompanyMineFragment in the manager, or null until that
     * fragment has been added, so waitFor can poll it without throwing.
     */
    private static View tab(CompanyMainActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CompanyMineFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /** A text of the "mine" tab (the home tab holds views of the same ids). */
    private static String shown(CompanyMainActivity home, int id) {
        // The lookup stays inside the tab's own view rather than the activity, so a same-id view
        // on the home tab is never read. It throws if the tab has not been created yet.
        return ((TextView) tab(home).findViewById(id)).getText().toString();
    }

    /**
     * Clears earlier started intents so waitForStarted returns the one this click causes, and
     * idles the main looper so posted work runs. The target class is checked before the intent is
     * returned for checks on its extras.
     */
    private static Intent opened(CompanyMainActivity home, int id, Class<?> screen) {
        shadowOf(home).clearNextStartedActivities();
        tab(home).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = waitForStarted(home);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void tabShowsTheCompanyAndItsCountsFromTheStore() {
        // One row is seeded for each counted table, each tied to the account id through its key or
        // its comp_uid, so every count the tab shows should be "1".
        Store.Account a = recruiter();
        String resume = CompanyHomeTest.addResume("李雷", "4", 1);
        server.store().<String>table("resume_collect").put(a.id + ":" + resume, resume);
        server.store().<JSONObject>table("send_resume").put("s" + a.id, JSON.parseObject("{comp_uid:'" + a.id + "',resume_id:'" + resume + "'}"));
        server.store().<JSONObject>table("conversation").put("user-1|comp-" + a.id, new JSONObject());
        server.store().<JSONObject>table("interview").put("i" + a.id, JSON.parseObject("{comp_uid:'" + a.id + "'}"));
        CompanyMainActivity home = openMine();
        assertEquals("杭州市|西湖区", shown(home, R.id.tv_place));
        assertEquals("未认证", shown(home, R.id.tvRealNameStatus));
        assertEquals("开通会员", shown(home, R.id.tvVipStatus));
        // The counts arrive in their own reply after the company details, so the first count is
        // waited for and the others are read once it shows.
        waitFor(() -> shown(home, R.id.tv_pos_collectCounts).equals("1"));
        assertEquals("1", shown(home, R.id.tv_accept_resume_Counts));
        assertEquals("1", shown(home, R.id.tv_my_interviewCounts));
        assertEquals("1", shown(home, R.id.tv_my_hasChatCounts));
    }

    @Test
    public void aTapBeforeTheCompanyLoadsAndAnEmptyCountsReplyAreIgnored() throws Exception {
        recruiter();
        // Keeps the real counts handler so that the finally block can restore it for later tests
        // that share the server.
        StubServer.Handler counts = server.handler("api/company/counts_info");
        // The counts reply carries null data, the empty case this test covers.
        server.route("api/company/counts_info", req -> Answer.ok(null));
        try {
            CompanyMainActivity home = Robolectric.buildActivity(CompanyMainActivity.class).setup().get();
            // The tap is made while the store's lock is held, which is how this test places it
            // before the company has loaded. At that point the comment entry must start no screen.
            synchronized (server.store()) {
                click(home, R.id.tab_mine);
                shadowOf(home).clearNextStartedActivities();
                tab(home).findViewById(R.id.ly_comment).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertNull(shadowOf(home).getNextStartedActivity());
            }
            waitFor(() -> shown(home, R.id.tv_company_name).equals("星河科技"));
            // Once the null counts reply has been handled, the chat count is still "0": the empty
            // reply leaves the default in place and raises no error.
            settleCalls();
            assertEquals("0", shown(home, R.id.tv_my_hasChatCounts));
        } finally {
            server.route("api/company/counts_info", counts);
        }
    }

    @Test
    public void aVipCompanyShowsItsExpiryDay() {
        Store.Account a = recruiter();
        // A vip_end one day (86400000 ms) ahead of now makes the account an active member.
        a.extra.put("vip_end", System.currentTimeMillis() + 86400000L);
        // The vips row gives the plan name and expire_time. The tab is expected to show only the
        // date part of expire_time after its label.
        server.store().<JSONObject>table("vips").put(a.id, JSON.parseObject("{name:'月卡会员',expire_time:'2099-01-31 10:00:00'}"));
        CompanyMainActivity home = openMine();
        assertEquals("立即续费", shown(home, R.id.tvVipStatus));
        assertEquals(View.VISIBLE, tab(home).findViewById(R.id.iv_vip).getVisibility());
        // The expiry text comes from a later request, so it is waited for, while the renewal label
        // and the badge are checked at once.
        waitFor(() -> shown(home, R.id.tvDays).equals("VIP有效期至:2099-01-31"));
        assertEquals(View.GONE, tab(home).findViewById(R.id.tvVip).getVisibility());
    }

    @Test
    public void entriesOpenTheirScreensWithTheExtrasTheTabSends() throws Exception {
        Store.Account a = recruiter();
        CompanyMainActivity home = openMine();
        Intent info = opened(home, R.id.rl_comp_info, com.ixvera.yingepin.ui.login.CompanyInfoActivity.class);
        // Both comp_state and comp_audit come out as "1" for the company seeded by recruiter().
        assertEquals("1", info.getStringExtra("comp_state"));
        assertEquals("1", info.getStringExtra("comp_audit"));
        assertEquals(a.id, opened(home, R.id.ly_comment, com.ixvera.yingepin.ui.mine.fragment.CompanyInterViewCommentActivity.class).getStringExtra("id"));
        assertEquals("星河科技", ((CompanyInfoBean) opened(home, R.id.ly_my_release,
                com.ixvera.yingepin.ui.mine.activity.ComReleasePosActivity.class).getSerializableExtra("bean")).getComp_name());
        // An unverified company (name_checked 0, empty ident image) sends status -1. The default
        // of 9 makes a missing extra fail.
        assertEquals(-1, opened(home, R.id.rl_auth, CompAuthActivity.class).getIntExtra("status", 9));
        assertEquals("about", opened(home, R.id.ly_us, com.ixvera.yingepin.ui.mine.activity.wallet.WithdrawTipsActivity.class).getStringExtra("type"));
        assertEquals("意见反馈", opened(home, R.id.ly_fead_back, com.ixvera.yingepin.ui.home.ReportActivity.class).getStringExtra("title"));
        Intent service = opened(home, R.id.ly_service, com.ixvera.yingepin.ui.message.ChatActivity.class);
        assertEquals("service", service.getStringExtra("id"));
        assertEquals("客服", service.getStringExtra("title"));
        // For the remaining entries, only the screen each one opens is checked.
        opened(home, R.id.fl_header, com.ixvera.yingepin.ui.login.CompanyInfoActivity.class);
        opened(home, R.id.lyMyInterView, com.ixvera.yingepin.ui.mine.activity.CompanyMyInterviewActivity.class);
        opened(home, R.id.lyVip, com.ixvera.yingepin.ui.mine.activity.CompVipCenterActivity.class);
        opened(home, R.id.lyWallet, com.ixvera.yingepin.ui.mine.activity.wallet.MyWalletActivity.class);
        opened(home, R.id.ly_Accept_resume, com.ixvera.yingepin.ui.mine.activity.AcceptResumeActivity.class);
        opened(home, R.id.ly_OpenBil, com.ixvera.yingepin.ui.mine.activity.bill.BillManagerActivity.class);
        opened(home, R.id.ly_pos_collect, ComCollectActivity.class);
        opened(home, R.id.lyhasChat, com.ixvera.yingepin.ui.mine.activity.CompChannelingActivity.class);
        opened(home, R.id.ly_help, com.ixvera.yingepin.ui.mine.activity.HelpActivity.class);
    }

    @Test
    public void verificationIsSubmittedAndTheTabShowsItUnderReview() throws Exception {
        Store.Account a = recruiter();
        CompanyMainActivity home = openMine();
        // The screen is built from the intent captured from the auth entry, so it starts with the
        // same status extra the tab sent.
        CompAuthActivity auth = Robolectric.buildActivity(CompAuthActivity.class, opened(home, R.id.rl_auth, CompAuthActivity.class)).setup().get();
        assertEquals("未认证", text(auth, R.id.tv_auth_state));
        // The first submit has no pictures, so it stops at the licence check.
        click(auth, R.id.tv_submit);
        waitForToast("请上传营业执照");
        grantPicturePermissions();
        // The licence and the ID front are picked, and the back side is left out, so the next
        // submit must fail on that one.
        for (int id : new int[]{R.id.iv_license, R.id.iv_ident_font}) {
            click(auth, id);
            pickPictures(auth, 1);
        }
        click(auth, R.id.tv_submit);
        waitForToast("请上传身份证国徽面");
        click(auth, R.id.iv_ident_back);
        pickPictures(auth, 1);
        click(auth, R.id.tv_submit);
        waitForToast("提交成功，请等待审核");
        assertEquals("认证审核中", text(auth, R.id.tv_auth_state));
        assertEquals(View.GONE, auth.findViewById(R.id.tv_submit).getVisibility());
        // After the submission the stub store holds an http URL for the back image, and
        // name_checked stays at 0.
        assertTrue(a.company.getString("ident_img_back").startsWith("http"));
        assertEquals(0, a.company.getIntValue("name_checked"));
        // A fresh home is opened so that the tab loads the company again and shows the submission
        // as under review.
        CompanyMainActivity again = openMine();
        waitFor(() -> shown(again, R.id.tvRealNameStatus).equals("认证中"));
    }

    @Test
    public void reviewResultShowsInThePopupAndAFailureCanBeLeft() {
        Store.Account a = recruiter();
        // A front ID image with name_checked 1 is the passed case; the status extra of 1 is what
        // this screen receives from the tab.
        a.company.put("ident_img_font", "x");
        a.company.put("name_checked", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompAuthActivity.class).putExtra("status", 1);
        Robolectric.buildActivity(CompAuthActivity.class, intent).setup();
        // The result popup appears only after the screen has loaded, so it is polled.
        waitFor(() -> popup(R.id.tv_state) != null);
        assertEquals("企业认证成功", ((TextView) popup(R.id.tv_state)).getText().toString());
        // name_checked 2 together with status 0 is the rejected case, in which the submit button
        // is shown again.
        a.company.put("name_checked", 2);
        CompAuthActivity failed = Robolectric.buildActivity(CompAuthActivity.class, intent.putExtra("status", 0)).setup().get();
        waitFor(() -> text(failed, R.id.tv_auth_state).equals("认证未通过"));
        assertEquals("企业认证审核失败，请重新审核", ((TextView) popup(R.id.tv_state)).getText().toString());
        assertEquals(View.VISIBLE, failed.findViewById(R.id.tv_submit).getVisibility());
        // Cancelling the failure popup closes the whole screen, as isFinishing shows after the
        // looper idles.
        popup(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failed.isFinishing());
    }

    @Test
    public void talentPoolListsACollectedResumeAndOpensIt() {
        Store.Account a = recruiter();
        String resume = CompanyHomeTest.addResume("韩梅梅", "4", 1);
        // The key format is the account id and the resume id joined by a colon, the same format as
        // in the counts test.
        server.store().<String>table("resume_collect").put(a.id + ":" + resume, resume);
        CompanyMainActivity home = openMine();
        ComCollectActivity pool = Robolectric.buildActivity(ComCollectActivity.class,
                opened(home, R.id.ly_pos_collect, ComCollectActivity.class)).setup().get();
        assertEquals("韩梅梅", ((TextView) row(pool, R.id.rvContent, 0).findViewById(R.id.tv_name)).getText().toString());
        // Clicking row 0, the collected resume, must start the detail screen with that resume's
        // id.
        clickRow(pool, R.id.rvContent, 0);
        Intent detail = waitForStarted(pool);
        assertEquals(ResumeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(resume, detail.getStringExtra("resume_id"));
    }
}
