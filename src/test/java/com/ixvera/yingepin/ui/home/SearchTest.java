/*
 * Robolectric tests for the job search flow, run against a stub server. They open the search
 * screen from the home activity, search by typed keyword or by a history or hot-company tag, and
 * check the job, part-time and company lists on the result screen. Helpers seed the shared server
 * store under its lock with company accounts and postings, drive the UI, and poll with waitFor
 * until the asynchronous loads show the expected rows. Before each load that the refresh layout
 * must accept, idle() advances the main looper.
 */
package com.ixvera.yingepin.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.HunterHomeActivity;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.HalfAdapter;
import com.ixvera.yingepin.adapter.HunterHomeAdapter;
import com.ixvera.yingepin.adapter.RelatedCompanyAdapter;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.bean.CompanyBean;
import com.ixvera.yingepin.bean.HalfDayBean;
import com.ixvera.yingepin.bean.RecComBean;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.PositionApi;
import stubserver.Store;

public class SearchTest extends AppTestBase {

    /**
     * Creates an employer account (type 2) with a Beijing company profile and exactly one audited,
     * open full-time posting named after the company plus "职位". It then returns the account. Both
     * records are built while holding the store's monitor, so other code that synchronizes on the
     * store sees them together.
     */
    private static Store.Account company(String name) {
        synchronized (server.store()) {
            Store.Account a = server.store().createAccount(newPhone(), "secret1", 2);
            JSONObject c = new JSONObject(true);
            c.put("uid", a.id);
            c.put("comp_name", name);
            c.put("logo", "");
            c.put("comptype", "1");
            c.put("scale", "2");
            c.put("financing", "1");
            c.put("city", "北京市");
            c.put("district", "朝阳区");
            a.company = c;
            JSONObject p = new JSONObject(true);
            p.put("jobs_name", name + "职位");
            // Every one of these codes starts as "1", so a test that changes a single one (for
            // example experience to "3") makes a posting differ from the others in that field
            // alone.
            for (String k : new String[]{"job_post", "postid", "trade", "jobid", "education", "experience", "age"}) {
                p.put(k, "1");
            }
            p.put("jobcid", "");
            p.put("provid", "1");
            p.put("cityid", "101");
            p.put("district", "1002");
            p.put("minwage", "8000");
            p.put("maxwage", "12000");
            p.put("welfare", "");
            // The id comes from the store's "position" counter, and the posting is keyed by that
            // id in the full-time map (the false argument).
            p.put("id", server.store().nextId("position"));
            p.put("uid", a.id);
            p.put("audit", "on");
            p.put("job_status", "on");
            p.put("addtime", "2026-01-01 10:00:00");
            PositionApi.positions(server.store(), false).put(p.getString("id"), p);
            return a;
        }
    }

