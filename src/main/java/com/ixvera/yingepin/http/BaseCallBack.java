package com.ixvera.yingepin.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * 接口回调：code 200 走 onSuccess（data 为 JSON 文本），其它 code 走 onError，网络失败走 onFailure
 */
public abstract class BaseCallBack<T> {

    public abstract void onSuccess(T data, String msg);

    public abstract void onError(int code, String msg);

    public abstract void onFailure(Call call, IOException e);
}
