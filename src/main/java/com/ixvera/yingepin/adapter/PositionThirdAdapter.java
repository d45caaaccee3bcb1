/*
 * Lists third-level positions by name in the shared industry row layout. Unlike the second level
 * it has no highlight, so each bind sets only the text from the item's category name.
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
 * 三级职位列表
 */
public class PositionThirdAdapter extends AFinalRecyclerViewAdapter<IndustryListBean.ChildBeanX.ChildBean> {

    public PositionThirdAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(getInflateView(R.layout.item_industry, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        ((MyHolder) holder).tv_name.setText(getItem(position).getCategoryname());
    }

    /**
     * Caches the name view once per row. The cast in onBindCustomerViewHolder holds because no
     * other holder type is created here.
     */
    class MyHolder extends BaseRecyclerViewHolder {
        TextView tv_name;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
