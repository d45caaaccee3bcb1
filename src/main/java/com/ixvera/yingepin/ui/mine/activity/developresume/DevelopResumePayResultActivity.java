/*
 * Fetches an order's details using the order_sn passed in the launching intent, and shows its
 * product name, WeChat ID and QR code image. The copy and save taps use the wechat and qrcode
 * fields filled in by that reply, and do nothing while those fields are still empty. Saving starts
 * a download, and the screen listens on EventBus for the "downLoad_done" string to confirm it.
 */
package com.ixvera.yingepin.ui.mine.activity.developresume;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.utils.DownloadUtils;
import com.ixvera.yingepin.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;

import okhttp3.Call;

/**
 * 简历开发支付结果：订单的服务名称、顾问微信号与二维码；复制微信号，保存二维码
 */
public class DevelopResumePayResultActivity extends BaseActivity {
    @BindView(R.id.tvWechat)
    TextView tvWechat;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.imgCode)
    ImageView imgCode;
    @BindView(R.id.tvCopy)
    TextView tvCopy;
    /**
     * Start empty so that taps before the reply arrives are skipped by the emptiness checks.
     */
    private String wechat = "";
    private String qrcode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_developresume_payresult;
    }

    @Override
    protected String getActTitle() {
        return "支付结果";
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // The activity itself is the listener; onClick below tells the two views apart by id.
        tvCopy.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_DETAIL)
                .addParam("order_sn", getIntent().getStringExtra("order_sn"))
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                JSONObject order = JSONObject.parseObject(data);
                // These replace the empty defaults, and onClick reads them later.
                wechat = order.getString("wechat");
                qrcode = order.getString("qrcode");
                tvTitle.setText(order.getString("product_name"));
                tvWechat.setText(wechat);
                ImageUtils.getPic(qrcode, imgCode, ctx);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Calls the base handler before checking this screen's two ids.
        super.onClick(v);
        if (v.getId() == R.id.tvCopy && !Utils.isEmpty(wechat)) {
            Utils.CopyContent(ctx, wechat);
            toast("已复制");
        } else if (v.getId() == R.id.tvSave && !Utils.isEmpty(qrcode)) {
            // The file name is the text after the last '/': "a/b/c.png" gives "c.png", and with no
            // '/' lastIndexOf returns -1, so the whole string is used.
            new DownloadUtils(ctx).downloadFile(qrcode, qrcode.substring(qrcode.lastIndexOf("/") + 1), "二维码保存中", true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saved(String str) {
        // Any other String event posted on the bus is ignored.
        if (str.equals("downLoad_done")) {
            toast("已保存");
        }
    }
}
