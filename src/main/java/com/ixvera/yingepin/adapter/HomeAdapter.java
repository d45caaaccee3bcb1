/*
 * Adds an optional placeholder row to CompanyHomeAdapter. When the list is empty and
 * showEmptyView(true) was called, getItemCount reports one row and getItemViewType tags it EMPTY.
 * A centred text view is built for that row, and its data binding is skipped.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 简历列表（与招聘首页同一行样式），没有结果时可显示一行“暂无数据”
 */
public class HomeAdapter extends CompanyHomeAdapter {
    private static final int EMPTY = -1;
    private boolean showEmpty;

    public HomeAdapter(Context context) {
        super(context);
    }

    public void showEmptyView(boolean show) {
        showEmpty = show;
        // Refreshes the list so getItemCount is asked again and the placeholder appears or
        // disappears at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return getList().isEmpty() && showEmpty ? 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getList().isEmpty() ? EMPTY : super.getItemViewType(position);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        if (viewType != EMPTY) {
            return super.onCreateCustomerViewHolder(parent, viewType);
        }
        TextView empty = new TextView(parent.getContext());
        // The height of 300 is in pixels, because layout params take raw pixel sizes.
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        empty.setGravity(Gravity.CENTER);
        empty.setText("暂无数据");
        return new BaseRecyclerViewHolder(empty);
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The placeholder row has no item behind it, so it gets no data binding.
        if (!getList().isEmpty()) {
            super.onBindCustomerViewHolder(holder, position);
        }
    }
}
