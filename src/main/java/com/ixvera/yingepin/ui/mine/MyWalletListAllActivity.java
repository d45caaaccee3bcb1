package com.ixvera.yingepin.ui.mine;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Bound fields are package-private because the generated binder in this package assigns them
 * directly. A private field there would not compile.
 */
public class MyWalletListAllActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywalletlistall;
    }

    @Override
    protected void initData() {

    }
}
