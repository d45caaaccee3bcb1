/*
 * Shows applicants to a half-day job with their photo, name, phone, contact icons and application
 * state. The constructor registers the WeChat, phone, reject and pass views as child-click ids, so
 * taps on them go to the quick adapter's child click listener. convert chooses the visible state
 * from apply_status: 1 shows the pass badge with the remark, 2 shows the reject badge with the
 * remark after a reason label, and 0 shows the action row.
 */
package com.ixvera.yingepin.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.CommonQuickAdapter;
import com.ixvera.yingepin.ui.mine.bean.HalfSignUpBean;
import com.ixvera.yingepin.utils.Utils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HalfSignUpTypeAdapter extends CommonQuickAdapter<HalfSignUpBean> {

    public HalfSignUpTypeAdapter() {
        super(R.layout.adapter_halfsignuptype);
        addChildClickViewIds(R.id.img_wecahet_call);
        addChildClickViewIds(R.id.img_phone_call);
        addChildClickViewIds(R.id.tvNoPass);
        addChildClickViewIds(R.id.tvPass);
    }

    @Override
    protected void convert(BaseViewHolder helper, HalfSignUpBean item) {
        ImageView img_Header = helper.getView(R.id.imgHeader);
        TextView tv_name = helper.getView(R.id.tvName);
        TextView tv_phone = helper.getView(R.id.tvPhone);
        ImageView imgStatus = helper.getView(R.id.imgStatus);
        LinearLayout ly_Do = helper.getView(R.id.lyDo);
        RelativeLayout rlStatus = helper.getView(R.id.rlStatus);
        TextView tvReason = helper.getView(R.id.tvReason);

        ImageView img_wecahet_call = helper.getView(R.id.img_wecahet_call);
        ImageView img_phone_call = helper.getView(R.id.img_phone_call);

        // Visibility is set in both branches, so a recycled row does not keep the previous
        // applicant's contact icons.
        if (!Utils.isEmpty(item.getWechat())) {
            img_wecahet_call.setVisibility(View.VISIBLE);
        } else {
            img_wecahet_call.setVisibility(View.GONE);
        }

        if (!Utils.isEmpty(item.getMobile())) {
            img_phone_call.setVisibility(View.VISIBLE);
        } else {
            img_phone_call.setVisibility(View.GONE);
        }

        ImageUtils.getPic(item.getUser_photo(), img_Header, getContext());
        tv_name.setText(item.getReal_name());
        tv_phone.setText(item.getMobile());
        // All three status parts are hidden on every bind before the branch below. A recycled row
        // therefore never keeps the earlier item's badge or buttons, and an apply_status other
        // than 0, 1 or 2 leaves them all hidden.
        ly_Do.setVisibility(View.GONE);
        rlStatus.setVisibility(View.GONE);
        tvReason.setVisibility(View.GONE);
        //0待处理、1录取、2拒绝
        if (item.getApply_status() == 1) {

            rlStatus.setVisibility(View.VISIBLE);
            imgStatus.setBackgroundResource(R.mipmap.img_half_pass);
            tvReason.setText(item.getRemark());
            tvReason.setVisibility(View.VISIBLE);
        } else if (item.getApply_status() == 2) {
            rlStatus.setVisibility(View.VISIBLE);
            imgStatus.setBackgroundResource(R.mipmap.img_half_nopass);
            tvReason.setText("拒绝原因为：" + item.getRemark());
            tvReason.setVisibility(View.VISIBLE);
        } else if (item.getApply_status() == 0) {
            ly_Do.setVisibility(View.VISIBLE);
        }

    }
}
