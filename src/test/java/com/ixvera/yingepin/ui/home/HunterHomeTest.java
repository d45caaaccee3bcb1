/*
 * Robolectric tests for the job-seeker home screen, run against an in-process stub server. Static
 * helpers seed recruiter accounts and full-time or part-time postings straight into the stub
 * store; the seed helpers write while holding the store's monitor. Each test then builds
 * HunterHomeActivity, waits on the list adapters' data and drives the filter popups, city chooser,
 * banner and sort tabs, asserting on adapter contents, view visibility and started intents. The
 * last few tests exercise ScalFilterPop and HunterDetailHomeAdapter on a bare Activity, without
 * the home screen.
 */
package com.ixvera.yingepin.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.commoncore.popup.PopOnClick;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.HunterHomeActivity;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.HalfAdapter;
import com.ixvera.yingepin.adapter.HunterDetailHomeAdapter;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.bean.CompanyBean;
import com.ixvera.yingepin.bean.ConfigSelectBean;
import com.ixvera.yingepin.bean.HalfDayBean;
import com.ixvera.yingepin.bean.JobDetailBean;
import com.ixvera.yingepin.pop.homefilterpop.ScalFilterPop;
import com.ixvera.yingepin.ui.discount.adapter.HomeListAdapter;
import com.ixvera.yingepin.ui.news.NewsDetailActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.PositionApi;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Relies on AppTestBase for server, login, waitFor and the click, popup, row, text, dialog and
 * activity-result helpers. Tests seed their postings before building the activity, so the first
 * list load already sees them.
 */
public class HunterHomeTest extends AppTestBase {

    /** A recruiter whose company is of the scale given (QS_scale c_id). */
    private static Store.Account company(String name, String scale) {
        // Fastjson's JSONObject(true) keeps keys in insertion order. The company JSON hangs off
        // the account object itself. Of its fields only scale varies between tests, and the scale
        // filter in seekerFiltersAndOpensAJob relies on that.
        synchronized (server.store()) {
            Store.Account a = server.store().createAccount(newPhone(), "secret1", 2);
            JSONObject c = new JSONObject(true);
            c.put("uid", a.id);
            c.put("comp_name", name);
            c.put("logo", "");
            c.put("comptype", "1");
            c.put("scale", scale);
            c.put("financing", "1");
            a.company = c;
            return a;
        }
    }

    /** A full-time posting as PositionApi keeps what the recruiter released. */
    private static String post(Store.Account comp, String name, String education, String city, String district) {
        synchronized (server.store()) {
            JSONObject p = new JSONObject(true);
            p.put("jobs_name", name);
            p.put("job_post", "111");
            p.put("postid", "111");
            p.put("jobcid", "");
            p.put("trade", "11");
            p.put("jobid", "11");
            // The province is the first character of the city code: "101" gives "1" and "201"
            // gives "2". An empty city would make substring throw.
            p.put("provid", city.substring(0, 1));
            p.put("cityid", city);
            p.put("district", district);
            p.put("address", "某路1号");
            p.put("age", "1");
            p.put("education", education);
            p.put("experience", "3");
            p.put("minwage", "8000");
            p.put("maxwage", "12000");
            p.put("welfare", "");
            p.put("duty", "开发");
            p.put("contents", "本科");
            // Ids come from the "position" counter, which is separate from the "half_position"
            // counter that postHalf uses.
            p.put("id", server.store().nextId("position"));
            p.put("uid", comp.id);
            p.put("audit", "on");
            p.put("job_status", "on");
            p.put("addtime", "2026-01-01 10:00:00");
            PositionApi.positions(server.store(), false).put(p.getString("id"), p);
            return p.getString("id");
        }
    }

    /**
     * Part-time counterpart of post, stored in the map PositionApi.positions returns for true.
     * City, district and category are fixed here. Tests that need two postings told apart change
     * the returned posting afterwards, as with category "3" for the tutor.
     */
    private static String postHalf(Store.Account comp, String name) {
        synchronized (server.store()) {
            JSONObject p = new JSONObject(true);
            p.put("job_name", name);
            p.put("category", "2");
            p.put("provid", "1");
            p.put("cityid", "101");
            p.put("district", "1002");
            p.put("address", "某路1号");
            p.put("sex", "0");
            p.put("settlement", "1");
            p.put("wage", "150");
            p.put("wage_type", "1");
            p.put("amount", "3");
            p.put("deadline", "2030-01-01");
            p.put("content", "");
            p.put("job_type", "1");
            p.put("id", server.store().nextId("half_position"));
            p.put("uid", comp.id);
            p.put("audit", "on");
            p.put("job_status", "on");
            p.put("addtime", "2026-01-01 10:00:00");
            PositionApi.positions(server.store(), true).put(p.getString("id"), p);
            return p.getString("id");
        }
    }

