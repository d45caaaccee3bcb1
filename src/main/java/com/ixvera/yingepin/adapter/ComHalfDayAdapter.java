/*
 * Binds a company's part-time job rows. The status label comes from the audit and job_status
 * fields. czVisible decides which action view appears in each row. iv_delete reports through the
 * item-click listener, and tv_cancel reports through onCancel on the child-click listener.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.HalfDayBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 企业的兼职岗位；操作可见时，行尾的 iv_delete 把点击交给整行的点击回调（由页面弹出操作菜单），
 * 审核中的行可撤销
 */
public class ComHalfDayAdapter extends AFinalRecyclerViewAdapter<HalfDayBean> {

    /**
     * Read only during binding, so a change shows on screen only after the rows are bound again.
     */
    private boolean czVisible;
    private OnItemClickListener<HalfDayBean> itemClickListener;
    private MyReleasePosAdapter.OnItemChildClickListener onItemChildClickListener;

    public ComHalfDayAdapter(Context context) {
        super(context);
    }

    public void setCzVisible(boolean czVisible) {
        this.czVisible = czVisible;
    }

    /**
     * A copy is kept because iv_delete has to call the same listener directly.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener<HalfDayBean> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
        itemClickListener = onItemClickListener;
    }

    public void setOnItemChildClickListener(MyReleasePosAdapter.OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(getInflateView(R.layout.item_com_half_day, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        MyHolder h = (MyHolder) holder;
        HalfDayBean item = getItem(position);
        h.tv_name.setText(item.getJob_name());
        // Wage and wage type are joined with no separator between them.
        h.tv_wage.setText(item.getWage() + item.getWage_type());
        h.tv_info.setText(item.getCityid() + " | " + item.getSettlement() + " | 招" + item.getAmount() + "人");
        boolean apply = "apply".equals(item.getAudit());
        boolean on = "on".equals(item.getAudit()) && "on".equals(item.getJob_status());
        // audit "apply" shows 审核中. audit "on" with job_status "on" shows 已上线. audit "on" with any
        // other status shows 已下线. Any other audit value, including null, shows 未通过.
        h.tv_status.setText(apply ? "审核中" : on ? "已上线" : "on".equals(item.getAudit()) ? "已下线" : "未通过");
        // When czVisible is true, exactly one of the two views shows: the cancel text for rows
        // under review, the delete icon for all others. When czVisible is false, both are hidden.
        h.iv_delete.setVisibility(czVisible && !apply ? View.VISIBLE : View.GONE);
        h.tv_cancel.setVisibility(czVisible && apply ? View.VISIBLE : View.GONE);
        // position and item are captured at bind time. Each bind replaces the old listener, so a
        // recycled row reports its newest data.
        h.iv_delete.setOnClickListener(v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(v, position, item);
        });
        h.tv_cancel.setOnClickListener(v -> {
            if (onItemChildClickListener != null) onItemChildClickListener.onCancel(v, position, item);
        });
    }

    class MyHolder extends BaseRecyclerViewHolder {
        TextView tv_name, tv_wage, tv_info, tv_status, tv_cancel;
        ImageView iv_delete;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_wage = itemView.findViewById(R.id.tv_wage);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_cancel = itemView.findViewById(R.id.tv_cancel);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
