/*
 * Shows the customer service QR code image under a fixed title.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.widget.ImageView;

import butterknife.BindView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;

/**
 * 客服：客服微信二维码
 */
public class CustomerActivity extends BaseActivity {
    @BindView(R.id.iv_code)
    ImageView ivCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer;
    }

    @Override
    protected String getActTitle() {
        return "客服";
    }

    @Override
    protected void initData() {
        // The image is a bundled mipmap resource, so nothing is loaded from the network here.
        ivCode.setImageResource(R.mipmap.customer_code);
    }
}
