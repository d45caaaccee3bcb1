/*
 * Binds saved part-time job rows showing job name, pay, location with settlement and headcount,
 * and company. Each row's delete icon forwards its tap through the same onItemClick as a row tap,
 * with the icon view as the first argument, so the caller can tell the two apart.
 */
package com.ixvera.yingepin.ui.discount.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.HalfDayBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 收藏的兼职：职位、薪资、地点与结算、公司；type 1 不显示公司；行尾 iv_delete 取消收藏
 */
public class CollectHalfDaydapter extends AFinalRecyclerViewAdapter<HalfDayBean> {

    /**
     * Only the value 1 matters: it hides the company name, and any other value shows it.
     */
    private final int type;
    private OnItemClickListener<HalfDayBean> listener;

    public CollectHalfDaydapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * Forwards to the base adapter and also keeps the listener for the delete icon's click handler
     * below.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener<HalfDayBean> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
        listener = onItemClickListener;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(getInflateView(R.layout.item_collect_half, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        HalfDayBean bean = getItem(position);
        // Pay is the wage followed directly by the wage type. The location line joins city and
        // district with no separator, then settlement and the headcount with "人".
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_pos_name)).setText(bean.getJob_name());
        ((TextView) v.findViewById(R.id.tv_salary)).setText(bean.getWage() + bean.getWage_type());
        ((TextView) v.findViewById(R.id.tv_place)).setText(bean.getCityid() + bean.getDistrict() + " | " + bean.getSettlement()
                + " | " + bean.getAmount() + "人");
        TextView tvName = v.findViewById(R.id.tv_name);
        tvName.setText(bean.getComp_name());
        tvName.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
        // The position is read at click time because the row may have moved since binding. A
        // pending change gives -1, and such clicks are ignored.
        v.findViewById(R.id.iv_delete).setOnClickListener(view -> {
            int adapterPosition = holder.getAdapterPosition();
            if (listener != null && adapterPosition >= 0) {
                listener.onItemClick(view, adapterPosition, getItem(adapterPosition));
            }
        });
    }
}
