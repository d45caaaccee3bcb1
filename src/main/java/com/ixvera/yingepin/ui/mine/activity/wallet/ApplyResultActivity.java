/*
 * Shows the screen that confirms a withdrawal request. It sets a fixed title, prefixes the amount
 * from the "money" extra, and picks a method label from the "type" extra.
 */
package com.ixvera.yingepin.ui.mine.activity.wallet;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;

/**
 * 申请返回结果
 */
public class ApplyResultActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvType)
    TextView tvType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyresult;
    }

    @Override
    protected void initData() {

        centerTitle.setText("提现申请成功");
        tvMoney.setText("提现金额:"+getIntent().getStringExtra("money"));

        // Type "1" and type "3" each get their own label. Every other value, such as "2", falls
        // through to the last label.
        if (getIntent().getStringExtra("type").equals("1")){
            tvType.setText("提现方式:微信");
        }else if (getIntent().getStringExtra("type").equals("3")){
            tvType.setText("提现方式:银行卡");
        }else {
            tvType.setText("提现方式:支付宝");
        }

    }
}
