/*
 * Shows JobDetailBean entries in a RecyclerView, one row per job with title, salary, a location
 * and requirement line, and company details. Each holder inflates item_home_layout, and on bind
 * the item at the position goes to MyHolder.setContent, which fills the views. The flag set by
 * setUrgent is shared by all rows and read at bind time. Company name, logo, info and a tag strip
 * come from the bean's profile when it is present. The tags are the job id, the jobcid value and
 * each comma-separated welfare item.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.JobDetailBean;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.flowlayout.FlowLayout;
import com.ixvera.yingepin.utils.flowlayout.TagAdapter;
import com.ixvera.yingepin.utils.flowlayout.TagFlowLayout;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HunterDetailHomeAdapter extends AFinalRecyclerViewAdapter<JobDetailBean> {
    /**
     * Applies to every row alike, not per item, and stays false until setUrgent is called.
     */
    private boolean isUrgent;

    public HunterDetailHomeAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the flag, so rows already on screen show the new value only after they are bound
     * again.
     */
    public void setUrgent(boolean urgent) {
        isUrgent = urgent;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row takes the parent's layout params without being added
        // to it.
        return new MyHolder(m_Inflater.inflate(R.layout.item_home_layout, parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The base binding runs first, then the row content. The cast relies on
        // onCreateCustomerViewHolder returning MyHolder.
        super.onBindCustomerViewHolder(holder, position);
        ((MyHolder) holder).setContent(getItem(position));
    }



    class MyHolder extends BaseRecyclerViewHolder{

        @BindView(R.id.tv_pos_name)
        TextView tv_pos_name;

        @BindView(R.id.tv_salary)
        TextView tv_salary;
        @BindView(R.id.tv_place)
        TextView tv_place;
        @BindView(R.id.iv_header)
        CircleImageView civ_header;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_com_info)
        TextView tv_com_info;
        @BindView(R.id.com_tag)
        TagFlowLayout com_tag;

        @BindView(R.id.tv_urgent)
        TextView tv_urgent;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, which setContent needs before it touches
            // any view.
            ButterKnife.bind(this,itemView);
        }

        public void setContent(final JobDetailBean bean){
            // Set on every bind, so a recycled holder never keeps the label from another row.
            tv_urgent.setVisibility(isUrgent ? View.VISIBLE : View.GONE);
            tv_pos_name.setText(bean.getPostid());
            String minwage = bean.getMinwage();
            String maxwage = bean.getMaxwage();
            // How the min and max pair is formatted, including when one is empty, is left to
            // Util.setMinMaxWage.
            Util.setMinMaxWage(tv_salary,minwage,maxwage);

            // Each part gets a trailing " | " only when it is non-empty, and empty parts drop out.
            // For city "A", no district, education "B", no age and experience "C", the text is "A
            // | B | C". Experience carries no separator, so when it is empty the text ends in " |
            // ".
            String city = TextUtils.isEmpty(bean.getCityid()) ? "" : bean.getCityid() + " | ";
            String reagin = TextUtils.isEmpty(bean.getDistrict()) ? "" : bean.getDistrict() + " | ";
            String edu = TextUtils.isEmpty(bean.getEducation()) ? "" : bean.getEducation() + " | ";
            String age = TextUtils.isEmpty(bean.getAge()) ? "" : bean.getAge() + " | ";
            String exp = TextUtils.isEmpty(bean.getExperience()) ? "" : bean.getExperience();
            tv_place.setText(city + reagin + edu + age+ exp);
            // Without a profile, the company name, logo, company info and tags are hidden or
            // emptied; with one they are shown again, as a recycled holder may have hidden them.
            if (bean.getProfile() == null){
                tv_name.setVisibility(View.GONE);
                civ_header.setVisibility(View.GONE);
                tv_com_info.setVisibility(View.GONE);
                // An empty tag adapter clears tags left from the row this holder showed before.
                com_tag.setAdapter(new ComTagAdapter(new ArrayList<>()));
            }else {
                tv_name.setVisibility(View.VISIBLE);
                civ_header.setVisibility(View.VISIBLE);
                tv_com_info.setVisibility(View.VISIBLE);
                tv_name.setText(bean.getProfile().getComp_name());
                // ImageUtils loads the logo into the round view, with ic_default_header passed as
                // the fallback image.
                ImageUtils.getPic(bean.getProfile().getLogo(),civ_header,m_Context,R.mipmap.ic_default_header);
                JobDetailBean.ProfileBean profile = bean.getProfile();
                // Built the same way as the location line, with comptype last and without a
                // separator.
                String financing = TextUtils.isEmpty(profile.getFinancing()) ? "" : profile.getFinancing() + " | ";
                String scale = TextUtils.isEmpty(profile.getScale()) ? "" : profile.getScale() + " | ";
                String trade = TextUtils.isEmpty(profile.getTrade()) ? "" : profile.getTrade() + " | ";
                String comptype = TextUtils.isEmpty(profile.getComptype()) ? "" : profile.getComptype();
                tv_com_info.setText(financing + scale + trade + comptype);
                // The tag list always starts with getJobid and getJobcid, even when these are null
                // or empty, and then gets one tag per welfare item. Welfare "x,y" gives four tags.
                List<String> tagList = new ArrayList<>();
                tagList.add(bean.getJobid());
                tagList.add(bean.getJobcid());
                String welfare = bean.getProfile().getWelfare();
                if (!TextUtils.isEmpty(welfare)){
                    // String.split drops trailing empty strings but keeps inner ones, so "x,,y"
                    // yields an empty tag between x and y.
                    String[] split = welfare.split(",");
                    if (split != null && split.length > 0){
                        for (int i = 0;i < split.length;i++){
                            tagList.add(split[i]);
                        }
                    }
                }
                // A new adapter is set on each bind, so the flow layout rebuilds its tags from
                // this list and not from the previous row's.
                com_tag.setAdapter(new ComTagAdapter(tagList));
            }
        }

        /**
         * Makes one view per tag string by inflating job_industry_tag and writing the text into
         * its tv_name view.
         */
        private class ComTagAdapter extends TagAdapter<String>{

            public ComTagAdapter(List<String> data) {
                super(data);
            }

            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView tv;
                // Inflated with a null parent, so the root layout params declared in
                // job_industry_tag are not applied.
                View view = LayoutInflater.from(m_Context).inflate(R.layout.job_industry_tag, null);
                tv = view.findViewById(R.id.tv_name);
                tv.setText(item);
                return view;
            }
        }

    }
}
