/*
 * Tests for the report and feedback screen, the feedback records, the seeker's own info and a
 * company's comments. Accounts come from the seeker and company helpers of the detail-screen
 * tests. Screens are driven through their views, and the results are checked in the stub store's
 * reports and comments tables and in account profiles. List rows are laid out by hand before
 * clicking, since an unmeasured RecyclerView has no view holders.
 */
package com.ixvera.yingepin.ui.home;

import static com.ixvera.yingepin.ui.home.DetailScreensTest.company;
import static com.ixvera.yingepin.ui.home.DetailScreensTest.window;
import static com.ixvera.yingepin.ui.home.DetailScreensTest.seeker;
import static com.ixvera.yingepin.ui.mine.WalletTest.pullAndSettle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvera.yingepin.ui.mine.activity.setting.FeedbackRecordActicity;
import com.ixvera.yingepin.ui.mine.fragment.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.List;

import stubserver.Store;

/**
 * Report and feedback (ReportActivity), the feedback records, my info, and company comments.
 */
public class ReportAndProfileTest extends AppTestBase {

    /**
     * Opens the screen with the given title and an optional to_uid extra, and waits for all 6
     * reasons to load.
     */
    private static ReportActivity report(String title, String toUid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra("title", title);
        if (toUid != null) {
            intent.putExtra("to_uid", toUid);
        }
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvReason);
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        return a;
    }

    /** Taps the row, laid out first so that it has a view. */
    private static void clickRow(RecyclerView rv, int position) {
        // Width is exactly 1000; a height spec of 0 is UNSPECIFIED mode, and the 5000-pixel layout
        // gives every row room for a view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1000, 5000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Reports are filtered by the reporter's uid, so reports by other accounts do not count.
     */
    private static List<Object> reports(Store.Account me) {
        List<Object> list = new java.util.ArrayList<>();
        for (Object o : server.store().table("reports").values()) {
            if (me.id.equals(((JSONObject) o).getString("uid"))) {
                list.add(o);
            }
        }
        return list;
    }

    @Test
    public void reportACompanyWithReasonTextAndPictures() throws Exception {
        Store.Account comp = company("辛公司");
        Store.Account me = seeker(1);
        // The target is passed with a "comp-" prefix; the assertion below expects the stored
        // to_uid to be the bare company id.
        ReportActivity a = report("举报", "comp-" + comp.id);
        click(a, R.id.btn_submit);
        // Submitting is blocked first for the missing reason, then for the missing text, in that
        // order.
        waitForToast("请选择举报类型");
        clickRow(a.findViewById(R.id.rvReason), 0);
        click(a, R.id.btn_submit);
        waitForToast("请输入举报内容");

        grantPicturePermissions();
        // Row 0 is the add cell. After one picture it moves to row 1, so two picks of 1 and 2
        // pictures give 3 pictures plus the add cell, 4 items.
        clickRow(a.findViewById(R.id.rv_images), 0);
        pickPictures(a, 1);
        clickRow(a.findViewById(R.id.rv_images), 1);
        pickPictures(a, 2);
        RecyclerView images = a.findViewById(R.id.rv_images);
        waitFor(() -> images.getAdapter().getItemCount() == 4);

        type(a, R.id.edt_duty, "发布虚假职位");
        click(a, R.id.btn_submit);
        waitFor(() -> window(R.id.tv_content) != null
                && "提交成功，管理员会及时处理".equals(((TextView) window(R.id.tv_content)).getText().toString()));
        JSONObject r = (JSONObject) reports(me).get(0);
        // Reason row 0 is stored as the type 虚假信息.
        assertEquals("虚假信息", r.getString("type"));
        assertEquals(comp.id, r.getString("to_uid"));
        String[] thumbs = r.getString("thumb").split(",");
        // One thumb per uploaded picture, comma-joined in pick order.
        assertEquals(3, thumbs.length);
        // the second pick's second picture (pickPictures writes its index as the last byte)
        String last = thumbs[2].substring(thumbs[2].lastIndexOf('/') + 1);
        assertEquals(1, Files.readAllBytes(server.store().filesDir().resolve(last))[4]);
        // Confirming the success dialog closes the screen.
        window(R.id.tv_confirm).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFailedUploadClosesTheLoadingAndKeepsTheUploadedPictures() throws Exception {
        seeker(1);
        // No to_uid extra, so the report has no target.
        ReportActivity a = report("举报", null);
        RecyclerView images = a.findViewById(R.id.rv_images);
        grantPicturePermissions();
        clickRow(images, 0);
        pickPictures(a, 1);
        failRoute("api/upload/img", false);
        clickRow(images, 1);
        pickPictures(a, 2);
        // The second pick's upload fails and the server error is shown as a toast.
        waitForToast("服务器错误");
        failRoute("api/upload/img", true);
        clickRow(images, 1);
        pickPictures(a, 1);
        // After the failure and one more pick, the grid must hold 2 items.
        assertEquals(2, images.getAdapter().getItemCount());
    }

    @Test
    public void withoutATitleTheScreenReports() {
        seeker(1);
        // With no extras at all, the title falls back to 举报 and the report text field is shown.
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class).setup().get();
        assertEquals("举报", text(a, R.id.tv_act_title));
        assertEquals(View.VISIBLE, a.findViewById(R.id.edt_duty).getVisibility());
    }

    @Test
    public void feedbackIsListedInTheRecords() {
        Store.Account me = seeker(1);
        ReportActivity a = report("意见反馈", null);
        // The 意见反馈 title switches to the feedback text field.
        assertEquals(View.VISIBLE, a.findViewById(R.id.edt_feedback).getVisibility());
        clickRow(a.findViewById(R.id.rvReason), 4);
        click(a, R.id.btn_submit);
        waitForToast("请输入反馈内容");
        type(a, R.id.edt_feedback, "希望增加夜间模式");
        click(a, R.id.btn_submit);
        waitFor(() -> reports(me).size() == 1);
        // Without a target, to_uid is stored as an empty string.
        assertEquals("", ((JSONObject) reports(me).get(0)).getString("to_uid"));

        click(a, R.id.right_title);
        // The right title button opens the records screen, built here from the same intent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FeedbackRecordActicity.class.getName(), next.getComponent().getClassName());
        FeedbackRecordActicity records = Robolectric.buildActivity(FeedbackRecordActicity.class, next).setup().get();
        View row = row(records, R.id.rv_content, 0);
        assertEquals("反馈类型：功能建议", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        // A record with no reply hides its reply block.
        assertEquals(View.GONE, row.findViewById(R.id.ll_reply).getVisibility());

        // one short page: load-more is off, and a failed refresh still stops
        assertFalse(((SmartRefreshLayout) records.findViewById(R.id.srl_refresh)).autoLoadMore());
        failRoute("api/feedback/list", false);
        // With the route failing, the pull must still settle and show the error; it is then pulled
        // again after the route is reset.
        pullAndSettle(records, R.id.srl_refresh, false);
        waitForToast("服务器错误");
        failRoute("api/feedback/list", true);
        pullAndSettle(records, R.id.srl_refresh, false);
    }

    @Test
    public void myInfoLoadsAndSaves() {
        Store.Account me = seeker(1);
        // Photo and birth are set before the screen opens, so its first load receives them.
        me.profile.put("user_photo", "http://127.0.0.1/a.png");
        me.profile.put("birth", "1990-1-2");
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The name and sex shown come from the profile seeker(1) creates.
        waitFor(() -> text(a, R.id.edt_name).equals("张三"));
        assertEquals("男", text(a, R.id.tv_sex));
        assertEquals(me.id, text(a, R.id.tv_Id));
        // An empty name must be refused before any request is made.
        type(a, R.id.edt_name, "");
        click(a, R.id.btn_save);
        waitForToast("请输入姓名");
        type(a, R.id.edt_name, "李四");
        click(a, R.id.btn_save);
        waitForToast("保存成功");
        // The save writes real_name into the account's stored profile and closes the screen.
        assertEquals("李四", me.profile.getString("real_name"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void companyCommentsShowAndALikeToggles() {
        Store.Account comp = company("壬公司");
        Store.Account me = seeker(1);
        // A comment with an empty stars array is seeded straight into the comments table under a
        // fresh id.
        JSONObject c = new JSONObject(true);
        c.put("id", server.store().nextId("comment"));
        c.put("comp_uid", comp.id);
        c.put("name", "面试者");
        c.put("content", "面试官很专业");
        c.put("score", 4.5);
        c.put("stars", new JSONArray());
        server.store().<JSONObject>table("comments").put(c.getString("id"), c);
        CompanyDetailActivity a = DetailScreensTest.open(CompanyDetailActivity.class, comp.id);
        RecyclerView rv = a.findViewById(R.id.rv_comment);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // The count label reads the number of comments in brackets.
        assertEquals("(1条)", text(a, R.id.tv_comment_num));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1000, 5000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_agree).performClick();
        // A like adds the seeker's id to the comment's stars array in the store.
        waitFor(() -> c.getJSONArray("stars").contains(me.id));
        waitFor(() -> {
            // Laying out again on each poll lets the rebound row show the new like count.
            rv.layout(0, 0, 1000, 5000);
            return "1".equals(((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_agree)).getText().toString());
        });
        click(a, R.id.tv_more_comment);
        Intent more = shadowOf(a).getNextStartedActivity();
        // The company score travels to the all-comments screen as a float extra.
        assertEquals(4.5f, more.getFloatExtra("score", 0), 0.01);
        CommentsActivity all = Robolectric.buildActivity(CommentsActivity.class, more).setup().get();
        // row() gets the first comment row of the all-comments list.
        row(all, R.id.rv_comment, 0);
    }
}
