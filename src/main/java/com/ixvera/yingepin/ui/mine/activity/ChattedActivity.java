/*
 * Reuses CompChannelingActivity for the job seeker's chatted-with list, changing only the list
 * URL.
 */
package com.ixvera.yingepin.ui.mine.activity;

import com.ixvera.yingepin.api.NetUrlUtils;

/**
 * 已沟通（求职者）：和我聊过的招聘方，点一行进入聊天
 */
public class ChattedActivity extends CompChannelingActivity {

    @Override
    protected String listUrl() {
        return NetUrlUtils.USER_CHATTED;
    }
}
