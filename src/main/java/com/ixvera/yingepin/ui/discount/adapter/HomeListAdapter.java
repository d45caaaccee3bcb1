/*
 * Binds full-time job rows with name, location line, company, wage range and company logo. The
 * location line joins city and district with no separator, then adds experience and education
 * after " | ". The logo is loaded by the image helper, which is given a default head image
 * resource.
 */
package com.ixvera.yingepin.ui.discount.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.CommonQuickAdapter;
import com.ixvera.yingepin.bean.CompanyBean;
import com.ixvera.yingepin.utils.Util;

/**
 * 全职职位列表
 */
public class HomeListAdapter extends CommonQuickAdapter<CompanyBean> {

    public HomeListAdapter() {
        super(R.layout.item_home_job);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyBean item) {
        helper.setText(R.id.tv_name, item.getJobs_name())
                .setText(R.id.tv_city, item.getCityid() + item.getDistrict() + " | " + item.getExperience() + " | " + item.getEducation())
                .setText(R.id.tv_com_name, item.getComp_name());
        // Wage formatting goes through Util.setMinMaxWage, the same helper the other job lists
        // use.
        Util.setMinMaxWage(helper.getView(R.id.tv_salary), item.getMinwage(), item.getMaxwage());
        ImageUtils.getPic(item.getLogo(), helper.getView(R.id.iv_logo), getContext(), R.mipmap.default_head);
    }
}