    /**
     * Collects the visible text of each child of a tag group, in order; each child must be a
     * TextView, or the cast throws.
     */
    private static List<String> tags(SearchActivity search, int id) {
        List<String> out = new ArrayList<>();
        ViewGroup g = search.findViewById(id);
        for (int i = 0; i < g.getChildCount(); i++) {
            out.add(((TextView) g.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /**
     * Goes from the home screen's search button to a SearchActivity built from the exact intent
     * the home screen fired, after checking that the intent targets that activity.
     */
    private static SearchActivity openFromHome() {
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        click(home, R.id.tv_search);
        Intent started = waitForStarted(home);
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        // The screen counts as ready only once the hot-position group holds five tags; the tests
        // read tags only after this point.
        waitFor(() -> tags(search, R.id.tag_pos).size() == 5);
        return search;
    }

    /**
     * Types the key and fires the keyboard's search action, then returns the intent the screen
     * started. Callers build the result screen from that intent themselves.
     */
    private static Intent searchFor(SearchActivity search, String key) {
        EditText edt = search.findViewById(R.id.edt_search);
        edt.setText(key);
        edt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return waitForStarted(search);
    }

    private static List<String> jobs(SearchResultActivity result) {
        List<String> names = new ArrayList<>();
        // The full-time list is read from the adapter's data, not from bound views, so rows that
        // are off screen still count.
        for (CompanyBean b : ((HunterHomeAdapter) ((RecyclerView) result.findViewById(R.id.rv_all)).getAdapter()).getList()) {
            names.add(b.getJobs_name());
        }
        return names;
    }

    /** The posting company(...) made for the account. */
    private static JSONObject job(Store.Account a) {
        // This is a linear scan. Since company() creates one posting per account, it finds that
        // posting, as long as no other posting with the same uid was added earlier.
        for (JSONObject p : PositionApi.positions(server.store(), false).values()) {
            if (a.id.equals(p.getString("uid"))) {
                return p;
            }
        }
        return null;
    }

    /**
     * Adds an audited, open part-time posting for the account to the part-time map (the true
     * argument), with its id taken from the "half_position" counter. The category is the field the
     * part-time industry filter is expected to narrow on.
     */
    private static void halfJob(Store.Account a, String name, String category) {
        synchronized (server.store()) {
            JSONObject p = new JSONObject(true);
            p.put("job_name", name);
            p.put("category", category);
            for (String k : new String[]{"settlement", "wage_type", "sex", "job_type", "provid"}) {
                p.put(k, "1");
            }
            p.put("cityid", "101");
            p.put("district", "1002");
            p.put("wage", "150");
            p.put("amount", "3");
            p.put("id", server.store().nextId("half_position"));
            p.put("uid", a.id);
            p.put("audit", "on");
            p.put("job_status", "on");
            p.put("addtime", "2026-01-01 10:00:00");
            PositionApi.positions(server.store(), true).put(p.getString("id"), p);
        }
    }

    /**
     * Runs the whole path, from home to search to result screen, for one keyword.
     */
    private static SearchResultActivity results(String key) {
        return Robolectric.buildActivity(SearchResultActivity.class, searchFor(openFromHome(), key)).setup().get();
    }

    private static List<String> companies(SearchResultActivity result) {
        List<String> names = new ArrayList<>();
        RecyclerView rv = result.findViewById(R.id.rv);
        // The company list has no adapter until the company tab has loaded once, so an empty list
        // is returned until then instead of failing.
        for (RecComBean c : rv.getAdapter() == null ? new ArrayList<RecComBean>() : ((RelatedCompanyAdapter) rv.getAdapter()).getList()) {
            names.add(c.getComp_name());
        }
        return names;
    }

    private static List<String> halfJobs(SearchResultActivity result) {
        List<String> names = new ArrayList<>();
        for (HalfDayBean b : ((HalfAdapter) ((RecyclerView) result.findViewById(R.id.rv_half)).getAdapter()).getList()) {
            names.add(b.getJob_name());
        }
        return names;
    }

    /** Lets a finished load settle: the refresh layout ignores a new load while it animates. */
    private static void idle() {
        // idleFor moves Robolectric's main-looper clock forward six seconds at once, so posted
        // animations and delays finish without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
    }

    /** Opens the filter once its config is there, picks (list, position) pairs and confirms. */
    private static void filter(SearchResultActivity result, int... picks) {
        idle();
        // The click is repeated on each poll, because tapping before the filter config has arrived
        // opens no popup; the loop stops once the popup's confirm button exists.
        waitFor(() -> {
            click(result, R.id.lyFliter);
            return popup(R.id.tvSure) != null;
        });
        // picks is read in pairs of list id and row position. For example, (R.id.rvNature, 1,
        // R.id.rvIndustryHalf, 2) taps row 1 of the nature list and then row 2 of the part-time
        // industry list. An odd count would index past the end.
        for (int i = 0; i < picks.length; i += 2) {
            RecyclerView rv = (RecyclerView) popup(picks[i]);
            int position = picks[i + 1];
            // findViewHolderForAdapterPosition gives null until the row is laid out, so this waits
            // for the row as well as the adapter.
            waitFor(() -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(position) != null);
            rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        popup(R.id.tvSure).performClick();
    }

    /**
     * Clears the saved search history so each test starts with none; the test that needs history
     * sets it explicitly.
     */
    @Before
    public void noHistory() {
        MyApplication.mPreferenceProvider.setSearch("");
    }

    @Test
    public void keywordSearchShowsMatchingJobsAndCompanies() {
        company("星河传媒");
        company("远山物流");
        SearchActivity search = openFromHome();
        // Expected defaults once the screen has loaded: "Java" first among hot positions, three
        // hot companies, and the history block hidden because history is empty.
        assertEquals("Java", tags(search, R.id.tag_pos).get(0));
        assertEquals(3, tags(search, R.id.tfl_company).size());
        assertEquals(View.GONE, search.findViewById(R.id.lyHistory).getVisibility());

        // The padded key is trimmed to "星河" before it is sent and saved. A typed search carries no
        // "type" extra, unlike a hot-company tap.
        Intent started = searchFor(search, " 星河 ");
        assertEquals("星河", started.getStringExtra("key"));
        assertFalse(started.hasExtra("type"));
        assertEquals(List.of("星河"), tags(search, R.id.tgl));
        assertTrue(MyApplication.mPreferenceProvider.getSearch().contains("星河"));

        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, started).setup().get();
        // Only the 星河 company's posting matches, so exactly one job row is expected; the company
        // tab then lists that company with a job count of 1.
        waitFor(() -> jobs(result).equals(List.of("星河传媒职位")));
        click(result, R.id.lyCompany);
        RecyclerView rv = result.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && ((RelatedCompanyAdapter) rv.getAdapter()).getList().size() == 1);
        RecComBean c = ((RelatedCompanyAdapter) rv.getAdapter()).getList().get(0);
        assertEquals("星河传媒", c.getComp_name());
        assertEquals(1, c.getJobs());
    }

    @Test
    public void historyAndHotCompanyTagsSearchAndHistoryClearsAfterAsking() {
        // History is stored as a JSON array of objects with a "title".
        MyApplication.mPreferenceProvider.setSearch("[{\"title\":\"会计\"}]");
        SearchActivity search = openFromHome();
        assertEquals(View.VISIBLE, search.findViewById(R.id.lyHistory).getVisibility());
        assertEquals(List.of("会计"), tags(search, R.id.tgl));

        ((ViewGroup) search.findViewById(R.id.tgl)).getChildAt(0).performClick();
        assertEquals("会计", waitForStarted(search).getStringExtra("key"));
        ((ViewGroup) search.findViewById(R.id.tfl_company)).getChildAt(0).performClick();
        Intent com = waitForStarted(search);
        assertEquals("盈科", com.getStringExtra("key"));
        // A hot-company tag searches with type 1, and its name goes to the front of the history,
        // ahead of the earlier "会计".
        assertEquals(1, com.getIntExtra("type", 0));
        assertEquals(List.of("盈科", "会计"), tags(search, R.id.tgl));

        click(search, R.id.iv_del);
        assertEquals("是否确认删除", dialogMessage());
        // Deleting history asks first. The negative button keeps both tags, while the positive one
        // clears the tags and sets the stored history to "".
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, tags(search, R.id.tgl).size());
        click(search, R.id.iv_del);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, tags(search, R.id.tgl).size());
        assertEquals("", MyApplication.mPreferenceProvider.getSearch());
    }

    @Test
    public void emptyKeywordListsEveryJobAndAddsNoHistory() {
        company("晨光食品");
        SearchActivity search = openFromHome();
        // A blank key trims to "", lists every job and adds nothing to history.
        Intent started = searchFor(search, "  ");
        assertEquals("", started.getStringExtra("key"));
        assertEquals(0, tags(search, R.id.tgl).size());
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, started).setup().get();
        waitFor(() -> jobs(result).contains("晨光食品职位"));
    }

