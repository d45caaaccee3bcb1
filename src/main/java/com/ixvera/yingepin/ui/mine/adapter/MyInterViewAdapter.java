/*
 * Adapter for the job seeker's interviews. It shows the company, job, wage range and time, and a
 * status label worked out from is_browse, is_comment, user_status and com_status. It also shows
 * comment and delete buttons. Both buttons go to the shared item-click listener with the interview
 * bean.
 */
package com.ixvera.yingepin.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.MyInterviewBean;
import com.ixvera.yingepin.utils.Util;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 求职者的面试：公司、职位、薪资、面试时间与状态；待评价可评价，结束后可删除
 */
public class MyInterViewAdapter extends AFinalRecyclerViewAdapter<MyInterviewBean> {

    public MyInterViewAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(getInflateView(R.layout.item_my_interview, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        MyInterviewBean info = getItem(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_date)).setText("面试时间：" + info.getIntertime());
        ImageUtils.getPic(info.getLogo(), v.findViewById(R.id.img_logo), m_Context, R.mipmap.default_head);
        ((TextView) v.findViewById(R.id.tv_com_name)).setText(info.getComp_name());
        ((TextView) v.findViewById(R.id.tv_pos)).setText(info.getJobs_name());
        Util.setMinMaxWage(v.findViewById(R.id.tv_salary), info.getMinwage(), info.getMaxwage());
        // is_browse 1 means confirm (user_status "0") or not started. 2 means in progress. 3 means
        // done if is_comment is 1, else awaiting review. Any other value shows refused when
        // user_status is "2". Otherwise it shows not passed when com_status is "2", else
        // cancelled.
        String status;
        if (info.getIs_browse() == 1) {
            status = "0".equals(info.getUser_status()) ? "待确认" : "待开始";
        } else if (info.getIs_browse() == 2) {
            status = "进行中";
        } else if (info.getIs_browse() == 3) {
            status = info.getIs_comment() == 1 ? "已完成" : "待评价";
        } else if ("2".equals(info.getUser_status())) {
            status = "已拒绝";
        } else {
            status = "2".equals(info.getCom_status()) ? "未通过" : "已取消";
        }
        ((TextView) v.findViewById(R.id.tv_status)).setText(status);
        TextView tvComment = v.findViewById(R.id.tvComment);
        TextView tvDelete = v.findViewById(R.id.tvDelete);
        // The comment button shows only for is_browse 3 with no comment yet, the same case the
        // status labels as awaiting review.
        tvComment.setVisibility(info.getIs_browse() == 3 && info.getIs_comment() != 1 ? View.VISIBLE : View.GONE);
        // The delete button shows for any is_browse of 3 or more, so refused, rejected and
        // cancelled rows with such values can be deleted too.
        tvDelete.setVisibility(info.getIs_browse() >= 3 ? View.VISIBLE : View.GONE);
        // Both buttons share one listener. The caller tells them apart by the clicked view, and
        // the position is read at tap time.
        View.OnClickListener click = clickedView -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(clickedView, holder.getAdapterPosition(), info);
            }
        };
        tvComment.setOnClickListener(click);
        tvDelete.setOnClickListener(click);
    }
}
