/*
 * Lists district options by name and colours each name with the theme colour when the item's check
 * flag is set, or with color_333 otherwise. Selection lives on the items, so callers change it by
 * updating the flags and refreshing the list.
 */
package com.ixvera.yingepin.ui.discount.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.CommonQuickAdapter;
import com.ixvera.yingepin.bean.AreaBean;

/**
 * 区县筛选列表，选中的高亮
 */
public class FliterZoneAdapter extends CommonQuickAdapter<AreaBean.ChildBeanX.ChildBean> {

    public FliterZoneAdapter() {
        super(R.layout.item_filter_option);
    }

    @Override
    protected void convert(BaseViewHolder holder, AreaBean.ChildBeanX.ChildBean item) {
        holder.setText(R.id.tv_name, item.getCategoryname());
        holder.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), item.isCheck() ? R.color.theme : R.color.color_333));
    }
}
