/*
 * Robolectric tests of the seeker's favourite lists: collected full-time and part-time jobs,
 * followed companies and blocked companies. fav writes rows straight into stub store tables, keyed
 * uid:target. company seeds a recruiter with one job and one part-time job, and first looks up
 * their ids by owner. Each test then opens the list activity and checks the rows and the detail
 * screen a row click starts. For removals it also checks that the store key is gone.
 */
package com.ixvera.yingepin.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.ui.home.CompanyDetailActivity;
import com.ixvera.yingepin.ui.home.HalfDayDetailActivity;
import com.ixvera.yingepin.ui.home.JobDetailActivity;
import com.ixvera.yingepin.ui.mine.activity.CollectComActivity;
import com.ixvera.yingepin.ui.mine.activity.MyPostCollectActivity;
import com.ixvera.yingepin.ui.mine.activity.UnLikeCompActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.JobApi;
import stubserver.Store;

public class CollectionsTest extends AppTestBase {

    /**
     * The ordered JSONObject keeps uid, target and addtime in insertion order. The addtime values
     * decide the newest-first order the tests expect. Returns the target so callers keep the id
     * for later checks.
     */
    private static String fav(Store.Account a, String table, String target, String time) {
        JSONObject r = new JSONObject(true);
        r.put("uid", a.id);
        r.put("target", target);
        r.put("addtime", time);
        server.store().<JSONObject>table(table).put(a.id + ":" + target, r);
        return target;
    }

    /** A recruiter with a company, one job and one part-time job. */
    static Store.Account company(String name) {
        Store store = server.store();
        // Holding the store's lock while creating the account, drawing ids and inserting both rows
        // makes the whole seeding one step for any other code that locks the store.
        synchronized (store) {
            Store.Account a = store.createAccount(newPhone(), "secret1", 2);
            a.company = JSONObject.parseObject("{comp_name:'" + name + "公司'}");
            // These wages are what the favourites list later shows as 8000-12000元.
            JSONObject job = JSONObject.parseObject("{minwage:'8000',maxwage:'12000',cityid:'杭州市',district:'西湖区'}");
            job.put("id", store.nextId("job"));
            job.put("uid", a.id);
            job.put("jobs_name", name + "Java工程师");
            JobApi.jobs(store).put(job.getString("id"), job);
            JSONObject part = JSONObject.parseObject("{wage:'150',wage_type:'元/天',amount:2,sex:0}");
            part.put("id", store.nextId("partjob"));
            part.put("uid", a.id);
            part.put("job_name", name + "促销员");
            JobApi.partjobs(store).put(part.getString("id"), part);
            return a;
        }
    }

    private static String first(java.util.Map<String, JSONObject> table, Store.Account owner) {
        // Returns the id of the owner's first row. get throws NoSuchElementException if the owner
        // has none, which cannot happen for a recruiter seeded by company.
        return table.values().stream().filter(o -> owner.id.equals(o.getString("uid"))).findFirst().get().getString("id");
    }

    private static RecyclerView list(MyPostCollectActivity s, int id, int rows) {
        // The null check lets waiting start before the list view exists, such as the part-time
        // list before its tab is shown. Once found, its adapter must report exactly rows items.
        waitFor(() -> s.findViewById(id) != null && ((RecyclerView) s.findViewById(id)).getAdapter().getItemCount() == rows);
        return s.findViewById(id);
    }

    @Test
    public void seekerSeesCollectedJobsNewestFirstAndRemovesOne() {
        Store.Account a = login(1);
        Store.Account c1 = company("甲");
        Store.Account c2 = company("乙");
        String j1 = fav(a, "job_fav", first(JobApi.jobs(server.store()), c1), "2026-01-01 10:00:00");
        // j1 is favourited a day earlier than 乙's job, so with newest first 乙 is row 0 and j1 is
        // row 1. The click and removal below both use row 1.
        fav(a, "job_fav", first(JobApi.jobs(server.store()), c2), "2026-01-02 10:00:00");
        MyPostCollectActivity s = Robolectric.buildActivity(MyPostCollectActivity.class).setup().get();
        RecyclerView rv = list(s, R.id.rv_recruit, 2);
        assertEquals("乙Java工程师", ((TextView) row(s, R.id.rv_recruit, 0).findViewById(R.id.tv_pos_name)).getText().toString());
        assertEquals("8000-12000元", ((TextView) row(s, R.id.rv_recruit, 0).findViewById(R.id.tv_salary)).getText().toString());
        clickRow(s, R.id.rv_recruit, 1);
        Intent detail = waitForStarted(s);
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(j1, detail.getStringExtra("id"));
        row(s, R.id.rv_recruit, 1).findViewById(R.id.iv_delete).performClick();
        popup(R.id.tv_confirm).performClick();
        waitForToast("取消收藏成功");
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Removal is checked against the same uid:target key that fav wrote.
        assertFalse(server.store().table("job_fav").containsKey(a.id + ":" + j1));
    }

