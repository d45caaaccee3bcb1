/*
 * Shows each work entry as one row. The row layout is inflated into a MyHolder that keeps its four
 * text views, and each bind passes the item at that position to setContent.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.WorkBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 简历里的工作经历：公司、起止日期、职位、工作内容
 */
public class JobAdapter extends AFinalRecyclerViewAdapter<WorkBean> {

    public JobAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(getInflateView(R.layout.item_resume_job, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        ((MyHolder) holder).setContent(getItem(position));
    }

    /**
     * Views are found once per holder, so rebinding a recycled row only replaces text. The cast in
     * onBindCustomerViewHolder holds because this adapter creates no other holder type.
     */
    class MyHolder extends BaseRecyclerViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvJob;
        TextView tvContent;

        MyHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvJob = itemView.findViewById(R.id.tv_job);
            tvContent = itemView.findViewById(R.id.tv_content);
        }

        void setContent(WorkBean item) {
            tvName.setText(item.getName());
            // Start A and end B read "A 至 B". A null part is concatenated as the text null.
            tvTime.setText(item.getStart_time() + " 至 " + item.getEnd_time());
            tvJob.setText(item.getJob_name());
            tvContent.setText(item.getContent());
        }
    }
}
