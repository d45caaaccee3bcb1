/*
 * Binds company-scale filter options into the shared option row, labelled with getC_name() and
 * highlighted when the item's check flag is true.
 */
package com.ixvera.yingepin.ui.home.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.CommonQuickAdapter;
import com.ixvera.yingepin.bean.ConfigSelectBean;

/**
 * 筛选里的公司规模选项，选中的高亮
 */
public class ScaleAdapter extends CommonQuickAdapter<ConfigSelectBean.QSScaleBean.ListBeanXXXXX> {

    public ScaleAdapter() {
        super(R.layout.item_filter_option);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConfigSelectBean.QSScaleBean.ListBeanXXXXX item) {
        holder.setText(R.id.tv_name, item.getC_name());
        // The row reflects only the current bean; select or clear a scale by changing its check
        // flag and rebinding the row.
        holder.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), item.isCheck() ? R.color.theme : R.color.color_333));
        holder.setBackgroundResource(R.id.tv_name, item.isCheck() ? R.drawable.bg_reason_checked : R.drawable.bg_reason_normal);
    }
}
