package com.ixvera.yingepin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.ixvera.yingepin.manager.AccountManger;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.Answer;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Runs the app against the stand-in server, started once for the test JVM (per Robolectric
 * sandbox) and set as the app's base address.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final StubServer server = startServer();

    private static StubServer startServer() {
        try {
            StubServer s = StubServer.start(0);
            System.setProperty("yingepin.server", s.address());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int phones = 0;

    /** utilcode keeps its activity list in a static; each test has a new Application and an empty server. */
    @Before
    public void trackActivities() {
        Utils.init(RuntimeEnvironment.getApplication());
        server.store().clear();
        // The chat stand-in is a singleton too: the last test's login would answer this test's first chat calls.
        com.tencent.imsdk.v2.V2TIMManager.getInstance().logout(null);
        // ButterKnife's click guard is re-armed through the main looper, which the last test may not have idled.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Calls still running when a test ends are answered in it, not in the next test (the app's handler outlives each test). */
    @After
    public void settleCalls() throws Exception {
        java.lang.reflect.Field field = com.ixvera.yingepin.http.BaseOkHttpClient.class.getDeclaredField("client");
        field.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) field.get(null)).dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        do {
            while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end);
        failedRoutes.forEach(server::route);
    }

    private final Map<String, StubServer.Handler> failedRoutes = new HashMap<>();

    /**
     * Until the test ends the server refuses {@code path} with an error code, or, when {@code down},
     * closes the connection unanswered (the app sees a network failure).
     */
    protected void failRoute(String path, boolean down) {
        failedRoutes.putIfAbsent(path, server.handler(path));
        server.route(path, req -> {
            if (down) {
                throw new Error("connection dropped"); // escapes StubServer's catch, so it closes the exchange unanswered
            }
            throw Answer.fail("服务器错误");
        });
    }

    /** A phone number no other test uses. */
    protected static String newPhone() {
        return String.format("139%04d%04d", (int) (System.nanoTime() % 10000), ++phones);
    }

    /** Idles the main looper until the condition holds (the server answers on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Intent waitForStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new account of the role, logged in: its token and type kept as LoginActivity keeps them. */
    protected static Store.Account login(int utype) {
        Store.Account account = server.store().createAccount(newPhone(), "secret1", utype);
        AccountManger.getInstance().setUserToken(server.store().newToken(account));
        AccountManger.getInstance().setUserId(account.id);
        AccountManger.getInstance().setUserType(utype + "");
        AccountManger.getInstance().setUserPhone(account.mobile);
        return account;
    }

    /** A view of the popup shown last, or null while none shows it. */
    protected static View popup(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null ? null : p.getContentView().findViewById(id);
    }

    /** The content of the popup shown last. */
    protected static View popup() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static Dialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    protected static String dialogMessage() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    protected static void clickDialogButton(int which) {
        ((AlertDialog) dialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void clickDialogItem(int which) {
        ((AlertDialog) dialog()).getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of a list's row, once the list shows it. */
    protected static View row(Activity activity, int id, int position) {
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void clickRow(Activity activity, int id, int position) {
        row(activity, id, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What {@code from} started for a result last; taken from the list of all starts too. */
    private static ShadowActivity.IntentForResult startedForResult(Activity from) {
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /** Starts the screen that {@code from} started for a result, with the intent it sent. */
    protected static <T extends Activity> T openForResult(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult next = startedForResult(from);
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, next.intent).setup().get();
    }

    /** Hands the result {@code screen} finished with back to {@code to}. */
    protected static void returnResult(Activity to, Activity screen) {
        assertTrue(screen.isFinishing());
        shadowOf(to).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What XXPermissions asks before the picture picker opens. */
    protected static void grantPicturePermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Answers the picture picker {@code from} opened with pictures written to the cache, as PictureSelector returns them. */
    protected static void pickPictures(Activity from, int count) throws IOException {
        ShadowActivity.IntentForResult picker = startedForResult(from);
        List<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("pic", ".png", from.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            }
            LocalMedia m = new LocalMedia();
            m.setPath(file.getPath());
            m.setCompressed(true);
            m.setCompressPath(file.getPath());
            m.setMimeType("image/png");
            media.add(m);
        }
        shadowOf(from).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
        waitFor(() -> !dialog().isShowing()); // a batch uploads behind a loading dialog
        try {
            Thread.sleep(800); // PictureSelector does not open again within 800 ms
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
