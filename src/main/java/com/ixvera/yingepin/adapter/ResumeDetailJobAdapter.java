/*
 * Inherits all row creation and binding from JobAdapter; the constructor only forwards the
 * context.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;

/**
 * 人才详情里的工作经历，与简历里的工作经历同一行样式
 */
public class ResumeDetailJobAdapter extends JobAdapter {

    public ResumeDetailJobAdapter(Context context) {
        super(context);
    }
}
