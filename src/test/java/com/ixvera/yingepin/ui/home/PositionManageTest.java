/*
 * Robolectric tests for a recruiter's position screens, run against a stub server. The tests post
 * a part-time position through the release form, take a full-time position offline from the
 * company list, edit a stored position, and check that a failed list refresh stops the spinner.
 * Before each test a recruiter account is logged in, given a company name, and the application
 * gets its config bean. Helpers read private popup fields by reflection. Postings are written to
 * and read from the store under its monitor, the same lock used when the company is set.
 */
package com.ixvera.yingepin.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.ConfigSelectBean;
import com.ixvera.yingepin.ui.mine.activity.ComReleasePosActivity;
import com.ixvera.yingepin.ui.mine.activity.EditWorkActivity;
import com.ixvera.yingepin.ui.mine.fragment.ComReleaseAllChildFragment;
import com.ixvera.yingepin.ui.mine.fragment.ComReleaseHalfChildFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import razerdp.basepopup.BasePopupWindow;
import stubserver.PositionApi;
import stubserver.StubServer;
import stubserver.Store;

public class PositionManageTest extends AppTestBase {

    /**
     * The logged-in recruiter; its id is the uid that seeded and posted positions carry and that
     * the assertions match on.
     */
    private Store.Account account;

    @Before
    public void loginRecruiter() {
        // The account's company object is replaced under the store's monitor, the lock every store
        // access in this class takes.
        account = login(2);
        synchronized (server.store()) {
            account.company = new JSONObject();
            account.company.put("comp_name", "测试公司");
        }
        ((MyApplication) RuntimeEnvironment.getApplication()).setConfigBean(
                JSON.parseObject(StubServer.dataText("config.json"), ConfigSelectBean.class));
    }

    /**
     * getDeclaredField only looks at the activity's own class, so a field declared in a superclass
     * throws NoSuchFieldException here.
     */
    private static Object field(Activity a, String name) throws Exception {
        Field f = a.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(a);
    }

