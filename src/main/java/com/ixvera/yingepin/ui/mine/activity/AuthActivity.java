/*
 * Shows the real-name verification state and a button to submit details or view them. The first
 * state comes from the "status" extra. Each onRestart fetches the user info again, stores
 * name_checked in AccountManger and redraws. The bean from the intent, or from the latest fetch,
 * is passed to SubmitAuthActivity when the button is tapped.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.ui.mine.SubmitAuthActivity;
import com.ixvera.yingepin.ui.mine.bean.HunterInfoBean;

import java.io.IOException;

import okhttp3.Call;

/**
 * 实名认证："status" -1 为未认证，0 审核中，1 已认证，2 未通过；回到本页时按服务端资料刷新，
 * 未认证与未通过可去提交资料（SubmitAuthActivity），审核中可查看已交的资料
 */
public class AuthActivity extends BaseActivity {

    /**
     * Latest user info: it comes from the intent at first and is replaced by each successful
     * fetch, so the submit page receives current data.
     */
    private HunterInfoBean bean;
    private TextView tvStatus;
    private TextView tvGoAuth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected String getActTitle() {
        return "实名认证";
    }

    @Override
    protected void initData() {
        tvStatus = findViewById(R.id.tv_auth_status);
        tvGoAuth = findViewById(R.id.tv_go_auth);
        bean = (HunterInfoBean) getIntent().getSerializableExtra("bean");
        show(getIntent().getIntExtra("status", -1));
        // bean is read when the button is tapped, so a fetch that finished before the tap decides
        // what is passed on.
        tvGoAuth.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            if (bean != null) {
                bundle.putSerializable("bean", bean);
            }
            MyApplication.openActivity(ctx, SubmitAuthActivity.class, bundle);
        });
    }

    /**
     * Any status other than 0, 1 or 2 is shown as unverified, and the button is hidden only for 1.
     */
    private void show(int status) {
        String text;
        if (status == 0) {
            text = "实名认证审核中";
            tvGoAuth.setText("查看资料");
        } else if (status == 1) {
            text = "已实名认证";
        } else if (status == 2) {
            text = "实名认证未通过";
            tvGoAuth.setText("重新认证");
        } else {
            text = "未实名认证";
            tvGoAuth.setText("去认证");
        }
        tvStatus.setText(text);
        tvGoAuth.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * onRestart runs when the user comes back from another page such as SubmitAuthActivity, so the
     * state reflects anything just submitted.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        RequestUtils.getUserInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                bean = JSONUtils.jsonString2Bean(data, HunterInfoBean.class);
                AccountManger.getInstance().setRealNameStatus(bean.getName_checked() + "");
                // The server reports 0 both before any submission and while a review is pending. A
                // non-empty ident shows documents were sent, so 0 with ident maps to pending (0)
                // and 0 without ident maps to unverified (-1).
                if (bean.getName_checked() == 0) {
                    show(TextUtils.isEmpty(bean.getIdent()) ? -1 : 0);
                } else {
                    show(bean.getName_checked());
                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
}
