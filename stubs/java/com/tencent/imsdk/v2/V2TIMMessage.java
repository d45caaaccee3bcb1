// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), whose native library cannot load on the JVM: only the members the app calls.
package com.tencent.imsdk.v2;

public class V2TIMMessage {

    private final String userID;
    private final String text;
    private final long timestamp;

    V2TIMMessage(String userID, String text) {
        this.userID = userID;
        this.text = text;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    public String getUserID() {
        return userID;
    }

    public String getText() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
