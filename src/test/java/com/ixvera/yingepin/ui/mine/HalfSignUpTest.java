/*
 * Robolectric test of the recruiter's part-time sign-up screens against the stub server. The
 * position list shows each job's applicant count, and a row's list button opens the applicant list
 * for that job. Applicants are admitted or rejected in that list. apply seeds applicants straight
 * into the partjob_apply table. The test then checks both the screens and the stored apply_status,
 * and reopens the position list to see the admitted count.
 */
package com.ixvera.yingepin.ui.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.ui.mine.activity.HalfSignUpActivity;
import com.ixvera.yingepin.ui.mine.activity.HalfSignUpListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.PositionApi;
import stubserver.Store;

public class HalfSignUpTest extends AppTestBase {

    /**
     * Creates a seeker account (type 1) with a real name and a wechat profile, then stores an
     * apply row that links it to the job. The row id is returned so the test can read that row's
     * status later. JSONObject(true) keeps the insertion order of keys.
     */
    private static String apply(String partjobId, String name) {
        Store.Account s = server.store().createAccount(newPhone(), "secret1", 1);
        s.profile = JSONObject.parseObject("{real_name:'" + name + "',wechat:'wx_" + name + "'}");
        JSONObject r = new JSONObject(true);
        r.put("id", server.store().nextId("partjob_apply"));
        r.put("uid", s.id);
        r.put("partjob_id", partjobId);
        server.store().<JSONObject>table("partjob_apply").put(r.getString("id"), r);
        return r.getString("id");
    }

    private static String rowText(android.app.Activity a, int list, int row, int id) {
        return ((TextView) row(a, list, row).findViewById(id)).getText().toString();
    }

    @Test
    public void recruiterAdmitsOneApplicantAndRejectsAnother() {
        Store.Account comp = login(2);
        comp.company = JSONObject.parseObject("{comp_name:'甲公司'}");
        // The position has audit and job_status 'on'. Its settlement '1' is expected to show as
        // the settle label checked below, and the count label must reflect the two applicants
        // added next.
        JSONObject p = JSONObject.parseObject("{job_name:'周末促销员',wage:'150',wage_type:'1',settlement:'1',category:'2',"
                + "amount:'3',deadline:'2026-12-31',audit:'on',job_status:'on',addtime:'2026-01-01'}");
        p.put("id", server.store().nextId("half_position"));
        p.put("uid", comp.id);
        PositionApi.positions(server.store(), true).put(p.getString("id"), p);
        String first = apply(p.getString("id"), "张三");
        String second = apply(p.getString("id"), "李四");

        HalfSignUpActivity s = Robolectric.buildActivity(HalfSignUpActivity.class).setup().get();
        assertEquals("周末促销员", rowText(s, R.id.rv_half, 0, R.id.tv_name));
        assertEquals("2人已报名", rowText(s, R.id.rv_half, 0, R.id.tvAll));
        assertEquals("日结", rowText(s, R.id.rv_half, 0, R.id.tv_settle));
        // The row's list button starts the applicant list, and its id extra must be the position
        // id.
        row(s, R.id.rv_half, 0).findViewById(R.id.tvList).performClick();
        Intent intent = waitForStarted(s);
        assertEquals(p.getString("id"), intent.getStringExtra("id"));
        HalfSignUpListActivity list = Robolectric.buildActivity(HalfSignUpListActivity.class, intent).setup().get();
        assertEquals("张三", rowText(list, R.id.rv_list, 0, R.id.tvName));
        // Admitting goes through a confirm popup. When it is done, the row's action block is
        // hidden.
        row(list, R.id.rv_list, 0).findViewById(R.id.tvPass).performClick();
        popup(R.id.tv_confirm).performClick();
        waitForToast("已录取");
        waitFor(() -> row(list, R.id.rv_list, 0).findViewById(R.id.lyDo).getVisibility() == View.GONE);
        // Rejecting opens an AlertDialog. Its positive button refuses an empty reason with a toast
        // and leaves the dialog open, so the same dialog is filled in and pressed again.
        row(list, R.id.rv_list, 1).findViewById(R.id.tvNoPass).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("请输入拒绝原因");
        findEdit(d).setText("时间不合适");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("已拒绝");
        waitFor(() -> "拒绝原因为：时间不合适".equals(rowText(list, R.id.rv_list, 1, R.id.tvReason)));
        // In the store, apply_status is 1 for the admitted applicant and 2 for the rejected one.
        assertEquals(1, server.store().<JSONObject>table("partjob_apply").get(first).getIntValue("apply_status"));
        assertEquals(2, server.store().<JSONObject>table("partjob_apply").get(second).getIntValue("apply_status"));
        // A new position list is built so that it fetches the admitted count again.
        HalfSignUpActivity again = Robolectric.buildActivity(HalfSignUpActivity.class).setup().get();
        assertEquals("1人已录取", rowText(again, R.id.rv_half, 0, R.id.tvSign));
    }

    private static EditText findEdit(AlertDialog d) {
        return (EditText) findEditIn(d.getWindow().getDecorView());
    }

    /**
     * Depth-first search of the view tree that returns the first EditText in child order, or null
     * when there is none.
     */
    private static View findEditIn(View v) {
        if (v instanceof EditText) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View e = findEditIn(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