    @Test
    public void filtersNarrowJobsAndCompanies() {
        company("星河传媒");
        Store.Account other = company("星河物流");
        // 星河物流 now differs only in experience "3" and company scale "3". The test relies on row 2
        // of the experience and scale lists selecting those values, so each filter leaves only
        // that company.
        synchronized (server.store()) {
            job(other).put("experience", "3");
            other.company.put("scale", "3");
        }
        SearchResultActivity result = results("星河");
        waitFor(() -> jobs(result).size() == 2);
        filter(result, R.id.rvExperience, 2);
        waitFor(() -> jobs(result).equals(List.of("星河物流职位")));

        click(result, R.id.lyCompany);
        waitFor(() -> companies(result).size() == 2);
        filter(result, R.id.rvScale, 2);
        waitFor(() -> companies(result).equals(List.of("星河物流")));
    }

    @Test
    public void cancelWhileFullTimeClearsTheFullTimeFilter() {
        company("星河传媒");
        Store.Account other = company("星河物流");
        synchronized (server.store()) {
            job(other).put("experience", "3");
        }
        SearchResultActivity result = results("星河");
        waitFor(() -> jobs(result).size() == 2);
        filter(result, R.id.rvExperience, 2);
        waitFor(() -> jobs(result).equals(List.of("星河物流职位")));
        // The settle wait lets the last filtered load finish before the popup is opened again.
        idle();
        click(result, R.id.lyFliter);
        // Cancelling in the popup while the full-time list shows drops the experience filter, so
        // both jobs return.
        popup(R.id.tvCancel).performClick();
        waitFor(() -> jobs(result).size() == 2);
        assertEquals(View.VISIBLE, result.findViewById(R.id.rv_all).getVisibility());
    }

