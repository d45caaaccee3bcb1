/*
 * Lists second-level industries in the shared industry row layout and colours each row from the
 * item's check flag. A checked row gets color_008CFF text on a color_F2F8FF background, and an
 * unchecked row gets text_black on white. The adapter only reads the flag and never sets it.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.IndustryListBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 二级行业列表，选中的一行高亮
 */
public class PositionSecondAdapter extends AFinalRecyclerViewAdapter<IndustryListBean.ChildBeanX> {

    public PositionSecondAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(getInflateView(R.layout.item_industry, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        IndustryListBean.ChildBeanX item = getItem(position);
        MyHolder myHolder = (MyHolder) holder;
        myHolder.tv_name.setText(item.getCategoryname());
        // Text and background are set in both branches on every bind, so a recycled row that was
        // highlighted returns to plain when its new item is unchecked.
        myHolder.tv_name.setTextColor(ContextCompat.getColor(m_Context, item.isCheck() ? R.color.color_008CFF : R.color.text_black));
        myHolder.itemView.setBackgroundColor(ContextCompat.getColor(m_Context, item.isCheck() ? R.color.color_F2F8FF : R.color.white));
    }

    /**
     * The cast target for onBindCustomerViewHolder, since only this holder type is created.
     */
    class MyHolder extends BaseRecyclerViewHolder {
        TextView tv_name;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
