/*
 * Robolectric tests of the job, part-time job, company, hiring and featured-company screens, each
 * opened with an "id" extra. company seeds a recruiter with its company record, one full-time job
 * and one part-time job. seeker creates and logs in a job seeker whose name_checked flag decides
 * the real-name state. window finds views of BasePopupWindow popups by walking the window
 * manager's root views through reflection. Tests tap buttons and check toasts, started intents,
 * popup texts and the rows written to the store's tables.
 */
package com.ixvera.yingepin.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.ui.home.baen.LookBean;
import com.ixvera.yingepin.ui.message.ChatActivity;
import com.ixvera.yingepin.ui.mine.activity.AuthActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import stubserver.Answer;
import stubserver.JobApi;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The job, part-time job and company screens as a list row or banner opens them ("id").
 */
public class DetailScreensTest extends AppTestBase {

    /** A recruiter with a company, one job and one part-time job (sex 3 不限 as posted, 2 places). */
    static Store.Account company(String name) {
        // Everything is seeded under the store's lock, so the account, its company and both jobs
        // appear together to server threads that lock the same object.
        Store store = server.store();
        synchronized (store) {
            Store.Account a = store.createAccount(newPhone(), "secret1", 2);
            JSONObject c = new JSONObject(true);
            c.put("uid", a.id);
            c.put("comp_name", name);
            c.put("city", "杭州市");
            c.put("scale_value", "20-99人");
            c.put("trade_value", "互联网");
            c.put("contact", "王经理");
            c.put("telephone", "13800001234");
            c.put("address", "文三路1号");
            c.put("contents", "一家公司");
            c.put("publicity_img", new JSONArray());
            // The company record hangs on the account, so later edits such as clearing the
            // telephone reach the server's answers.
            a.company = c;
            JSONObject job = new JSONObject(true);
            job.put("id", store.nextId("job"));
            job.put("uid", a.id);
            job.put("jobs_name", name + "Java工程师");
            job.put("minwage", "8000");
            job.put("maxwage", "12000");
            job.put("cityid", "杭州市");
            job.put("district", "西湖区");
            JobApi.jobs(store).put(job.getString("id"), job);
            JSONObject part = new JSONObject(true);
            part.put("id", store.nextId("partjob"));
            part.put("uid", a.id);
            part.put("job_name", name + "促销员");
            part.put("wage", "150");
            part.put("wage_type", "元/天");
            part.put("amount", 2);
            part.put("sex", 3);
            JobApi.partjobs(store).put(part.getString("id"), part);
            return a;
        }
    }

    /**
     * Returns the first record in the map's iteration order whose uid is the owner's. With one
     * record per owner the order does not matter; with none it throws AssertionError.
     */
    static String firstId(java.util.Map<String, JSONObject> table, Store.Account owner) {
        for (JSONObject o : table.values()) {
            if (owner.id.equals(o.getString("uid"))) {
                return o.getString("id");
            }
        }
        throw new AssertionError();
    }

    /** A job seeker with a profile, logged in the way LoginActivity does it. */
    static Store.Account seeker(int nameChecked) {
        // With name_checked 0, chat and sign-up first ask for real-name verification, as the tests
        // below show. With 1, they go straight through.
        Store.Account a = server.store().createAccount(newPhone(), "secret1", 1);
        JSONObject p = new JSONObject(true);
        p.put("uid", a.id);
        p.put("real_name", "张三");
        p.put("sex", "1");
        p.put("name_checked", nameChecked);
        a.profile = p;
        // Each call logs in the new account, replacing the token, id and type of any earlier
        // seeker.
        AccountManger.getInstance().setUserToken(server.store().newToken(a));
        AccountManger.getInstance().setUserId(a.id);
        AccountManger.getInstance().setUserType("1");
        return a;
    }

