/*
 * Contract a chat screen offers to its child views and host. It gives access to its input bar,
 * message list, notice bar, title bar and ChatInfo, and it loads, sends and leaves a chat.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public interface IChatLayout {

    InputLayout getInputLayout();

    MessageLayout getMessageLayout();

    NoticeLayout getNoticeLayout();

    ChatInfo getChatInfo();

    TextView getAtInfoLayout();

    void setChatInfo(ChatInfo chatInfo);

    TitleBarLayout getTitleBar();

    void loadMessages();

    /**
     * InputLayout calls this with sendTo false for typed text.
     */
    void sendMessage(MessageInfo message, boolean sendTo);

    void exitChat();

    void initDefault();

    void setParentLayout(Object parent);
}
