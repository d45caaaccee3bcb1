/*
 * Binds welfare tag chips. On each bind, the item's check flag is applied both as the view's
 * selected state and as its text colour, so highlighting is redrawn from the data alone.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.ConfigSelectBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 福利标签网格，选中的标签高亮
 */
public class MyTagAdapter extends AFinalRecyclerViewAdapter<ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX> {

    public MyTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(getInflateView(R.layout.item_welfare_tag, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX item = getItem(position);
        TextView tv_tag = ((MyHolder) holder).tv_tag;
        tv_tag.setText(item.getC_name());
        // Selected state and colour are set on every bind, checked or not, because a recycled chip
        // would otherwise keep the previous tag's look.
        tv_tag.setSelected(item.isCheck());
        tv_tag.setTextColor(ContextCompat.getColor(m_Context, item.isCheck() ? R.color.white : R.color.text_black));
    }

    class MyHolder extends BaseRecyclerViewHolder {
        /**
         * Found once per holder so each bind skips the view lookup.
         */
        TextView tv_tag;

        public MyHolder(View itemView) {
            super(itemView);
            tv_tag = itemView.findViewById(R.id.tv_tag);
        }
    }
}
