/*
 * Builds one POST per Builder, sends it asynchronously through a shared OkHttpClient, and unwraps
 * the {code, msg, data} reply. The result goes to a BaseCallBack on the main thread. Adding a file
 * makes the body multipart; otherwise the params go as JSON. Replies that aren't a JSON object go
 * to onFailure, code 200 goes to onSuccess with data as text, and any other code goes to onError.
 */
package com.ixvera.yingepin.http;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.manager.AccountManger;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：POST 参数以 JSON 提交，token 放在请求头
 */
public class BaseOkHttpClient {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Shared so all requests reuse one connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Uses the main looper, because OkHttp calls back on its own threads.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final Builder builder;

    private BaseOkHttpClient(Builder builder) {
        this.builder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void enqueue(Context context, final BaseCallBack callBack) {
        RequestBody body;
        // When a file is set, params are not added to the multipart body.
        if (builder.file != null) {
            body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", builder.file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), builder.file))
                    .build();
        } else {
            // Under fastjson's default settings, null values are left out of the JSON.
            body = RequestBody.create(JSON_TYPE, JSON.toJSONString(builder.params));
        }
        // A null or malformed url, or a null token, throws here on the caller's thread before any
        // callback runs.
        Request request = new Request.Builder()
                .url(builder.url)
                .header("token", AccountManger.getInstance().getUserToken())
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(context, () -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The HTTP status is not checked; any reply whose body is a JSON object is routed
                // by its code field.
                String text = response.body() == null ? "" : response.body().string();
                JSONObject object;
                try {
                    object = JSON.parseObject(text);
                } catch (Exception e) {
                    object = null;
                }
                // For example, an HTML page with status 502 reaches onFailure as IOException "HTTP
                // 502".
                if (object == null) {
                    IOException e = new IOException("HTTP " + response.code());
                    deliver(context, () -> callBack.onFailure(call, e));
                    return;
                }
                // A missing code reads as 0 and goes to onError.
                int code = object.getIntValue("code");
                String msg = object.getString("msg");
                Object data = object.get("data");
                // Missing data gives "", a String passes through as is, and an object or array is
                // re-serialized to JSON text for the caller to parse.
                String dataText = data == null ? "" : data instanceof String ? (String) data : JSON.toJSONString(data);
                deliver(context, () -> {
                    if (code == 200) {
                        callBack.onSuccess(dataText, msg);
                    } else {
                        callBack.onError(code, msg == null ? "" : msg);
                    }
                });
            }
        });
    }

    /** 结果回到主线程；页面已关闭时丢弃 */
    private static void deliver(Context context, Runnable answer) {
        handler.post(() -> {
            // Non-Activity contexts always receive the callback.
            if (!(context instanceof Activity && ((Activity) context).isDestroyed())) {
                answer.run();
            }
        });
    }

    /** 同 enqueue，不显示加载框 */
    public void notEnqueue(Context context, BaseCallBack callBack) {
        enqueue(context, callBack);
    }

    public static class Builder {
        private String url;
        private File file;
        /**
         * Keeps addParam order in the JSON; a repeated key keeps its first position but takes the
         * last value.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder addFile(File file) {
            this.file = file;
            return this;
        }

        /**
         * post() and json() return the builder unchanged; every request is a POST.
         */
        public Builder post() {
            return this;
        }

        public Builder json() {
            return this;
        }

        public BaseOkHttpClient build() {
            return new BaseOkHttpClient(this);
        }
    }
}
