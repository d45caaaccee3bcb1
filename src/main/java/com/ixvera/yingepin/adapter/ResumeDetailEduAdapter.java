/*
 * Inherits all row creation and binding from EduAdapter; the constructor only forwards the
 * context.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;

/**
 * 人才详情里的教育经历，与简历里的教育经历同一行样式
 */
public class ResumeDetailEduAdapter extends EduAdapter {

    public ResumeDetailEduAdapter(Context context) {
        super(context);
    }
}
