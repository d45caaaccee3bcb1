/*
 * Checks a seeker's invite screen. It shows the code built from the account id and counts only
 * accounts whose extra "inviter" is that id. Each such account is listed with its phone masked to
 * the first three and last four digits (13712345678 becomes 137****5678) and its registration
 * date. Sharing to WeChat ends in a toast asking to install it.
 */
package com.ixvera.yingepin.ui.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.ui.mine.activity.InviteRegActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

public class InviteTest extends AppTestBase {

    @Test
    public void seekerSeesTheInviteCodeAndTheUsersInvited() {
        Store.Account a = login(1);
        Store.Account friend = server.store().createAccount("13712345678", "secret1", 1);
        friend.extra.put("inviter", a.id);
        friend.extra.put("reg_time", "2026-03-01");
        // This account has no inviter, so the count of 1 shows that unrelated accounts are left
        // out.
        server.store().createAccount(newPhone(), "secret1", 1);
        InviteRegActivity s = Robolectric.buildActivity(InviteRegActivity.class).setup().get();
        waitFor(() -> ("我的邀请码：" + a.id).equals(text(s, R.id.tv_code)));
        waitFor(() -> "已邀请 1 人".equals(text(s, R.id.tv_count)));
        assertEquals("137****5678", ((TextView) row(s, R.id.rv_invite, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2026-03-01", ((TextView) row(s, R.id.rv_invite, 0).findViewById(R.id.tv_date)).getText().toString());
        click(s, R.id.tv_invite);
        popup(R.id.ll_wechat).performClick();
        waitForToast("请先安装微信");
    }
}
