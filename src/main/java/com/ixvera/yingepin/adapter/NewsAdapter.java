/*
 * Shows news rows of title and date. The row layout is inflated into a MyHolder that keeps both
 * text views, and each bind passes the item at that position to setContent.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.NewsBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 资讯列表：标题与日期
 */
public class NewsAdapter extends AFinalRecyclerViewAdapter<NewsBean> {

    public NewsAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(getInflateView(R.layout.item_news, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        ((MyHolder) holder).setContent(getItem(position));
    }

    /**
     * The cast in onBindCustomerViewHolder is sound because this adapter only creates MyHolder.
     * Views are found once here, so recycling only swaps text.
     */
    class MyHolder extends BaseRecyclerViewHolder {
        TextView tvTitle;
        TextView tvDate;

        MyHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDate = itemView.findViewById(R.id.tv_date);
        }

        void setContent(NewsBean item) {
            tvTitle.setText(item.getTitle());
            // The date string is shown exactly as the item holds it, with no formatting.
            tvDate.setText(item.getAdd_date());
        }
    }
}
