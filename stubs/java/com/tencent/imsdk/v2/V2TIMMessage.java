// Stand-in for the chat SDK (com.tencent.imsdk.v2): its native library cannot load on the JVM.
// Keeps the members the app calls; messages go through the stand-in server (api/im/*).
package com.tencent.imsdk.v2;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    String msgID = "";
    String sender = "";
    String userID = "";
    long timestamp;
    int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;

    V2TIMMessage() {
    }

    /** A message as the stand-in server keeps it: {id, from, to, elem_type, text, data, time}. */
    static V2TIMMessage fromServer(JSONObject o, String self) {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = o.optString("id");
        m.sender = o.optString("from");
        m.userID = self.equals(m.sender) ? o.optString("to") : m.sender;
        m.timestamp = o.optLong("time");
        m.elemType = o.optInt("elem_type");
        if (m.elemType == V2TIM_ELEM_TYPE_TEXT) {
            m.textElem = new V2TIMTextElem(o.optString("text"));
        } else {
            m.customElem = new V2TIMCustomElem(o.optString("data").getBytes(StandardCharsets.UTF_8));
        }
        return m;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    /** Seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public boolean isSelf() {
        return sender.equals(V2TIMManager.getInstance().getLoginUser());
    }
}