    /**
     * Reads job names from the HomeListAdapter's data, not from laid-out rows, so assertions see
     * every loaded item in adapter order, including items scrolled off screen.
     */
    private static List<String> jobs(HunterHomeActivity home) {
        List<String> names = new ArrayList<>();
        for (CompanyBean b : ((HomeListAdapter) ((RecyclerView) home.findViewById(R.id.rv_content)).getAdapter()).getData()) {
            names.add(b.getJobs_name());
        }
        return names;
    }

    /**
     * Rows in a popup list are bound some time after the popup opens. The wait covers both a
     * missing adapter and a position with no view holder yet. position is the 0-based adapter
     * index.
     */
    private static void pick(int list, int position) {
        RecyclerView rv = (RecyclerView) popup(list);
        waitFor(() -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Loads the next page: the layout takes no new load while the last one's animation runs, and settles once the page is in. */
    private static void loadMore(HunterHomeActivity home) {
        SmartRefreshLayout sml = home.findViewById(R.id.sml);
        // autoLoadMore reports whether it started a load. Waiting for a settled layout first, and
        // asserting the result, makes a skipped load fail here rather than as a wrong item count
        // later.
        waitFor(() -> settled(sml));
        assertTrue(sml.autoLoadMore());
        waitFor(() -> settled(sml));
    }

    /**
     * Each call moves the main looper clock 100 ms ahead so that queued callbacks and the refresh
     * animation can run. Used as a waitFor condition, every poll advances time again until the
     * layout is back in RefreshState.None.
     */
    private static boolean settled(SmartRefreshLayout sml) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return sml.getState() == RefreshState.None;
    }

    /**
     * One full-time and one part-time posting from the same company, seen by a visitor who has not
     * logged in.
     */
    @Test
    public void guestSeesPostingsAndGetsTheLoginPrompt() {
        Store.Account comp = company("星火科技", "2");
        post(comp, "Java工程师", "5", "101", "1002");
        postHalf(comp, "促销员");
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        waitFor(() -> jobs(home).contains("Java工程师"));
        waitFor(() -> "星火科技".equals(text(home, R.id.tvFirtstname)));
        // The city row text is expected to hold the location, experience and education as labels
        // derived from the stored codes.
        String place = ((TextView) row(home, R.id.rv_content, 0).findViewById(R.id.tv_city)).getText().toString();
        assertTrue(place, place.contains("北京市朝阳区") && place.contains("1-3年") && place.contains("本科"));

        // As a guest, tapping a job shows the login prompt instead of opening the job.
        row(home, R.id.rv_content, 0).performClick();
        assertEquals("您还没有登录， 请先登录", dialogMessage());

        // Row 1 of rvNature switches the screen to part-time. The full-time list is hidden and
        // only the single part-time posting loads.
        click(home, R.id.lyFliter);
        pick(R.id.rvNature, 1);
        popup(R.id.tvSure).performClick();
        RecyclerView half = home.findViewById(R.id.rv_halfContent);
        waitFor(() -> ((HalfAdapter) half.getAdapter()).getList().size() == 1);
        HalfDayBean bean = ((HalfAdapter) half.getAdapter()).getList().get(0);
        assertEquals("促销员", bean.getJob_name());
        // The bean carries the settlement as display text, not as the code stored by postHalf.
        assertEquals("日结", bean.getSettlement());
        assertEquals(View.GONE, home.findViewById(R.id.rv_content).getVisibility());
    }

    /**
     * Three postings across two companies of different scale, seen by a logged-in seeker who has a
     * minimal profile.
     */
    @Test
    public void seekerFiltersAndOpensAJob() {
        Store.Account comp = company("星火科技", "2");
        post(comp, "Java工程师", "5", "101", "1002");
        String id = post(comp, "运维专员", "4", "101", "1002");
        post(company("大象集团", "6"), "产品经理", "4", "101", "1002");
        Store.Account me = login(1);
        synchronized (server.store()) {
            me.profile = new JSONObject();
            me.profile.put("uid", me.id);
            me.profile.put("real_name", "张三");
        }
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        waitFor(() -> jobs(home).size() == 3);

        click(home, R.id.lyFliter);
        // Only 运维专员 survives both picks. Java工程师 shares its company scale but not its education
        // code, and 产品经理 shares the education code but not the company scale.
        pick(R.id.rvEducation, 3);
        pick(R.id.rvScale, 1);
        popup(R.id.tvSure).performClick();
        waitFor(() -> jobs(home).size() == 1);
        assertEquals("运维专员", jobs(home).get(0));
        // With a filter active, the filter label takes the theme colour.
        assertEquals(home.getColor(R.color.theme), ((TextView) home.findViewById(R.id.tv_selector)).getCurrentTextColor());

        // A logged-in tap starts JobDetailActivity with the posting id as the "id" extra. Building
        // that activity from the captured intent checks that the id loads the right posting.
        row(home, R.id.rv_content, 0).performClick();
        Intent started = waitForStarted(home);
        assertEquals(JobDetailActivity.class.getName(), started.getComponent().getClassName());
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, started).setup().get();
        waitFor(() -> "运维专员".equals(text(detail, R.id.tv_pos_name)));
        assertEquals(id, started.getStringExtra("id"));
    }

