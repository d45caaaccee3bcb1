// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), whose native library cannot load on the JVM: only the members the app calls.
// The app's own server keeps the chat record (api/chat/key); a send here only reports success.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

public class V2TIMManager {

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMMessage message = new V2TIMMessage(userID, text);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(message));
        return String.valueOf(message.getTimestamp());
    }
}
