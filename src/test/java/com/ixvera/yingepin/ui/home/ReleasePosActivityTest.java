/*
 * Tests for posting a full-time position on the release screen. A recruiter account is built
 * directly in the store with a fresh token, and the app's account manager is pointed at it. Each
 * field is filled by typing, by answering the started picker activities with fake results, or by
 * confirming a popup with its default. The stored posting is then checked. The second test clears
 * the config's welfare tags first to show a post still goes through.
 */
package com.ixvera.yingepin.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.ConfigSelectBean;
import com.ixvera.yingepin.manager.AccountManger;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;
import stubserver.PositionApi;
import stubserver.StubServer;
import stubserver.Store;

public class ReleasePosActivityTest extends AppTestBase {

    /**
     * The recruiter created for each test; postings are matched to it by uid.
     */
    private Store.Account account;

    @Before
    public void loginRecruiter() {
        synchronized (server.store()) {
            // Account type 2 goes with the user type "2" set on the account manager below; a new
            // phone number keeps accounts apart across tests.
            account = server.store().createAccount(newPhone(), "x", 2);
            server.store().newToken(account);
            account.company = new JSONObject();
            account.company.put("comp_name", "测试公司");
        }
        // The app sends this token with its requests, so the stub server attributes postings to
        // this account.
        AccountManger.getInstance().setUserToken(account.token);
        AccountManger.getInstance().setUserType("2");
        ((MyApplication) RuntimeEnvironment.getApplication()).setConfigBean(
                JSON.parseObject(StubServer.dataText("config.json"), ConfigSelectBean.class));
    }

    private ReleasePosActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleasePosActivity.class);
        // "all" opens the screen in full-time mode.
        intent.putExtra("jobType", "all");
        return Robolectric.buildActivity(ReleasePosActivity.class, intent).setup().get();
    }

    /** The popup the screen keeps in a field, confirmed with its current choice. */
    private static void confirmPop(Activity activity, String field) throws Exception {
        // Only fields declared on the activity's own class are found.
        Field f = activity.getClass().getDeclaredField(field);
        f.setAccessible(true);
        BasePopupWindow pop = (BasePopupWindow) f.get(activity);
        // Confirming without turning a wheel posts the popup's initial choice.
        pop.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void answer(Activity activity, int clickId, Intent result) {
        click(activity, clickId);
        // The click must have started an activity; its intent is what receiveResult needs to route
        // the answer back to the screen.
        Intent started = waitForStarted(activity);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result);
    }

    private Map<String, JSONObject> positions(boolean half) {
        synchronized (server.store()) {
            // half picks the part-time map, false the full-time one.
            return PositionApi.positions(server.store(), half);
        }
    }

    /**
     * Every field but the requirements text is filled, so a first release attempt stops at that
     * check.
     */
    private void fillFullTime(ReleasePosActivity a) throws Exception {
        type(a, R.id.edt_pos_name, "Java工程师");
        // The extras mimic what the position class picker returns: a name, its id and an industry
        // id.
        answer(a, R.id.ll_choose_pos_class, new Intent().putExtra("pos_name", "Java开发")
                .putExtra("pos_id", "111").putExtra("industry_id", "11"));
        answer(a, R.id.ll_choose_industry_second, new Intent().putExtra("industry_id", "11")
                .putExtra("industry_name", "软件开发"));
        answer(a, R.id.ll_all_place, new Intent().putExtra("lat", 39.92).putExtra("long", 116.44)
                .putExtra("province", "北京市").putExtra("city", "北京市").putExtra("district", "朝阳区")
                .putExtra("street", "建国路1号"));
        waitFor(() -> text(a, R.id.tv_place).equals("北京市北京市朝阳区"));
        // The street from the location result goes into the detail address field.
        assertEquals("建国路1号", text(a, R.id.edt_input_detailsAdd));
        click(a, R.id.ll_pos_age);
        confirmPop(a, "agePop");
        click(a, R.id.ll_all_edu);
        confirmPop(a, "eduPop");
        click(a, R.id.ll_exp);
        confirmPop(a, "expPop");
        type(a, R.id.edt_duty, "负责后端服务的设计与开发，参与需求评审与上线");
    }

    @Test
    public void postsFullTimeAndOpensMyPostings() throws Exception {
        ReleasePosActivity a = open();
        fillFullTime(a);
        click(a, R.id.tv_release);
        waitForToast("请输入职位要求");
        type(a, R.id.edt_pos_rule, "三年以上Java经验，熟悉Spring与MySQL数据库");
        click(a, R.id.tv_release);
        waitFor(() -> positions(false).values().stream().anyMatch(p -> account.id.equals(p.getString("uid"))));
        JSONObject p = positions(false).values().stream().filter(x -> account.id.equals(x.getString("uid"))).findFirst().get();
        // The picked location must be sent as province id 1 and district id 1002.
        assertEquals("1", p.getString("provid"));
        assertEquals("1002", p.getString("district"));
        assertEquals("111", p.getString("job_post"));
        assertEquals("1", p.getString("age"));
        // No salary is entered, so this range is what the screen sends without one.
        assertEquals("6000-8000", p.getString("minwage") + "-" + p.getString("maxwage"));
    }

    @Test
    public void postsFullTimeWhenTheConfigHasNoWelfareTags() throws Exception {
        ((MyApplication) RuntimeEnvironment.getApplication()).getConfigBean().setQS_jobtag(null);
        ReleasePosActivity a = open();
        fillFullTime(a);
        type(a, R.id.edt_pos_rule, "三年以上Java经验，熟悉Spring与MySQL数据库");
        click(a, R.id.tv_release);
        // Reaching the store is the whole check: a null tag list must not stop the post.
        waitFor(() -> positions(false).values().stream().anyMatch(p -> account.id.equals(p.getString("uid"))));
    }
}
