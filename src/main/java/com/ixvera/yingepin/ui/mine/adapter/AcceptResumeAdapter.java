/*
 * Adapter for received resumes: photo, name, applied job and time for each row. Taps on the delete
 * area go to the shared item-click listener with the row's bean.
 */
package com.ixvera.yingepin.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.ResumeListBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 收到的简历：头像、姓名、投递职位、时间，右侧删除
 */
public class AcceptResumeAdapter extends AFinalRecyclerViewAdapter<ResumeListBean> {

    public AcceptResumeAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(getInflateView(R.layout.item_accept_resume, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        ResumeListBean bean = getItem(position);
        View v = holder.itemView;
        // The default_head image is passed to the image loader for a photo that cannot be shown.
        ImageUtils.getPic(bean.getUser_photo(), v.findViewById(R.id.img_header), m_Context, R.mipmap.default_head);
        ((TextView) v.findViewById(R.id.tv_name)).setText(bean.getReal_name());
        ((TextView) v.findViewById(R.id.tv_pos)).setText("投递职位：" + bean.getJobs_name());
        ((TextView) v.findViewById(R.id.tv_time)).setText(bean.getAddtime());
        // The listener is replaced on every bind. It reads the position when tapped, so it stays
        // correct after rows above it are removed.
        v.findViewById(R.id.rlDlet).setOnClickListener(clickedView -> {
            if (mOnItemClickListener != null) {
                // The bean is the one captured when the row was bound, while the position is read
                // at tap time.
                mOnItemClickListener.onItemClick(clickedView, holder.getAdapterPosition(), bean);
            }
        });
    }
}
