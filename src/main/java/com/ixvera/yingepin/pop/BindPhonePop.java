/*
 * Lets a user who signed in through a social account link a phone number. One button requests a
 * verification code and starts a countdown on itself. The other posts the phone, the code and the
 * account's openid, nickname and avatar URL to the bind endpoint. A successful bind is parsed into
 * a RegisterBean and passed to the listener before the popup closes. Server errors show as a toast
 * and leave the popup open for another try.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.bean.RegisterBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;

import java.io.IOException;

import okhttp3.Call;
import razerdp.basepopup.BasePopupWindow;

/**
 * 微信账号绑定手机号
 */
public class BindPhonePop extends BasePopupWindow {

    public interface OnBindListener {
        void onBind(RegisterBean bean);
    }

    public BindPhonePop(Context context, String openid, String nickName, String headImgUrl, OnBindListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.pop_bind_phone));
        EditText edtPhone = findViewById(R.id.edt_phone);
        EditText edtCode = findViewById(R.id.edt_code);
        TextView tvGetCode = findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(v -> {
            String phone = edtPhone.getText().toString().trim();
            // A code is requested only for a number that passes the format check; otherwise a
            // toast asks for a valid one.
            if (!InputCheckUtil.checkPhoneNum(phone)) {
                ToastUtils.show(context, "请输入正确的手机号");
                return;
            }
            // The 4 and the empty string are passed to getCode as they are. The countdown starts
            // only after the server accepts the request.
            RequestUtils.getCode(context, phone, 4, "", new BaseCallBack<String>() {
                @Override
                public void onSuccess(String data, String msg) {
                    RequestUtils.startCountDown(context, tvGetCode);
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.show(context, msg);
                }

                @Override
                public void onFailure(Call call, IOException e) {
                }
            });
        });
        // The field values are read when submit is tapped, not when the popup is built.
        findViewById(R.id.btn_submit).setOnClickListener(v -> BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BIND_PHONE)
                .addParam("mobile", edtPhone.getText().toString().trim())
                .addParam("code", edtCode.getText().toString().trim())
                .addParam("openid", openid)
                .addParam("nikeName", nickName)
                .addParam("headimgurl", headImgUrl)
                .post()
                .json()
                .build().enqueue(context, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The listener runs before dismiss, so the popup is still showing while it
                        // handles the parsed bean.
                        listener.onBind(JSONUtils.jsonString2Bean(data, RegisterBean.class));
                        dismiss();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On a server error the popup stays open, so the user can correct the code
                        // and submit again.
                        ToastUtils.show(context, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                }));
    }
}
