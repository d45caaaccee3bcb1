package com.ixvera.yingepin.ui.mine.activity;

import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;

/**
 * 实名认证："status" -1 为未认证，0 审核中，1 已认证，2 未通过
 */
public class AuthActivity extends BaseActivity {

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
        int status = getIntent().getIntExtra("status", -1);
        String text;
        if (status == 0) {
            text = "实名认证审核中";
        } else if (status == 1) {
            text = "已实名认证";
        } else if (status == 2) {
            text = "实名认证未通过";
        } else {
            text = "未实名认证";
        }
        ((TextView) findViewById(R.id.tv_auth_status)).setText(text);
    }
}