    /** Opens the screen's picker, turns its wheel to the row and confirms. */
    private static void pick(Activity a, int clickId, String popField, int row) throws Exception {
        click(a, clickId);
        // The popup field is read after the click, once the screen has reacted to it.
        BasePopupWindow pop = (BasePopupWindow) field(a, popField);
        NumberPicker wheel = pop.findViewById(R.id.np_select);
        // A popup without the np_select wheel is confirmed with whatever it already shows.
        if (wheel != null) {
            wheel.setValue(row);
        }
        pop.findViewById(R.id.tv_confirm).performClick();
        // Draining the main looper lets work posted by the confirm run before the next step reads
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A full-time position of this company, as the server stores a posting. */
    private String addPosition(String name) {
        synchronized (server.store()) {
            // true makes fastjson keep keys in insertion order.
            JSONObject p = new JSONObject(true);
            // Each call takes a fresh id from the store's position sequence, so two seeded
            // postings never collide.
            p.put("id", server.store().nextId("position"));
            p.put("jobs_name", name);
            p.put("job_post", "111");
            p.put("postid", "111");
            p.put("jobcid", "11");
            p.put("trade", "11");
            p.put("jobid", "11");
            p.put("provid", "1");
            p.put("cityid", "101");
            p.put("district", "1002");
            p.put("lat", "39.92");
            p.put("lng", "116.44");
            p.put("address", "建国路1号");
            p.put("age", "1");
            p.put("education", "5");
            p.put("experience", "3");
            p.put("minwage", "8000");
            p.put("maxwage", "12000");
            p.put("welfare", "");
            p.put("duty", "负责后端服务的设计与开发，参与需求评审与上线");
            p.put("contents", "三年以上Java经验，熟悉Spring与MySQL数据库");
            // Tying the posting to the logged-in account is what lets the company list and the
            // edit screen find it.
            p.put("uid", account.id);
            p.put("audit", "on");
            // The posting starts online, the state the offline test then flips.
            p.put("job_status", "on");
            p.put("addtime", "2026-03-01 10:00:00");
            // false selects the full-time map; entries are keyed by the id as a string, the same
            // key position() looks up.
            PositionApi.positions(server.store(), false).put(p.getString("id"), p);
            return p.getString("id");
        }
    }

    /**
     * half picks the part-time map, false the full-time one; the read happens under the store's
     * monitor.
     */
    private JSONObject position(boolean half, String id) {
        synchronized (server.store()) {
            return PositionApi.positions(server.store(), half).get(id);
        }
    }

    @Test
    public void postsAPartTimePosition() throws Exception {
        // The jobType extra "half" puts the release screen in part-time mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleasePosActivity.class);
        intent.putExtra("jobType", "half");
        ReleasePosActivity a = Robolectric.buildActivity(ReleasePosActivity.class, intent).setup().get();
        pick(a, R.id.lyChoseType, "releaseTypePop", 1);
        type(a, R.id.edt_half_type, "周末促销员");
        // The condition lambda cannot throw checked exceptions, so a reflection failure surfaces
        // as an AssertionError instead; the wait ends once the screen has set halfClassesBean.
        waitFor(() -> {
            try {
                return field(a, "halfClassesBean") != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        pick(a, R.id.ll_pos, "halfPosPop", 1);
        // The place row starts an activity; its result is answered with a location as the picker
        // would return it.
        click(a, R.id.ll_half_place);
        shadowOf(a).receiveResult(waitForStarted(a), Activity.RESULT_OK, new Intent().putExtra("lat", 39.92)
                .putExtra("long", 116.44).putExtra("province", "北京市").putExtra("city", "北京市")
                .putExtra("district", "朝阳区").putExtra("street", "建国路1号"));
        // The place label joins province, city and district with no separator, for example 北京市 +
        // 北京市 + 朝阳区.
        waitFor(() -> text(a, R.id.tv_half_place).equals("北京市北京市朝阳区"));
        pick(a, R.id.tv_sex, "sexPop", 0);
        pick(a, R.id.ll_choose_week, "halfPosWeekPop", 0);
        type(a, R.id.edt_salary, "150");
        type(a, R.id.edt_num, "5");
        // The deadline popup is confirmed with its default choice.
        click(a, R.id.ll_choose_deadline);
        ((BasePopupWindow) field(a, "validityPop")).findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(a, R.id.edt_content, "负责周末门店促销");
        click(a, R.id.tv_release);
        // The first duty text is too short, so release must stop at the 20-character check before
        // anything is sent.
        waitForToast("职位职责不得少于20字");
        type(a, R.id.edt_content, "负责周末门店的促销活动，讲解产品并引导顾客购买，统计每日销量");
        click(a, R.id.tv_release);
        // The new posting has a server-given id, so it is found by the account's uid instead.
        waitFor(() -> PositionApi.positions(server.store(), true).values().stream().anyMatch(p -> account.id.equals(p.getString("uid"))));
        JSONObject p = PositionApi.positions(server.store(), true).values().stream().filter(x -> account.id.equals(x.getString("uid"))).findFirst().get();
        assertEquals("周末促销员", p.getString("job_name"));
        assertEquals("2", p.getString("category"));
        assertEquals("1002", p.getString("district"));
        assertEquals("1", p.getString("settlement"));
        // After this post the account must have 2 free part-time posts left.
        assertEquals(2, PositionApi.freeLeft(account, true));
    }

    @Test
    public void takesAPositionOfflineAndTheListsFollow() {
        String id = addPosition("Java工程师");
        ComReleasePosActivity a = Robolectric.buildActivity(ComReleasePosActivity.class).setup().get();
        RecyclerView all = a.findViewById(R.id.rv_all);
        // The row must both exist and be laid out, since its button is clicked through its view
        // holder.
        waitFor(() -> all.getAdapter().getItemCount() == 1 && all.findViewHolderForAdapterPosition(0) != null);
        all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_xx).performClick();
        waitForToast("操作成功");
        // The store must already say "off" when the success toast has shown.
        assertEquals("off", position(false, id).getString("job_status"));
        // After the list reloads, the first row must show tv_sx in place of the offline action.
        waitFor(() -> all.findViewHolderForAdapterPosition(0) != null
                && all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sx).isShown());
    }

    @Test
    public void editsAPositionFromTheList() {
        String id = addPosition("Java工程师");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditWorkActivity.class);
        // The id extra tells the edit screen which stored posting to load; type 0 goes with the
        // full-time posting seeded here.
        intent.putExtra("id", id);
        intent.putExtra("type", 0);
        EditWorkActivity a = Robolectric.buildActivity(EditWorkActivity.class, intent).setup().get();
        // The form is filled from the server asynchronously, so the test waits for the loaded name
        // before editing it.
        waitFor(() -> text(a, R.id.edt_pos_name).equals("Java工程师"));
        type(a, R.id.edt_pos_name, "高级Java工程师");
        click(a, R.id.tv_release);
        waitFor(() -> popup(R.id.tv_content) != null);
        assertEquals("修改成功", ((android.widget.TextView) popup(R.id.tv_content)).getText().toString());
        assertEquals("高级Java工程师", position(false, id).getString("jobs_name"));
        // Editing must change the name and leave the posting online.
        assertEquals("on", position(false, id).getString("job_status"));
    }

    /** The refresh layout of the shown page of that type, searched through nested fragments. */
    private static SmartRefreshLayout refreshOf(FragmentManager fm, Class<?> type) {
        // The search is depth-first. A fragment of the type that is not resumed, such as a hidden
        // tab page, is passed over, but its children are still searched.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                // A resumed fragment has a view, so getView() is not null here.
                return f.getView().findViewById(R.id.refresh_layout);
            }
            // Only an added fragment is searched for children, since asking a detached fragment
            // for its child manager throws IllegalStateException.
            SmartRefreshLayout inner = f.isAdded() ? refreshOf(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void aFailedListRefreshStopsTheSpinner() {
        ComReleasePosActivity a = Robolectric.buildActivity(ComReleasePosActivity.class).setup().get();
        // Both list routes are set to fail before either page refreshes, so each page's own
        // refresh hits a failing route.
        failRoute("api/company/pos_list", false);
        failRoute("api/company/half_pos_list", true);
        for (Class<?> type : new Class<?>[]{ComReleaseAllChildFragment.class, ComReleaseHalfChildFragment.class}) {
            if (type == ComReleaseHalfChildFragment.class) {
                // The part-time page only becomes the resumed fragment after its tab is clicked.
                click(a, R.id.tvHalfJob);
            }
            // A one-slot array lets the wait lambda hand the found layout back out.
            SmartRefreshLayout[] refresh = new SmartRefreshLayout[1];
            waitFor(() -> (refresh[0] = refreshOf(a.getSupportFragmentManager(), type)) != null);
            // autoRefresh returns true only when it actually starts a refresh, so a page already
            // refreshing would fail here.
            assertTrue(refresh[0].autoRefresh());
            waitFor(() -> {
                // Each poll moves the main looper on by 100 ms so delayed animations can finish;
                // RefreshState.None means the spinner has stopped.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return refresh[0].getState() == RefreshState.None;
            });
        }
    }
}
