/*
 * Robolectric tests of the interview and application screens for both sides. On the seeker's side
 * they cover the lists of sent resumes and interviews, and on the interview detail they cover
 * accepting, refusing, commenting and how the address is shown. On the recruiter's side they cover
 * received resumes, passing a candidate and moving the interview time. seed builds one recruiter
 * with a full-time and a part-time job, and one seeker with a resume, a sent resume, a part-time
 * sign-up and one pending interview. Each test picks the signed-in account through use and edits
 * the interview through set.
 */
package com.ixvera.yingepin.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixvera.yingepin.ui.mine.WalletTest.pullAndSettle;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.ui.home.InterviewConfirmActivity;
import com.ixvera.yingepin.ui.message.ChatActivity;
import com.ixvera.yingepin.ui.mine.activity.AcceptResumeActivity;
import com.ixvera.yingepin.ui.mine.activity.AcceptResumeDetActivity;
import com.ixvera.yingepin.ui.mine.activity.ChangeInterViewStateActivity;
import com.ixvera.yingepin.ui.mine.activity.CompanyInterViewActivity;
import com.ixvera.yingepin.ui.mine.activity.CompanyMyInterviewActivity;
import com.ixvera.yingepin.ui.mine.activity.MyInterviewActivity;
import com.ixvera.yingepin.ui.mine.activity.MyPostActivity;
import com.ixvera.yingepin.ui.mine.activity.wallet.WithdrawTipsActivity;
import com.ixvera.yingepin.ui.mine.fragment.CompanyInterViewCommentActivity;
import com.ixvera.yingepin.utils.RatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Calendar;
import java.util.Map;

import stubserver.Answer;
import stubserver.JobApi;
import stubserver.ResumeApi;
import stubserver.Store;
import stubserver.StubServer;

/**
 * A seeker who sent a resume to a recruiter's job and was invited, as ChatApi stores both. The
 * recruiter has a company JSON only while it is needed, so the shared server's featured-company list stays as other tests
 * expect it.
 */
public class InterviewsTest extends AppTestBase {

    /**
     * These fields are rebuilt before every test. interview is the same object placed in the
     * store's table, so the tests read the stub server's status changes straight from it.
     */
    private Store.Account seeker;
    private Store.Account recruiter;
    private JSONObject interview;