    /**
     * Thirteen postings: eleven in district 1002 and one in 1003, all in city 101, plus one in
     * city 201.
     */
    @Test
    public void pagesAndNarrowsByCityAndDistrict() {
        Store.Account comp = company("星火科技", "2");
        for (int i = 0; i < 11; i++) {
            post(comp, "北京职位" + i, "5", "101", "1002");
        }
        post(comp, "海淀职位", "5", "101", "1003");
        post(comp, "上海职位", "5", "201", "2001");
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        // The first page holds ten items, and one loadMore brings in the remaining three.
        waitFor(() -> jobs(home).size() == 10);
        loadMore(home);
        assertEquals(13, jobs(home).size());

        click(home, R.id.lyLocation);
        CityChooseActivity cities = openForResult(home, CityChooseActivity.class);
        clickRow(cities, R.id.rv_city, 0);
        returnResult(home, cities);
        assertEquals("北京市", text(home, R.id.tv_area));
        // After choosing the first city row, the 201 posting drops out and twelve remain: ten on
        // the first page, two after loadMore.
        waitFor(() -> jobs(home).size() == 10 && !jobs(home).contains("上海职位"));
        loadMore(home);
        assertEquals(12, jobs(home).size());

        click(home, R.id.lyZone);
        // Row 3 of the district list narrows the twelve to the single posting in district 1003.
        pick(R.id.rvContent, 3);
        popup(R.id.tvSure).performClick();
        waitFor(() -> jobs(home).size() == 1);
        assertEquals("海淀职位", jobs(home).get(0));
    }

    /**
     * A district is chosen under city 101, then a different city is picked. The district must be
     * dropped, because keeping 1003 alongside city 201 would leave the list empty and the final
     * wait would never match.
     */
    @Test
    public void anotherCityDropsTheDistrictOfTheLast() {
        Store.Account comp = company("星火科技", "2");
        post(comp, "海淀职位", "5", "101", "1003");
        post(comp, "上海职位", "5", "201", "2001");
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        click(home, R.id.lyLocation);
        CityChooseActivity cities = openForResult(home, CityChooseActivity.class);
        clickRow(cities, R.id.rv_city, 0);
        returnResult(home, cities);
        click(home, R.id.lyZone);
        pick(R.id.rvContent, 3);
        popup(R.id.tvSure).performClick();
        waitFor(() -> jobs(home).equals(List.of("海淀职位")));

        click(home, R.id.lyLocation);
        cities = openForResult(home, CityChooseActivity.class);
        RecyclerView rv = cities.findViewById(R.id.rv_city);
        // Scans the laid-out city rows for the first one whose text starts with 上海. This assumes
        // such a row has a bound holder; otherwise findViewHolderForAdapterPosition returns null
        // and the cast dereferences it.
        int shanghai = 0;
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        while (!((TextView) rv.findViewHolderForAdapterPosition(shanghai).itemView).getText().toString().startsWith("上海")) shanghai++;
        rv.findViewHolderForAdapterPosition(shanghai).itemView.performClick();
        returnResult(home, cities);
        waitFor(() -> jobs(home).equals(List.of("上海职位")));
    }

