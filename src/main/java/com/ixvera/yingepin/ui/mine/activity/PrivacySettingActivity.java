/*
 * Loads the hide-resume flag into a switch, then posts each user toggle back to the same endpoint
 * through send. The switch stays disabled until the first reply arrives. The loading flag marks
 * setChecked calls made by code, so the change listener skips them and does not post again.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

/**
 * 隐私设置：简历对招聘者隐藏
 */
public class PrivacySettingActivity extends BaseActivity {

    private SwitchCompat swHideResume;
    /**
     * True only around setChecked calls made by code; the listener returns early while it is set.
     */
    private boolean loading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected String getActTitle() {
        return "隐私设置";
    }

    @Override
    protected void initData() {
        swHideResume = findViewById(R.id.sw_hide_resume);
        swHideResume.setEnabled(false);
        // The first request sends an empty hide_resume, and the hide_resume field of its reply
        // sets the switch.
        send("", new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                loading = true;
                // Only "1" checks the switch; "0", any other value or a missing field leaves it
                // off.
                swHideResume.setChecked("1".equals(JSONObject.parseObject(data).getString("hide_resume")));
                loading = false;
                swHideResume.setEnabled(true);
            }

            // On an error or a network failure the switch stays disabled, so the user cannot
            // toggle an unknown state.
            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
        swHideResume.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (loading) {
                return;
            }
            // The new state is sent as "1" or "0"; a success only shows the server message, since
            // the switch already shows the new state.
            send(isChecked ? "1" : "0", new BaseCallBack<String>() {
                @Override
                public void onSuccess(String data, String msg) {
                    toast(msg);
                }

                @Override
                public void onError(int code, String msg) {
                    toast(msg);
                    loading = true;
                    // Reverting the switch fires the listener again; the loading flag makes it
                    // return instead of posting the opposite value.
                    swHideResume.setChecked(!isChecked);
                    loading = false;
                }

                @Override
                public void onFailure(Call call, IOException e) {
                }
            });
        });
    }

    /**
     * Shared by the read and the write: posts hide_resume as JSON and hands the reply to callBack.
     */
    private void send(String hide, BaseCallBack<String> callBack) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PRIVACY_SETTING)
                .addParam("hide_resume", hide)
                .post()
                .json()
                .build().enqueue(ctx, callBack);
    }
}
