// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), whose native library cannot load on the JVM: only the members the app calls.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> {

    void onError(int code, String desc);

    void onProgress(int progress);

    void onSuccess(T t);
}