    /** The SEND_MESSAGE event after a page was loaded reloads the first page, not the next one. */
    @Test
    public void reloadEventStartsAgainAtTheFirstPage() {
        // Ten postings fill exactly one page.
        Store.Account comp = company("星火科技", "2");
        for (int i = 0; i < 10; i++) {
            post(comp, "北京职位" + i, "5", "101", "1002");
        }
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        waitFor(() -> jobs(home).size() == 10);
        // An eleventh posting with the most clicks is added after the first load. If the event
        // fetched page two, the list would grow to eleven with the old first item. A first-page
        // reload keeps ten items with this posting at the top.
        PositionApi.positions(server.store(), false).get(post(comp, "热门职位", "5", "101", "1002")).put("click", 5);
        org.greenrobot.eventbus.EventBus.getDefault().post(new GeneralMessageEvent<>(GeneralMessageEvent.SEND_MESSAGE));
        waitFor(() -> jobs(home).size() == 10 && jobs(home).get(0).equals("热门职位"));
    }

    /**
     * Logs in as a seeker and stores the given intentions as the profile's "excpect" array. With
     * no arguments the array is empty, so no intention filter applies.
     */
    private static Store.Account seeker(JSONObject... excpect) {
        Store.Account me = login(1);
        synchronized (server.store()) {
            me.profile = new JSONObject();
            me.profile.put("uid", me.id);
            me.profile.put("real_name", "张三");
            me.profile.put("excpect", excpect);
        }
        return me;
    }

    /**
     * Same as jobs, but reads the HalfAdapter list behind rv_halfContent.
     */
    private static List<String> halfJobs(HunterHomeActivity home) {
        List<String> names = new ArrayList<>();
        for (HalfDayBean b : ((HalfAdapter) ((RecyclerView) home.findViewById(R.id.rv_halfContent)).getAdapter()).getList()) {
            names.add(b.getJob_name());
        }
        return names;
    }

    @Test
    public void theFirstIntentionFiltersUntilCleared() {
        Store.Account comp = company("星火科技", "2");
        post(comp, "Java工程师", "5", "101", "1002");
        // The second posting is retagged with trade and jobid "12" and post "121". The seeker's
        // first intention carries hy "12", so only this posting should match while the intention
        // is in force.
        JSONObject pm = PositionApi.positions(server.store(), false).get(post(comp, "产品经理", "5", "101", "1002"));
        pm.put("job_post", "121");
        pm.put("postid", "121");
        pm.put("trade", "12");
        pm.put("jobid", "12");
        JSONObject ex = new JSONObject();
        ex.put("hy", "12");
        ex.put("hy_value", "产品设计");
        seeker(ex);
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        waitFor(() -> jobs(home).equals(List.of("产品经理")));
        // tvExcpect shows the intention's hy_value text.
        assertEquals("产品设计", text(home, R.id.tvExcpect));

        // Clearing the intention reloads both postings and hides the clear icon.
        click(home, R.id.imgClearIntent);
        waitFor(() -> jobs(home).size() == 2);
        assertEquals(View.GONE, home.findViewById(R.id.imgClearIntent).getVisibility());
    }

    /** The profile request is refused (no profile yet): the list loads without an intention. */
    @Test
    public void seekerWithoutAProfileStillGetsTheList() {
        post(company("星火科技", "2"), "Java工程师", "5", "101", "1002");
        // Unlike seeker(), this leaves the profile unset.
        login(1);
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        waitFor(() -> jobs(home).equals(List.of("Java工程师")));
    }

