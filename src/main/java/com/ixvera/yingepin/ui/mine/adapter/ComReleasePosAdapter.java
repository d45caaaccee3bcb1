/*
 * Adapter for the company's posted jobs. Each row shows name, salary range and
 * city/experience/education, then a status worked out from audit and job_status. That status sets
 * the label and the action buttons. Taps on those buttons go to an optional
 * OnItemChildClickListener set by the caller, together with the position and item.
 */
package com.ixvera.yingepin.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.AllDaYBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 我发布的全职岗位：审核中可撤销；已上线可编辑、下线、删除；已下线可编辑、上线、删除
 */
public class ComReleasePosAdapter extends AFinalRecyclerViewAdapter<AllDaYBean> {

    /**
     * Optional; when it is null, button taps do nothing.
     */
    private OnItemChildClickListener onItemChildClickListener;

    public ComReleasePosAdapter(Context context) {
        super(context);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(getInflateView(R.layout.item_com_release_pos, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        MyHolder h = (MyHolder) holder;
        AllDaYBean item = getItem(position);
        h.tv_name.setText(item.getJobs_name());
        h.tv_salary.setText(salary(item.getMinwage(), item.getMaxwage()));
        h.tv_info.setText(item.getCityid() + " | " + item.getExperience() + " | " + item.getEducation());
        // Four mutually exclusive states. audit "apply" is under review. audit "on" with
        // job_status "on" is online. audit "on" with any other job_status is offline. Any other
        // audit value is shown as not passed.
        boolean apply = "apply".equals(item.getAudit());
        boolean on = "on".equals(item.getAudit()) && "on".equals(item.getJob_status());
        boolean off = "on".equals(item.getAudit()) && !on;
        h.tv_status.setText(apply ? "审核中" : on ? "已上线" : off ? "已下线" : "未通过");
        // Buttons per state: under review shows only cancel. Online shows edit, delete and take
        // offline. Offline shows edit, delete and bring online. Not passed shows edit and delete.
        h.tv_cancel.setVisibility(apply ? View.VISIBLE : View.GONE);
        h.tv_bj.setVisibility(apply ? View.GONE : View.VISIBLE);
        h.tv_sc.setVisibility(apply ? View.GONE : View.VISIBLE);
        h.tv_xx.setVisibility(on ? View.VISIBLE : View.GONE);
        h.tv_sx.setVisibility(off ? View.VISIBLE : View.GONE);
        // The position here is the one captured at bind time, not read at tap time, so it can be
        // stale after an insert or removal until the row is bound again.
        h.tv_bj.setOnClickListener(v -> {
            if (onItemChildClickListener != null) onItemChildClickListener.onBjClick(v, position, item);
        });
        h.tv_sx.setOnClickListener(v -> {
            if (onItemChildClickListener != null) onItemChildClickListener.onSxClick(v, position, item);
        });
        h.tv_xx.setOnClickListener(v -> {
            if (onItemChildClickListener != null) onItemChildClickListener.onXxClick(v, position, item);
        });
        h.tv_sc.setOnClickListener(v -> {
            if (onItemChildClickListener != null) onItemChildClickListener.onScClick(v, position, item);
        });
        h.tv_cancel.setOnClickListener(v -> {
            if (onItemChildClickListener != null) onItemChildClickListener.onCancel(v, position, item);
        });
    }

    /**
     * Wages are converted to whole thousands by integer division. "8500" and "12000" give "8-12K".
     * A value under 1000 gives 0, so "500" shows as negotiable. Null or non-numeric text throws
     * NumberFormatException and also shows negotiable.
     */
    static String salary(String min, String max) {
        try {
            int lo = Integer.parseInt(min) / 1000;
            int hi = Integer.parseInt(max) / 1000;
            // If either end rounds to zero, the whole range shows as negotiable.
            return lo != 0 && hi != 0 ? lo + "-" + hi + "K" : "面议";
        } catch (NumberFormatException e) {
            return "面议";
        }
    }

    /**
     * One callback per row button. Each receives the clicked view, the bound position and the row
     * item.
     */
    public interface OnItemChildClickListener {
        void onBjClick(View view, int position, Object object);

        void onSxClick(View view, int position, Object object);

        void onXxClick(View view, int position, Object object);

        void onScClick(View view, int position, Object object);

        void onCancel(View view, int position, Object object);
    }

    /**
     * Looks up the nine text views once per holder, so rebinding does not search the view tree
     * again.
     */
    class MyHolder extends BaseRecyclerViewHolder {
        TextView tv_name, tv_salary, tv_info, tv_status, tv_bj, tv_sx, tv_xx, tv_sc, tv_cancel;

        public MyHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_salary = itemView.findViewById(R.id.tv_salary);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_bj = itemView.findViewById(R.id.tv_bj);
            tv_sx = itemView.findViewById(R.id.tv_sx);
            tv_xx = itemView.findViewById(R.id.tv_xx);
            tv_sc = itemView.findViewById(R.id.tv_sc);
            tv_cancel = itemView.findViewById(R.id.tv_cancel);
        }
    }
}
