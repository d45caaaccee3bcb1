/*
 * Drives the "mine" tab of the seeker home against the stub server's store. seeker() writes a
 * profile whose name_checked and ident fields set the real-name state, and openMine() opens the
 * home and waits for that profile's name. tab, shown, tap and opened then read or tap views inside
 * the MineFragment's own view. Tests cover the counts drawn from store tables, the real-name gate
 * that answers gated entries with a dialog, and the screen and extras each entry starts.
 */
package com.ixvera.yingepin.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.HunterHomeActivity;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.ui.mine.activity.AuthActivity;
import com.ixvera.yingepin.ui.mine.activity.ChattedActivity;
import com.ixvera.yingepin.ui.mine.bean.HunterInfoBean;
import com.ixvera.yingepin.ui.mine.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.ChatApi;
import stubserver.Store;

public class MineTest extends AppTestBase {

    /**
     * The profile is built as JSON text. Per the tests below, nameChecked 1 shows "已认证", 0 with an
     * ident shows "等待审核", and 0 with an empty ident shows "暂未认证".
     */
    private static Store.Account seeker(int nameChecked, String ident) {
        Store.Account a = login(1);
        a.profile = JSON.parseObject("{uid:'" + a.id + "',real_name:'韩梅梅',user_photo:'',name_checked:" + nameChecked
                + ",ident:'" + ident + "'}");
        return a;
    }

    /** The job seeker's home with the "mine" tab shown and loaded. */
    private static HunterHomeActivity openMine() {
        HunterHomeActivity home = Robolectric.buildActivity(HunterHomeActivity.class).setup().get();
        click(home, R.id.tab_mine);
        // Waits until the fragment is attached and the profile name has loaded, so later shown()
        // calls never read a null tab view.
        waitFor(() -> tab(home) != null && shown(home, R.id.tv_nick).equals("韩梅梅"));
        return home;
    }

