/*
 * Binds part-time job rows. The plain BaseRecyclerViewHolder keeps no view references, so every
 * bind looks each view up with findViewById. The type given at construction decides whether the
 * company name is shown.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.HalfDayBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 兼职列表；type 1 时不显示公司名（公司自己的兼职页）
 */
public class HalfAdapter extends AFinalRecyclerViewAdapter<HalfDayBean> {

    /**
     * A value of 1 hides the company name, and any other value shows it.
     */
    private final int type;

    public HalfAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(getInflateView(R.layout.item_half, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        HalfDayBean bean = getItem(position);
        // Wage and wage type are joined with no gap. The location line also joins cityid and
        // district directly, so cityid A, district B, settlement C and amount 3 give "AB | C |
        // 3人".
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_name)).setText(bean.getJob_name());
        ((TextView) v.findViewById(R.id.tv_salary)).setText(bean.getWage() + bean.getWage_type());
        ((TextView) v.findViewById(R.id.tv_city)).setText(bean.getCityid() + bean.getDistrict() + " | " + bean.getSettlement() + " | " + bean.getAmount() + "人");
        TextView tvCom = v.findViewById(R.id.tv_com_name);
        tvCom.setText(bean.getComp_name());
        // Visibility is set in both branches because a recycled row may still carry the other
        // state.
        tvCom.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
    }
}
