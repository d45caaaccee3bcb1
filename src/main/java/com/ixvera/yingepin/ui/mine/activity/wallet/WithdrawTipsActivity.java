/*
 * Text page: the "type" extra picks the title and goes unchanged to the agreement endpoint. The
 * returned text fills the content view. Known types are user agreement, privacy, about, withdrawal
 * rules and interview notes.
 */
package com.ixvera.yingepin.ui.mine.activity.wallet;

import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

/**
 * 说明文字页：按 type 显示用户协议、隐私政策、面试说明等
 */
public class WithdrawTipsActivity extends BaseActivity {

    /**
     * Filled in by WithdrawTipsActivity_ViewBinding and cleared again by its unbind.
     */
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_tips;
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("type");
        // An unknown or missing type sets no title, but the request is still sent with that type.
        if ("userAgree".equals(type)) {
            initTitle("用户协议");
        } else if ("privacy".equals(type)) {
            initTitle("隐私政策");
        } else if ("about".equals(type)) {
            initTitle("关于我们");
        } else if ("rateRule".equals(type)) {
            initTitle("提现规则");
        } else if ("interview".equals(type)) {
            initTitle("面试说明");
        }
        // The type is sent exactly as received, even when null.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.AGREEMENT)
                .addParam("type", type)
                .post()
                .json()
                .build().enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The reply is shown as plain text, so any markup in it appears literally.
                        tvContent.setText(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    // A network failure leaves the content empty, with no message.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
