/*
 * Tests the news tab hosted in both home screens. It covers category tabs and the category popup,
 * paging and refresh, dropping a late reply for a stale category, and failed loads. It also covers
 * opening articles, search, banner targets for guests and logged-in users, and the share link.
 * Helpers find the tab's fragment view, tap recycler rows once their holders exist, tap banner
 * items by index and advance the main looper while the refresh layout settles. Counts and titles
 * come from the stub server's news data.
 */
package com.ixvera.yingepin.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.CompanyMainActivity;
import com.ixvera.yingepin.HunterHomeActivity;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.NewsAdapter;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.ui.home.CompanyDetailActivity;
import com.ixvera.yingepin.ui.home.HalfDayDetailActivity;
import com.ixvera.yingepin.ui.home.JobDetailActivity;
import com.ixvera.yingepin.ui.mine.activity.CompVipCenterActivity;
import com.ixvera.yingepin.ui.mine.activity.ResumeDetailActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.Store;

public class NewsFragmentTest extends AppTestBase {

    /** The news tab of a home, opened by its bottom tab: the tab's own view. */
    private static View openNews(FragmentActivity home) {
        // Clicking the tab brings up the fragment, whose view is then taken from the fragment
        // manager; the test fails if no NewsFragment is attached.
        click(home, R.id.tab_news);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no news tab");
    }

    private static RecyclerView list(View news) {
        return news.findViewById(R.id.rv_news);
    }

    private static String title(RecyclerView rv, int row) {
        // Reads the title from the adapter's data, so it works for rows that are not on screen.
        return ((NewsAdapter) rv.getAdapter()).getItem(row).getTitle();
    }

    private static void tapRow(RecyclerView rv, int row) {
        // A row off screen has no view holder, so the list scrolls first and waits for one before
        // clicking, then idles so the click's work runs.
        rv.scrollToPosition(row);
        waitFor(() -> rv.findViewHolderForAdapterPosition(row) != null);
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the banner page showing the banner.json item of that index among type 5 (the news tab). */
    private static void tapBanner(View news, int item) {
        Banner banner = news.findViewById(R.id.banner);
        waitFor(() -> banner.getAdapter() != null);
        // Pager positions are shifted one from banner items, so item i is page i + 1; the page is
        // set without animation and then its row is clicked.
        banner.setCurrentItem(item + 1, false);
        tapRow((RecyclerView) banner.getViewPager2().getChildAt(0), item + 1);
    }

    /** Lets the refresh layout's animations run; whether it is back at rest. */
    private static boolean settled(SmartRefreshLayout refresh) {
        // Idles 100 ms on each call, so it is meant to be polled from waitFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return refresh.getState() == RefreshState.None;
    }

    private static void assertStarted(Activity from, Class<?> screen, String key, String value) {
        Intent started = waitForStarted(from);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(value, started.getStringExtra(key));
    }

    @Test
    public void browsesCategoriesPagesAndRefreshes() {
        login(1);
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        View news = openNews(home);
        RecyclerView tabs = news.findViewById(R.id.rvTab);
        RecyclerView rv = list(news);
        SmartRefreshLayout refresh = news.findViewById(R.id.refresh_layout);
        // The seeker sees 4 categories and a first page of 10 articles, and one load-more adds 2
        // for 12.
        waitFor(() -> tabs.getAdapter().getItemCount() == 4 && rv.getAdapter().getItemCount() == 10);
        assertEquals("稳岗返还政策延续", title(rv, 0));
        refresh.autoLoadMore();
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        assertEquals("2026年春季招聘会开幕", title(rv, 11));

        tapRow(tabs, 3);
        // Category 3 holds 7 articles; a refresh must replace the list rather than append, so the
        // count stays 7.
        waitFor(() -> rv.getAdapter().getItemCount() == 7 && settled(refresh));
        assertTrue(refresh.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> settled(refresh));
        assertEquals(7, rv.getAdapter().getItemCount());

        // The popup picks category 1, whose 3 articles replace the list and whose tab underline
        // turns visible, so the popup and the tabs stay in step.
        click(home, R.id.imgType);
        RecyclerView classes = (RecyclerView) popup(R.id.rvClasses);
        waitFor(() -> classes.findViewHolderForAdapterPosition(1) != null);
        classes.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("面试常见问题解析", title(rv, 0));
        assertEquals(View.VISIBLE, tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_line).getVisibility());
    }

    @Test
    public void aLateReplyForAnotherCategoryIsDropped() {
        login(1);
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        View news = openNews(home);
        RecyclerView tabs = news.findViewById(R.id.rvTab);
        RecyclerView rv = list(news);
        waitFor(() -> tabs.getAdapter().getItemCount() == 4 && rv.getAdapter().getItemCount() == 10);
        // Both taps run while this thread holds the store's lock, so server work that takes that
        // lock waits until the second request is out. The reply for category 3 can then land after
        // the one for category 1.
        synchronized (server.store()) {
            tapRow(tabs, 3);
            tapRow(tabs, 1);
        }
        // Waits a full two seconds so that a late reply has had time to arrive, then requires the
        // list to still show category 1.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("面试常见问题解析", title(rv, 0));
    }

