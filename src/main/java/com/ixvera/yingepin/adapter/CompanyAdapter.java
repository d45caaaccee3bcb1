/*
 * Binds recommended company rows: logo with a default image, name, city/scale/trade line, and
 * open-job count. It uses the plain BaseRecyclerViewHolder, so child views are looked up on each
 * bind.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.RecComBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 推荐公司
 */
public class CompanyAdapter extends AFinalRecyclerViewAdapter<RecComBean> {

    public CompanyAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(getInflateView(R.layout.item_company, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        RecComBean bean = getItem(position);
        // No custom holder caches the children, so each findViewById below runs again on every
        // bind.
        View v = holder.itemView;
        ImageUtils.getPic(bean.getLogo(), (ImageView) v.findViewById(R.id.iv_logo), m_Context, R.mipmap.default_head);
        ((TextView) v.findViewById(R.id.tv_name)).setText(bean.getComp_name());
        ((TextView) v.findViewById(R.id.tv_tag)).setText(bean.getCity() + " | " + bean.getScale() + " | " + bean.getTrade());
        ((TextView) v.findViewById(R.id.tv_jobs)).setText("在招职位" + bean.getJobs() + "个");
    }
}
