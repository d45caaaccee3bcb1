/*
 * Adapter for account-deletion reasons: each row shows a name and a check image that reflects the
 * item's checked flag.
 */
package com.ixvera.yingepin.ui.mine.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.CommonQuickAdapter;
import com.ixvera.yingepin.ui.mine.bean.LogoutReasonBean;

/**
 * 注销原因，选中的一行打勾
 */
public class LogoutReasonAdapter extends CommonQuickAdapter<LogoutReasonBean> {

    public LogoutReasonAdapter() {
        super(R.layout.item_logout_reason);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoutReasonBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // Checked items show the selected image; all others show the unselected one. This adapter
        // only displays the flag and never changes it.
        helper.setImageResource(R.id.iv_check, item.isChecked() ? R.mipmap.ic_agree_selected : R.mipmap.ic_check_unselected);
    }
}