    @Test
    public void partTimeFilterListsPartTimeJobsForTheKeyword() {
        Store.Account a = company("星河传媒");
        // Two part-time postings contain the keyword and have categories "2" and "3". "周末家教"
        // shares category "3" but lacks the keyword, so only "星河家教" should survive both the
        // keyword and industry row 2.
        halfJob(a, "星河促销员", "2");
        halfJob(a, "星河家教", "3");
        halfJob(a, "周末家教", "3");
        SearchResultActivity result = results("星河");
        waitFor(() -> jobs(result).size() == 1);
        // Nature row 1 switches to the part-time list, which hides the full-time list.
        filter(result, R.id.rvNature, 1, R.id.rvIndustryHalf, 2);
        waitFor(() -> halfJobs(result).equals(List.of("星河家教")));
        assertEquals(View.GONE, result.findViewById(R.id.rv_all).getVisibility());
    }

    @Test
    public void anotherCityReloadsJobsAndCompanies() {
        company("星河传媒");
        Store.Account sh = company("星河上海");
        // Moves the second company's posting and profile to another province and city, so with no
        // city chosen both still match the keyword.
        synchronized (server.store()) {
            job(sh).put("provid", "2");
            job(sh).put("cityid", "201");
            sh.company.put("city", "上海市");
        }
        SearchResultActivity result = results("星河");
        waitFor(() -> jobs(result).size() == 2);
        click(result, R.id.lyCompany);
        waitFor(() -> companies(result).size() == 2);
        idle();
        click(result, R.id.lyCity);
        // Row 0 of the city chooser is expected to be 北京市, and choosing it reloads both the job
        // and company lists down to the Beijing company.
        CityChooseActivity cities = openForResult(result, CityChooseActivity.class);
        clickRow(cities, R.id.rv_city, 0);
        returnResult(result, cities);
        assertEquals("北京市", text(result, R.id.tv_area));
        waitFor(() -> jobs(result).equals(List.of("星河传媒职位")) && companies(result).equals(List.of("星河传媒")));
    }

