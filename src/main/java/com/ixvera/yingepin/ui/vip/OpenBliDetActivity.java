/*
 * Shows the details of one invoice application and, once it has been issued, lets the user open
 * its file. initData takes the order number from the intent and calls getDet. On success, getDet
 * parses the response into openBildBean and fills the views from it. click reads that same bean,
 * so the view button depends on getDet having finished. The button is made visible only in the
 * issued case.
 */
package com.ixvera.yingepin.ui.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.ui.mine.activity.bill.PdfSkimActivity;
import com.ixvera.yingepin.ui.vip.bean.OpenBildBean;

import java.io.IOException;

import okhttp3.Call;

public class OpenBliDetActivity extends BaseActivity {
    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.lyCompanyNumber)
    LinearLayout lyCompanyNumber;
    /**
     * Null until getDet's response has been parsed; click reads its file ID.
     */
    OpenBildBean openBildBean;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tvLook)
    TextView tvLook;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tv_applyTime)
    TextView tv_applyTime;
    @BindView(R.id.tv_companyNumber)
    TextView tv_companyNumber;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_money)
    TextView tv_money;//金额
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_titleType)
    TextView tv_titleType;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_typeContent)
    TextView tv_typeContent;

    private String order_sn = "";//订单号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_openblidet;
    }

    @Override
    protected void initData() {
        center_title.setText("发票详情");
        // getStringExtra returns null when the extra is missing, which replaces the empty-string
        // default; the value is sent as it is.
        order_sn = getIntent().getStringExtra("order_sn");
        getDet();
    }

    @OnClick({R.id.tvLook})
    public void click(View view) {
        // Passes the bean's file ID to PdfSkimActivity under the key netPath.
        if (view.getId() == R.id.tvLook) {
            Bundle bundle = new Bundle();
            bundle.putString("netPath", openBildBean.getFile_id());
            MyApplication.openActivity(this, PdfSkimActivity.class, bundle);
        }
    }

    /**
     * 获取发票详情
     */
    public void getDet() {
        // Posts order_sn as JSON and maps the single returned object onto the screen. The error
        // and failure callbacks do nothing, so the layout keeps its initial values.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BILS_DET)
                .addParam("order_sn", order_sn)
                .post()
                .json()
                .build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                openBildBean = JSONUtils.jsonString2Bean(data, OpenBildBean.class);
                tv_email.setText(openBildBean.getEmail());
                tv_money.setText(openBildBean.getPrice());
                tv_title.setText(openBildBean.getTitle());
                tv_applyTime.setText(openBildBean.getAdd_time());
                // Type "1" shows personal and hides the tax row; any other value is shown as
                // enterprise together with its tax number.
                if (openBildBean.getInv_type().equals("1")) {//1 个人 2 企业
                    tv_titleType.setText("个人");
                    lyCompanyNumber.setVisibility(View.GONE);
                } else {
                    tv_titleType.setText("企业");
                    lyCompanyNumber.setVisibility(View.VISIBLE);
                    tv_companyNumber.setText(openBildBean.getTax_no());
                }
                // Status 1 shows the issued text in an accent colour, the end time and the view
                // button. Any other status shows the add time and leaves the button as the layout
                // sets it.
                if (openBildBean.getStatus() == 1) {//1 已开具
                    tvStatus.setText("电子发票已开具");
                    tvStatus.setTextColor(0xFFFE7E3E);
                    tvTime.setText(openBildBean.getEnd_time());
                    tvLook.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setText(openBildBean.getAdd_time());
                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }
}
