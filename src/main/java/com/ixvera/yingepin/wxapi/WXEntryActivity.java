/*
 * Receives results returned by the WeChat SDK, forwards a successful login authorization code to
 * this app as a broadcast, and then closes. The SDK calls onResp from handleIntent in onCreate.
 */
package com.ixvera.yingepin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.yingepin.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调：授权成功后把 code 广播给登录页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.wx_Api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types and any non-OK error code end without a broadcast.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent("third_broad_cast_info");
            // Setting the package limits delivery of the code to receivers inside this app.
            intent.setPackage(getPackageName());
            intent.putExtra("wx_code", ((SendAuth.Resp) resp).code);
            sendBroadcast(intent);
        }
        // Finishes whatever the result, so the activity does not stay on the back stack.
        finish();
    }
}
