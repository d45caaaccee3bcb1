/*
 * Chat screen built on ChatLayoutUI that routes all traffic through the C2CChatManagerKit
 * singleton. setChatInfo points the kit at this conversation and registers a listener that appends
 * incoming messages to the message list; exitChat clears that listener. After a successful send,
 * the message is appended locally. When its custom data is a pos card, the card's job id is stored
 * on the ChatInfo and reported to the server through RequestUtils.chatKey.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 单聊界面：消息经 C2CChatManagerKit 收发；发出的职位卡片同时把该职位关联到会话
 */
public class ChatLayout extends ChatLayoutUI {

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChatInfo(ChatInfo chatInfo) {
        super.setChatInfo(chatInfo);
        // Both kit calls follow super so the kit uses the same ChatInfo this layout shows. The
        // listener replaces any listener set by an earlier chat.
        C2CChatManagerKit.getInstance().setCurrentChatInfo(chatInfo);
        C2CChatManagerKit.getInstance().setOnNewMessageListener(info -> getMessageLayout().addMessage(info));
    }

    @Override
    public void loadMessages() {
        C2CChatManagerKit.getInstance().loadChatMessages(new IUIKitCallBack() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object data) {
                // The kit passes a List<MessageInfo> here, so the unchecked cast holds.
                getMessageLayout().setMessages((List<MessageInfo>) data);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }

    @Override
    public void sendMessage(MessageInfo message, boolean sendTo) {
        C2CChatManagerKit.getInstance().sendMessage(message, sendTo, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Appended only on success; a failed send shows a toast and never enters the list.
                getMessageLayout().addMessage(message);
                linkJob(message);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }

    private void linkJob(MessageInfo message) {
        // Text messages carry no data and stop here.
        if (message.getData() == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(message.getData());
            // Only pos cards are linked; resume, fushu and interview cards and any other type
            // return here.
            if (!"pos".equals(json.optString("type"))) {
                return;
            }
            getChatInfo().setJobId(json.optString("job_id"));
            // The job id on the ChatInfo is set before the request, whatever the request's
            // outcome, and all three callbacks ignore the result.
            RequestUtils.chatKey((Activity) getContext(), getChatInfo().getId(), message.getData(), 4, json.optString("job_id"), "", new BaseCallBack<String>() {
                @Override
                public void onSuccess(String data, String msg) {
                }

                @Override
                public void onError(int code, String msg) {
                }

                @Override
                public void onFailure(Call call, IOException e) {
                }
            });
        } catch (JSONException ignored) {
        }
    }

    @Override
    public void exitChat() {
        // Clearing the listener stops incoming messages from reaching this layout's list after
        // leaving; the kit keeps the current ChatInfo.
        C2CChatManagerKit.getInstance().setOnNewMessageListener(null);
    }
}
