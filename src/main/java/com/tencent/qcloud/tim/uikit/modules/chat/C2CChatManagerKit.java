/*
 * Process-wide singleton for one-to-one chat through the IM SDK's message manager. A caller sets
 * the current ChatInfo and a new-message listener. Incoming messages whose user id equals that
 * chat's id are converted to MessageInfo and passed on; others are ignored here. sendMessage and
 * loadChatMessages both address the peer by currentChatInfo's id, so setCurrentChatInfo has to be
 * called first. Results return through IUIKitCallBack, with TAG as the module name on errors.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊：向当前会话发消息、取历史，收到当前会话的新消息时交给监听者
 */
public class C2CChatManagerKit {

    public interface OnNewMessageListener {
        void onNewMessage(MessageInfo info);
    }

    private static final String TAG = "C2CChatManagerKit";
    /**
     * Created lazily on the first getInstance. The SDK listener is registered once in the
     * constructor and never removed.
     */
    private static C2CChatManagerKit instance;

    private ChatInfo currentChatInfo;
    private OnNewMessageListener newMessageListener;

    private C2CChatManagerKit() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // Only messages from the current peer are forwarded. With no chat or no listener
                // set, incoming messages are dropped.
                if (currentChatInfo != null && newMessageListener != null && msg.getUserID().equals(currentChatInfo.getId())) {
                    newMessageListener.onNewMessage(MessageInfoUtil.TIMMessage2MessageInfo(msg));
                }
            }
        });
    }

    /**
     * Synchronized so that concurrent first calls build only one instance and register only one
     * SDK listener.
     */
    public static synchronized C2CChatManagerKit getInstance() {
        if (instance == null) {
            instance = new C2CChatManagerKit();
        }
        return instance;
    }

    public void setCurrentChatInfo(ChatInfo chatInfo) {
        currentChatInfo = chatInfo;
    }

    public ChatInfo getCurrentChatInfo() {
        return currentChatInfo;
    }

    public void setOnNewMessageListener(OnNewMessageListener listener) {
        newMessageListener = listener;
    }

    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        // Sent with a null group id and no offline push info, so it goes to the single peer named
        // by currentChatInfo.
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), currentChatInfo.getId(), null, 0, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        // Copies the server-assigned id, sender and timestamp onto the caller's
                        // MessageInfo before reporting it, so MessageLayout's id check can
                        // recognise the message if it arrives again.
                        message.setId(v2TIMMessage.getMsgID());
                        message.setFromUser(v2TIMMessage.getSender());
                        message.setMsgTime(v2TIMMessage.getTimestamp());
                        callBack.onSuccess(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callBack.onError(TAG, code, desc);
                    }
                });
    }

    /** 当前会话最近 20 条，按时间先后 */
    public void loadChatMessages(IUIKitCallBack callBack) {
        // Asks for 20 messages with no anchor message, which gives the latest page.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(currentChatInfo.getId(), 20, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> list) {
                        List<MessageInfo> infos = new ArrayList<>();
                        // Walks the SDK list from its end so the result is oldest first; a
                        // newest-first list [m20 … m1] becomes [m1 … m20].
                        for (int i = list.size() - 1; i >= 0; i--) {
                            infos.add(MessageInfoUtil.TIMMessage2MessageInfo(list.get(i)));
                        }
                        callBack.onSuccess(infos);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callBack.onError(TAG, code, desc);
                    }
                });
    }
}
