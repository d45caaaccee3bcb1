/*
 * Robolectric tests that log in against the stub server and drive the system-message list into its
 * detail screen, the customer-service screen, and the message tab of both home screens. The
 * chatter helper logs an account in, gives it a name and opens conversations with other accounts.
 * The account logged in last is therefore the one whose chats the home screen shows. messageTab
 * then opens the 消息 tab and compares the listed names in row order.
 */
package com.ixvera.yingepin.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.CompanyMainActivity;
import com.ixvera.yingepin.HunterHomeActivity;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.ui.mine.activity.CustomerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.ChatApi;
import stubserver.Store;

public class SysMsgActivityTest extends AppTestBase {

    @Test
    public void listsTheRolesSystemMessagesAndOpensOne() {
        ChatActivityTest.login(1);
        SysMsgActivity list = Robolectric.buildActivity(SysMsgActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_sys);
        // A seeker is expected to see two system messages. Measuring and laying out the
        // RecyclerView at 1080 by 1920 makes it create child views; without that, getChildAt
        // returns null.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        View first = rv.getChildAt(0);
        assertEquals("平台服务升级通知", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("求职安全提醒", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        first.performClick();
        // The detail screen is built from the intent that the row click started, so it receives
        // the same extras the list put on it.
        Intent detail = waitForStarted(list);
        assertEquals(SysMsgDetActivity.class.getName(), detail.getComponent().getClassName());

        SysMsgDetActivity det = Robolectric.buildActivity(SysMsgDetActivity.class, detail).setup().get();
        assertEquals("详情", ((TextView) det.findViewById(R.id.center_title)).getText().toString());
        assertEquals("平台服务升级通知", ((TextView) det.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2026-12-10 09:00", ((TextView) det.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void customerServiceShowsItsCode() {
        CustomerActivity customer = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        assertNotNull(((ImageView) customer.findViewById(R.id.iv_code)).getDrawable());
    }

    /**
     * Each call logs in, so the last chatter call decides the current account. A conversation is
     * created from the new account to every account passed in.
     */
    private static Store.Account chatter(int utype, String name, Store.Account... chattedWith) {
        Store.Account a = login(utype);
        a.profile = JSON.parseObject("{real_name:'" + name + "'}");
        for (Store.Account b : chattedWith) {
            ChatApi.conv(server.store(), ChatApi.chatUser(a), ChatApi.chatUser(b));
        }
        return a;
    }

    /** The 消息 tab of the home, once its chatted list shows {@code rows} rows; the names shown. */
    private static View messageTab(HunterHomeActivity home, int rows, String names) {
        click(home, R.id.tab_msg);
        // Keeps the view of the MessageFragment among the attached fragments. If none is attached,
        // tab stays null and the next lookup throws.
        View tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            tab = f instanceof MessageFragment ? f.getView() : tab;
        }
        RecyclerView rv = tab.findViewById(R.id.rv_all);
        // Waiting on the child count as well as the item count makes sure the rows are laid out
        // before getChildAt reads them.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows);
        String shown = "";
        // Each name gets a trailing semicolon, so rows 张经理 and 王经理 give 张经理;王经理;.
        for (int i = 0; i < rows; i++) {
            shown += ((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText() + ";";
        }
        assertEquals(names, shown);
        return tab;
    }

    @Test
    public void messageTabOpensSystemMessagesServiceAndEachChat() {
        Store.Account seeker2 = chatter(1, "李雷");
        Store.Account recruiter2 = chatter(2, "张经理");
        Store.Account recruiter = chatter(2, "王经理", seeker2);
        // 韩梅梅 logs in last and chats with 王经理 first and 张经理 second. The tab is still expected to
        // list 张经理 first, the conversation created later.
        Store.Account seeker = chatter(1, "韩梅梅", recruiter, recruiter2);
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        View tab = messageTab(home, 2, "张经理;王经理;");
        ((RecyclerView) tab.findViewById(R.id.rv_all)).getChildAt(1).performClick();
        Intent chat = waitForStarted(home);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Row 1 is 王经理, so the chat opens with the recruiter's id prefixed by comp-.
        assertEquals("comp-" + recruiter.id, chat.getStringExtra("id"));
        tab.findViewById(R.id.ly_sys_msg).performClick();
        assertEquals(SysMsgActivity.class.getName(), waitForStarted(home).getComponent().getClassName());
        tab.findViewById(R.id.ly_customer).performClick();
        assertEquals(CustomerActivity.class.getName(), waitForStarted(home).getComponent().getClassName());

        // Switching to the recruiter shows its side of the chats: 韩梅梅, who chatted with it later,
        // above 李雷.
        ChatActivityTest.use(recruiter);
        messageTab(Robolectric.buildActivity(CompanyMainActivity.class).setup().get(), 2, "韩梅梅;李雷;");
    }
}
