/*
 * Renders one withdrawal record per row: a "提现到" title naming the channel, the creation time, the
 * amount after a minus sign and a status label.
 */
package com.ixvera.yingepin.ui.mine.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.CommonQuickAdapter;
import com.ixvera.yingepin.ui.mine.bean.WalletDetBean;

/**
 * 提现记录
 */
public class WithdrowAdapter extends CommonQuickAdapter<WalletDetBean> {

    public WithdrowAdapter() {
        super(R.layout.item_withdraw_det);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetBean item) {
        String way;
        // "1" shows WeChat and "3" shows bank card. Every other value, including "2" and null,
        // shows Alipay. Calling "1".equals keeps a null type from throwing.
        if ("1".equals(item.getType())) {
            way = "微信";
        } else if ("3".equals(item.getType())) {
            way = "银行卡";
        } else {
            way = "支付宝";
        }
        helper.setText(R.id.tv_title, "提现到" + way);
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_money, "-" + item.getMoney());
        String status;
        // "1" shows arrived and "2" shows rejected; any other value, null included, shows under
        // review.
        if ("1".equals(item.getStatus())) {
            status = "已到账";
        } else if ("2".equals(item.getStatus())) {
            status = "已驳回";
        } else {
            status = "审核中";
        }
        helper.setText(R.id.tv_status, status);
    }
}
