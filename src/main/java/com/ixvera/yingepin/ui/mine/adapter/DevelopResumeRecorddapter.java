/*
 * Fills each row of a purchase record list from a DevelopResumeRecordBean. A row shows the
 * labelled order number, the real amount after a ￥ sign, the product name, the creation time and
 * the product thumbnail. The quick adapter base inflates layout_developresumerecord and calls
 * convert for each bound row, so every view is rewritten on reuse.
 */
package com.ixvera.yingepin.ui.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.CommonQuickAdapter;
import com.ixvera.yingepin.ui.mine.bean.DevelopResumeRecordBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DevelopResumeRecorddapter extends CommonQuickAdapter<DevelopResumeRecordBean> {
    public DevelopResumeRecorddapter() {

        super(R.layout.layout_developresumerecord);
    }

    @Override
    protected void convert(BaseViewHolder helper, DevelopResumeRecordBean item) {

        TextView tvOrderNumber = helper.getView(R.id.tv_order_number);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tv_time = helper.getView(R.id.tv_time);
        ImageView imgCode = helper.getView(R.id.imgCode);
        tvOrderNumber.setText("订单号：" + item.getOrder_sn());
        tvMoney.setText("￥" + item.getReal_money());
        tvTitle.setText(item.getProduct_name());
        tv_time.setText(item.getCreate_time());
        // Loads the thumbnail by URL through the shared image helper, with the adapter's own
        // context.
        ImageUtils.getPic(item.getProduct_thumb(), imgCode, getContext());
    }
}
