/*
 * Binds membership plans into item_vip_plan rows. The name is shown as given, the price follows a
 * ￥ sign, and the day count is followed by 天, so price 98 and 30 days show "￥98" and "30天".
 */
package com.ixvera.yingepin.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.CommonQuickAdapter;
import com.ixvera.yingepin.ui.home.baen.VipInfoBean;

/**
 * 企业会员套餐，选中的一项高亮
 */
public class VipListAdapter extends CommonQuickAdapter<VipInfoBean.ListsDTO> {

    public VipListAdapter() {
        super(R.layout.item_vip_plan);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipInfoBean.ListsDTO item) {
        helper.setText(R.id.tv_plan_name, item.getName())
                .setText(R.id.tv_plan_price, "￥" + item.getPrice())
                .setText(R.id.tv_plan_days, item.getDays() + "天");
        // Background and selected state both follow the check flag and are set in either case, so
        // recycled rows drop old highlighting.
        helper.itemView.setBackgroundResource(item.isCheck() ? R.drawable.shape_vip_plan_checked : R.drawable.shape_vip_plan);
        helper.itemView.setSelected(item.isCheck());
    }
}
