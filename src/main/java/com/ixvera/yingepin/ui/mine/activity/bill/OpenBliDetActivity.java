/*
 * Shows the details of one billing record. initData reads the "id" extra, and getDet posts that id
 * as JSON to the detail endpoint. The success callback parses the reply into openBildBean and
 * fills the bound views from it. The type field chooses personal or company display, and status 1
 * reveals the lyfapiao row. A click on that row passes the bean's file id to PdfSkimActivity as
 * "netPath", so click reads openBildBean, which only the success callback assigns.
 */
package com.ixvera.yingepin.ui.mine.activity.bill;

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
import com.ixvera.yingepin.ui.vip.bean.OpenBildBean;

import java.io.IOException;

import okhttp3.Call;

public class OpenBliDetActivity extends BaseActivity {
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_typeContent)
    TextView tv_typeContent;
    @BindView(R.id.tv_titleType)
    TextView tv_titleType;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_companyNumber)
    TextView tv_companyNumber;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_applyTime)
    TextView tv_applyTime;
    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.lyCompanyNumber)
    LinearLayout lyCompanyNumber;
    @BindView(R.id.lyfapiao)
    LinearLayout lyfapiao;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * The empty default is overwritten in initData by the intent extra, which is null when the
     * intent carries no "id".
     */
    private String id = "";
    OpenBildBean openBildBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_openblidet;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @Override
    protected void initData() {
        center_title.setText("发票详情");
        // The id must be read before getDet runs, because getDet sends whatever value the field
        // holds at that moment.
        id = getIntent().getStringExtra("id");
        getDet();
    }

    @OnClick({R.id.lyfapiao})
    public void click(View view) {
        // The handler checks the view id even though lyfapiao is the only id bound to it.
        if (view.getId() == R.id.lyfapiao) {
            Bundle bundle = new Bundle();
            bundle.putString("netPath", openBildBean.getFile_id());
            MyApplication.openActivity(this, PdfSkimActivity.class, bundle);
        }

    }

    /**
     * Enqueues the request asynchronously with ctx, so the views are filled later on callback.
     * onError and onFailure have empty bodies, so after an error the views keep their layout
     * defaults.
     */
    public void getDet() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.BILS_DET)
                .addParam("id", id)
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(String result, String msg) {
                openBildBean = JSONUtils.jsonString2Bean(result, OpenBildBean.class);
                tv_email.setText(openBildBean.getEmail());
                tv_money.setText(openBildBean.getPrice());
                tv_title.setText(openBildBean.getTitle());
                tv_applyTime.setText(openBildBean.getAdd_time());
                // Only the exact string "1" takes the personal branch, which hides the
                // company-number row. Any other value, such as "2" or "0", shows the company label
                // and fills the tax number.
                if (openBildBean.getType().equals("1")) {
                    tv_titleType.setText("个人");
                    lyCompanyNumber.setVisibility(View.GONE);
                } else {
                    tv_titleType.setText("企业");
                    lyCompanyNumber.setVisibility(View.VISIBLE);
                    tv_companyNumber.setText(openBildBean.getTax_no());
                }

                // Status 1 shows the issued text with end_time and reveals the file row. Any other
                // status leaves tvStatus as the layout set it and shows add_time in tvTime.
                if (openBildBean.getStatus() == 1) {
                    tvStatus.setText("电子发票已开具");
                    tvTime.setText(openBildBean.getEnd_time());
                    lyfapiao.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setText(openBildBean.getAdd_time());

                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
}