    @Before
    public void seed() {
        Store store = server.store();
        // Seeded under the store's lock, the same lock that set and dropCompany take when they
        // change shared data.
        synchronized (store) {
            recruiter = store.createAccount(newPhone(), "secret1", 2);
            recruiter.token = store.newToken(recruiter);
            JSONObject job = new JSONObject(true);
            job.put("id", store.nextId("job"));
            job.put("uid", recruiter.id);
            job.put("jobs_name", "销售经理");
            job.put("minwage", "6000");
            job.put("maxwage", "8000");
            job.put("provid", "3");
            job.put("cityid", "301");
            job.put("district", "3002");
            job.put("jobid", "12");
            job.put("education", "5");
            JobApi.jobs(store).put(job.getString("id"), job);
            JSONObject part = new JSONObject(true);
            part.put("id", store.nextId("partjob"));
            part.put("uid", recruiter.id);
            part.put("job_name", "促销员");
            JobApi.partjobs(store).put(part.getString("id"), part);

            seeker = store.createAccount(newPhone(), "secret1", 1);
            seeker.token = store.newToken(seeker);
            JSONObject info = new JSONObject(true);
            info.put("real_name", "张三");
            info.put("user_photo", "");
            info.put("cert_imgs", "");
            info.put("education", "1");
            info.put("experience", "1");
            seeker.profile = info;
            JSONObject resume = new JSONObject(true);
            resume.put("id", store.nextId("resume"));
            resume.put("uid", seeker.id);
            resume.put("title", "张三的简历");
            resume.put("info", info);
            JSONObject excpect = new JSONObject(true);
            // job_classid matches the job's jobid "12".
            excpect.put("job_classid", "12");
            resume.put("excpect", excpect);
            resume.put("work", new JSONArray());
            resume.put("edu", new JSONArray());
            ResumeApi.resumes(store).put(resume.getString("id"), resume);
            JSONObject sent = new JSONObject(true);
            sent.put("id", store.nextId("send_resume"));
            sent.put("uid", seeker.id);
            sent.put("comp_uid", recruiter.id);
            sent.put("resume_id", resume.getString("id"));
            sent.put("job_id", job.getString("id"));
            sent.put("jobs_name", "销售经理");
            sent.put("addtime", "2026-12-01 10:00");
            store.<JSONObject>table("send_resume").put(sent.getString("id"), sent);
            JSONObject sign = new JSONObject(true);
            sign.put("id", store.nextId("partjob_apply"));
            sign.put("uid", seeker.id);
            sign.put("partjob_id", part.getString("id"));
            store.<JSONObject>table("partjob_apply").put(sign.getString("id"), sign);

            interview = new JSONObject(true);
            interview.put("id", store.nextId("interview"));
            interview.put("uid", seeker.id);
            interview.put("comp_uid", recruiter.id);
            interview.put("jobs_id", job.getString("id"));
            interview.put("jobs_name", "销售经理");
            interview.put("minwage", "6000");
            interview.put("maxwage", "8000");
            interview.put("intertime", "2027-01-05 09:30");
            interview.put("title", "李经理");
            interview.put("address", "科技园一号楼");
            interview.put("resume_id", resume.getString("id"));
            interview.put("real_name", "张三");
            interview.put("user_photo", "");
            interview.put("comp_name", "某某科技");
            // Later tests set user_status to 1 (accepted) or 2 (refused), and is_browse to 3
            // (passed) or 4 (refused list), as their assertions show.
            interview.put("user_status", 0);
            interview.put("com_status", 0);
            interview.put("is_browse", 1);
            interview.put("is_comment", 0);
            store.<JSONObject>table("interview").put(interview.getString("id"), interview);
        }
    }

    @After
    public void dropCompany() {
        synchronized (server.store()) {
            recruiter.company = null;
        }
    }

