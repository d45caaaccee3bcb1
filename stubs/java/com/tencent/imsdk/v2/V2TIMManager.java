// Stand-in for the chat SDK (com.tencent.imsdk.v2): its native library cannot load on the JVM.
// Keeps the members the app calls; messages go through the stand-in server (api/im/*).
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Logged in, it asks the server every {@link #POLL_MS} ms for messages sent to it and hands them
 * to the message listeners.
 */
public class V2TIMManager {

    static final long POLL_MS = 2000;
    private static V2TIMManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private String loginUser;
    private String userSig;
    private String lastId = "0";
    private final Runnable poll = this::poll;

    public static synchronized V2TIMManager getInstance() {
        if (instance == null) {
            instance = new V2TIMManager();
        }
        return instance;
    }

    public static V2TIMMessageManager getMessageManager() {
        return getInstance().messageManager;
    }

    /**
     * Unlike the SDK, login is a single POST of the user id to api/im/login, with the sig in the
     * body. getLoginUser stays null until the answer has code 200. That answer sets the poll
     * cursor from data.last (default "0") and starts polling.
     */
    public void login(String userID, String sig, V2TIMCallback callback) {
        main.removeCallbacks(poll);
        loginUser = null;
        userSig = sig;
        JSONObject body = new JSONObject();
        try {
            body.put("user", userID);
        } catch (Exception ignored) {
        }
        call("api/im/login", body, new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                loginUser = userID;
                lastId = ((JSONObject) data).optString("last", "0");
                main.postDelayed(poll, POLL_MS);
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                userSig = null;
                callback.onError(code, desc);
            }
        });
    }

    /**
     * Unlike the SDK's logout, which goes through its server, this one only stops polling and
     * clears the user and sig. It then calls onSuccess at once, and a null callback is allowed.
     */
    public void logout(V2TIMCallback callback) {
        main.removeCallbacks(poll);
        loginUser = null;
        userSig = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The logged-in user id, null when logged out. */
    public String getLoginUser() {
        return loginUser;
    }

    public String sendC2CTextMessage(String text, String userID, V2TIMSendCallback<V2TIMMessage> callback) {
        return messageManager.sendMessage(messageManager.createTextMessage(text), userID, null, 0, false, null, callback);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("face_url", info.faceUrl);
            body.put("nick", info.nickName);
        } catch (Exception ignored) {
        }
        call("api/im/profile", body, new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /**
     * The SDK pushes messages over its own connection, but here each poll asks for messages after
     * lastId. It moves lastId to each message's id in order and reschedules only while the same
     * user is logged in, so a logout or re-login during a request ends that chain.
     */
    private void poll() {
        String self = loginUser;
        if (self == null) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put("after", lastId);
        } catch (Exception ignored) {
        }
        call("api/im/poll", body, new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (!self.equals(loginUser)) {
                    return;
                }
                org.json.JSONArray arr = (org.json.JSONArray) data;
                for (int i = 0; i < arr.length(); i++) {
                    V2TIMMessage m = V2TIMMessage.fromServer(arr.optJSONObject(i), self);
                    lastId = m.msgID;
                    for (V2TIMAdvancedMsgListener l : messageManager.listeners.toArray(new V2TIMAdvancedMsgListener[0])) {
                        l.onRecvNewMessage(m);
                    }
                }
                main.postDelayed(poll, POLL_MS);
            }

            @Override
            public void onError(int code, String desc) {
                if (self.equals(loginUser)) {
                    main.postDelayed(poll, POLL_MS);
                }
            }
        });
    }

    /** POSTs the JSON body with the user sig in it; answers data (or code, msg) on the main thread. */
    void call(String path, JSONObject body, V2TIMValueCallback<Object> callback) {
        String base = System.getProperty("yingepin.server", "http://127.0.0.1:8080/");
        try {
            body.put("usersig", userSig == null ? "" : userSig);
        } catch (Exception ignored) {
        }
        Request request = new Request.Builder().url(base + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(6012, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                main.post(() -> {
                    try {
                        JSONObject o = new JSONObject(text);
                        if (o.optInt("code") == 200) {
                            callback.onSuccess(new JSONTokener(o.optString("data", "{}")).nextValue());
                        } else {
                            callback.onError(o.optInt("code"), o.optString("msg"));
                        }
                    } catch (Exception e) {
                        callback.onError(6017, e.getMessage());
                    }
                });
            }
        });
    }
}
