/*
 * Binds saved full-time job rows and, when showDel is set, shows a delete icon on each row. The
 * adapter keeps its own reference to the item listener so that a tap on the icon goes through the
 * same onItemClick as a tap on the row. The caller tells the two apart by the view passed in.
 */
package com.ixvera.yingepin.ui.discount.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.CompanyBean;
import com.ixvera.yingepin.utils.Util;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 收藏的全职：职位、薪资、地点、公司；showDel 时行尾是取消收藏的 iv_delete（图由 setDelImg 给）
 */
public class CollectAllDayAdapter extends AFinalRecyclerViewAdapter<CompanyBean> {

    /**
     * Fixed at construction; it decides icon visibility for every row.
     */
    private final boolean showDel;
    /**
     * Drawable resource for the icon. It is 0 until setDelImg is called, and setImageResource(0)
     * shows no image, so set it before rows bind.
     */
    private int delRes;
    private OnItemClickListener<CompanyBean> listener;

    public CollectAllDayAdapter(Context context, boolean showDel) {
        super(context);
        this.showDel = showDel;
    }

    public void setDelImg(int res) {
        this.delRes = res;
    }

    /**
     * Forwards to the base adapter and also keeps the listener for the icon's click handler below.
     */
    @Override
    public void setOnItemClickListener(OnItemClickListener<CompanyBean> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
        listener = onItemClickListener;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(getInflateView(R.layout.item_collect_job, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        CompanyBean bean = getItem(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_pos_name)).setText(bean.getJobs_name());
        Util.setMinMaxWage(v.findViewById(R.id.tv_salary), bean.getMinwage(), bean.getMaxwage());
        ((TextView) v.findViewById(R.id.tv_place)).setText(bean.getCityid() + " | " + bean.getDistrict() + " | "
                + bean.getExperience() + " | " + bean.getEducation());
        ((TextView) v.findViewById(R.id.tv_name)).setText(bean.getComp_name());
        ImageView ivDelete = v.findViewById(R.id.iv_delete);
        ivDelete.setVisibility(showDel ? View.VISIBLE : View.GONE);
        ivDelete.setImageResource(delRes);
        // The position is read at click time, not captured at bind, because the row may have moved
        // since. getAdapterPosition returns -1 while a change is pending, and such clicks are
        // ignored.
        ivDelete.setOnClickListener(view -> {
            int adapterPosition = holder.getAdapterPosition();
            if (listener != null && adapterPosition >= 0) {
                listener.onItemClick(view, adapterPosition, getItem(adapterPosition));
            }
        });
    }
}