    /**
     * Returns the view of the first MineFragment among the home's fragments, or null while none is
     * attached.
     */
    private static View tab(HunterHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Throws if the tab is not attached yet or if the id does not name a TextView.
     */
    private static String shown(HunterHomeActivity home, int id) {
        return ((TextView) tab(home).findViewById(id)).getText().toString();
    }

    /**
     * Earlier started intents are cleared so a stale one is never taken for this tap's result. The
     * looper is idled so the click handler runs. A null result means the tap started nothing right
     * away, as when a gate dialog shows instead.
     */
    private static Intent tap(HunterHomeActivity home, int id) {
        shadowOf(home).clearNextStartedActivities();
        tab(home).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Falls back to waitForStarted when the screen is started only after a later step, then checks
     * the target class by name.
     */
    private static Intent opened(HunterHomeActivity home, int id, Class<?> screen) {
        Intent started = tap(home, id);
        Intent next = started != null ? started : waitForStarted(home);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void tabShowsTheSeekerAndItsCountsFromTheStore() {
        Store.Account a = seeker(1, "11010119900307123X");
        // The post count of 2 is this send_resume row plus the partjob_apply row below; both are
        // matched by the uid field.
        server.store().<JSONObject>table("send_resume").put("s" + a.id, JSON.parseObject("{uid:'" + a.id + "'}"));
        server.store().<JSONObject>table("partjob_apply").put("p" + a.id, JSON.parseObject("{uid:'" + a.id + "'}"));
        server.store().<JSONObject>table("interview").put("i" + a.id, JSON.parseObject("{uid:'" + a.id + "'}"));
        // This interview carries del_user:true and is expected to be left out, so the interview
        // count stays at 1.
        server.store().<JSONObject>table("interview").put("j" + a.id, JSON.parseObject("{uid:'" + a.id + "',del_user:true}"));
        // A conversation keyed "user-<id>|comp-9" gives the chat count of 1, and the two fav rows
        // below, keyed "<id>:<item>", give the collect count of 2.
        server.store().<JSONObject>table("conversation").put("user-" + a.id + "|comp-9", new JSONObject());
        server.store().<Object>table("job_fav").put(a.id + ":1", new JSONObject());
        server.store().<Object>table("partjob_fav").put(a.id + ":2", new JSONObject());
        HunterHomeActivity home = openMine();
        assertEquals("已认证", shown(home, R.id.tvRealNameStatus));
        assertEquals("开通会员", shown(home, R.id.tvVipStatus));
        // Waits on the collect count because the counts can arrive after the name that openMine
        // waited for.
        waitFor(() -> shown(home, R.id.tv_pos_collectCounts).equals("2"));
        assertEquals("2", shown(home, R.id.tv_my_postCounts));
        assertEquals("1", shown(home, R.id.tv_my_interviewCounts));
        assertEquals("1", shown(home, R.id.tv_my_hasChat));
    }

    @Test
    public void gatedEntriesAskForRealNameFirst() {
        seeker(0, "");
        HunterHomeActivity home = openMine();
        assertEquals("暂未认证", shown(home, R.id.tvRealNameStatus));
        // A null intent shows that the gate stopped the interview screen from opening.
        assertNull(tap(home, R.id.lyMyInterView));
        assertEquals("您还没有进行实名认证，是否前往认证？", ((TextView) popup(R.id.tv_content)).getText().toString());
        popup(R.id.tv_confirm).performClick();
        Intent auth = waitForStarted(home);
        assertEquals(AuthActivity.class.getName(), auth.getComponent().getClassName());
        // The default of 9 makes a missing extra fail; -1 is the "not verified" status.
        assertEquals(-1, auth.getIntExtra("status", 9));
    }

    @Test
    public void underReviewTheGateOpensTheStateWithTheBean() {
        seeker(0, "11010119900307123X");
        HunterHomeActivity home = openMine();
        assertEquals("等待审核", shown(home, R.id.tvRealNameStatus));
        assertNull(tap(home, R.id.ly_online_resume));
        assertEquals("实名认证中，是否前往查看状态？", ((TextView) popup(R.id.tv_content)).getText().toString());
        popup(R.id.tv_confirm).performClick();
        Intent auth = waitForStarted(home);
        assertEquals(0, auth.getIntExtra("status", 9));
        // The bean handed to AuthActivity carries the profile's ident.
        assertEquals("11010119900307123X", ((HunterInfoBean) auth.getSerializableExtra("bean")).getIdent());
    }

    @Test
    public void underReviewTheGateStillOpensAfterARefreshFindsNoProfile() throws Exception {
        Store.Account a = seeker(0, "11010119900307123X");
        HunterHomeActivity home = openMine();
        // Removes the profile under the store's lock, so the next tab refresh finds no profile.
        synchronized (server.store()) {
            a.profile = null;
        }
        // Leaving the tab and selecting it again reloads it, and settleCalls lets that request
        // finish before the tap. The gate must still open AuthActivity with status 0.
        click(home, R.id.tab_news);
        click(home, R.id.tab_mine);
        settleCalls();
        assertNull(tap(home, R.id.ly_online_resume));
        popup(R.id.tv_confirm).performClick();
        assertEquals(0, waitForStarted(home).getIntExtra("status", 9));
    }

    @Test
    public void entriesOpenTheirScreensWithTheExtrasTheTabSends() {
        seeker(1, "11010119900307123X");
        HunterHomeActivity home = openMine();
        // A verified account's auth entry sends status 1.
        assertEquals(1, opened(home, R.id.rl_auth, AuthActivity.class).getIntExtra("status", 9));
        assertEquals("about", opened(home, R.id.ly_us, com.ixvera.yingepin.ui.mine.activity.wallet.WithdrawTipsActivity.class).getStringExtra("type"));
        assertEquals("意见反馈", opened(home, R.id.ly_fead_back, com.ixvera.yingepin.ui.home.ReportActivity.class).getStringExtra("title"));
        assertEquals("service", opened(home, R.id.ly_service, com.ixvera.yingepin.ui.message.ChatActivity.class).getStringExtra("id"));
        opened(home, R.id.rl_user_info, com.ixvera.yingepin.ui.mine.fragment.UserInfoActivity.class);
        opened(home, R.id.lyMyInterView, com.ixvera.yingepin.ui.mine.activity.MyInterviewActivity.class);
        opened(home, R.id.lyPost, com.ixvera.yingepin.ui.mine.activity.MyPostActivity.class);
        opened(home, R.id.ly_online_resume, com.ixvera.yingepin.ui.mine.activity.EditResumeActivity.class);
        opened(home, R.id.lyVip, com.ixvera.yingepin.ui.mine.activity.HunterVipCenterActivity.class);
        opened(home, R.id.ly_pos_collect, com.ixvera.yingepin.ui.mine.activity.MyPostCollectActivity.class);
        opened(home, R.id.ly_hunter_intention, com.ixvera.yingepin.ui.mine.activity.HunterIntentionListActivity.class);
        opened(home, R.id.ly_Wallet, com.ixvera.yingepin.ui.mine.activity.wallet.MyWalletActivity.class);
        opened(home, R.id.ly_help, com.ixvera.yingepin.ui.mine.activity.HelpActivity.class);
        opened(home, R.id.ly_invite_reg, com.ixvera.yingepin.ui.mine.activity.InviteRegActivity.class);
        opened(home, R.id.ly_setting, com.ixvera.yingepin.ui.mine.activity.setting.SettingActivity.class);
        opened(home, R.id.ly_collect_com, com.ixvera.yingepin.ui.mine.activity.CollectComActivity.class);
        opened(home, R.id.ly_privacyComp, com.ixvera.yingepin.ui.mine.activity.UnLikeCompActivity.class);
        opened(home, R.id.lyhasChat, ChattedActivity.class);
    }

    @Test
    public void chattedListOpensTheChatWithTheRecruiter() {
        Store.Account a = seeker(1, "11010119900307123X");
        Store.Account comp = server.store().createAccount(newPhone(), "secret1", 2);
        comp.company = JSON.parseObject("{comp_name:'星河科技',logo:''}");
        // Adds a conversation between the company's chat user and the seeker's chat user to the
        // store.
        ChatApi.conv(server.store(), ChatApi.chatUser(comp), ChatApi.chatUser(a));
        // ChattedActivity is built from the intent the tab's lyhasChat entry produced, so it
        // starts with exactly the extras the tab sends.
        ChattedActivity chatted = Robolectric.buildActivity(ChattedActivity.class, opened(openMine(), R.id.lyhasChat, ChattedActivity.class)).setup().get();
        assertEquals("星河科技", ((TextView) row(chatted, R.id.rv_all, 0).findViewById(R.id.tv_name)).getText().toString());
        clickRow(chatted, R.id.rv_all, 0);
        Intent chat = waitForStarted(chatted);
        // The chat id is "comp-" plus the company account id, and the title is the company name.
        assertEquals("comp-" + comp.id, chat.getStringExtra("id"));
        assertEquals("星河科技", chat.getStringExtra("title"));
    }
}
