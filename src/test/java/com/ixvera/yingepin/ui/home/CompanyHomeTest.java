/*
 * Robolectric tests of the recruiter home (CompanyMainActivity) and its resume search, run against
 * the stub server. Each test seeds resumes through addResume and logs in a recruiter (type 2).
 * openHome gives that account a company, then dismisses the update dialog the home shows first.
 * The tests drive the education filter, the city picker, the location listener, the post button,
 * the banners and the search screen. They idle the main looper until a list, popup or started
 * intent shows the expected state. Names carry a suffix cut from a fresh phone number, so each
 * name is distinct within a list.
 */
package com.ixvera.yingepin.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.CompanyMainActivity;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.CompanyHomeAdapter;
import com.ixvera.yingepin.bean.ResumeBean;
import com.ixvera.yingepin.ui.mine.activity.CompVipCenterActivity;
import com.ixvera.yingepin.ui.mine.activity.ResumeDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.ResumeApi;
import stubserver.Store;

public class CompanyHomeTest extends AppTestBase {

    /** A job seeker's public resume expecting a job in 北京市 (city 101). */
    public static String addResume(String name, String education, int works) {
        // The lock is the store object itself. The id taken from nextId, the resume count read for
        // addtime and the insert therefore form one step for every writer that locks the same
        // object.
        synchronized (server.store()) {
            Store.Account seeker = server.store().createAccount(newPhone(), "secret1", 1);
            // The true flag asks fastjson for an ordered JSONObject, so keys keep the order in
            // which they are put here.
            JSONObject info = new JSONObject(true);
            info.put("real_name", name);
            info.put("sex", "1");
            info.put("birth", "1995-06-01");
            info.put("education", education);
            info.put("experience", "3");
            info.put("mobile", seeker.mobile);
            info.put("email", "");
            info.put("wechat", "wx_" + seeker.id);
            info.put("user_photo", "");
            info.put("description", "踏实肯干");
            info.put("display", "1");
            info.put("cert_imgs", "");
            JSONObject ex = new JSONObject(true);
            ex.put("job_classid", "111");
            ex.put("job_classid_value", "Java开发");
            ex.put("hy", "11");
            ex.put("hy_value", "软件开发");
            ex.put("city_classid", "101");
            ex.put("city_classid_value", "北京市");
            ex.put("minsalary", "8000");
            ex.put("maxsalary", "12000");
            JSONArray work = new JSONArray();
            // Adds one work row per count; 0 leaves the work array empty.
            for (int i = 0; i < works; i++) {
                JSONObject w = new JSONObject(true);
                w.put("name", "某某科技" + i);
                w.put("job_name", "工程师");
                w.put("start_time", "2019-07");
                w.put("end_time", "2023-01");
                w.put("content", "后端开发");
                work.add(w);
            }
            JSONObject r = new JSONObject(true);
            r.put("id", server.store().nextId("resume"));
            r.put("uid", seeker.id);
            r.put("title", name + "的简历");
            // The day digit cycles from 1 to 9 by the number of resumes already stored, so the
            // single "0" prefix always yields two digits. For example, with 10 stored, 10 % 9 + 1
            // = 2 gives day "02".
            r.put("addtime", "2026-01-0" + (ResumeApi.resumes(server.store()).size() % 9 + 1) + " 10:00:00");
            r.put("info", info);
            r.put("excpect", ex);
            r.put("work", work);
            r.put("edu", new JSONArray());
            // Keyed by the id string, which is also the value returned, so tests can compare it
            // with the "resume_id" extra.
            ResumeApi.resumes(server.store()).put(r.getString("id"), r);
            return r.getString("id");
        }
    }

    /**
     * Logs in a fresh account of type 2, which the tests use as the recruiter role.
     */
    private static CompanyMainActivity openHome() {
        return openHome(login(2));
    }

