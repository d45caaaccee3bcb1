/*
 * BaseActivity pulls the layout and title from the two overrides, and initData only makes tv_back
 * close this screen with finish().
 */
package com.ixvera.yingepin.ui.login;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;

/**
 * 企业资料提交后的结果页
 */
public class CommitReasultActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_result;
    }

    @Override
    protected String getActTitle() {
        return "提交成功";
    }

    @Override
    protected void initData() {
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }
}
