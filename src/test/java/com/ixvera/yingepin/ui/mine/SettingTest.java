/*
 * Drives the settings screen through Robolectric against the stub server. Each test logs in as a
 * seeker (1) or a recruiter (2) before it builds the screen. It then checks the role label, the
 * version, logout, switching role, the update check and download, cache clearing, and the screens
 * reached from about, feedback and privacy. Dialogs are answered through the latest shown dialog,
 * and started screens are read from the intent the settings screen fired.
 */
package com.ixvera.yingepin.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.fastjson.JSONArray;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.ui.home.ReportActivity;
import com.ixvera.yingepin.ui.login.LoginActivity;
import com.ixvera.yingepin.ui.mine.activity.PrivacySettingActivity;
import com.ixvera.yingepin.ui.mine.activity.setting.SettingActivity;
import com.ixvera.yingepin.ui.mine.activity.wallet.WithdrawTipsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.Answer;
import stubserver.Store;

public class SettingTest extends AppTestBase {

    /**
     * Builds a fresh settings screen through its whole lifecycle; the screen reads the logged-in
     * account, so call this only after login.
     */
    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void seekerSeesRoleVersionAndLogsOut() {
        login(1);
        SettingActivity s = open();
        assertEquals("应聘者", text(s, R.id.tv_type));
        assertEquals("V1.0", text(s, R.id.tv_version));
        click(s, R.id.tv_exit);
        assertEquals("确认退出登录吗？", dialogMessage());
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        // Logging out wipes the token to an empty string, and the screen both finishes itself and
        // starts login.
        assertEquals("", AccountManger.getInstance().getUserToken());
        assertTrue(s.isFinishing());
        assertEquals(LoginActivity.class.getName(), waitForStarted(s).getComponent().getClassName());
    }

    @Test
    public void switchingRoleOpensLoginForTheOtherSide() {
        login(2);
        SettingActivity s = open();
        assertEquals("招聘者", text(s, R.id.tv_type));
        // For a recruiter the privacy entry is hidden, so it is only reached in the seeker test
        // below.
        assertEquals(View.GONE, s.findViewById(R.id.tv_privacy_setting).getVisibility());
        click(s, R.id.lyChange);
        assertEquals("您当前的身份是招聘者", dialogMessage());
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        Intent intent = waitForStarted(s);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The "from" extra tells login which side to sign in as, and switching also clears the
        // current token.
        assertEquals("user", intent.getStringExtra("from"));
        assertEquals("", AccountManger.getInstance().getUserToken());
    }

    @Test
    public void updateCheckOffersTheServersNewestVersionAndDownloadsIt() {
        login(1);
        SettingActivity s = open();
        click(s, R.id.lyNewVersion);
        // The update check is asynchronous, so the positive button is pressed only once a dialog
        // carrying the server's release notes is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogMessage().contains("新增兼职报名管理"));
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        waitForToast("应聘 下载完成");
        // The APK is looked for in the external cache when one exists and in the internal cache
        // otherwise, matching where the download lands.
        File apk = new File(s.getExternalCacheDir() != null ? s.getExternalCacheDir() : s.getCacheDir(), "update.apk");
        assertTrue(apk.length() > 0);
    }

    @Test
    public void updateCheckWithNoPublishedVersionSaysUpToDate() {
        login(1);
        SettingActivity s = open();
        failRoute("api/app/version", false); // the real route is put back when the test ends
        // An empty version list is how the server answers "nothing published", which the screen
        // reports as already up to date.
        server.route("api/app/version", req -> Answer.ok(new JSONArray()));
        click(s, R.id.lyNewVersion);
        waitForToast("已是最新版本");
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        login(1);
        SettingActivity s = open();
        // Puts a 2048-byte file in the cache so there is something to clear; afterwards the size
        // label must read 0M and the folder must hold no files.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(s.getCacheDir(), "img.bin"))) {
            out.write(new byte[2048]);
        }
        click(s, R.id.rl_delete_cache);
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        waitForToast("清除成功");
        assertEquals("0M", text(s, R.id.tv_cache_size));
        assertEquals(0, s.getCacheDir().listFiles().length);
    }

    @Test
    public void aboutFeedbackAndPrivacyOpenTheirScreens() {
        Store.Account a = login(1);
        SettingActivity s = open();
        click(s, R.id.tv_about_us);
        // The about entry reuses the withdraw-tips screen, built here from the fired intent; its
        // content arrives from the server, so the test waits for it.
        WithdrawTipsActivity about = Robolectric.buildActivity(WithdrawTipsActivity.class, waitForStarted(s)).setup().get();
        assertEquals("关于我们", text(about, R.id.tv_act_title));
        waitFor(() -> text(about, R.id.tv_content).startsWith("应聘是一款"));
        click(s, R.id.tv_report);
        Intent report = waitForStarted(s);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("意见反馈", report.getStringExtra("title"));
        click(s, R.id.tv_privacy_setting);
        PrivacySettingActivity privacy = Robolectric.buildActivity(PrivacySettingActivity.class, waitForStarted(s)).setup().get();
        // The switch stays disabled until the current setting has loaded; one tap then stores "1"
        // for hide_resume on the account.
        SwitchCompat sw = privacy.findViewById(R.id.sw_hide_resume);
        waitFor(sw::isEnabled);
        sw.performClick();
        waitForToast("设置成功");
        assertEquals("1", a.extra.getString("hide_resume"));
    }
}
