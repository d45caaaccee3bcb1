/*
 * Shows each viewed job in an item_look row: job name, a company line, and a salary view that
 * Util.setMinMaxWage fills from the raw min and max wage strings.
 */
package com.ixvera.yingepin.ui.home.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.CommonQuickAdapter;
import com.ixvera.yingepin.ui.home.baen.LookBean;
import com.ixvera.yingepin.utils.Util;

/**
 * 看过的职位
 */
public class LookAdapter extends CommonQuickAdapter<LookBean> {

    public LookAdapter() {
        super(R.layout.item_look);
    }

    @Override
    protected void convert(BaseViewHolder helper, LookBean item) {
        // The company line is comp_name, one space, then cityid and district with no separator,
        // e.g. A, X and Y give "A XY".
        helper.setText(R.id.tv_name, item.getJobs_name())
                .setText(R.id.tv_com_name, item.getComp_name() + " " + item.getCityid() + item.getDistrict());
        Util.setMinMaxWage(helper.getView(R.id.tv_salary), item.getMinwage(), item.getMaxwage());
    }
}
