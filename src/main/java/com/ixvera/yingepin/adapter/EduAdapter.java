/*
 * Shows each education entry as one row. onCreateCustomerViewHolder inflates the row layout into a
 * MyHolder, and onBindCustomerViewHolder passes the item at that position to MyHolder.setContent,
 * which fills three text views.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.EduBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 简历里的教育经历：学校、起止日期、专业与学历
 */
public class EduAdapter extends AFinalRecyclerViewAdapter<EduBean> {

    public EduAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(getInflateView(R.layout.item_resume_edu, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        ((MyHolder) holder).setContent(getItem(position));
    }

    /**
     * Finds its three text views once, when the row is created, so each rebind of a recycled row
     * only replaces text. The cast in onBindCustomerViewHolder holds because this adapter creates
     * no other holder type.
     */
    class MyHolder extends BaseRecyclerViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvMajor;

        MyHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMajor = itemView.findViewById(R.id.tv_major);
        }

        void setContent(EduBean item) {
            tvName.setText(item.getName());
            // Start A and end B read "A 至 B". A null part is written by string concatenation as
            // the text null.
            tvTime.setText(item.getStart_time() + " 至 " + item.getEnd_time());
            tvMajor.setText(item.getMajor() + " · " + item.getEducation_value());
        }
    }
}