    @Test
    public void aFailedListLoadStopsTheSpinner() {
        login(1);
        View news = openNews(Robolectric.buildActivity(HunterHomeActivity.class).setup().get());
        SmartRefreshLayout refresh = news.findViewById(R.id.refresh_layout);
        waitFor(() -> list(news).getAdapter().getItemCount() == 10 && settled(refresh));
        // The first failure shows a toast; for both kinds the spinner must come back to rest.
        failRoute("api/news/list", false);
        assertTrue(refresh.autoRefresh());
        waitForToast("服务器错误");
        waitFor(() -> settled(refresh));
        failRoute("api/news/list", true);
        assertTrue(refresh.autoRefresh());
        waitFor(() -> settled(refresh));
    }

    @Test
    public void recruiterOpensAnArticle() {
        login(2);
        View news = openNews(Robolectric.buildActivity(CompanyMainActivity.class).setup().get());
        RecyclerView rv = list(news);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // For the recruiter, row 3 opens article 9, and its category id travels with it.
        tapRow(rv, 3);
        Intent started = waitForStarted((Activity) news.getContext());
        assertEquals(NewsDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("9", started.getStringExtra("id"));
        assertEquals("3", started.getStringExtra("cate_id"));
    }

    @Test
    public void searchesNewsAndOpensAResult() {
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        // The search box on the tab acts as a button that starts the search screen.
        openNews(home).findViewById(R.id.edt_search).performClick();
        Intent intent = waitForStarted(home);
        assertEquals(NewsSearchActivity.class.getName(), intent.getComponent().getClassName());
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class, intent).setup().get();
        type(search, R.id.edt_search, "补贴");
        click(search, R.id.tv_search);
        RecyclerView rv = search.findViewById(R.id.rv_news);
        // "补贴" matches two articles, and the second of them opens article 7.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("职业技能提升行动", title(rv, 0));
        clickRow(search, R.id.rv_news, 1);
        assertStarted(search, NewsDetailActivity.class, "id", "7");
    }

    @Test
    public void searchRules() {
        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class).setup().get();
        click(search, R.id.tv_search);
        // An empty query is refused with a toast; a keyword with no hits shows the no-data view.
        waitForToast("请输入关键字");
        type(search, R.id.edt_search, "火星");
        click(search, R.id.tv_search);
        waitFor(() -> search.findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void guestBanners() {
        AccountManger.getInstance().setUserToken("");
        CompanyMainActivity home = Robolectric.buildActivity(CompanyMainActivity.class).setup().get();
        View news = openNews(home);
        // For a guest, item 0 opens article 2, items 1 to 4 each ask the user to log in, item 5
        // starts nothing and item 6 opens a web page through ACTION_VIEW.
        tapBanner(news, 0);
        assertStarted(home, NewsDetailActivity.class, "id", "2");
        for (int item = 1; item <= 4; item++) {
            tapBanner(news, item);
            assertEquals("您还没有登录， 请先登录", dialogMessage());
            // Dismissing with the negative button leaves the home screen in front for the next
            // tap.
            clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        }
        tapBanner(news, 5);
        assertNull(shadowOf(home).getNextStartedActivity());
        tapBanner(news, 6);
        Intent web = waitForStarted(home);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.example.com/about", web.getDataString());
    }

    @Test
    public void loggedInBannersOpenTheirScreens() {
        login(1);
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        View news = openNews(home);
        // When logged in, items 1 to 4 open the company, half-day, job and resume detail screens,
        // each with id "1"; the resume screen takes it as "resume_id".
        tapBanner(news, 1);
        assertStarted(home, CompanyDetailActivity.class, "id", "1");
        tapBanner(news, 2);
        assertStarted(home, HalfDayDetailActivity.class, "id", "1");
        tapBanner(news, 3);
        assertStarted(home, JobDetailActivity.class, "id", "1");
        tapBanner(news, 4);
        assertStarted(home, ResumeDetailActivity.class, "resume_id", "1");
        // For a seeker item 5 shows the login prompt, while for the recruiter below it opens the
        // VIP center.
        tapBanner(news, 5);
        assertEquals("您还没有登录， 请先登录", dialogMessage());

        login(2);
        CompanyMainActivity company = Robolectric.buildActivity(CompanyMainActivity.class).setup().get();
        tapBanner(openNews(company), 5);
        assertEquals(CompVipCenterActivity.class.getName(), waitForStarted(company).getComponent().getClassName());
    }

    @Test
    public void sharesAnArticleWithTheAccountsInviteLink() {
        Store.Account seeker = login(1);
        grantPicturePermissions();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
        intent.putExtra("id", "2");
        NewsDetailActivity a = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        click(a, R.id.iv_report);
        waitFor(() -> popup(R.id.tv_share_title) != null);
        assertEquals("盈e聘：找工作，上盈e聘", ((TextView) popup(R.id.tv_share_title)).getText().toString());
        popup(R.id.ll_copy).performClick();
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the logged-in account's id as its invite code.
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/invite?code=" + seeker.id));
    }
}
