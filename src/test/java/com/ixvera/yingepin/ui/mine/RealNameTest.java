/*
 * Tests the real-name screens. AuthActivity shows the state it is given by the "status" and "bean"
 * extras. SubmitAuthActivity sends an ID number with the bean's photo fields to the stub server,
 * which writes them into the account's profile.
 */
package com.ixvera.yingepin.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.ui.mine.SubmitAuthActivity;
import com.ixvera.yingepin.ui.mine.activity.AuthActivity;
import com.ixvera.yingepin.ui.mine.bean.HunterInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

public class RealNameTest extends AppTestBase {

    @Test
    public void seekerResubmitsIdNumberWithPhotosAndSeesTheReviewState() throws Exception {
        Store.Account a = login(1);
        a.profile = JSON.parseObject("{real_name:'李雷',name_checked:0,ident:''}");
        // pictures uploaded before (the bean a rejected verification hands on)
        for (String k : new String[]{"ident_img", "ident_img_font", "ident_img_head"}) {
            // Each photo field becomes the server address plus "files/" plus the name saveFile
            // returns for a one-byte file.
            a.profile.put(k, server.address() + "files/" + server.store().saveFile(new byte[]{1}, k + ".png"));
        }
        // Parsed from the profile JSON, so the bean carries the same photo URLs into the intent.
        HunterInfoBean bean = JSON.parseObject(a.profile.toJSONString(), HunterInfoBean.class);
        ActivityController<AuthActivity> c = Robolectric.buildActivity(AuthActivity.class,
                new Intent().putExtra("status", 2).putExtra("bean", bean)).setup();
        AuthActivity auth = c.get();
        Thread.sleep(900); // the submit button ignores a tap within 800 ms of the one before (any screen's)
        assertEquals("实名认证未通过", text(auth, R.id.tv_auth_status));
        click(auth, R.id.tv_go_auth);
        SubmitAuthActivity submit = Robolectric.buildActivity(SubmitAuthActivity.class, waitForStarted(auth)).setup().get();
        click(submit, R.id.btn_submit);
        // An empty ID number is refused with a toast.
        waitForToast("请输入身份证号");
        type(submit, R.id.edt_card_code, "11010119900307123X");
        Thread.sleep(900); // the submit button ignores a second tap within 800 ms
        click(submit, R.id.btn_submit);
        waitFor(() -> popup(R.id.tv_content) != null
                && "实名认证提交成功".equals(((TextView) popup(R.id.tv_content)).getText().toString()));
        popup(R.id.tv_confirm).performClick();
        // Confirming the success dialog finishes the submit screen.
        assertTrue(submit.isFinishing());
        assertEquals("11010119900307123X", a.profile.getString("ident"));
        // The server keeps name_checked at 0, the under-review value that AuthActivity then shows.
        assertEquals(0, a.profile.getIntValue("name_checked"));
        // Cycling the auth screen through stop and restart makes it show the review state, and its
        // button then reads "查看资料".
        c.pause().stop().restart().start().resume();
        waitFor(() -> "实名认证审核中".equals(text(auth, R.id.tv_auth_status)));
        assertEquals("查看资料", text(auth, R.id.tv_go_auth));
    }

    @Test
    public void serverRefusesABadIdNumberAndAVerifiedAccount() throws Exception {
        Store.Account a = login(1);
        // The photo fields hold short strings here, since this test checks only how ID numbers are
        // refused.
        a.profile = JSON.parseObject("{real_name:'李雷',name_checked:0,ident:'',ident_img:'f',ident_img_font:'b',ident_img_head:'h'}");
        HunterInfoBean bean = JSON.parseObject(a.profile.toJSONString(), HunterInfoBean.class);
        SubmitAuthActivity submit = Robolectric.buildActivity(SubmitAuthActivity.class, new Intent().putExtra("bean", bean)).setup().get();
        // "12345" is refused as a malformed ID number.
        type(submit, R.id.edt_card_code, "12345");
        Thread.sleep(900); // the submit button ignores a tap within 800 ms of the one before (any screen's)
        click(submit, R.id.btn_submit);
        waitForToast("请输入正确的身份证号");
        // Once the account is marked verified, a well-formed number is refused with "已实名认证".
        a.profile.put("name_checked", 1);
        Thread.sleep(900);
        type(submit, R.id.edt_card_code, "110101199003071234");
        click(submit, R.id.btn_submit);
        waitForToast("已实名认证");
    }
}
