/*
 * Binds the resume list on the recruiter home. MyHolder looks up its child views once at creation.
 * setContent then fills the avatar, name, expected job, salary range and a
 * city/experience/education/age line for each bind.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.ResumeBean;
import com.ixvera.yingepin.utils.Util;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 招聘首页的简历列表：头像、姓名、期望职位与薪资、城市经验学历
 */
public class CompanyHomeAdapter extends AFinalRecyclerViewAdapter<ResumeBean> {

    public CompanyHomeAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(getInflateView(R.layout.item_company_home, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        ((MyHolder) holder).setContent(getItem(position));
    }

    class MyHolder extends BaseRecyclerViewHolder {
        CircleImageView civHeader;
        TextView tvName;
        TextView tvJob;
        TextView tvSalary;
        TextView tvInfo;

        MyHolder(View itemView) {
            super(itemView);
            civHeader = itemView.findViewById(R.id.civ_header);
            tvName = itemView.findViewById(R.id.tv_name);
            tvJob = itemView.findViewById(R.id.tv_job);
            tvSalary = itemView.findViewById(R.id.tv_salary);
            tvInfo = itemView.findViewById(R.id.tv_info);
        }

        void setContent(ResumeBean item) {
            // The avatar loads into the circular view, with default_head as placeholder, error and
            // fallback image.
            ImageUtils.getPic(item.getUser_photo(), civHeader, m_Context, R.mipmap.default_head);
            tvName.setText(item.getReal_name());
            tvJob.setText("期望：" + item.getJob_classid_value());
            // Formatting the salary range from the min and max values is left to
            // Util.setMinMaxWage, which writes into tvSalary.
            Util.setMinMaxWage(tvSalary, item.getMinsalary(), item.getMaxsalary());
            // The four values are joined with " | " and the age gets the suffix 岁, for example
            // "<city> | <experience> | <education> | 25岁".
            tvInfo.setText(item.getCity_classid_value() + " | " + item.getExperience_value() + " | " + item.getEducation_value() + " | " + item.getAge() + "岁");
        }
    }
}