    @Test
    public void seekerRemovesACollectedPartTimeJob() {
        Store.Account a = login(1);
        Store.Account c = company("丙");
        String p = fav(a, "partjob_fav", first(JobApi.partjobs(server.store()), c), "2026-01-01 10:00:00");
        MyPostCollectActivity s = Robolectric.buildActivity(MyPostCollectActivity.class).setup().get();
        View nodata = s.findViewById(R.id.tv_nodata);
        // With only a part-time favourite, the default full-time list shows its no-data view
        // before the tab switch.
        waitFor(() -> nodata.getVisibility() == View.VISIBLE);
        click(s, R.id.tvHalfJob);
        RecyclerView rv = list(s, R.id.rv_half, 1);
        clickRow(s, R.id.rv_half, 0);
        assertEquals(HalfDayDetailActivity.class.getName(), waitForStarted(s).getComponent().getClassName());
        row(s, R.id.rv_half, 0).findViewById(R.id.iv_delete).performClick();
        popup(R.id.tv_confirm).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertFalse(server.store().table("partjob_fav").containsKey(a.id + ":" + p));
    }

    @Test
    public void aDroppedConnectionStopsBothFavouriteSpinners() {
        login(1);
        MyPostCollectActivity s = Robolectric.buildActivity(MyPostCollectActivity.class).setup().get();
        // Switching tabs puts the part-time fragment in place, so both fragments are present. Each
        // must show no data for an account without favourites.
        click(s, R.id.tvHalfJob);
        List<SmartRefreshLayout> spinners = new ArrayList<>();
        for (Fragment f : s.getSupportFragmentManager().getFragments()) {
            waitFor(() -> f.getView().findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
            spinners.add(f.getView().findViewById(R.id.refresh_layout));
        }
        assertEquals(2, spinners.size());
        failRoute("api/job/collect_list", true);
        failRoute("api/partjob/collect_list", true);
        for (SmartRefreshLayout refresh : spinners) {
            // autoRefresh returning true shows a refresh started. Idling the main looper 100 ms
            // per check lets the layout's timed steps run until the failed request returns it to
            // the None state.
            assertTrue(refresh.autoRefresh());
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return refresh.getState() == RefreshState.None;
            });
        }
    }

    @Test
    public void followedCompaniesOpenTheirDetail() {
        Store.Account a = login(1);
        Store.Account c = company("丁");
        // A second, unfollowed company checks that the list shows only followed ones, hence
        // exactly one row.
        company("戊");
        fav(a, "comp_focus", c.id, "2026-01-01 10:00:00");
        CollectComActivity s = Robolectric.buildActivity(CollectComActivity.class).setup().get();
        assertEquals("丁公司", ((TextView) row(s, R.id.rvContent, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(1, ((RecyclerView) s.findViewById(R.id.rvContent)).getAdapter().getItemCount());
        clickRow(s, R.id.rvContent, 0);
        Intent detail = waitForStarted(s);
        assertEquals(CompanyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(c.id, detail.getStringExtra("id"));
    }

    @Test
    public void blockedCompanyUnblockedInItsDetailLeavesTheList() {
        Store.Account a = login(1);
        Store.Account c = company("己");
        fav(a, "comp_black", c.id, "2026-01-01 10:00:00");
        ActivityController<UnLikeCompActivity> list = Robolectric.buildActivity(UnLikeCompActivity.class).setup();
        clickRow(list.get(), R.id.rvContent, 0);
        CompanyDetailActivity d = Robolectric.buildActivity(CompanyDetailActivity.class, waitForStarted(list.get())).setup().get();
        // Waits for the company name to load before opening the report dialog from the detail
        // screen.
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_name)).getText().length() > 0);
        click(d, R.id.iv_report);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_black).performClick();
        waitForToast("已取消屏蔽");
        // The test relies on pausing and resuming the list activity to reload it after unblocking.
        // Afterwards the list is empty and shows its no-data view.
        list.pause().resume();
        waitFor(() -> list.get().findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) list.get().findViewById(R.id.rvContent)).getAdapter().getItemCount());
    }
}
