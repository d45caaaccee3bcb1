/*
 * Placeholder list whose items are plain Integers. Each row shows its number after the interview
 * label.
 */
package com.ixvera.yingepin.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 企业面试列表的占位行
 */
public class ComInterviewAdapter extends AFinalRecyclerViewAdapter<Integer> {

    public ComInterviewAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(getInflateView(R.layout.item_com_interview, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Item 3 shows as "面试 3". No other data is bound and there is no click handling.
        super.onBindCustomerViewHolder(holder, position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText("面试 " + getItem(position));
    }
}
