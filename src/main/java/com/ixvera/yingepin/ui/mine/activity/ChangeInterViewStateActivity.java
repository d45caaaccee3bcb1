/*
 * Lets a company mark an interview as passed or failed and add an optional remark. The "type" and
 * "id" extras are read once in initData. Confirming sends them through changeInterviewState; on
 * success it posts a DELETER_INTERVIEW_SUCCESS2 event and closes the page.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;

/**
 * 企业给面试结果：type "1" 通过，"2" 未通过，可附录取信息
 */
public class ChangeInterViewStateActivity extends BaseActivity {

    private String type;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_interview_state;
    }

    @Override
    protected String getActTitle() {
        // Any type other than "1" gets the failed title.
        return "1".equals(getIntent().getStringExtra("type")) ? "面试通过" : "面试未通过";
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        EditText etRemark = findViewById(R.id.et_remark);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        // type must be a numeric string such as "1" or "2"; it is parsed on each tap, and a null
        // or non-numeric extra throws NumberFormatException.
        tvConfirm.setOnClickListener(v -> RequestUtils.changeInterviewState(ctx, id, Integer.parseInt(type), etRemark.getText().toString().trim(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // Broadcast on the default EventBus before closing; only a successful change posts
                // it.
                EventBus.getDefault().post(new GeneralMessageEvent(BaseAppConfig.DELETER_INTERVIEW_SUCCESS2));
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        }));
    }
}
