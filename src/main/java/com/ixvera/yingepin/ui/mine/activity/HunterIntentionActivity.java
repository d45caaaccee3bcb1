/*
 * Shows the first job-intention entry of one resume and offers edit and delete. getData loads the
 * resume detail and keeps the first "excpect" object in a field. Editing passes that JSON and the
 * id to HopeJobActivity; a RESULT_OK return reloads the data and posts event 1033. Deleting asks
 * for confirmation, sets the resume status to "delete", posts 1033 and closes the screen.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.ui.login.HopeJobActivity;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;

/**
 * 一份简历的求职意向："id" 为简历 id；修改走 HopeJobActivity，删除即删除这份简历，改动后发 1033 刷新意向列表
 */
public class HunterIntentionActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches.
     */
    private static final int EDIT = 1;
    private String id;
    /**
     * First intention entry from the last successful load; null until then.
     */
    private JSONObject excpect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hunter_intention;
    }

    @Override
    protected String getActTitle() {
        return "求职意向";
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        findViewById(R.id.tv_edit).setOnClickListener(v -> {
            // Edit does nothing until the detail has loaded, since there is nothing to pass on
            // yet.
            if (excpect == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            // The entry goes as a JSON string under "string", together with the resume id.
            bundle.putString("string", excpect.toJSONString());
            MyApplication.openActivityForResult(ctx, HopeJobActivity.class, bundle, EDIT);
        });
        findViewById(R.id.tv_delete).setOnClickListener(v -> new SystemPop(ctx).setContent("是否删除此求职意向?")
                .setNagtive("取消")
                .setPositive("删除")
                .setOnConfirmListener(this::delete)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow());
        getData();
    }

    private void getData() {
        RequestUtils.getResumeDetail(ctx, id, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                JSONArray list = JSONObject.parseObject(data).getJSONArray("excpect");
                // With no entries, the fields and excpect stay as they were, so edit stays
                // inactive if nothing loaded before.
                if (list == null || list.isEmpty()) {
                    return;
                }
                // Only the first entry is shown, even if the array holds several.
                excpect = list.getJSONObject(0);
                ((TextView) findViewById(R.id.tv_job)).setText(excpect.getString("job_classid_value"));
                ((TextView) findViewById(R.id.tv_industry)).setText(excpect.getString("hy_value"));
                ((TextView) findViewById(R.id.tv_city)).setText(excpect.getString("city_classid_value"));
                // Salary is shown in thousands using integer division: 5000 and 8000 give "5-8K",
                // and 5500 gives 5. If either value is 0, which fastjson's getIntValue also
                // returns for a missing key, the label shows "面议".
                int min = excpect.getIntValue("minsalary");
                int max = excpect.getIntValue("maxsalary");
                ((TextView) findViewById(R.id.tv_salary)).setText(min == 0 || max == 0 ? "面议" : min / 1000 + "-" + max / 1000 + "K");
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    private void delete() {
        RequestUtils.setResumeStatus(ctx, id, "delete", new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // Event 1033 lets EventBus subscribers refresh; it is posted before finish.
                EventBus.getDefault().post(new GeneralMessageEvent(1033));
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit neither reloads nor posts the event.
        if (requestCode == EDIT && resultCode == RESULT_OK) {
            getData();
            EventBus.getDefault().post(new GeneralMessageEvent(1033));
        }
    }
}
