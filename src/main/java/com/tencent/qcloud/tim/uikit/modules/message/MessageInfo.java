/*
 * Model of one chat message as the UI uses it. It holds a type, the text shown in the list, the
 * raw JSON of custom cards, the sender, the time, whether the message is the user's own, and the
 * SDK message that is actually sent. MessageInfoUtil fills it, and C2CChatManagerKit sets the id,
 * sender and time after sending.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 一条聊天消息：文本，或自定义卡片（职位、简历、附属简历、面试邀请，data 为 JSON）
 */
public class MessageInfo {

    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_CUSTOM = 128;

    private String id;
    private String fromUser;
    /**
     * True for every locally built message; only messages converted from the SDK take the SDK's
     * value.
     */
    private boolean self;
    private int msgType;
    private String extra;
    /**
     * Null for text messages; ChatLayout relies on that to skip them.
     */
    private String data;
    private long msgTime;
    private V2TIMMessage timMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /** 列表中显示的文字 */
    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }
}
