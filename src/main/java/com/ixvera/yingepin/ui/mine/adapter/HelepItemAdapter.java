/*
 * Fills each help-topic row with an icon loaded from the item's thumbnail URL and its title. The
 * quick adapter base inflates adapter_helepitem, and convert runs on every bind, so both views are
 * rewritten for recycled rows.
 */
package com.ixvera.yingepin.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.CommonQuickAdapter;
import com.ixvera.yingepin.bean.HelpBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HelepItemAdapter extends CommonQuickAdapter<HelpBean.ListsDTO> {

    public HelepItemAdapter() {
        super(R.layout.adapter_helepitem);

    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean.ListsDTO item) {
        ImageView imgIcon = helper.getView(R.id.imgIcon);
        TextView tvTitle = helper.getView(R.id.tvTitle);

        ImageUtils.getPic(item.getThumb(), imgIcon, getContext());
        tvTitle.setText(item.getTitle());
    }
}