    /**
     * The id goes in as a string extra, the form in which list rows and banners pass it.
     */
    static <T extends Activity> T open(Class<T> cls, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A view of the popup window now on screen (BasePopupWindow), the newest first. */
    @SuppressWarnings("unchecked")
    static View window(int id) {
        try {
            // WindowManagerGlobal keeps, in mViews, a list of the root views added to windows; it
            // is read by reflection because it is not public.
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> roots = (List<View>) f.get(global);
            // Walks the roots from the end of the list, so the most recently added window is
            // searched first.
            for (int i = roots.size() - 1; i >= 0; i--) {
                View root = roots.get(i);
                // A root of the class named PopupDecorViewProxy is searched through the view in
                // its mTarget field; a null target is skipped.
                if (root.getClass().getSimpleName().equals("PopupDecorViewProxy")) {
                    java.lang.reflect.Field t = root.getClass().getDeclaredField("mTarget");
                    t.setAccessible(true);
                    root = (View) t.get(root);
                }
                View v = root == null ? null : root.findViewById(id);
                if (v != null) {
                    return v;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Null when no window root holds the id, which lets waitFor poll until the popup appears.
        return null;
    }

    @Test
    public void jobDetailShowsTheJobCollectsAndOpensReportAndCompany() {
        Store.Account comp = company("甲公司");
        Store.Account me = seeker(1);
        String jobId = firstId(JobApi.jobs(server.store()), comp);
        JobDetailActivity a = open(JobDetailActivity.class, jobId);
        waitFor(() -> text(a, R.id.tv_pos_name).equals("甲公司Java工程师"));
        assertEquals("8000-12000元", text(a, R.id.tv_salary));
        assertEquals("甲公司", text(a, R.id.tv_com_name));
        // The operate bar is visible for a logged-in seeker.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_operate).getVisibility());
        click(a, R.id.iv_collection);
        waitForToast("收藏成功");
        // Favourites are keyed as the seeker's id, a colon, then the job id.
        assertTrue(server.store().table("job_fav").containsKey(me.id + ":" + jobId));
        click(a, R.id.iv_report);
        Intent report = waitForStarted(a);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the job's id in the "to_uid" extra.
        assertEquals(jobId, report.getStringExtra("to_uid"));
        click(a, R.id.ly_com_info);
        // The company screen receives the recruiter's account id as its "id".
        assertEquals(comp.id, waitForStarted(a).getStringExtra("id"));
        // the job is now in the browsed list of the next detail
        JobDetailActivity again = open(JobDetailActivity.class, jobId);
        // One row in the recommendation list: the job just viewed, kept as browsed.
        waitFor(() -> ((RecyclerView) again.findViewById(R.id.rv_recommend)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void aBrowsedJobOpensInItsOwnScreenAndThisOneKeepsItsJob() {
        Store.Account comp = company("壬公司");
        Store.Account other = company("子公司");
        Store.Account me = seeker(1);
        String jobId = firstId(JobApi.jobs(server.store()), comp);
        String otherId = firstId(JobApi.jobs(server.store()), other);
        // Viewing the other job first puts it in the browsed list shown on the next detail screen.
        JobDetailActivity seen = open(JobDetailActivity.class, otherId);
        waitFor(() -> text(seen, R.id.tv_pos_name).equals("子公司Java工程师"));
        JobDetailActivity a = open(JobDetailActivity.class, jobId);
        waitFor(() -> text(a, R.id.tv_pos_name).equals("壬公司Java工程师"));
        RecyclerView rv = a.findViewById(R.id.rv_recommend);
        int[] row = {-1};
        // Keeps the last index whose id matches, so row[0] stays -1 until the browsed job appears.
        waitFor(() -> {
            List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
            for (int i = 0; i < data.size(); i++) {
                row[0] = otherId.equals(((LookBean) data.get(i)).getId()) ? i : row[0];
            }
            return row[0] >= 0;
        });
        clickRow(a, R.id.rv_recommend, row[0]);
        assertEquals(otherId, waitForStarted(a).getStringExtra("id"));
        // After the row opened the other job, collecting on this screen still stores this screen's
        // own job id.
        click(a, R.id.iv_collection);
        waitForToast("收藏成功");
        assertTrue(server.store().table("job_fav").containsKey(me.id + ":" + jobId));
    }

    @Test
    public void chatWithTheRecruiterNeedsRealNameThenOpensTheConversation() {
        Store.Account comp = company("乙公司");
        // An unverified seeker, so the chat button asks for real-name verification first.
        seeker(0);
        String jobId = firstId(JobApi.jobs(server.store()), comp);
        JobDetailActivity a = open(JobDetailActivity.class, jobId);
        waitFor(() -> text(a, R.id.tv_com_name).equals("乙公司"));
        click(a, R.id.tv_communication);
        waitFor(() -> window(R.id.tv_confirm) != null);
        assertEquals("您还没有进行实名认证，是否前往认证？", ((TextView) window(R.id.tv_content)).getText().toString());
        window(R.id.tv_confirm).performClick();
        Intent auth = waitForStarted(a);
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        // Status -1 tells the verification screen that nothing has been submitted.
        assertEquals(-1, auth.getIntExtra("status", 0));

        // A new unverified seeker with an identity number on file, which stands for a submission
        // under review.
        seeker(0).profile.put("ident", "110101199001011234");
        AccountManger.getInstance().setRealNameStatus(""); // as a refresh answered with code 0 leaves it
        click(a, R.id.tv_communication);
        waitFor(() -> window(R.id.tv_content) != null && "实名认证中，是否前往查看状态？".equals(((TextView) window(R.id.tv_content)).getText().toString()));
        window(R.id.tv_confirm).performClick();
        // Status 0 tells the verification screen that the submission is under review.
        assertEquals(0, waitForStarted(a).getIntExtra("status", 9));

        Store.Account me = seeker(1);
        JobDetailActivity b = open(JobDetailActivity.class, jobId);
        waitFor(() -> text(b, R.id.tv_com_name).equals("乙公司"));
        click(b, R.id.tv_communication);
        Intent chat = waitForStarted(b);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Chat ids take a "comp-" prefix with the recruiter's account id, and the job's id rides
        // along in "job_id".
        assertEquals("comp-" + comp.id, chat.getStringExtra("id"));
        assertEquals(jobId, chat.getStringExtra("job_id"));
        // Gives the verified seeker one resume, so the delivery popup lists exactly one choice.
        JSONObject resume = new JSONObject(true);
        resume.put("id", "r" + me.id);
        resume.put("uid", me.id);
        resume.put("title", "张三的简历");
        stubserver.ResumeApi.resumes(server.store()).put(resume.getString("id"), resume);
        click(b, R.id.tv_post_resume);
        // Waits until the delivery popup has been filled with its single resume row.
        waitFor(() -> window(R.id.ll_resume) != null && ((android.view.ViewGroup) window(R.id.ll_resume)).getChildCount() == 1);
        ((android.view.ViewGroup) window(R.id.ll_resume)).getChildAt(0).performClick();
        Intent deliver = waitForStarted(b);
        assertEquals("张三的简历", ((com.ixvera.yingepin.bean.ResumeListBean) deliver.getSerializableExtra("ResumeListBean")).getTitle());
        // The conversation between the "user-" and "comp-" ids records the job it started from.
        assertEquals(jobId, stubserver.ChatApi.conv(server.store(), "user-" + me.id, "comp-" + comp.id).getString("job_id"));
    }

    @Test
    public void partTimeJobSignUpThenCancel() {
        Store.Account comp = company("丙公司");
        Store.Account me = seeker(1);
        String partId = firstId(JobApi.partjobs(server.store()), comp);
        HalfDayDetailActivity a = open(HalfDayDetailActivity.class, partId);
        waitFor(() -> text(a, R.id.tv_pos_name).equals("丙公司促销员"));
        // Sex 3, as seeded, shows as 不限.
        assertEquals("不限", text(a, R.id.tv_sex));
        // Before sign-up, the phone is shown with its middle four digits masked, followed by a
        // note in brackets.
        assertEquals("138****1234【报名后显示联系方式】", text(a, R.id.tv_connect));
        click(a, R.id.btn_sign);
        // After sign-up, the button text changes and the full phone number is shown.
        waitFor(() -> text(a, R.id.btn_sign).equals("已报名"));
        assertEquals("13800001234", text(a, R.id.tv_connect));
        // Exactly one application row exists for this seeker.
        assertEquals(1, server.store().table("partjob_apply").values().stream()
                .filter(o -> me.id.equals(((JSONObject) o).getString("uid"))).count());
        // A second tap on a signed-up job asks in a popup whether to cancel; confirming removes
        // the application row and masks the phone again.
        click(a, R.id.btn_sign);
        waitFor(() -> window(R.id.tv_confirm) != null);
        window(R.id.tv_confirm).performClick();
        waitFor(() -> text(a, R.id.tv_connect).startsWith("138****1234"));
        assertEquals("立即报名", text(a, R.id.btn_sign));
        assertEquals(0, server.store().table("partjob_apply").values().stream()
                .filter(o -> me.id.equals(((JSONObject) o).getString("uid"))).count());
    }

    @Test
    public void partTimeSignUpWhileRealNameIsUnderReviewOffersItsStatus() {
        Store.Account comp = company("午公司");
        // Identity number on file with name_checked 0, the under-review state.
        seeker(0).profile.put("ident", "110101199001011234");
        HalfDayDetailActivity a = open(HalfDayDetailActivity.class, firstId(JobApi.partjobs(server.store()), comp));
        waitFor(() -> text(a, R.id.tv_pos_name).equals("午公司促销员"));
        AccountManger.getInstance().setRealNameStatus(""); // as a refresh answered with code 0 leaves it
        click(a, R.id.btn_sign);
        waitFor(() -> window(R.id.tv_confirm) != null);
        assertEquals("实名认证中，是否前往查看状态？", ((TextView) window(R.id.tv_content)).getText().toString());
        window(R.id.tv_confirm).performClick();
        // Status 0 again, since the submission is under review.
        assertEquals(0, waitForStarted(a).getIntExtra("status", 9));
    }

    @Test
    public void partTimeJobWithoutACompanyPhoneOrProfile() {
        Store.Account comp = company("巳公司");
        seeker(1);
        String partId = firstId(JobApi.partjobs(server.store()), comp);
        // Cleared after seeding, so the screen shows only the bracketed note instead of a masked
        // number.
        comp.company.put("telephone", "");
        HalfDayDetailActivity a = open(HalfDayDetailActivity.class, partId);
        waitFor(() -> text(a, R.id.tv_pos_name).equals("巳公司促销员"));
        assertEquals("【报名后显示联系方式】", text(a, R.id.tv_connect));
        // Wraps the real handler and strips "profile" from its answer, to check that the screen
        // copes with a detail that has no profile.
        StubServer.Handler detail = server.handler("api/partjob/detail");
        server.route("api/partjob/detail", req -> {
            Answer answer = detail.handle(req);
            ((JSONObject) answer.data).remove("profile");
            return answer;
        });
        // The finally block restores the original handler even when an assertion fails.
        try {
            HalfDayDetailActivity b = open(HalfDayDetailActivity.class, partId);
            waitFor(() -> text(b, R.id.tv_pos_name).equals("巳公司促销员"));
            assertEquals("【报名后显示联系方式】", text(b, R.id.tv_connect));
        } finally {
            server.route("api/partjob/detail", detail);
        }
    }

    @Test
    public void partTimeJobCollectAndShare() {
        Store.Account comp = company("癸公司");
        Store.Account me = seeker(1);
        String partId = firstId(JobApi.partjobs(server.store()), comp);
        HalfDayDetailActivity a = open(HalfDayDetailActivity.class, partId);
        waitFor(() -> text(a, R.id.tv_pos_name).equals("癸公司促销员"));
        click(a, R.id.iv_collection);
        waitForToast("收藏成功");
        assertTrue(server.store().table("partjob_fav").containsKey(me.id + ":" + partId));
        click(a, R.id.iv_share);
        waitFor(() -> window(R.id.ll_wechat) != null);
        window(R.id.ll_wechat).performClick();
        // No WeChat app is installed under Robolectric, so sharing to it ends in this toast.
        waitForToast("请先安装微信");
    }

    @Test
    public void partTimeJobRefusesTheWrongSexAndAFullQuota() {
        Store.Account comp = company("丁公司");
        seeker(1);
        String partId = firstId(JobApi.partjobs(server.store()), comp);
        // The job now asks for sex 2 while the seeker's profile has "1", so sign-up is refused
        // with a toast.
        JobApi.partjobs(server.store()).get(partId).put("sex", 2);
        HalfDayDetailActivity a = open(HalfDayDetailActivity.class, partId);
        waitFor(() -> text(a, R.id.tv_sex).equals("女"));
        click(a, R.id.btn_sign);
        waitForToast("性别不符合职位要求");
        // Zero places left, so sign-up is refused as full.
        JobApi.partjobs(server.store()).get(partId).put("amount", 0);
        HalfDayDetailActivity b = open(HalfDayDetailActivity.class, partId);
        waitFor(() -> text(b, R.id.tv_amount).equals("0人"));
        click(b, R.id.btn_sign);
        waitForToast("录用名额已满");
    }

    @Test
    public void companyDetailFollowsBlocksAndOpensItsPositions() {
        Store.Account comp = company("戊公司");
        Store.Account me = seeker(1);
        CompanyDetailActivity a = open(CompanyDetailActivity.class, comp.id);
        // Two positions: the one full-time job and the one part-time job seeded by company.
        waitFor(() -> text(a, R.id.btn_recruiting).equals("在招职位(2)"));
        assertEquals("戊公司", text(a, R.id.tv_name));
        // The fourth field is empty, which leaves the trailing separator in the text.
        assertEquals("杭州市 | 20-99人 | 互联网 | ", text(a, R.id.tv_content));
        // On this screen, iv_share follows the company.
        click(a, R.id.iv_share);
        waitForToast("关注成功");
        assertTrue(server.store().table("comp_focus").containsKey(me.id + ":" + comp.id));
        click(a, R.id.btn_recruiting);
        Intent hiring = waitForStarted(a);
        assertEquals(comp.id, hiring.getStringExtra("id"));

        // The report button opens a dialog whose block entry asks for confirmation in a popup;
        // after confirming, the company's positions are refused.
        click(a, R.id.iv_report);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_black).performClick();
        waitFor(() -> window(R.id.tv_confirm) != null);
        window(R.id.tv_confirm).performClick();
        waitForToast("已屏蔽");
        assertTrue(server.store().table("comp_black").containsKey(me.id + ":" + comp.id));
        click(a, R.id.btn_recruiting);
        waitForToast("该公司已被你屏蔽，暂不能查看他所发布的岗位。");
    }

    @Test
    public void buttonsTappedWithoutALoadedDetailDoNothing() {
        Store.Account comp = company("辰公司");
        seeker(1);
        // Both detail routes are refused, so the screens never hold a loaded detail when their
        // buttons are tapped.
        failRoute("api/company/detail", false);
        failRoute("api/partjob/detail", false);
        CompanyDetailActivity a = open(CompanyDetailActivity.class, comp.id);
        waitForToast("服务器错误");
        click(a, R.id.iv_share);
        click(a, R.id.btn_recruiting);
        click(a, R.id.tv_more_comment);
        HalfDayDetailActivity b = open(HalfDayDetailActivity.class, firstId(JobApi.partjobs(server.store()), comp));
        click(b, R.id.btn_sign);
        click(b, R.id.iv_report);
        // Keeps idling for one real second, so any late reaction to the taps would have shown
        // before the checks below.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(shadowOf(b).getNextStartedActivity());
        assertTrue(server.store().table("comp_focus").isEmpty());
    }

    @Test
    public void hiringShowsTheCompanysFullAndPartTimeJobs() {
        Store.Account comp = company("己公司");
        seeker(1);
        HiringActivity a = open(HiringActivity.class, comp.id);
        // The list exists only once its fragment has been built, so the lookup repeats inside the
        // wait.
        waitFor(() -> {
            RecyclerView rv = a.findViewById(R.id.rv_hiring);
            return rv != null && rv.getAdapter().getItemCount() == 1;
        });
        click(a, R.id.lyHalf);
        // The selected tab's label is drawn larger than the other one.
        waitFor(() -> text(a, R.id.tvHalf).length() > 0 && ((TextView) a.findViewById(R.id.tvHalf)).getTextSize()
                > ((TextView) a.findViewById(R.id.tvAll)).getTextSize());
        // a.findViewById returns the first rv_hiring in the view tree, and its row 0 opens the
        // company's full-time job, as the assertions check.
        clickRow(a, R.id.rv_hiring, 0);
        Intent job = waitForStarted(a);
        assertEquals(JobDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals(firstId(JobApi.jobs(server.store()), comp), job.getStringExtra("id"));
    }

    /** A reload of either tab that the server refuses, or whose connection drops, stops the spinner. */
    @Test
    public void failedHiringReloadsStopTheSpinner() {
        Store.Account comp = company("己公司");
        seeker(1);
        HiringActivity a = open(HiringActivity.class, comp.id);
        String[] routes = {"api/company/jobs", "api/company/partjobs"};
        // Type 1 is the full-time tab and type 2 the part-time tab; each has its own route in
        // routes[type - 1].
        for (int type = 1; type <= 2; type++) {
            if (type == 2) {
                click(a, R.id.lyHalf);
            }
            View page = null;
            for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
                // Picks the page whose fragment was created with this tab's "type" argument.
                if (f instanceof HiringFragment && f.getArguments().getInt("type") == type) {
                    page = f.getView();
                }
            }
            RecyclerView rv = page.findViewById(R.id.rv_hiring);
            waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
            SmartRefreshLayout layout = page.findViewById(R.id.refresh_layout);
            for (boolean down : new boolean[]{false, true}) {
                failRoute(routes[type - 1], down);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
                // autoRefresh returns true only when it starts a refresh, which shows the spinner
                // is running before the wait.
                assertTrue(layout.autoRefresh());
                waitFor(() -> {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    return layout.getState() == RefreshState.None;
                });
            }
        }
    }

    @Test
    public void featuredCompaniesListAndTheGuestLoginPrompt() {
        Store.Account comp = company("庚公司");
        // Guest mode, so tapping a company asks the user to log in.
        AccountManger.getInstance().setUserToken("");
        CompanyListActivity a = Robolectric.buildActivity(CompanyListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_company);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        int row = -1;
        // Finds the seeded company's row by its uid, since other featured companies may come
        // before it.
        List<?> list = ((com.ixvera.yingepin.adapter.CompanyAdapter) rv.getAdapter()).getList();
        for (int i = 0; i < list.size(); i++) {
            if (comp.id.equals(((com.ixvera.yingepin.bean.RecComBean) list.get(i)).getUid())) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        rv.scrollToPosition(row);
        clickRow(a, R.id.rv_company, row);
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button of the login prompt leads to LoginActivity.
        assertEquals("去登录", d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(com.ixvera.yingepin.ui.login.LoginActivity.class.getName(),
                waitForStarted(a).getComponent().getClassName());
    }
}
