/*
 * Tests a seeker's resume list screen against resumes placed directly into the stub store.
 * resume() stores a resume with its job intention. open() starts EditResumeActivity and waits
 * until the list holds the given number of rows, and checkText reads a row's default label. Tests
 * cover a failed pull-to-refresh, choosing a default and deleting, opening the editor, and the
 * one-to-three resume bounds.
 */
package com.ixvera.yingepin.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.ixvera.yingepin.ui.mine.WalletTest.pullAndSettle;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.ui.login.EditAndAddResumeInfoActivity;
import com.ixvera.yingepin.ui.mine.activity.EditResumeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.ResumeApi;
import stubserver.Store;

public class MyResumesTest extends AppTestBase {

    /** A resume of the account with its job intention, as the server keeps it. */
    static String resume(Store.Account a, String job, String min, String max) {
        // Only job and the two salaries vary; they are spliced in as strings, and the title
        // becomes job + "简历", e.g. "Android开发简历".
        JSONObject r = JSON.parseObject("{addtime:'2026-01-02',info:{real_name:'李雷',cert_imgs:'',education:'5',experience:'3'},excpect:{job_classid:'112',job_classid_value:'"
                + job + "',hy:'1',hy_value:'互联网',city_classid:'101',city_classid_value:'北京市',minsalary:'" + min
                + "',maxsalary:'" + max + "'},work:[],edu:[]}");
        // The id comes from the store's "resume" counter and is used both as the map key and as
        // the id field, so lookups by id find the resume.
        r.put("id", server.store().nextId("resume"));
        r.put("uid", a.id);
        r.put("title", job + "简历");
        ResumeApi.resumes(server.store()).put(r.getString("id"), r);
        return r.getString("id");
    }

    private static EditResumeActivity open(int rows) {
        EditResumeActivity s = Robolectric.buildActivity(EditResumeActivity.class).setup().get();
        RecyclerView rv = s.findViewById(R.id.rv_resume);
        // The list loads over the stub server, so the row count is awaited rather than read right
        // after setup.
        waitFor(() -> rv.getAdapter().getItemCount() == rows);
        return s;
    }

    private static String checkText(EditResumeActivity s, int row) {
        return ((TextView) row(s, R.id.rv_resume, row).findViewById(R.id.tv_check)).getText().toString();
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() {
        Store.Account a = login(1);
        resume(a, "Android开发", "8000", "12000");
        EditResumeActivity s = open(1);
        // The list route fails only after the first load has succeeded, so the refresh meets the
        // error, not the first open.
        failRoute("api/resume/mine", false);
        pullAndSettle(s, R.id.sml, false);
        waitForToast("服务器错误");
        // The route is failed again with the other flag; pullAndSettle must still finish, meaning
        // the spinner stops.
        failRoute("api/resume/mine", true);
        pullAndSettle(s, R.id.sml, false);
    }

    @Test
    public void seekerSetsTheDefaultResumeAndDeletesOne() {
        Store.Account a = login(1);
        resume(a, "Android开发", "8000", "12000");
        String second = resume(a, "Java开发", "10000", "15000");
        EditResumeActivity s = open(2);
        // With no default_resume set on the account, row 0 is labelled as the default.
        assertEquals("默认简历", checkText(s, 0));
        row(s, R.id.rv_resume, 1).findViewById(R.id.tv_check).performClick();
        waitForToast("设置成功");
        waitFor(() -> "默认简历".equals(checkText(s, 1)));
        // Choosing a default stores that resume's id in the account's extra "default_resume".
        assertEquals(second, a.extra.getString("default_resume"));
        // Delete asks for confirmation first; afterwards the store keeps 1 of the account's 2
        // resumes.
        row(s, R.id.rv_resume, 0).findViewById(R.id.iv_del).performClick();
        popup(R.id.tv_confirm).performClick();
        waitForToast("删除成功");
        waitFor(() -> ((RecyclerView) s.findViewById(R.id.rv_resume)).getAdapter().getItemCount() == 1);
        assertEquals(1, ResumeApi.resumes(server.store()).values().stream().filter(r -> a.id.equals(r.getString("uid"))).count());
    }

    @Test
    public void addAndEditOpenTheResumeEditor() {
        Store.Account a = login(1);
        String id = resume(a, "Android开发", "8000", "12000");
        EditResumeActivity s = open(1);
        // On this screen iv_report is the add button.
        click(s, R.id.iv_report);
        Intent add = waitForStarted(s);
        assertEquals(EditAndAddResumeInfoActivity.class.getName(), add.getComponent().getClassName());
        EditAndAddResumeInfoActivity editor = Robolectric.buildActivity(EditAndAddResumeInfoActivity.class, add).setup().get();
        assertEquals("完善信息", text(editor, R.id.center_title));
        // Tapping a row starts the editor with that resume's id in the "id" extra.
        clickRow(s, R.id.rv_resume, 0);
        Intent edit = waitForStarted(s);
        assertEquals(id, edit.getStringExtra("id"));
    }

    @Test
    public void limitsAreThreeResumesAndAtLeastOne() {
        Store.Account a = login(1);
        String only = resume(a, "Android开发", "8000", "12000");
        EditResumeActivity s = open(1);
        // With a single resume, delete is refused with a toast.
        row(s, R.id.rv_resume, 0).findViewById(R.id.iv_del).performClick();
        waitForToast("只有一个简历，不可删除");
        // Two more resumes go straight into the store, and a new screen is opened to load all
        // three.
        resume(a, "Java开发", "0", "0");
        resume(a, "测试", "0", "0");
        EditResumeActivity full = open(3);
        // At three resumes, add is refused with a toast.
        click(full, R.id.iv_report);
        waitForToast("简历最多只能添加三个");
        // The earlier refused delete left the only resume in the store.
        assertFalse(ResumeApi.resumes(server.store()).get(only) == null);
    }
}
