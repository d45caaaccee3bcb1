/*
 * Robolectric tests of the seeker's job-intention list. The list shows the seeker's resumes as
 * intentions, opens one and deletes it, and returns the industry when used as a picker from home.
 * It also changes the job-seeking status, and it requires real-name verification before a resume
 * is added. seeker logs in a type-1 account with a chosen name_checked. open builds the screen and
 * waits for the adapter to reach the expected row count, because the rows come from a request.
 */
package com.ixvera.yingepin.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.bean.ConfigSelectBean;
import com.ixvera.yingepin.ui.mine.activity.AuthActivity;
import com.ixvera.yingepin.ui.mine.activity.EditResumeActivity;
import com.ixvera.yingepin.ui.mine.activity.HunterIntentionActivity;
import com.ixvera.yingepin.ui.mine.activity.HunterIntentionListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.ResumeApi;
import stubserver.StubServer;
import stubserver.Store;

public class IntentionListTest extends AppTestBase {

    /**
     * The ident is empty and name_checked comes from the caller. The profile's uid is set to the
     * account id so the profile belongs to this account.
     */
    private static Store.Account seeker(int nameChecked) {
        Store.Account a = login(1);
        a.profile = JSON.parseObject("{real_name:'李雷',name_checked:" + nameChecked + ",ident:''}");
        a.profile.put("uid", a.id);
        return a;
    }

    private static HunterIntentionListActivity open(Intent intent, int rows) {
        HunterIntentionListActivity s = Robolectric.buildActivity(HunterIntentionListActivity.class, intent).setup().get();
        RecyclerView rv = s.findViewById(R.id.rvList);
        waitFor(() -> rv.getAdapter().getItemCount() == rows);
        return s;
    }

    private static String rowText(Activity s, int row, int id) {
        return ((TextView) row(s, R.id.rvList, row).findViewById(id)).getText().toString();
    }

    @Test
    public void seekerSeesIntentionsOpensOneAndDeletesIt() {
        Store.Account a = seeker(1);
        MyResumesTest.resume(a, "Android开发", "8000", "12000");
        String second = MyResumesTest.resume(a, "Java开发", "0", "0");
        HunterIntentionListActivity list = open(new Intent(), 2);
        // The counter shows the number of rows out of 3.
        assertEquals("2/3", text(list, R.id.tvCounts));
        assertEquals("【北京市】Android开发", rowText(list, 0, R.id.tvName));
        // Wages 8000 and 12000 show as "8-12K", and a wage pair of 0 and 0 shows as the negotiable
        // label.
        assertEquals("8-12K  互联网,Android开发", rowText(list, 0, R.id.tvJob));
        assertEquals("面议  互联网,Java开发", rowText(list, 1, R.id.tvJob));
        clickRow(list, R.id.rvList, 1);
        HunterIntentionActivity one = Robolectric.buildActivity(HunterIntentionActivity.class, waitForStarted(list)).setup().get();
        waitFor(() -> "Java开发".equals(text(one, R.id.tv_job)));
        assertEquals("面议", text(one, R.id.tv_salary));
        click(one, R.id.tv_delete);
        popup(R.id.tv_confirm).performClick();
        waitForToast("删除成功");
        // The delete removes the resume from the store. The list screen, which is still alive,
        // then picks up the change and shows 1/3.
        assertNull(ResumeApi.resumes(server.store()).get(second));
        waitFor(() -> "1/3".equals(text(list, R.id.tvCounts)));
    }

    @Test
    public void homePickerReturnsTheIntentionsIndustry() {
        Store.Account a = seeker(1);
        MyResumesTest.resume(a, "Android开发", "8000", "12000");
        // With the from extra set to "home", a row click ends the screen with a result instead of
        // opening the intention.
        HunterIntentionListActivity list = open(new Intent().putExtra("from", "home"), 1);
        clickRow(list, R.id.rvList, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The result keys "hy" and "excpect" are read exactly as the screen writes them.
        assertEquals("1", shadowOf(list).getResultIntent().getStringExtra("hy"));
        assertEquals("互联网", shadowOf(list).getResultIntent().getStringExtra("excpect"));
    }

    @Test
    public void seekerChangesTheJobSeekingStatus() {
        Store.Account a = seeker(1);
        ((MyApplication) MyApplication.getContext()).setConfigBean(
                JSON.parseObject(StubServer.dataText("config.json"), ConfigSelectBean.class));
        HunterIntentionListActivity list = open(new Intent(), 0);
        click(list, R.id.lyStatus);
        // Confirming without turning the picker saves its default choice, which is stored as
        // jobstatus "1".
        popup(R.id.tv_confirm).performClick();
        waitForToast("设置成功");
        assertEquals("离职-随时到岗", text(list, R.id.tvStatus));
        assertEquals("1", a.profile.getString("jobstatus"));
    }

    @Test
    public void addingAResumeNeedsRealNameVerification() {
        seeker(0);
        HunterIntentionListActivity list = open(new Intent(), 0);
        // The click is repeated inside waitFor until the popup appears, since the right-title
        // button may do nothing before the verification state has loaded.
        waitFor(() -> { click(list, R.id.right_title); return popup(R.id.tv_confirm) != null; });
        popup(R.id.tv_confirm).performClick();
        Intent auth = waitForStarted(list);
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        // An unverified seeker with no ident is sent to the verification screen with status -1.
        assertEquals(-1, auth.getIntExtra("status", 0));
        // A seeker that has an ident number but is still unchecked is the under-review case.
        seeker(0).profile.put("ident", "110101199001011234");
        AccountManger.getInstance().setRealNameStatus(""); // as a refresh answered with code 0 leaves it
        HunterIntentionListActivity review = open(new Intent(), 0);
        waitFor(() -> { click(review, R.id.right_title); return popup(R.id.tv_content) != null
                && "实名认证中，是否前往查看状态？".equals(((TextView) popup(R.id.tv_content)).getText().toString()); });
        popup(R.id.tv_confirm).performClick();
        // In the under-review case the verification screen gets status 0. The default of 9 makes a
        // missing extra fail.
        assertEquals(0, waitForStarted(review).getIntExtra("status", 9));
        // With name_checked 1 the seeker is verified, so adding a resume goes straight to
        // EditResumeActivity.
        seeker(1);
        HunterIntentionListActivity verified = open(new Intent(), 0);
        waitFor(() -> { click(verified, R.id.right_title); return shadowOf(verified).peekNextStartedActivity() != null; });
        assertEquals(EditResumeActivity.class.getName(), waitForStarted(verified).getComponent().getClassName());
    }
}