    @Test
    public void partTimeCategoryNarrowsAndARowOpensItsDetail() {
        Store.Account comp = company("星火科技", "2");
        postHalf(comp, "促销员");
        // The tutor posting is moved to category "3" so that an industry pick can separate it from
        // the 促销员 posting.
        JSONObject tutor = PositionApi.positions(server.store(), true).get(postHalf(comp, "家教老师"));
        tutor.put("category", "3");
        seeker();
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        click(home, R.id.lyFliter);
        pick(R.id.rvNature, 1);
        // Part-time mode, then row 2 of the part-time industry list, leaves only the tutor
        // posting.
        pick(R.id.rvIndustryHalf, 2);
        popup(R.id.tvSure).performClick();
        waitFor(() -> halfJobs(home).equals(List.of("家教老师")));

        // The part-time row opens HalfDayDetailActivity with the posting's id as the "id" extra.
        row(home, R.id.rv_halfContent, 0).performClick();
        Intent started = waitForStarted(home);
        assertEquals(HalfDayDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(tutor.getString("id"), started.getStringExtra("id"));

        // Cancel resets the filters back to the full-time list. That list is empty here because
        // only part-time postings were seeded.
        click(home, R.id.lyFliter);
        popup(R.id.tvCancel).performClick();
        waitFor(() -> jobs(home).isEmpty() && home.findViewById(R.id.rv_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.rv_halfContent).getVisibility());
    }

    /** A part-time reload the server refuses, or whose connection drops, stops the spinner. */
    @Test
    public void failedPartTimeReloadStopsTheSpinner() {
        postHalf(company("星火科技", "2"), "促销员");
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        click(home, R.id.lyFliter);
        pick(R.id.rvNature, 1);
        popup(R.id.tvSure).performClick();
        waitFor(() -> halfJobs(home).equals(List.of("促销员")));
        SmartRefreshLayout sml = home.findViewById(R.id.sml);
        // Runs twice: first with failRoute's flag false, then with it true, matching the refused
        // and dropped cases in the test's doc. Each pass waits for the layout to settle, starts a
        // refresh and waits for it to settle again. If the failure path left the layout
        // refreshing, settled would never turn true.
        for (boolean down : new boolean[]{false, true}) {
            failRoute("api/partjob/list", down);
            waitFor(() -> settled(sml));
            assertTrue(sml.autoRefresh());
            waitFor(() -> settled(sml));
        }
    }

    @Test
    public void anUncheckedSettlementIsNotSent() {
        postHalf(company("星火科技", "2"), "促销员");
        seeker();
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        click(home, R.id.lyFliter);
        pick(R.id.rvNature, 1);
        // Tapping the same settlement row twice unchecks it. The list still shows the posting, as
        // nothing from that row narrows the request.
        pick(R.id.rvEndType, 1);
        pick(R.id.rvEndType, 1);
        popup(R.id.tvSure).performClick();
        waitFor(() -> halfJobs(home).equals(List.of("促销员")));
    }

    @Test
    public void resetWorksWhileTheIndustriesAreMissing() {
        // The industry route fails before the activity is built, so the part-time industry list
        // never gets data.
        failRoute("api/industry/third_level", true);
        seeker();
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        click(home, R.id.lyFliter);
        // Row 0 of rvNature, then Cancel, must still reset to the full-time list even though the
        // industry data never arrived.
        pick(R.id.rvNature, 0);
        popup(R.id.tvCancel).performClick();
        waitFor(() -> home.findViewById(R.id.rv_content).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aScaleClearedByCancelIsNotSentAgain() {
        // Runs the popup on a plain Activity with the stub server's config.json. The popup reports
        // the chosen scale through onLongClick, and the listener records each value in sent.
        ScalFilterPop pop = new ScalFilterPop(Robolectric.buildActivity(Activity.class).setup().get());
        ConfigSelectBean config = JSON.parseObject(StubServer.dataText("config.json"), ConfigSelectBean.class);
        pop.setData(config);
        List<String> sent = new ArrayList<>();
        pop.setOnClicks(new PopOnClick.OnClicks<String>() {
            @Override
            public void onLongClick(View view, String scale) {
                sent.add(scale);
            }
        });
        RecyclerView rv = pop.getContentView().findViewById(R.id.rvScale);
        // There is no window to lay it out, so the list is measured and laid out by hand at 1000
        // by 1000, which creates the row holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 1000);
        // Sure after picking row 1 sends that row's c_id. Cancel clears the pick, so the second
        // Sure sends an empty string rather than the old c_id.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        pop.getContentView().findViewById(R.id.tvSure).performClick();
        pop.getContentView().findViewById(R.id.tvCancel).performClick();
        pop.getContentView().findViewById(R.id.tvSure).performClick();
        assertEquals(List.of(config.getQS_scale().getList().get(1).getC_id(), ""), sent);
    }

    @Test
    public void aRecycledJobCardShowsOnlyItsOwnCompany() {
        // A single holder is bound in turn to the bean with a profile and to a bare bean without
        // one, the way a recycled card would be.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JobDetailBean with = new JobDetailBean();
        with.setProfile(new JobDetailBean.ProfileBean());
        with.getProfile().setComp_name("星火科技");
        with.getProfile().setWelfare("五险一金,双休");
        HunterDetailHomeAdapter adapter = new HunterDetailHomeAdapter(host);
        adapter.refreshList(new ArrayList<>(List.of(with, new JobDetailBean())));
        BaseRecyclerViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(holder, 1);
        // Header and company info must show for the profiled bean, even though the holder was
        // first bound to the bare bean.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.iv_header).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_com_info).getVisibility());
        ViewGroup tags = holder.itemView.findViewById(R.id.com_tag);
        // Rebinding to the bare bean must remove the welfare tags that the profiled bean's
        // comma-separated welfare added.
        adapter.onBindViewHolder(holder, 1);
        assertEquals(0, tags.getChildCount());
    }

    private static void clickPage(Banner banner) {
        // The Banner's ViewPager2 holds its pages in a RecyclerView as its first child. Measuring
        // with zero specs (unspecified) and laying out at 1000 by 300 inside the wait gives the
        // current page a holder once the banner data arrives.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitFor(() -> {
            pages.measure(0, 0);
            pages.layout(0, 0, 1000, 300);
            return pages.findViewHolderForAdapterPosition(banner.getCurrentItem()) != null;
        });
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
    }

    /** A guest: the news banner opens its article, the job banner and a featured company ask to log in. */
    @Test
    public void guestBannersAndFeaturedCompanies() {
        company("星火科技", "2");
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        Banner banner = home.findViewById(R.id.banner);
        waitFor(() -> banner.getAdapter() != null && "星火科技".equals(text(home, R.id.tvFirtstname)));
        clickPage(banner);
        Intent news = waitForStarted(home);
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("2", news.getStringExtra("id"));

        // setCurrentItem with smoothScroll false jumps straight to the next page, with no
        // animation to wait out before the click.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        clickPage(banner);
        assertEquals("您还没有登录， 请先登录", dialogMessage());
        // The negative button dismisses the login prompt so the next click can raise a new one.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);

        click(home, R.id.img_copmOne);
        assertEquals("您还没有登录， 请先登录", dialogMessage());
        // The "more" link opens CompanyListActivity without asking a guest to log in.
        click(home, R.id.tvMore);
        assertEquals(CompanyListActivity.class.getName(), waitForStarted(home).getComponent().getClassName());

        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        clickPage(banner);
        // The third banner page opens a web address through an ACTION_VIEW intent.
        Intent web = waitForStarted(home);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.example.com/guide", web.getDataString());
    }

    /** Closed postings and those of a blocked company are left out; 推荐 puts the most viewed first, 最新 the newest. */
    @Test
    public void listsOnlyOpenPostingsInTheChosenOrder() {
        Store.Account comp = company("星火科技", "2");
        // Seeds four postings. One has the most clicks, one the latest addtime, one is closed, and
        // one belongs to a company that the seeker blocks through the comp_black key
        // "seekerId:companyId".
        PositionApi.positions(server.store(), false).get(post(comp, "热门职位", "5", "101", "1002")).put("click", 5);
        PositionApi.positions(server.store(), false).get(post(comp, "最新职位", "5", "101", "1002")).put("addtime", "2026-02-01 10:00:00");
        PositionApi.positions(server.store(), false).get(post(comp, "已关闭职位", "5", "101", "1002")).put("job_status", "off");
        Store.Account blocked = company("屏蔽公司", "2");
        post(blocked, "屏蔽职位", "5", "101", "1002");
        Store.Account me = seeker();
        synchronized (server.store()) {
            server.store().table("comp_black").put(me.id + ":" + blocked.id, new JSONObject());
        }
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        // The default tab puts the most-clicked posting first. Neither the closed posting nor the
        // blocked company's posting appears.
        waitFor(() -> jobs(home).equals(List.of("热门职位", "最新职位")));

        // The 最新 tab reverses the order by addtime and shows its indicator.
        click(home, R.id.lyNew);
        waitFor(() -> jobs(home).equals(List.of("最新职位", "热门职位")));
        assertEquals(View.VISIBLE, home.findViewById(R.id.viewNew).getVisibility());
    }

    @Test
    public void partTimeListFollowsTheChosenOrder() {
        // The part-time list uses the same setup without the closed or blocked postings, and is
        // checked under both sort tabs.
        Store.Account comp = company("星火科技", "2");
        PositionApi.positions(server.store(), true).get(postHalf(comp, "热门兼职")).put("click", 5);
        PositionApi.positions(server.store(), true).get(postHalf(comp, "最新兼职")).put("addtime", "2026-02-01 10:00:00");
        seeker();
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        click(home, R.id.lyFliter);
        pick(R.id.rvNature, 1);
        popup(R.id.tvSure).performClick();
        waitFor(() -> halfJobs(home).equals(List.of("热门兼职", "最新兼职")));

        click(home, R.id.lyNew);
        waitFor(() -> halfJobs(home).equals(List.of("最新兼职", "热门兼职")));
    }
}
