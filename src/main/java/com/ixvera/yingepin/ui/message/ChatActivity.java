package com.ixvera.yingepin.ui.message;

import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;

/**
 * 聊天页：会话 id 为 "id"，标题为对方名称 "title"；从职位进入时带 "job_name"
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected String getActTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initData() {
        String jobName = getIntent().getStringExtra("job_name");
        ((TextView) findViewById(R.id.tv_chat_job)).setText(jobName == null ? "" : jobName);
    }
}
