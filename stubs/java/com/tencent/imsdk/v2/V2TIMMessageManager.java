// Stand-in for the chat SDK (com.tencent.imsdk.v2): its native library cannot load on the JVM.
// Keeps the members the app calls; messages go through the stand-in server (api/im/*).
package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {

    private final V2TIMManager manager;
    final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem(data);
        return m;
    }

    /**
     * The groupID, priority, onlineUserOnly and offlinePushInfo arguments are not read, and the
     * body always names receiver as "to". The SDK, by contrast, sends to the group when groupID is
     * set.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("to", receiver);
            body.put("elem_type", message.elemType);
            if (message.textElem != null) {
                body.put("text", message.textElem.getText());
            }
            if (message.customElem != null) {
                body.put("data", new String(message.customElem.getData(), StandardCharsets.UTF_8));
            }
        } catch (Exception ignored) {
        }
        manager.call("api/im/send", body, new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                V2TIMMessage sent = V2TIMMessage.fromServer((JSONObject) data, manager.getLoginUser());
                message.msgID = sent.msgID;
                message.sender = sent.sender;
                message.userID = sent.userID;
                message.timestamp = sent.timestamp;
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
        // The SDK gives a message its ID when the message is created. Here msgID gets the server's
        // id only in onSuccess, so this returns that ID only if the server answered before call
        // returned.
        return message.msgID;
    }

    /** The newest {@code count} messages with the user before lastMsg (null: the newest), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("peer", userID);
            body.put("count", count);
            body.put("before", lastMsg == null ? "" : lastMsg.msgID);
        } catch (Exception ignored) {
        }
        manager.call("api/im/history", body, new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                JSONArray arr = (JSONArray) data;
                List<V2TIMMessage> list = new ArrayList<>();
                for (int i = arr.length() - 1; i >= 0; i--) {
                    list.add(V2TIMMessage.fromServer(arr.optJSONObject(i), manager.getLoginUser()));
                }
                callback.onSuccess(list);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }
}
