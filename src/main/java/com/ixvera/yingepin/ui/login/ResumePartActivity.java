/*
 * Saves one part of a resume. With no resume id, the part goes back to the caller as JSON in the
 * result intent under key. Otherwise each of its fields is posted to url together with resume_id.
 * Both paths set RESULT_OK and finish; a server error or network failure leaves the page open and
 * shows a toast.
 */
package com.ixvera.yingepin.ui.login;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.utils.Utils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 简历的一部分（期望、工作经历、教育经历）：新建简历时交回上一页（extra 名 key），已有简历时存到服务端，成功后关闭本页
 */
public abstract class ResumePartActivity extends BaseActivity {

    protected void savePart(String resumeId, String url, String key, JSONObject part) {
        // With no resume yet, the part cannot be stored on the server, so the caller receives it
        // and has to save it itself.
        if (Utils.isEmpty(resumeId)) {
            Intent intent = new Intent();
            intent.putExtra(key, part.toJSONString());
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(url)
                .addParam("resume_id", resumeId);
        // Each top-level key of part becomes a request parameter with its value unchanged; for
        // example, {"salary":"5k"} adds salary=5k next to resume_id.
        for (String k : part.keySet()) {
            builder.addParam(k, part.get(k));
        }
        builder.post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("网络异常");
            }
        });
    }
}
