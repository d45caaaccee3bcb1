/*
 * Fills rows of a recycler list of interview records with the interview time, candidate photo,
 * name, position, wage range and a status label, plus two action buttons. The base adapter
 * supplies inflation, item lookup, the context and the shared item click listener.
 * onBindCustomerViewHolder hands each item and its position to the holder's setContent. The status
 * text comes from is_browse combined with user_status or com_status. Both buttons report through
 * the same listener with the view, position and item, so the receiver tells them apart by the
 * view.
 */
package com.ixvera.yingepin.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.MyInterviewBean;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

public class CompanyMyInterViewAdapter extends AFinalRecyclerViewAdapter<MyInterviewBean> {

    public CompanyMyInterViewAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from item_company_my_iterview into the parent and wrapped in a
        // holder that binds its views at once.
        return new MyHolder(getInflateView(R.layout.item_company_my_iterview, parent));

    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, final int position) {
        // The base bind runs first, then the row content is filled from the item at this position.
        super.onBindCustomerViewHolder(holder, position);
        MyHolder myHolder = (MyHolder) holder;
        myHolder.setContent(getItem(position), position);
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields in the constructor, so they
     * can be used only after it returns.
     */
    class MyHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.imgHeader)
        RoundedImageView imgHeader;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tv_pos)
        TextView tv_pos;
        @BindView(R.id.tv_salary)
        TextView tv_salary;


        @BindView(R.id.ly_bottom)
        LinearLayout ly_bottom;
        @BindView(R.id.tvNoPass)
        TextView tvNoPass;
        @BindView(R.id.tvPass)
        TextView tvPass;


        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * The position and item passed here are captured by the click lambdas below and reported
         * unchanged when a button is tapped.
         */
        public void setContent(MyInterviewBean info, int position) {
            tv_date.setText("面试时间：" + info.getIntertime());

            ImageUtils.getPic(info.getUser_photo(), imgHeader, m_Context);
            tvName.setText(info.getReal_name());
            tv_pos.setText(info.getJobs_name());

            Util.setMinMaxWage(tv_salary, info.getMinwage(), info.getMaxwage());

            // Example: is_browse 1 with user_status "0" shows 待确认, and any other user_status shows
            // 待开始. is_browse 3 shows 面试通过 only for com_status "1". Values other than 1, 2 and 3
            // fall to the last branch, where com_status "2" gives 未通过 and anything else gives 已取消.
            if (info.getIs_browse() == 1) {
                if (info.getUser_status().equals("0")) {
                    tv_status.setText("待确认");
                } else {
                    tv_status.setText("待开始");
                }
            } else if (info.getIs_browse() == 2) {
                tv_status.setText("进行中");
                ly_bottom.setVisibility(View.VISIBLE);
            } else if (info.getIs_browse() == 3) {
                if (info.getCom_status().equals("1")) {
                    tv_status.setText("面试通过");
                } else {
                    ly_bottom.setVisibility(View.VISIBLE);
                    tv_status.setText("待开始");
                }
            } else {
                if (info.getCom_status().equals("2")) {
                    tv_status.setText("未通过");
                } else {
                    tv_status.setText("已取消");
                }

            }

            // Runs after the branches above and decides the final state: the bottom row is visible
            // only for is_browse 2. Setting it on every bind also resets recycled rows.
            if (info.getIs_browse() == 2)  ly_bottom.setVisibility(View.VISIBLE);
            else ly_bottom.setVisibility(View.GONE);

            tvNoPass.setOnClickListener(v -> {
                // The click is forwarded only when the empty check on the listener's string form
                // passes.
                if (!Utils.isEmpty("" + mOnItemClickListener)) {
                    mOnItemClickListener.onItemClick(v, position, info);
                }
            });

            tvPass.setOnClickListener(v -> {
                if (!Utils.isEmpty("" + mOnItemClickListener)) {
                    mOnItemClickListener.onItemClick(v, position, info);
                }
            });
        }
    }
}
