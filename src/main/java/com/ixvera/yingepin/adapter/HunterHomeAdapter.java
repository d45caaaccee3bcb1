/*
 * Shows CompanyBean entries in a RecyclerView using the same item_home_layout row as the job
 * detail list. On bind, MyHolder.setContent writes the job title, salary, a location line, the
 * company logo, name and company tags, and then rebuilds the tag strip. The tag strip holds the
 * job id, the jobcid value and the comma-separated welfare items. The constructor's isHide value
 * and the setUrgent and setDelImg values are only stored.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.CompanyBean;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.ixvera.yingepin.utils.flowlayout.FlowLayout;
import com.ixvera.yingepin.utils.flowlayout.TagAdapter;
import com.ixvera.yingepin.utils.flowlayout.TagFlowLayout;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HunterHomeAdapter extends AFinalRecyclerViewAdapter<CompanyBean> {
    private boolean isUrgent;

    private int delRes;

    private boolean isHide = false;

    public HunterHomeAdapter(Context context,boolean isHide) {
        super(context);
        this.isHide = isHide;
    }

    public void setUrgent(boolean urgent) {
        isUrgent = urgent;
    }

    public void setDelImg(int res){
        this.delRes = res;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the row itself.
        return new MyHolder(m_Inflater.inflate(R.layout.item_home_layout, parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast relies on onCreateCustomerViewHolder returning MyHolder. position is passed
        // along, but setContent does not use it.
        super.onBindCustomerViewHolder(holder, position);
        ((MyHolder) holder).setContent(getItem(position),position);
    }


    class MyHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_pos_name)
        TextView tv_pos_name;

        @BindView(R.id.tv_salary)
        TextView tv_salary;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tvCompanyTag)
        TextView tvCompanyTag;

        @BindView(R.id.tv_place)
        TextView tv_place;
        @BindView(R.id.iv_header)
        ImageView iv_header;
        @BindView(R.id.com_tag)
        TagFlowLayout com_tag;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields, which setContent needs before it runs.
            ButterKnife.bind(this,itemView);
        }

        public void setContent(final CompanyBean bean, int position){
            tv_pos_name.setText(bean.getJobs_name());
            Util.setMinMaxWage(tv_salary,bean.getMinwage(),bean.getMaxwage());
            // Every part and separator is always written, so a null getter result shows as the
            // text "null" between the bars.
            tv_place.setText(bean.getCityid() + " | "  + bean.getDistrict() + " | " + bean.getExperience() + " | " +  bean.getEducation());
            setTag(bean);
            // getProfile() is dereferenced with no check, so every bean bound here must carry a
            // profile.
            ImageUtils.getPic(bean.getProfile().getLogo(),iv_header,m_Context,R.mipmap.default_head);
            tv_name.setText(bean.getProfile().getComp_name());
            // Financing, scale and trade are joined with " | " unconditionally, the same way as
            // the location line.
            tvCompanyTag.setText(bean.getProfile().getFinancing() + " | " + bean.getProfile().getScale() + " | " + bean.getProfile().getTrade());
        }

        private void setTag(CompanyBean bean) {
            // Starts with the getJobid and getJobcid values, then one entry per comma-separated
            // welfare part. Welfare "a,b" gives four tags.
            List<String> tagList = new ArrayList<>();
            tagList.add(bean.getJobid());
            tagList.add(bean.getJobcid());
            if (!Utils.isEmpty("" + bean.getWelfare())) {
                String[] split = bean.getWelfare().split(",");
                for (int i = 0; i < split.length; i++) {
                    tagList.add(split[i]);
                }
            }
            // A new adapter per bind replaces the previous row's tags. Each tag inflates
            // job_industry_tag with a null parent and writes the text into its tv_name view.
            com_tag.setAdapter(new TagAdapter<String>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, String item) {
                    TextView tv;
                    View view = LayoutInflater.from(m_Context).inflate(R.layout.job_industry_tag, null);
                    tv = view.findViewById(R.id.tv_name);
                    tv.setText(item);
                    return view;
                }
            });
        }
    }
}
