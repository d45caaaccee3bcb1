/*
 * Lists report or feedback reasons in item_report_reason rows, taking the title from getTitle()
 * and the highlighted state from the bean's getCheck().
 */
package com.ixvera.yingepin.ui.home.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.CommonQuickAdapter;
import com.ixvera.yingepin.bean.ReportBean;

/**
 * 举报或反馈类型，选中的一项高亮
 */
public class ReportReasonAdapter extends CommonQuickAdapter<ReportBean> {

    public ReportReasonAdapter() {
        super(R.layout.item_report_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean item) {
        // Text colors are literal ints, not color resources, while backgrounds come from
        // drawables; all three setters run on every bind so reused rows reset.
        helper.setText(R.id.tv_reason, item.getTitle())
                .setTextColor(R.id.tv_reason, item.getCheck() ? 0xFF008CFF : 0xFF333333)
                .setBackgroundResource(R.id.tv_reason, item.getCheck() ? R.drawable.bg_reason_checked : R.drawable.bg_reason_normal);
    }
}
