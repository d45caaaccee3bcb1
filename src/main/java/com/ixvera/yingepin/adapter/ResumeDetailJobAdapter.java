package com.ixvera.yingepin.adapter;

import android.content.Context;

/**
 * 简历详情里的工作经历，行与 JobAdapter 相同
 */
public class ResumeDetailJobAdapter extends JobAdapter {

    public ResumeDetailJobAdapter(Context context) {
        super(context);
    }
}
