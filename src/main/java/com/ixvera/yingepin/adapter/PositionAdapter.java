/*
 * Lists top-level industries by name. The row layout is inflated into a MyHolder that caches the
 * name view, and each bind sets that view to the category name of the item at its position.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.IndustryListBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 一级行业列表
 */
public class PositionAdapter extends AFinalRecyclerViewAdapter<IndustryListBean> {

    public PositionAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the second- and third-level lists.
        return new MyHolder(getInflateView(R.layout.item_industry, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        ((MyHolder) holder).tv_name.setText(getItem(position).getCategoryname());
    }

    /**
     * The cast in onBindCustomerViewHolder relies on this being the only holder type the adapter
     * creates.
     */
    class MyHolder extends BaseRecyclerViewHolder {
        TextView tv_name;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
