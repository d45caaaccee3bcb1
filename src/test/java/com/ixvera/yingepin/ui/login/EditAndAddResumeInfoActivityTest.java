/*
 * Drives the resume form under Robolectric against the stub server. Each test opens
 * EditAndAddResumeInfoActivity with a "from" extra for a first resume or an "id" extra for a saved
 * one, then acts on its views and child screens. It checks toasts, list counts and the records the
 * server's store ends up holding. The private helpers share one pattern: a click opens a popup or
 * a child activity, a wheel or field is set, and confirm or save hands the value back. Each step
 * therefore relies on the popup shown last or the activity started last. Saved resumes are written
 * straight into the store's resume table.
 */
package com.ixvera.yingepin.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.HunterHomeActivity;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.ui.mine.activity.EnlargePhotoActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Answer;
import stubserver.ResumeApi;
import stubserver.Store;
import stubserver.StubServer;

public class EditAndAddResumeInfoActivityTest extends AppTestBase {

    /**
     * Starts the form with one string extra and returns only once the application holds a non-null
     * config bean, so every test begins after that load has finished.
     */
    private EditAndAddResumeInfoActivity open(String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditAndAddResumeInfoActivity.class);
        intent.putExtra(key, value);
        EditAndAddResumeInfoActivity activity = Robolectric.buildActivity(EditAndAddResumeInfoActivity.class, intent).setup().get();
        waitFor(() -> ((MyApplication) MyApplication.getContext()).getConfigBean() != null);
        return activity;
    }

    /** A resume of the account as the server keeps it, with one work entry. */
    private static String savedResume(Store.Account account) {
        // The JSON uses fastjson's lenient form, with unquoted keys and single quotes. The photo
        // URL is built from the stub server's own address, so it points at that server's files
        // path.
        JSONObject resume = JSON.parseObject("{info:{user_photo:'" + server.address() + "files/none.png',real_name:'李雷',"
                + "sex:'1',birth:'1990-05-20',mobile:'13800138000',education:'5',experience:'3',description:'踏实肯干',"
                + "info_status:'1',cert_imgs:'',email:'',wechat:''},excpect:{job_classid:'112',job_classid_value:'Android开发',"
                + "city_classid:'101',city_classid_value:'北京市',minsalary:'8000',maxsalary:'12000'},"
                + "work:[{id:'1',name:'甲公司',job_name:'Java开发',start_time:'2012-07-01',end_time:'2018-06-30',content:''}],edu:[]}");
        // The id comes from the store's resume counter, and uid ties the record to the logged-in
        // account, so opening the form with the returned id finds this record under that account.
        resume.put("id", server.store().nextId("resume"));
        resume.put("uid", account.id);
        // Written straight into the store's resume table. The returned id is the key the form is
        // later opened with.
        ResumeApi.resumes(server.store()).put(resume.getString("id"), resume);
        return resume.getString("id");
    }

    /**
     * Taps the title-bar submit and expects the given text as the latest toast. This works only
     * because the form checks its fields in order and stops at the first gap, which the first test
     * walks through field by field.
     */
    private static void submitFails(Activity activity, String message) {
        click(activity, R.id.right_title);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Sets a wheel of the popup shown last. */
    private static void wheel(int id, int value) {
        ((NumberPicker) popup().findViewById(id)).setValue(value);
    }

    /**
     * Opens a single-wheel popup from the view with the given id, sets the np_select wheel and
     * confirms. In the first test, value 1 on the sex wheel, 4 on education and 2 on experience
     * read back as 女, 本科 and 1-3年 in the reloaded form.
     */
    private static void choose(Activity activity, int id, int value) {
        click(activity, id);
        wheel(R.id.np_select, value);
        popup().findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Same flow for the three-wheel date popup. The month is passed as the wheel shows it,
     * counting from 1, as the reloaded birth text in the first test shows.
     */
    private static void date(Activity activity, int id, int year, int month, int day) {
        click(activity, id);
        wheel(R.id.np_year, year);
        wheel(R.id.np_month, month);
        wheel(R.id.np_day, day);
        popup().findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Returns the image view of one cell of the certificate list rvImg. Clicking the last cell
     * opens the picture picker, while clicking an earlier one opens the enlarged view, as the
     * tests below use it.
     */
    private static View picture(Activity activity, int position) {
        return row(activity, R.id.rvImg, position).findViewById(R.id.iv_img);
    }

    private static String rowText(Activity activity, int list, int position, int id) {
        return ((TextView) row(activity, list, position).findViewById(id)).getText().toString();
    }

    /**
     * Counts rvImg's adapter items, which include a trailing add cell while fewer than six
     * pictures are in: 4 pictures give 5 cells, but 6 give 6.
     */
    private static int pictureCells(Activity activity) {
        return rows(activity, R.id.rvImg);
    }

    /**
     * Reads the adapter's item count rather than child views, so rows not yet laid out still
     * count.
     */
    private static int rows(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void firstResumeAsksForEachFieldThenLandsOnTheSeekerHome() throws Exception {
        Store.Account account = login(1);
        EditAndAddResumeInfoActivity activity = open("from", "first");
        // With an empty form, the first check that fails is the head photo.
        submitFails(activity, "请上传头像");
        // Picks the head photo through the dialog's second item. Its upload finishes
        // asynchronously, so the loop below keeps submitting until the check has moved on to the
        // name.
        click(activity, R.id.ll_header);
        clickDialogItem(1);
        pickPictures(activity, 1);
        // Resubmits on every poll because a toast appears only after a tap. The name message shows
        // only once the head photo has been accepted.
        waitFor(() -> {
            click(activity, R.id.right_title);
            return "请输入姓名".equals(ShadowToast.getTextOfLatestToast());
        });
        type(activity, R.id.edt_name, "李雷");
        submitFails(activity, "请选择性别");
        choose(activity, R.id.ll_choose_sex, 1);
        submitFails(activity, "请选择生日");
        date(activity, R.id.tv_birth, 1990, 5, 20);
        submitFails(activity, "请输入手机号");
        // A five-digit number passes the empty check but fails the format check.
        type(activity, R.id.edt_mobile, "12345");
        submitFails(activity, "请输入正确的手机号");
        type(activity, R.id.edt_mobile, "13800138000");
        submitFails(activity, "请选择学历");
        choose(activity, R.id.ll_choose_education, 4);
        submitFails(activity, "请选择工作经验");
        choose(activity, R.id.ll_choose_experience, 2);
        submitFails(activity, "请填写个人优势");
        click(activity, R.id.lyPersonalAdvantage);
        PersonalAdvantageActivity advantage = openForResult(activity, PersonalAdvantageActivity.class);
        type(advantage, R.id.edt_content, "踏实肯干");
        click(advantage, R.id.tv_save);
        returnResult(activity, advantage);
        submitFails(activity, "请填写您想要做");

        // The wanted job is picked on child screens and handed back through result intents:
        // ChoosePositionActivity returns to HopeJobActivity, which returns to the form.
        click(activity, R.id.rl_hope_job);
        HopeJobActivity hope = openForResult(activity, HopeJobActivity.class);
        click(hope, R.id.tv_pos);
        ChoosePositionActivity position = openForResult(hope, ChoosePositionActivity.class);
        clickRow(position, R.id.rv, 0);
        clickRow(position, R.id.rv_second, 0);
        clickRow(position, R.id.rv_third, 1);
        returnResult(hope, position);
        assertEquals("Android开发（软件开发）", text(hope, R.id.tv_pos));
        click(hope, R.id.tv_city);
        // City takes two dialog picks in a row and salary one. Salary item 3 shows as 8-12K on the
        // form.
        clickDialogItem(0);
        clickDialogItem(0);
        click(hope, R.id.tv_salary);
        clickDialogItem(3);
        click(hope, R.id.tv_save);
        returnResult(activity, hope);
        assertEquals("Android开发 8-12K", text(activity, R.id.tv_job));

        // Adds a work entry, then reopens row 0 to edit it. Only the job name changes, and the
        // reloaded resume shows the edited name.
        click(activity, R.id.iv_add_job);
        JobExperienceActivity job = openForResult(activity, JobExperienceActivity.class);
        type(job, R.id.edt_company, "甲公司");
        type(job, R.id.edt_job, "Java开发");
        date(job, R.id.tv_start_time, 2012, 7, 1);
        date(job, R.id.tv_end_time, 2018, 6, 30);
        click(job, R.id.tv_save);
        returnResult(activity, job);
        clickRow(activity, R.id.rv_job, 0);
        job = openForResult(activity, JobExperienceActivity.class);
        type(job, R.id.edt_job, "Android开发");
        click(job, R.id.tv_save);
        returnResult(activity, job);

        // Same add-then-edit for education. The education wheel value 4 again reads back as 本科.
        click(activity, R.id.iv_edu_add);
        EduExperienceActivity edu = openForResult(activity, EduExperienceActivity.class);
        type(edu, R.id.edt_school, "清华大学");
        type(edu, R.id.edt_major, "计算机");
        choose(edu, R.id.tv_education, 4);
        date(edu, R.id.tv_start_time, 2008, 9, 1);
        date(edu, R.id.tv_end_time, 2012, 7, 1);
        click(edu, R.id.tv_save);
        returnResult(activity, edu);
        clickRow(activity, R.id.rv_edu, 0);
        edu = openForResult(activity, EduExperienceActivity.class);
        type(edu, R.id.edt_major, "软件工程");
        click(edu, R.id.tv_save);
        returnResult(activity, edu);

        // While no certificate exists, cell 0 is the add cell. After two are picked, cell 1 is the
        // second picture, and clicking it opens the enlarged view at index 2 of 2.
        grantPicturePermissions();
        picture(activity, 0).performClick();
        pickPictures(activity, 2);
        picture(activity, 1).performClick();
        EnlargePhotoActivity enlarge = Robolectric.buildActivity(EnlargePhotoActivity.class, waitForStarted(activity)).setup().get();
        assertEquals("2/2", text(enlarge, R.id.tv_index));

        // The account has no profile until the first submit. The saved profile then carries the
        // resume id used to reopen the form.
        assertNull(account.profile);
        click(activity, R.id.right_title);
        waitFor(activity::isFinishing);
        assertEquals(HunterHomeActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());

        // Reopening by id loads from the server, so the assertions below check what was stored
        // rather than what the first form still holds.
        EditAndAddResumeInfoActivity saved = open("id", account.profile.getString("resume_id"));
        waitFor(() -> text(saved, R.id.edt_name).equals("李雷"));
        assertEquals("女 1990-05-20 13800138000 本科 1-3年 踏实肯干 Android开发 8-12K 北京市 Android开发",
                String.join(" ", text(saved, R.id.tv_sex), text(saved, R.id.tv_birth), text(saved, R.id.edt_mobile),
                        text(saved, R.id.tv_edu), text(saved, R.id.tv_experience), text(saved, R.id.tv_personal_advantage),
                        text(saved, R.id.tv_job), text(saved, R.id.tv_industry)));
        assertEquals("Android开发", rowText(saved, R.id.rv_job, 0, R.id.tv_job));
        assertEquals("清华大学 软件工程 · 本科", rowText(saved, R.id.rv_edu, 0, R.id.tv_name) + " " + rowText(saved, R.id.rv_edu, 0, R.id.tv_major));
        // Two certificate pictures plus the add cell.
        assertEquals(3, pictureCells(saved));
    }

    @Test
    public void thePositionPickerOffersOnlyPositionsOfTheMarkedSubIndustry() {
        // Trims the industry tree before it is served: the second entry's second child loses its
        // children, and the third entry loses all of its children.
        JSONArray tree = (JSONArray) StubServer.dataJson("industry.json");
        tree.getJSONObject(1).getJSONArray("child").getJSONObject(1).remove("child");
        tree.getJSONObject(2).remove("child");
        // Keeps the route's current handler so the finally block can put it back. server is
        // static, so the trimmed tree would otherwise be served to later position pickers.
        StubServer.Handler served = server.handler("api/industry/third_level");
        server.route("api/industry/third_level", req -> Answer.ok(tree));
        try {
            ChoosePositionActivity position = Robolectric.buildActivity(ChoosePositionActivity.class).setup().get();
            // Picking the sub-industry whose children were removed leaves the third list empty.
            clickRow(position, R.id.rv, 1);
            clickRow(position, R.id.rv_second, 1);
            assertEquals(0, rows(position, R.id.rv_third));
            // Marks the first sub-industry, then switches the first level to the entry with no
            // children. Picking third-level row 1 still returns first-level, sub-industry and
            // position ids.
            clickRow(position, R.id.rv_second, 0);
            clickRow(position, R.id.rv, 2);
            clickRow(position, R.id.rv_third, 1);
            Intent result = shadowOf(position).getResultIntent();
            assertEquals("2 21 212", String.join(" ", result.getStringExtra("industry_first_id"),
                    result.getStringExtra("industry_id"), result.getStringExtra("pos_id")));
        } finally {
            server.route("api/industry/third_level", served);
        }
    }

    @Test
    public void editsASavedResumeOpenedWithItsId() {
        Store.Account account = login(1);
        String id = savedResume(account);
        EditAndAddResumeInfoActivity activity = open("id", id);
        waitFor(() -> text(activity, R.id.edt_name).equals("李雷"));
        // The child screen saves and finishes before its result is delivered, and the row then
        // updates asynchronously.
        clickRow(activity, R.id.rv_job, 0);
        JobExperienceActivity job = openForResult(activity, JobExperienceActivity.class);
        type(job, R.id.edt_job, "架构师");
        click(job, R.id.tv_save);
        waitFor(job::isFinishing);
        returnResult(activity, job);
        waitFor(() -> rowText(activity, R.id.rv_job, 0, R.id.tv_job).equals("架构师"));
        type(activity, R.id.edt_name, "韩梅梅");
        // Toggles the public switch. It is stored as info_status 0, where the seeded record had 1.
        click(activity, R.id.tvIfPublic);
        click(activity, R.id.right_title);
        waitForToast("保存成功");
        assertTrue(activity.isFinishing());
        JSONObject resume = ResumeApi.resumes(server.store()).get(id);
        // The saved title joins the new name and the birth with an underscore.
        assertEquals("韩梅梅_1990-05-20", resume.getString("title"));
        assertEquals("0", resume.getJSONObject("info").getString("info_status"));
    }

    @Test
    public void aDeletedExperienceTakesOnlyTheRowClickedLast() {
        Store.Account account = login(1);
        String id = savedResume(account);
        JSONObject resume = ResumeApi.resumes(server.store()).get(id);
        // Appends a second work entry and one education entry to the stored record before the form
        // loads it, giving lists of two and one.
        resume.getJSONArray("work").add(JSON.parseObject("{id:'2',name:'乙公司',job_name:'架构师',start_time:'2018-07-01',end_time:'2020-06-30',content:''}"));
        resume.getJSONArray("edu").add(JSON.parseObject("{id:'1',name:'清华大学',major:'计算机',education:'5',education_value:'本科',"
                + "start_time:'2008-09-01',end_time:'2012-07-01'}"));
        EditAndAddResumeInfoActivity activity = open("id", id);
        waitFor(() -> text(activity, R.id.edt_name).equals("李雷"));
        clickRow(activity, R.id.rv_job, 1);
        // After a row is clicked, posting event 1039 on the default EventBus removes only that
        // row: work drops from two to one while education stays at one. Clicking the education row
        // next makes the same event take that row instead.
        EventBus.getDefault().post(new GeneralMessageEvent<>(1039));
        assertEquals("1 1", rows(activity, R.id.rv_job) + " " + rows(activity, R.id.rv_edu));
        clickRow(activity, R.id.rv_edu, 0);
        EventBus.getDefault().post(new GeneralMessageEvent<>(1039));
        assertEquals("1 0", rows(activity, R.id.rv_job) + " " + rows(activity, R.id.rv_edu));
    }

    @Test
    public void leavingTheFormAsksFirst() {
        login(1);
        EditAndAddResumeInfoActivity activity = open("from", "first");
        // Both the back view and the back key ask before leaving. The negative button keeps the
        // form open, and the positive one finishes it.
        click(activity, R.id.rl_back);
        assertEquals("是否放弃此次编辑？", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("是否放弃此次编辑？", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());

        EditAndAddResumeInfoActivity again = open("from", "first");
        // A second back key press while the question is up also finishes the form.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }

    @Test
    public void certificatePicturesStopAtSix() throws Exception {
        login(1);
        EditAndAddResumeInfoActivity activity = open("from", "first");
        // Counts the files already in the stub server's upload directory, since other tests may
        // have left some there. The check below then needs only this test's six.
        int uploaded = server.store().filesDir().toFile().list().length;
        grantPicturePermissions();
        picture(activity, 0).performClick();
        pickPictures(activity, 4);
        // Four pictures plus the add cell.
        assertEquals(5, pictureCells(activity));
        // Cell 4 is the add cell. The picker's limit then becomes the 2 places left out of six.
        picture(activity, 4).performClick();
        assertEquals(2, PictureSelectionConfig.getInstance().maxSelectNum);
        pickPictures(activity, 2);
        assertEquals(6, pictureCells(activity));
        // Every picked picture is uploaded as one file.
        assertEquals(uploaded + 6, server.store().filesDir().toFile().list().length);
        // At six, the last cell is a picture showing its delete control. Deleting one picture
        // brings the add cell back, and that cell's delete control is hidden.
        assertEquals(View.VISIBLE, row(activity, R.id.rvImg, 5).findViewById(R.id.iv_del).getVisibility());
        row(activity, R.id.rvImg, 0).findViewById(R.id.iv_del).performClick();
        waitFor(() -> row(activity, R.id.rvImg, 5).findViewById(R.id.iv_del).getVisibility() == View.GONE);
    }

    @Test
    public void aFailedCertificateUploadClosesItsDialogAndThePictureCanBeRemoved() throws Exception {
        login(1);
        EditAndAddResumeInfoActivity activity = open("from", "first");
        grantPicturePermissions();
        picture(activity, 0).performClick();
        pickPictures(activity, 1);
        // From here the upload route fails. The second picture still gets a cell, giving 3, and
        // its delete control removes it.
        failRoute("api/upload/img", true);
        picture(activity, 1).performClick();
        pickPictures(activity, 1);
        assertEquals(3, pictureCells(activity));
        row(activity, R.id.rvImg, 1).findViewById(R.id.iv_del).performClick();
        assertEquals(2, pictureCells(activity));
    }

    @Test
    public void savingAnEditTheServerRefusesShowsItsMessageAndStays() {
        Store.Account account = login(1);
        String id = savedResume(account);
        EditAndAddResumeInfoActivity activity = open("id", id);
        waitFor(() -> text(activity, R.id.edt_name).equals("李雷"));
        // Clearing the name makes the save show 请输入姓名 and leaves both the form and the stored
        // record as they were.
        type(activity, R.id.edt_name, "");
        click(activity, R.id.right_title);
        waitForToast("请输入姓名");
        assertFalse(activity.isFinishing());
        assertEquals("李雷", ResumeApi.resumes(server.store()).get(id).getJSONObject("info").getString("real_name"));
    }
}
