/*
 * Robolectric tests for the company profile form, run against a stub server. A first-time profile
 * is checked field by field through toasts, then saved to the account and followed by the
 * recruiter home screen. Editing a saved profile asks for confirmation and ends on a result
 * screen. Other tests cover industry choice, the welfare tag and publicity picture limits, failed
 * uploads, and a config that is missing, late or lacks welfare tags. Helpers open the form with
 * string extras and wait for the welfare tags to appear.
 */
package com.ixvera.yingepin.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.CompanyMainActivity;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.ui.mine.activity.MapLocationActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Answer;
import stubserver.Store;
import stubserver.StubServer;

public class CompanyInfoActivityTest extends AppTestBase {

    /**
     * extras are key/value pairs. The method returns only once the welfare tag list has an
     * adapter, so tests begin with the tags in place.
     */
    private CompanyInfoActivity open(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyInfoActivity.class);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        CompanyInfoActivity activity = Robolectric.buildActivity(CompanyInfoActivity.class, intent).setup().get();
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.rv_tag)).getAdapter() != null);
        return activity;
    }

    /** A saved company as the server keeps it, opened the way the recruiter's "mine" page opens it. */
    private CompanyInfoActivity openSaved(Store.Account account) {
        // Puts a complete company record on the account before the form opens, so the form loads
        // it as a saved profile; the logo points at the stub server's files path.
        account.company = JSON.parseObject("{comp_name:'星河科技',shortname:'',certificate_no:'',trade:'22',trade_value:'证券',"
                + "comptype:'1',comptype_value:'民营',scale:'3',scale_value:'100-499人',financing:'4',financing_value:'B轮',"
                + "province:'浙江省',city:'杭州市',district:'西湖区',address:'文三路1号',map_x:'30.2595',map_y:'120.13',"
                + "contact:'王经理',telephone:'',linkjob:'',website:'',wechat:'',email:'',contents:'',welfare:'1',"
                + "welfare_value:'五险一金',logo:'" + server.address() + "files/none.png',certificate_img:'',publicity_img:[]}");
        // With comp_state and comp_audit set to "1", the form loads the saved profile and asks for
        // confirmation before saving.
        CompanyInfoActivity activity = open("comp_state", "1", "comp_audit", "1");
        waitFor(() -> text(activity, R.id.edt_company_name).equals("星河科技"));
        return activity;
    }

    /**
     * Taps save and expects the given message as the newest toast, meaning the form stopped at
     * that check.
     */
    private static void submitFails(CompanyInfoActivity activity, String message) {
        click(activity, R.id.right_title);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Taps a row of a list in the popup shown last. */
    private static void option(int list, int position) {
        ((ListView) popup().findViewById(list)).performItemClick(null, position, position);
    }

    /**
     * Counts the adapter's items, which include any add cell as well as the pictures.
     */
    private static int cells(CompanyInfoActivity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void firstProfileAsksForEachFieldThenLandsOnTheRecruiterHome() throws Exception {
        Store.Account account = login(2);
        CompanyInfoActivity activity = open("from", "first");
        // Each save attempt reports the first missing field, so every step below fills one field
        // and expects the toast for the next.
        submitFails(activity, "请输入公司名称");
        type(activity, R.id.edt_company_name, "星河科技");
        submitFails(activity, "请选择从事行业");
        click(activity, R.id.tv_industry);
        ChooseIndustryActivity industry = openForResult(activity, ChooseIndustryActivity.class);
        clickRow(industry, R.id.rv, 1);
        clickRow(industry, R.id.rv_second, 1);
        click(industry, R.id.right_title);
        returnResult(activity, industry);
        assertEquals("证券", text(activity, R.id.tv_industry));
        submitFails(activity, "请选择企业性质");
        click(activity, R.id.tv_company_type);
        option(R.id.lv_option, 0);
        submitFails(activity, "请选择企业规模");
        click(activity, R.id.tv_company_scale);
        option(R.id.lv_option, 2);
        submitFails(activity, "请选择融资阶段");
        click(activity, R.id.tv_company_stage);
        option(R.id.lv_option, 3);
        submitFails(activity, "请选择企业所在地区");
        click(activity, R.id.edt_address);
        // Province row 2 and district row 1 are expected to produce 浙江省/杭州市/西湖区 once confirmed.
        option(R.id.lv_province, 2);
        option(R.id.lv_district, 1);
        popup().findViewById(R.id.tv_sure).performClick();
        assertEquals("浙江省/杭州市/西湖区", text(activity, R.id.edt_address));
        submitFails(activity, "请输入联系人");
        type(activity, R.id.edt_contact, "王经理");
        submitFails(activity, "请上传公司LOGO");
        click(activity, R.id.riv_header);
        clickDialogItem(1);
        pickPictures(activity, 1);
        // The logo upload finishes asynchronously, so save is retried until the message moves on
        // to the company address.
        waitFor(() -> {
            click(activity, R.id.right_title);
            return "请选择公司地址".equals(ShadowToast.getTextOfLatestToast());
        });
        click(activity, R.id.ll_choose);
        MapLocationActivity map = openForResult(activity, MapLocationActivity.class);
        click(map, R.id.right_title);
        returnResult(activity, map);

        click(activity, R.id.riv_license);
        clickDialogItem(1);
        pickPictures(activity, 1);
        grantPicturePermissions();
        // Row 0 of the publicity list is the add cell. Two picked pictures plus the add cell make
        // three cells.
        clickRow(activity, R.id.rv_pic, 0);
        pickPictures(activity, 2);
        assertEquals(3, cells(activity, R.id.rv_pic));
        // Welfare rows 0 and 2 become the saved welfare_value "五险一金,年终奖".
        clickRow(activity, R.id.rv_tag, 0);
        clickRow(activity, R.id.rv_tag, 2);

        // Nothing reaches the account until the final save succeeds.
        assertNull(account.company);
        click(activity, R.id.right_title);
        waitFor(activity::isFinishing);
        assertEquals(CompanyMainActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        JSONObject company = account.company;
        assertEquals("星河科技 证券 民营 100-499人 B轮 王经理 五险一金,年终奖",
                String.join(" ", company.getString("comp_name"), company.getString("trade_value"), company.getString("comptype_value"),
                        company.getString("scale_value"), company.getString("financing_value"), company.getString("contact"),
                        company.getString("welfare_value")));
        // The address saved from the map step is expected to be the city followed by the district.
        assertEquals(company.getString("city") + company.getString("district"), company.getString("address"));
        assertTrue(company.getString("logo").startsWith(server.address()) && company.getString("certificate_img").startsWith(server.address()));
        assertEquals(2, company.getJSONArray("publicity_img").size());
    }

    @Test
    public void anIndustryWithoutSubIndustriesLeavesTheDrawerAsItWas() {
        // Removes the child list from the third top-level industry and serves the edited tree; the
        // original handler is restored in finally even if an assertion fails.
        JSONArray tree = (JSONArray) StubServer.dataJson("industry.json");
        tree.getJSONObject(2).remove("child");
        StubServer.Handler served = server.handler("api/industry/third_level");
        server.route("api/industry/third_level", req -> Answer.ok(tree));
        try {
            ChooseIndustryActivity industry = Robolectric.buildActivity(ChooseIndustryActivity.class).setup().get();
            clickRow(industry, R.id.rv, 1);
            // Tapping the childless entry must leave the second list as row 1 left it, so its row
            // 1 still gives id 22, "证券".
            clickRow(industry, R.id.rv, 2);
            clickRow(industry, R.id.rv_second, 1);
            click(industry, R.id.right_title);
            assertEquals("22 证券", shadowOf(industry).getResultIntent().getStringExtra("industry_id") + " "
                    + shadowOf(industry).getResultIntent().getStringExtra("industry_name"));
        } finally {
            server.route("api/industry/third_level", served);
        }
    }

    @Test
    public void editingASavedProfileWarnsBeforeSavingThenShowsTheResult() {
        Store.Account account = login(2);
        CompanyInfoActivity activity = openSaved(account);
        // Only the contact changes, and district and welfare are expected to be saved unchanged.
        type(activity, R.id.edt_contact, "李主管");
        click(activity, R.id.right_title);
        assertEquals("修改资料需重新审核,请谨慎修改!", dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(activity::isFinishing);
        assertEquals(CommitReasultActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        assertEquals("李主管 西湖区 五险一金", String.join(" ", account.company.getString("contact"),
                account.company.getString("district"), account.company.getString("welfare_value")));
    }

    @Test
    public void savedWelfareIsCheckedWhenTheConfigArrivesLast() {
        Store.Account account = login(2);
        StubServer.Handler config = server.handler("api/config");
        server.route("api/config", req -> {
            // wait releases the store's monitor for up to a second, so the profile request can be
            // answered before the config.
            server.store().wait(1000); // lets the profile be answered first
            return config.handle(req);
        });
        try {
            CompanyInfoActivity activity = openSaved(account);
            // The saved welfare "1" must show as selected even though the tag list arrived after
            // the profile.
            assertTrue(row(activity, R.id.rv_tag, 0).findViewById(R.id.tv_tag).isSelected());
        } finally {
            server.route("api/config", config);
        }
    }

    @Test
    public void savingWithoutTheConfigSendsNothing() {
        Store.Account account = login(2);
        // The first open stores the profile. The second form then loads that profile with the
        // config route failing.
        openSaved(account);
        failRoute("api/config", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyInfoActivity.class)
                .putExtra("comp_state", "1").putExtra("comp_audit", "1");
        CompanyInfoActivity activity = Robolectric.buildActivity(CompanyInfoActivity.class, intent).setup().get();
        waitFor(() -> text(activity, R.id.edt_company_name).equals("星河科技"));
        type(activity, R.id.edt_contact, "李主管");
        click(activity, R.id.right_title);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Without the config, saving after confirmation neither closes the form nor changes the
        // stored contact or welfare.
        assertFalse(activity.isFinishing());
        assertEquals("王经理 五险一金", account.company.getString("contact") + " " + account.company.getString("welfare_value"));
    }

    @Test
    public void savesWithAConfigThatHasNoWelfareTags() throws Exception {
        Store.Account account = login(2);
        openSaved(account);
        StubServer.Handler config = server.handler("api/config");
        failRoute("api/config", false); // puts the real route back when the test ends
        server.route("api/config", req -> {
            Answer answer = config.handle(req);
            ((JSONObject) answer.data).remove("QS_jobtag");
            return answer;
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyInfoActivity.class)
                .putExtra("comp_state", "1").putExtra("comp_audit", "1");
        CompanyInfoActivity activity = Robolectric.buildActivity(CompanyInfoActivity.class, intent).setup().get();
        settleCalls();
        type(activity, R.id.edt_contact, "李主管");
        click(activity, R.id.right_title);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "李主管".equals(account.company.getString("contact")));
    }

    @Test
    public void aWebsiteTheServerRefusesIsAskedForAgain() {
        Store.Account account = login(2);
        CompanyInfoActivity activity = openSaved(account);
        // The server rejects this website, so the form shows the server's message, stays open and
        // leaves the stored website empty.
        type(activity, R.id.edt_web, "not a site");
        click(activity, R.id.right_title);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitForToast("请输入正确的公司网站地址");
        assertFalse(activity.isFinishing());
        assertEquals("", account.company.getString("website"));
    }

    @Test
    public void welfareTagsStopAtTwelve() {
        login(2);
        CompanyInfoActivity activity = open("from", "first");
        // Thirteen taps: the thirteenth is refused with a toast, so row 12 stays unselected until
        // row 0 is unselected to free a slot.
        for (int i = 0; i < 13; i++) {
            clickRow(activity, R.id.rv_tag, i);
        }
        assertEquals("最多选择12个福利", ShadowToast.getTextOfLatestToast());
        assertFalse(row(activity, R.id.rv_tag, 12).findViewById(R.id.tv_tag).isSelected());
        clickRow(activity, R.id.rv_tag, 0);
        clickRow(activity, R.id.rv_tag, 12);
        assertTrue(row(activity, R.id.rv_tag, 12).findViewById(R.id.tv_tag).isSelected());
    }

    @Test
    public void publicityPicturesStopAtEight() throws Exception {
        login(2);
        CompanyInfoActivity activity = open("from", "first");
        // Counts the server's stored files first, so exactly eight new uploads can be checked.
        int uploaded = server.store().filesDir().toFile().list().length;
        grantPicturePermissions();
        clickRow(activity, R.id.rv_pic, 0);
        pickPictures(activity, 5);
        assertEquals(6, cells(activity, R.id.rv_pic));
        // After five pictures the add cell sits at position 5, and the picker allows 8 - 5 = 3
        // more. Once there are eight pictures the add cell is gone.
        clickRow(activity, R.id.rv_pic, 5);
        assertEquals(3, PictureSelectionConfig.getInstance().maxSelectNum);
        pickPictures(activity, 3);
        assertEquals(8, cells(activity, R.id.rv_pic));
        assertEquals(uploaded + 8, server.store().filesDir().toFile().list().length);
        // Deleting one picture leaves seven, and the add cell returns at position 7 with its
        // delete button invisible.
        row(activity, R.id.rv_pic, 0).findViewById(R.id.tv_del).performClick();
        waitFor(() -> row(activity, R.id.rv_pic, 7).findViewById(R.id.tv_del).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void aFailedPublicityUploadClosesItsDialogAndDropsThePictures() throws Exception {
        login(2);
        CompanyInfoActivity activity = open("from", "first");
        grantPicturePermissions();
        clickRow(activity, R.id.rv_pic, 0);
        pickPictures(activity, 1);
        // The first picture uploaded while the route still worked; with uploads failing, the two
        // new pictures are dropped and the count stays at one picture plus the add cell.
        failRoute("api/upload/img", false);
        clickRow(activity, R.id.rv_pic, 1);
        pickPictures(activity, 2);
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
        assertEquals(2, cells(activity, R.id.rv_pic));
    }
}