    private static CompanyMainActivity openHome(Store.Account recruiter) {
        // The company is written under the store's lock because server threads answer the home's
        // requests from the same account object.
        synchronized (server.store()) {
            recruiter.company = new JSONObject();
            recruiter.company.put("comp_name", "测试公司");
        }
        // setup() runs the full lifecycle, so the home's first requests are already sent when the
        // update dialog is closed.
        return withoutUpdateDialog(Robolectric.buildActivity(CompanyMainActivity.class).setup().get());
    }

    /** The home offers the server's newer app version in a dialog of its own: closes it. */
    private static CompanyMainActivity withoutUpdateDialog(CompanyMainActivity home) {
        // Takes the first dialog that appears to be the update dialog; if none appears, waitFor
        // fails after its 30-second limit.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        return home;
    }

    private static RecyclerView list(CompanyMainActivity home) {
        // The lookup goes through the ViewPager, and findViewById returns the first rvContent in
        // the tree, which is the list of whichever page comes first.
        return home.findViewById(R.id.mViewpager).findViewById(R.id.rvContent);
    }

    /** Where the list holds the resume of that name, or -1. */
    private static int indexOf(RecyclerView rv, String name) {
        // Matches by real name; the first row with an equal name wins.
        java.util.List<ResumeBean> rows = ((CompanyHomeAdapter) rv.getAdapter()).getList();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getReal_name().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean listed(RecyclerView rv, String name) {
        return indexOf(rv, name) >= 0;
    }

    @Test
    public void browsesFiltersAndOpensAResume() {
        // newPhone builds "139" plus four digits plus a zero-padded counter (11 characters), so
        // substring(7) keeps the last four. For example, 13912340005 gives "0005".
        String suffix = newPhone().substring(7);
        // Two resumes that differ in education ("5" with two work rows, "4" with none), so the
        // filter below has one to keep and one to drop.
        addResume("张本科" + suffix, "5", 2);
        String id = addResume("李大专" + suffix, "4", 0);
        CompanyMainActivity home = openHome();
        RecyclerView rv = list(home);
        waitFor(() -> rv.getAdapter() != null);
        waitFor(() -> listed(rv, "张本科" + suffix) && listed(rv, "李大专" + suffix));

        click(home, R.id.lyFliter);
        RecyclerView edu = (RecyclerView) popup(R.id.rvEducation);
        // Rows of the popup's list are bound asynchronously, so the test waits until the fourth
        // education row has a view holder before tapping it.
        waitFor(() -> edu.getAdapter() != null && edu.findViewHolderForAdapterPosition(3) != null);
        edu.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Confirming the popup applies the filter; the list then has to keep the resume with
        // education "4" and drop the other one.
        popup(R.id.tvSure).performClick();
        waitFor(() -> listed(rv, "李大专" + suffix) && !listed(rv, "张本科" + suffix));
        // An applied filter turns the filter label to the theme color.
        assertEquals(home.getColor(R.color.theme), ((TextView) home.findViewById(R.id.tv_filter)).getCurrentTextColor());

        int row = indexOf(rv, "李大专" + suffix);
        // Only rows on screen get view holders, so the list is scrolled to the row before its
        // holder is looked up and clicked.
        rv.scrollToPosition(row);
        waitFor(() -> rv.findViewHolderForAdapterPosition(row) != null);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent started = waitForStarted(home);
        assertEquals(ResumeDetailActivity.class.getName(), started.getComponent().getClassName());
        // The detail screen receives the seeded resume's id in the "resume_id" extra.
        assertEquals(id, started.getStringExtra("resume_id"));
    }

    @Test
    public void pickedCityNarrowsTheList() {
        String suffix = newPhone().substring(7);
        addResume("王北京" + suffix, "5", 1);
        CompanyMainActivity home = openHome();
        RecyclerView rv = list(home);
        click(home, R.id.lyLocation);
        // Tapping the location first shows a dialog; its negative button leads on to the city
        // picker, started for a result.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        CityChooseActivity city = openForResult(home, CityChooseActivity.class);
        RecyclerView cities = city.findViewById(R.id.rv_city);
        // Scans the bound city rows from the top for the first whose text starts with the target
        // city's name.
        int shanghai = 0;
        waitFor(() -> cities.findViewHolderForAdapterPosition(0) != null);
        while (!((TextView) cities.findViewHolderForAdapterPosition(shanghai).itemView).getText().toString().startsWith("上海")) shanghai++;
        cities.findViewHolderForAdapterPosition(shanghai).itemView.performClick();
        // Hands the picker's finished result back to the home, which then shows the picked city in
        // tv_area.
        returnResult(home, city);
        assertTrue(text(home, R.id.tv_area).startsWith("上海"));
        // Advancing the looper's clock by six seconds lets the delayed reload and refresh
        // animations run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        // The only seeded resume expects another city, so the reloaded page shows its no-data
        // view.
        waitFor(() -> home.findViewById(R.id.mViewpager).findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);
    }

    /** A location fix after the two pages are built reloads them for the located city. */
    @Test
    public void locationFixReloadsTheTwoPagesForTheCity() {
        String suffix = newPhone().substring(7);
        addResume("王北京" + suffix, "5", 1);
        CompanyMainActivity home = openHome();
        waitFor(() -> list(home).getAdapter() != null && listed(list(home), "王北京" + suffix));
        // A fix that carries only a city name is enough for the fragment's listener here.
        com.amap.api.location.AMapLocation fix = new com.amap.api.location.AMapLocation("gps");
        fix.setCity("上海市");
        // The listener field is reached directly on every CompanyHomeFragment the activity holds,
        // as the location client would call it.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CompanyHomeFragment) {
                ((CompanyHomeFragment) f).mLocationListener.onLocationChanged(fix);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        // The reload keeps the pager at two pages instead of adding pages for the new city.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.mViewpager)).getAdapter().getCount());
        waitFor(() -> home.findViewById(R.id.mViewpager).findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void postingWithTheFreeQuotaUsedUpIsRefusedAndOffersTheVipCentre() {
        Store.Account recruiter = login(2);
        synchronized (server.store()) {
            // Marks the recruiter's free postings as used up, which the server reads when the app
            // asks for the account's status.
            recruiter.extra.put("novip_jobs_used", 3);
        }
        CompanyMainActivity home = openHome(recruiter);
        // Waits until the app has stored VIP status "-1" from the server; a tap before that would
        // run the check on an earlier status.
        waitFor(() -> "-1".equals(com.ixvera.yingepin.manager.AccountManger.getInstance().getVipStatus()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(home, R.id.tv_release);
        // The post button opens a list dialog; item 0 is the choice that is refused here.
        clickDialogItem(0);
        // The refusal appears in a popup rather than a toast, and no screen starts until its
        // confirm button is tapped.
        assertEquals("您的免费次数已用完，请前往购买会员", ((TextView) popup(R.id.tv_content)).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
        popup(R.id.tv_confirm).performClick();
        assertEquals(CompVipCenterActivity.class.getName(), waitForStarted(home).getComponent().getClassName());
    }

    /** Taps the banner page showing the banner.json item of that index (6 = the recruiter home). */
    private static void tapBanner(CompanyMainActivity home, int item) {
        com.youth.banner.Banner banner = home.findViewById(R.id.banner);
        waitFor(() -> banner.getAdapter() != null);
        // Page positions run one ahead of banner.json indexes, so item 0 sits at page 1. Jumping
        // without animation makes that page current at once.
        banner.setCurrentItem(item + 1, false);
        // ViewPager2 holds its pages in an internal RecyclerView, its first child, which is where
        // the page views are found.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        waitFor(() -> pages.findViewHolderForAdapterPosition(item + 1) != null);
        pages.findViewHolderForAdapterPosition(item + 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A guest may open a news banner but gets the login prompt for a resume banner.
     */
    @Test
    public void guestBannersOpenNewsButAskToLogInForAResume() {
        // An empty token makes the app treat the user as logged out.
        com.ixvera.yingepin.manager.AccountManger.getInstance().setUserToken("");
        CompanyMainActivity home = withoutUpdateDialog(Robolectric.buildActivity(CompanyMainActivity.class).setup().get());
        // Banner 1 leads to a resume, so a guest gets the login dialog; its negative button closes
        // it before the next tap.
        tapBanner(home, 1);
        assertEquals("您还没有登录， 请先登录", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        tapBanner(home, 0);
        Intent started = waitForStarted(home);
        assertEquals(com.ixvera.yingepin.ui.news.NewsDetailActivity.class.getName(), started.getComponent().getClassName());
        // The news screen receives the banner's target id "1" as a string extra.
        assertEquals("1", started.getStringExtra("id"));
    }

    @Test
    public void webBannerOpensItsAddress() {
        CompanyMainActivity home = openHome();
        // Banner 3 carries a web address, which opens through an ACTION_VIEW intent instead of an
        // app screen.
        tapBanner(home, 3);
        Intent started = waitForStarted(home);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://www.example.com/guide", started.getDataString());
    }

    @Test
    public void searchesResumesByKeywordAndOpensOne() {
        String suffix = newPhone().substring(7);
        String id = addResume("孙搜索" + suffix, "5", 1);
        addResume("周其他" + suffix, "5", 1);
        CompanyMainActivity home = openHome();
        click(home, R.id.tv_search);
        // The search screen is built from the intent the home started, so it receives whatever
        // extras the home sent.
        CompSearchActivity search = Robolectric.buildActivity(CompSearchActivity.class, waitForStarted(home)).setup().get();
        RecyclerView rv = search.findViewById(R.id.rv_recruit);
        // The store is emptied before each test, so the two resumes seeded here are the whole
        // unfiltered list.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        type(search, R.id.edt_search, "孙搜索" + suffix);
        ((EditText) search.findViewById(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword search leaves exactly one row, and its id must be that of the matching
        // resume.
        waitFor(() -> rv.getAdapter().getItemCount() == 1 && ((ResumeBean) ((CompanyHomeAdapter) rv.getAdapter()).getItem(0)).getId().equals(id));
        clickRow(search, R.id.rv_recruit, 0);
        Intent detail = waitForStarted(search);
        assertEquals(ResumeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getStringExtra("resume_id"));

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6)); // the last search's refresh finishes
        type(search, R.id.edt_search, "无此人");
        ((EditText) search.findViewById(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword with no match empties the adapter's data.
        waitFor(() -> ((CompanyHomeAdapter) rv.getAdapter()).getList().isEmpty());
        // With empty data, row 0 is the adapter's empty view, a TextView with the no-data text.
        assertEquals("暂无数据", ((TextView) row(search, R.id.rv_recruit, 0)).getText().toString());
    }

    /** A resume search the server refuses, or whose connection drops, stops the spinner. */
    @Test
    public void failedResumeSearchStopsTheSpinner() {
        // One seeded resume, so the first load shows a row and the refresh layout is known to be
        // idle before the failures start.
        addResume("孙搜索" + newPhone().substring(7), "5", 1);
        CompanyMainActivity home = openHome();
        click(home, R.id.tv_search);
        CompSearchActivity search = Robolectric.buildActivity(CompSearchActivity.class, waitForStarted(home)).setup().get();
        RecyclerView rv = search.findViewById(R.id.rv_recruit);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // The list's parent is the SmartRefreshLayout whose state shows the spinner.
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) rv.getParent();
        // Runs once with an error answer from the server and once with a dropped connection; both
        // must end the refresh.
        for (boolean down : new boolean[]{false, true}) {
            // The route stays broken until the test ends, when AppTestBase restores it.
            failRoute("api/company/resume_list", down);
            // Lets the previous refresh finish first, so the state checked next belongs to this
            // search.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
            ((EditText) search.findViewById(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The search action must start a refresh; otherwise the wait below would pass without
            // testing anything.
            assertTrue(refresh.getState() != com.scwang.smart.refresh.layout.constant.RefreshState.None);
            // Each poll advances the looper by 100 ms, so the layout's delayed finish steps can
            // run between checks.
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                return refresh.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None;
            });
        }
    }
}
