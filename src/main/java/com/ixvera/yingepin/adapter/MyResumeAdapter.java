/*
 * Binds resume rows and sends taps on the default mark and on the delete icon to the same
 * item-click listener, which tells them apart by the view it is given. When isChoose is true, the
 * delete icon is hidden.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.ResumeListBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 我的简历：标题、更新时间、默认标记（iv_check / tv_check）与删除（iv_del），点击都交给 OnItemClickListener
 */
public class MyResumeAdapter extends AFinalRecyclerViewAdapter<ResumeListBean> {

    private final boolean isChoose;
    /**
     * Kept here as well as in the base adapter because the child click handlers built in
     * onBindCustomerViewHolder must call it.
     */
    private OnItemClickListener<ResumeListBean> listener;

    public MyResumeAdapter(Context context, boolean isChoose) {
        super(context);
        this.isChoose = isChoose;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener<ResumeListBean> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
        listener = onItemClickListener;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(getInflateView(R.layout.item_my_resume, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        ResumeListBean item = getItem(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) v.findViewById(R.id.tv_time)).setText("更新于 " + item.getAddtime());
        ImageView ivCheck = v.findViewById(R.id.iv_check);
        TextView tvCheck = v.findViewById(R.id.tv_check);
        // A def value of 1 marks the default resume, and any other value shows the unset icon and
        // prompt. Both branches assign a value, so recycled rows never keep the previous state.
        ivCheck.setImageResource(item.getDef() == 1 ? R.mipmap.img_resume_default : R.mipmap.img_resume_undefault);
        tvCheck.setText(item.getDef() == 1 ? "默认简历" : "设为默认");
        v.findViewById(R.id.iv_del).setVisibility(isChoose ? View.GONE : View.VISIBLE);
        View.OnClickListener child = view -> {
            // The position is read when the tap happens, not captured at bind time, so it follows
            // later inserts and removals. A negative value means the row is no longer bound, and
            // the tap is dropped.
            int p = holder.getAdapterPosition();
            if (listener != null && p >= 0) {
                listener.onItemClick(view, p, getItem(p));
            }
        };
        ivCheck.setOnClickListener(child);
        tvCheck.setOnClickListener(child);
        v.findViewById(R.id.iv_del).setOnClickListener(child);
    }
}
