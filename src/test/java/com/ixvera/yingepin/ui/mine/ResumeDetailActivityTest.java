/*
 * Tests the resume detail screen a recruiter opens by "resume_id". recruiter() logs in an account
 * of kind 2 and gives it a company name, and resumes come from CompanyHomeTest.addResume. Tests
 * check the fields and sections shown, the collect toggle kept in the store's resume_collect
 * table, the chat button, and the VIP gate on contacts.
 */
package com.ixvera.yingepin.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.ui.home.CompanyHomeTest;
import com.ixvera.yingepin.ui.message.ChatActivity;
import com.ixvera.yingepin.ui.mine.activity.ResumeDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.ResumeApi;
import stubserver.Store;

public class ResumeDetailActivityTest extends AppTestBase {

    /**
     * An explicit intent whose only extra is "resume_id".
     */
    private static ResumeDetailActivity open(String resumeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeDetailActivity.class);
        intent.putExtra("resume_id", resumeId);
        return Robolectric.buildActivity(ResumeDetailActivity.class, intent).setup().get();
    }

    private static Store.Account recruiter() {
        Store.Account a = login(2);
        // The company is set under the store's lock.
        synchronized (server.store()) {
            a.company = new JSONObject();
            a.company.put("comp_name", "测试公司");
        }
        return a;
    }

    @Test
    public void showsTheResumeAndCollectsIt() {
        String id = CompanyHomeTest.addResume("赵工程", "5", 1);
        Store.Account recruiter = recruiter();
        ResumeDetailActivity a = open(id);
        waitFor(() -> text(a, R.id.tv_name).equals("赵工程"));
        assertEquals("8-12K", text(a, R.id.tv_saly));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lyExp).getVisibility());
        // For this resume the experience section shows with one row, while the education and email
        // sections stay hidden.
        assertEquals(View.GONE, a.findViewById(R.id.lyEdu).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.lyEmailConnect).getVisibility());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rlv_exp)).getAdapter().getItemCount());

        click(a, R.id.iv_report);
        waitForToast("收藏成功");
        // The collect row is keyed "<recruiterId>:<resumeId>"; the second tap removes it again.
        assertTrue(server.store().table("resume_collect").containsKey(recruiter.id + ":" + id));
        click(a, R.id.iv_report);
        waitForToast("已取消收藏");
        assertFalse(server.store().table("resume_collect").containsKey(recruiter.id + ":" + id));
    }

    @Test
    public void favouriteTappedBeforeTheResumeLoadedIsToggled() {
        String id = CompanyHomeTest.addResume("孙前端", "4", 0);
        Store.Account recruiter = recruiter();
        // The detail route fails, so the resume never loads, yet the favourite tap still adds the
        // collect row for this id.
        failRoute("api/resume/detail", false);
        ResumeDetailActivity a = open(id);
        waitForToast("服务器错误");
        click(a, R.id.iv_report);
        waitForToast("收藏成功");
        assertTrue(server.store().table("resume_collect").containsKey(recruiter.id + ":" + id));
    }

    @Test
    public void aResumeWithoutExpectationShowsAndOpensItsChat() {
        String id = CompanyHomeTest.addResume("周运营", "4", 1);
        synchronized (server.store()) {
            // Removes the expectation block under the store's lock; the screen must still show the
            // name and the experience section and must still open a chat.
            ResumeApi.resumes(server.store()).get(id).remove("excpect");
        }
        recruiter();
        ResumeDetailActivity a = open(id);
        waitFor(() -> text(a, R.id.tv_name).equals("周运营"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lyExp).getVisibility());
        click(a, R.id.TvChat);
        assertEquals(ChatActivity.class.getName(), waitForStarted(a).getComponent().getClassName());
    }

    @Test
    public void contactsAreForVipsOnly() {
        String id = CompanyHomeTest.addResume("钱销售", "4", 0);
        Store.Account recruiter = recruiter();
        ResumeDetailActivity a = open(id);
        waitFor(() -> text(a, R.id.tv_name).equals("钱销售"));
        // Without vip_end on the account, the contact entry shows the membership prompt.
        click(a, R.id.lyWeChatConnect);
        waitFor(() -> popup(R.id.tv_content) != null);
        assertEquals("会员方可使用此功能，是否前往开通会员？", ((TextView) popup(R.id.tv_content)).getText().toString());

        synchronized (server.store()) {
            // vip_end set 86400000 ms (one day) past now makes the recruiter a member.
            recruiter.extra.put("vip_end", System.currentTimeMillis() + 86400000L);
        }
        click(a, R.id.lyWeChatConnect);
        // The dialog now shows the WeChat id, and confirming copies it, as the "已复制" toast shows.
        waitFor(() -> ((TextView) popup(R.id.tv_content)).getText().toString().startsWith("微信号：wx_"));
        popup(R.id.tv_confirm).performClick();
        waitForToast("已复制");
    }
}