    /** The zone dropdown's rows; picks one and confirms when {@code pick} is not negative. */
    private static int zones(SearchResultActivity result, int pick) {
        click(result, R.id.lyZone);
        RecyclerView rv = (RecyclerView) popup(R.id.rvContent);
        // Waits for the dropdown's first row before tapping, because its rows arrive
        // asynchronously.
        waitFor(() -> rv.getAdapter() != null && rv.findViewHolderForAdapterPosition(0) != null);
        if (pick >= 0) {
            rv.findViewHolderForAdapterPosition(pick).itemView.performClick();
            popup(R.id.tvSure).performClick();
        }
        // Returns the number of rows in the list, whether or not a row was picked.
        return rv.getAdapter().getItemCount();
    }

    @Test
    public void aDistrictNarrowsTheJobsAndAnotherCityListsItsOwnDistricts() {
        company("星河传媒");
        Store.Account east = company("星河东城");
        Store.Account sh = company("星河上海");
        synchronized (server.store()) {
            // Three companies now match: 星河东城 in district "1001", 星河传媒 in "1002" and 星河上海 in
            // another city. Only the first two are in city 101, hence two jobs at first.
            job(east).put("district", "1001");
            job(sh).put("provid", "2");
            job(sh).put("cityid", "201");
            job(sh).put("district", "2001");
        }
        // The city extras are added to the search intent so the result screen starts in city 101,
        // which gives the zone dropdown that city's districts.
        Intent open = searchFor(openFromHome(), "星河").putExtra("city_id", "101").putExtra("city", "北京市");
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, open).setup().get();
        waitFor(() -> jobs(result).size() == 2);
        idle();
        // City 101 is expected to show four zone rows, with row 2 leaving only the district-"1002"
        // posting.
        assertEquals(4, zones(result, 2));
        idle();
        waitFor(() -> jobs(result).equals(List.of("星河传媒职位")));
        idle();
        click(result, R.id.lyCity);
        CityChooseActivity cities = openForResult(result, CityChooseActivity.class);
        // Row 1 of the chooser is expected to be 上海市, whose zone list has three rows and does not
        // repeat Beijing's.
        clickRow(cities, R.id.rv_city, 1);
        returnResult(result, cities);
        assertEquals("上海市", text(result, R.id.tv_area));
        idle();
        waitFor(() -> jobs(result).equals(List.of("星河上海职位")));
        assertEquals(3, zones(result, -1));
    }

    @Test
    public void resultsPageOnAndRefreshToTheFirstPage() {
        Store.Account a = company("星河传媒");
        synchronized (server.store()) {
            // With the original plus PAGE_LIMIT copies, there are PAGE_LIMIT + 1 postings. If
            // PAGE_LIMIT were 10, the first page shows 10, loading more shows 11, and a refresh
            // goes back to 10.
            for (int i = 0; i < BaseAppConfig.PAGE_LIMIT; i++) {
                JSONObject p = new JSONObject(true);
                // The copy takes every field of the base posting and then gets a fresh id, so it
                // becomes a separate map entry.
                p.putAll(job(a));
                p.put("id", server.store().nextId("position"));
                PositionApi.positions(server.store(), false).put(p.getString("id"), p);
            }
        }
        SearchResultActivity result = results("星河");
        // The full-time list's refresh layout is its grandparent here, while the company list's
        // layout is the direct parent of rv.
        SmartRefreshLayout refresh = (SmartRefreshLayout) result.findViewById(R.id.rv_all).getParent().getParent();
        waitFor(() -> jobs(result).size() == BaseAppConfig.PAGE_LIMIT);
        idle();
        assertTrue(refresh.autoLoadMore());
        idle();
        waitFor(() -> jobs(result).size() == BaseAppConfig.PAGE_LIMIT + 1);
        idle();
        // The second load-more call is expected to report false once the last row is in.
        assertFalse(refresh.autoLoadMore());

        refresh.autoRefresh();
        idle();
        waitFor(() -> jobs(result).size() == BaseAppConfig.PAGE_LIMIT);
    }

    /** Refreshes once the last load settled, and waits until this one settles too. */
    private static void refreshStops(SmartRefreshLayout layout) {
        idle();
        assertTrue(layout.autoRefresh());
        // Each poll steps the looper 100 ms so the layout's animations can run, and stops when the
        // layout is back in the None state.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return layout.getState() == RefreshState.None;
        });
    }

    /** Job, part-time and company searches the server refuses, or whose connection drops, stop the spinner. */
    @Test
    public void failedSearchesStopTheSpinner() {
        halfJob(company("星河传媒"), "星河促销员", "2");
        SearchResultActivity result = results("星河");
        waitFor(() -> jobs(result).size() == 1);
        SmartRefreshLayout refresh = (SmartRefreshLayout) result.findViewById(R.id.rv_all).getParent().getParent();
        // Nature row 1 switches to part-time, and row 0 switches back to full-time; each list is
        // then refreshed under both failure modes.
        filter(result, R.id.rvNature, 1);
        waitFor(() -> result.findViewById(R.id.rv_half).getVisibility() == View.VISIBLE);
        // false makes the server refuse the call and true drops the connection, and the refresh
        // must end in both cases.
        for (boolean down : new boolean[]{false, true}) {
            failRoute("api/partjob/list", down);
            refreshStops(refresh);
        }
        filter(result, R.id.rvNature, 0);
        waitFor(() -> result.findViewById(R.id.rv_all).getVisibility() == View.VISIBLE);
        for (boolean down : new boolean[]{false, true}) {
            failRoute("api/job/list", down);
            refreshStops(refresh);
        }
        click(result, R.id.lyCompany);
        waitFor(() -> companies(result).size() == 1);
        for (boolean down : new boolean[]{false, true}) {
            failRoute("api/company/list", down);
            refreshStops((SmartRefreshLayout) result.findViewById(R.id.rv).getParent());
        }
    }

    @Test
    public void rowsOpenTheJobAndForAUserTheCompany() {
        Store.Account a = company("星河传媒");
        SearchResultActivity result = results("星河");
        waitFor(() -> jobs(result).size() == 1);
        // A job row opens the job detail screen with the posting's id and needs no login.
        clickRow(result, R.id.rv_all, 0);
        Intent job = waitForStarted(result);
        assertEquals(JobDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals(job(a).getString("id"), job.getStringExtra("id"));

        click(result, R.id.lyCompany);
        waitFor(() -> companies(result).size() == 1);
        clickRow(result, R.id.rv, 0);
        // While logged out, a company row shows a login prompt instead of opening; after login(1),
        // the same row opens the company detail with the account id.
        assertEquals("您还没有登录， 请先登录", dialogMessage());
        login(1);
        clickRow(result, R.id.rv, 0);
        Intent com = waitForStarted(result);
        assertEquals(CompanyDetailActivity.class.getName(), com.getComponent().getClassName());
        assertEquals(a.id, com.getStringExtra("id"));
    }

    @Test
    public void closingResultsWhileCompaniesReloadDropsTheAnswer() {
        company("星河传媒");
        ActivityController<SearchResultActivity> screen = Robolectric.buildActivity(SearchResultActivity.class,
                searchFor(openFromHome(), "星河")).setup();
        click(screen.get(), R.id.lyCompany);
        waitFor(() -> companies(screen.get()).size() == 1);
        // The stub server's handlers run while holding the store's monitor. Keeping the lock here
        // means the reload cannot be answered until the activity has been paused, stopped and
        // destroyed.
        synchronized (server.store()) {
            ((SmartRefreshLayout) screen.get().findViewById(R.id.rv).getParent()).autoRefresh();
            idle();
            screen.pause().stop().destroy();
        }
        // Waits one real second so the late answer reaches the destroyed screen while the test is
        // still running; the test passes if nothing throws.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