    /**
     * Switches the app's signed-in account by writing the token, id, type and phone into
     * AccountManger, so the next request goes out as that account. The type is stored as text.
     */
    private static void use(Store.Account a) {
        AccountManger.getInstance().setUserToken(a.token);
        AccountManger.getInstance().setUserId(a.id);
        AccountManger.getInstance().setUserType(a.utype + "");
        AccountManger.getInstance().setUserPhone(a.mobile);
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // A null intent becomes an empty one. setClass sets the target while keeping the caller's
        // extras.
        Intent i = intent == null ? new Intent() : intent;
        i.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * Reads only row 0 of the list.
     */
    private static String rowText(Activity a, int list, int id) {
        return ((TextView) row(a, list, 0).findViewById(id)).getText().toString();
    }

    /** The list of the page now shown in a ViewPager screen. */
    private static void shownList(Activity a, int listId, String expected, int textId) {
        ViewPager vp = a.findViewById(R.id.vp);
        // The page and its list exist only after the ViewPager has laid out its children, so a
        // missing page, list or row keeps the poll going until row 0 shows the expected text.
        waitFor(() -> {
            View page = vp.getChildCount() == 0 ? null : pageOf(vp);
            RecyclerView rv = page == null ? null : page.findViewById(listId);
            return rv != null && rv.findViewHolderForAdapterPosition(0) != null
                    && expected.equals(((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(textId)).getText().toString());
        });
    }

    private static View pageOf(ViewPager vp) {
        // Takes the fragment the adapter returns for the current index. The cast requires the
        // adapter to be a FragmentPagerAdapter.
        androidx.fragment.app.Fragment f = ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        return f.getView();
    }

    private InterviewConfirmActivity detail() {
        InterviewConfirmActivity d = start(InterviewConfirmActivity.class, new Intent().putExtra("id", interview.getString("id")));
        // Waits for the job name, which arrives with the detail request.
        waitFor(() -> text(d, R.id.tv_name).equals("销售经理"));
        return d;
    }

    private void set(String key, Object value) {
        // Changes the stored interview under the store's lock.
        synchronized (server.store()) {
            interview.put(key, value);
        }
    }

    @Test
    public void seekerSeesFullTimeAndPartTimeApplications() {
        use(seeker);
        MyPostActivity a = start(MyPostActivity.class, null);
        shownList(a, R.id.rv_post, "销售经理", R.id.tv_name);
        // The full-time page is checked first. lyhalf switches to the part-time page, which shows
        // the sign-up's job.
        click(a, R.id.lyhalf);
        shownList(a, R.id.rv_post, "促销员", R.id.tv_name);
    }

    @Test
    public void seekerOpensAnInterviewFromTheListAndAcceptsIt() {
        use(seeker);
        MyInterviewActivity list = start(MyInterviewActivity.class, null);
        // Selects the page of interviews waiting for the seeker's confirmation before the row is
        // opened.
        click(list, R.id.lyWaitSure);
        shownList(list, R.id.rv_interview, "待确认", R.id.tv_status);
        RecyclerView rv = pageOf(list.findViewById(R.id.vp)).findViewById(R.id.rv_interview);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = waitForStarted(list);
        InterviewConfirmActivity d = start(InterviewConfirmActivity.class, open);
        waitFor(() -> text(d, R.id.tv_interview_status).equals("面试待确认"));
        assertEquals("2027-01-05 09:30", text(d, R.id.tv_interview_date));
        assertTrue(text(d, R.id.tv_address_detail).startsWith("浙江省杭州市西湖区科技园一号楼"));
        assertEquals("杭州市 | 西湖区 | 本科", text(d, R.id.tv_tag));
        // On the seeker's side the change-time button stays hidden.
        assertEquals(View.GONE, d.findViewById(R.id.tv_update_time).getVisibility());
        click(d, R.id.tv_confirm);
        waitFor(() -> text(d, R.id.tv_interview_status).equals("面试待开始"));
        // Confirming stores user_status 1, which the detail then shows as waiting to start.
        assertEquals(1, interview.getIntValue("user_status"));
    }

    @Test
    public void seekerListKeepsItsTabFilterWhenTheScreenIsRecreated() {
        set("user_status", 2);
        set("is_browse", 4);
        use(seeker);
        // The controller is kept so that the screen can be recreated.
        ActivityController<MyInterviewActivity> screen = Robolectric.buildActivity(MyInterviewActivity.class).setup();
        click(screen.get(), R.id.lyWaitRef);
        screen.recreate();
        // A FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<item id>", and
        // after a recreate the restored fragments are found by these tags. The refused page must
        // show the row and the other page must show no data, which proves that each restored page
        // kept its own filter.
        String tag = "android:switcher:" + R.id.vp + ":";
        androidx.fragment.app.Fragment refused = screen.get().getSupportFragmentManager().findFragmentByTag(tag + 7);
        androidx.fragment.app.Fragment toStart = screen.get().getSupportFragmentManager().findFragmentByTag(tag + 2);
        waitFor(() -> ((RecyclerView) refused.getView().findViewById(R.id.rv_interview)).findViewHolderForAdapterPosition(0) != null);
        waitFor(() -> toStart.getView().findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void withoutItsOwnAddressTheInterviewShowsTheCompanysWithThePin() {
        use(seeker);
        set("address", "");
        synchronized (server.store()) {
            recruiter.company = new JSONObject();
            recruiter.company.put("province", "浙江省");
            recruiter.company.put("city", "杭州市");
            recruiter.company.put("district", "西湖区");
            recruiter.company.put("address", "文三路1号");
        }
        assertEquals("浙江省杭州市西湖区文三路1号 定位", text(detail(), R.id.tv_address_detail));
        StubServer.Handler real = server.handler("api/interview/detail");
        // Wraps the real handler and strips comp_info from its answer, so the company address is
        // gone too.
        server.route("api/interview/detail", req -> {
            Answer answer = real.handle(req);
            ((JSONObject) answer.data).remove("comp_info");
            return answer;
        });
        try {
            // With neither address, only a space and the pin label remain.
            assertEquals(" 定位", text(detail(), R.id.tv_address_detail));
            set("address", "科技园一号楼");
            // When comp_info is missing, the interview's own address is used.
            assertTrue(text(detail(), R.id.tv_address_detail).endsWith("科技园一号楼 定位"));
        } finally {
            // Restores the real handler so later tests get full answers.
            server.route("api/interview/detail", real);
        }
    }

    @Test
    public void seekerRefusesAndCannotChangeItAgain() {
        use(seeker);
        InterviewConfirmActivity d = detail();
        // The report icon opens the tips screen, which shows the interview notes.
        click(d, R.id.iv_report);
        WithdrawTipsActivity tips = start(WithdrawTipsActivity.class, waitForStarted(d));
        waitFor(() -> text(tips, R.id.tv_content).startsWith("面试说明"));
        assertEquals("面试说明", text(tips, R.id.tv_act_title));
        // Refusing stores user_status 2. A later confirm is turned down with a toast, because the
        // status has already changed.
        click(d, R.id.tv_cancel);
        waitFor(() -> text(d, R.id.tv_interview_status).equals("您已取消面试"));
        assertEquals(2, interview.getIntValue("user_status"));
        click(d, R.id.tv_confirm);
        waitForToast("面试状态已改变");
    }

    @Test
    public void seekerCommentsOnAPassedInterview() {
        set("is_browse", 3);
        set("com_status", 1);
        use(seeker);
        InterviewConfirmActivity d = detail();
        assertEquals("恭喜您被录取了", text(d, R.id.tvSuccesss));
        click(d, R.id.tv_comment);
        waitFor(() -> popup(R.id.tv_submit) != null);
        // Submitting without a rating is refused with a toast.
        popup(R.id.tv_submit).performClick();
        waitForToast("请选择评分");
        ((RatingBar) popup(R.id.rb_score)).getChildAt(3).performClick();
        ((TextView) popup(R.id.et_content)).setText("流程清楚");
        popup(R.id.tv_submit).performClick();
        waitForToast("评价成功");
        waitFor(() -> text(d, R.id.tv_comment_content).equals("面试过程:流程清楚"));
        assertEquals(4, ((RatingBar) d.findViewById(R.id.rb_num)).getSelectedNumber());

        synchronized (server.store()) {
            // The recruiter is given an empty company only now, just before the recruiter's
            // comment list is opened.
            recruiter.company = new JSONObject();
        }
        use(recruiter);
        // The id extra is the recruiter's id, and the list must show the comment just posted.
        CompanyInterViewCommentActivity c = start(CompanyInterViewCommentActivity.class, new Intent().putExtra("id", recruiter.id));
        waitFor(() -> "流程清楚".equals(((TextView) row(c, R.id.rv_comment, 0).findViewById(R.id.tv_content)).getText().toString()));
    }

    @Test
    public void recruiterOpensAndDeletesAReceivedResume() {
        use(recruiter);
        AcceptResumeActivity a = start(AcceptResumeActivity.class, null);
        waitFor(() -> rowText(a, R.id.rv_resume, R.id.tv_name).equals("张三"));
        clickRow(a, R.id.rv_resume, 0);
        AcceptResumeDetActivity det = start(AcceptResumeDetActivity.class, waitForStarted(a));
        waitFor(() -> text(det, R.id.tv_name).equals("张三"));
        // The chat opens with "user-" plus the seeker's id.
        click(det, R.id.TvChat);
        Intent chat = waitForStarted(det);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("user-" + seeker.id, chat.getStringExtra("id"));

        // Deleting in the list screen, which is still alive, removes its only row and shows the
        // no-data view. The seeker's list of sent resumes still shows the job afterwards.
        row(a, R.id.rv_resume, 0).findViewById(R.id.rlDlet).performClick();
        waitFor(() -> popup(R.id.tv_confirm) != null);
        popup(R.id.tv_confirm).performClick();
        waitFor(() -> a.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        use(seeker);
        MyPostActivity mine = start(MyPostActivity.class, null);
        shownList(mine, R.id.rv_post, "销售经理", R.id.tv_name);
    }

    @Test
    public void receivedResumesStopSpinningWhenARefreshFails() {
        use(recruiter);
        AcceptResumeActivity a = start(AcceptResumeActivity.class, null);
        waitFor(() -> rowText(a, R.id.rv_resume, R.id.tv_name).equals("张三"));
        // The refresh fails in each of the two modes failRoute takes. After each pull the refresh
        // indicator must stop.
        failRoute("api/resume/accept", false);
        pullAndSettle(a, R.id.srl, false);
        failRoute("api/resume/accept", true);
        pullAndSettle(a, R.id.srl, false);
    }

    @Test
    public void receivedResumeChatWaitsForItsDetailAndNeedsNoExpectation() {
        use(recruiter);
        synchronized (server.store()) {
            // Removing excpect covers a resume that has no expectation.
            ResumeApi.resumes(server.store()).get(interview.getString("resume_id")).remove("excpect");
        }
        Intent intent = new Intent().putExtra("resume_id", interview.getString("resume_id"));
        StubServer.Handler detail = server.handler("api/resume/detail");
        // While the detail request fails, a tap on chat starts nothing.
        failRoute("api/resume/detail", false);
        AcceptResumeDetActivity failed = start(AcceptResumeDetActivity.class, intent);
        waitForToast("服务器错误");
        click(failed, R.id.TvChat);
        assertNull(shadowOf(failed).getNextStartedActivity());

        // An empty detail hides the work section, and chat still starts nothing because no resume
        // info has loaded.
        server.route("api/resume/detail", req -> Answer.ok(new JSONObject()));
        AcceptResumeDetActivity noInfo = start(AcceptResumeDetActivity.class, intent);
        waitFor(() -> noInfo.findViewById(R.id.lyWork).getVisibility() == View.GONE);
        click(noInfo, R.id.TvChat);
        assertNull(shadowOf(noInfo).getNextStartedActivity());

        // With the real handler back, the detail loads and chat opens.
        server.route("api/resume/detail", detail);
        AcceptResumeDetActivity det = start(AcceptResumeDetActivity.class, intent);
        waitFor(() -> text(det, R.id.tv_name).equals("张三"));
        click(det, R.id.TvChat);
        assertEquals(ChatActivity.class.getName(), waitForStarted(det).getComponent().getClassName());
    }

    @Test
    public void recruiterPassesARunningInterview() {
        set("user_status", 1);
        set("intertime", "2026-01-05 09:30");
        synchronized (server.store()) {
            JSONObject other = new JSONObject(true);
            // A copy with a new id becomes a second running interview.
            other.putAll(interview);
            other.put("id", server.store().nextId("interview"));
            Map<String, JSONObject> all = server.store().table("interview");
            all.put(other.getString("id"), other);
            // Re-inserting the original moves it to the end of the table's order.
            all.put(interview.getString("id"), all.remove(interview.getString("id"))); // the newest is row 0
        }
        use(recruiter);
        ActivityController<CompanyMyInterviewActivity> screen = Robolectric.buildActivity(CompanyMyInterviewActivity.class).setup();
        CompanyMyInterviewActivity list = screen.get();
        click(list, R.id.lyIng);
        shownList(list, R.id.rv_interview, "进行中", R.id.tv_status);
        RecyclerView rv = pageOf(list.findViewById(R.id.vp)).findViewById(R.id.rv_interview);
        // Waits until both rows are laid out before row 0 is used.
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPass).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Passing row 0 starts the state-change screen, which takes a remark.
        ChangeInterViewStateActivity s = start(ChangeInterViewStateActivity.class, waitForStarted(list));
        type(s, R.id.et_remark, "下周一入职");
        click(s, R.id.tv_confirm);
        waitFor(s::isFinishing);
        // Passing stores is_browse 3.
        assertEquals(3, interview.getIntValue("is_browse"));
        // Pause and resume make the list load again, and afterwards only the copy is left in the
        // running tab.
        screen.pause().resume();
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        InterviewConfirmActivity d = detail();
        // The detail shows the remark inside the pass message.
        assertEquals("面试者已通过，录取信息(下周一入职)", text(d, R.id.tvSuccesss));
    }

    @Test
    public void recruiterMovesTheTimeAndTheSeekerConfirmsAgain() {
        set("user_status", 1);
        use(recruiter);
        InterviewConfirmActivity d = detail();
        click(d, R.id.tv_update_time);
        waitFor(() -> popup(R.id.tv_confirm) != null);
        // The time popup is confirmed with its default value. The stored intertime must equal the
        // shown date, and user_status goes back to 0, so the seeker has to confirm again.
        popup(R.id.tv_confirm).performClick();
        waitForToast("修改成功");
        assertEquals(text(d, R.id.tv_interview_date), interview.getString("intertime"));
        assertEquals(0, interview.getIntValue("user_status"));
    }

    /** A turn of the picker's wheel by the user (setValue alone tells no listener). */
    private static void turn(int wheel, int index) {
        // Calls NumberPicker's private setValueInternal with notify set to true, so the
        // value-change listener runs as it would on a real turn.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, popup(wheel), "setValueInternal",
                ClassParameter.from(int.class, index), ClassParameter.from(boolean.class, true));
    }

    @Test
    public void aYearTurnedOnAndBackReportsTheShownMonth() {
        set("user_status", 1);
        use(recruiter);
        InterviewConfirmActivity d = detail();
        click(d, R.id.tv_update_time);
        waitFor(() -> popup(R.id.tv_confirm) != null);
        // The year is turned to index 1 and back to 0, and the saved time must still carry the
        // current year and the month shown. This expects index 0 to be the current year.
        turn(R.id.year, 1);
        turn(R.id.year, 0);
        popup(R.id.tv_confirm).performClick();
        waitForToast("修改成功");
        Calendar now = Calendar.getInstance();
        assertTrue(interview.getString("intertime").startsWith(String.format("%d-%02d-", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1)));
    }

    @Test
    public void seekerDeletesARefusedInterviewFromTheList() {
        set("user_status", 2);
        set("is_browse", 4);
        use(seeker);
        MyInterviewActivity list = start(MyInterviewActivity.class, null);
        click(list, R.id.lyWaitRef);
        shownList(list, R.id.rv_interview, "已拒绝", R.id.tv_status);
        RecyclerView rv = pageOf(list.findViewById(R.id.vp)).findViewById(R.id.rv_interview);
        // Deleting marks the interview with del_user in the store and leaves the no-data view on
        // the page.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDelete).performClick();
        waitForToast("删除成功");
        waitFor(() -> pageOf(list.findViewById(R.id.vp)).findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        assertTrue(interview.getBooleanValue("del_user"));
    }

    @Test
    public void companyInterviewPlaceholderShowsFiveRows() {
        use(recruiter);
        CompanyInterViewActivity a = start(CompanyInterViewActivity.class, null);
        // Reaching row 4 lays out the fifth row. The adapter must then hold exactly five items.
        row(a, R.id.rv_interview, 4);
        assertEquals(5, ((RecyclerView) a.findViewById(R.id.rv_interview)).getAdapter().getItemCount());
    }

    @Test
    public void anotherAccountCannotOpenTheInterview() {
        // A new seeker signs in with a fresh token found through its phone. Opening the seeded
        // interview then shows the not-found toast and finishes the screen.
        use(server.store().createAccount(newPhone(), "secret1", 1));
        AccountManger.getInstance().setUserToken(server.store().newToken(server.store().byMobile(AccountManger.getInstance().getUserPhone())));
        InterviewConfirmActivity d = start(InterviewConfirmActivity.class, new Intent().putExtra("id", interview.getString("id")));
        waitForToast("数据不存在");
        assertTrue(d.isFinishing());
        assertEquals("数据不存在", ShadowToast.getTextOfLatestToast());
    }
}
