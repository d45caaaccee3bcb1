package com.ixvera.yingepin.adapter;

import android.content.Context;

/**
 * 简历详情里的教育经历，行与 EduAdapter 相同
 */
public class ResumeDetailEduAdapter extends EduAdapter {

    public ResumeDetailEduAdapter(Context context) {
        super(context);
    }
}
