/*
 * Text input bar. It builds a text message from the trimmed input and hands it to the IChatLayout
 * set through setChatLayout. Until that is set, pressing send does nothing and the text stays in
 * the box.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * 输入栏：文字与发送
 */
public class InputLayout extends LinearLayout {

    private final EditText inputText;
    private IChatLayout chatLayout;
    private ChatInfo chatInfo;

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.chat_input_layout, this);
        inputText = findViewById(R.id.chat_message_input);
        findViewById(R.id.send_btn).setOnClickListener(v -> {
            String text = inputText.getText().toString().trim();
            // Whitespace-only input trims to empty and is ignored, so "  " sends nothing.
            if (TextUtils.isEmpty(text) || chatLayout == null) {
                return;
            }
            chatLayout.sendMessage(MessageInfoUtil.buildTextMessage(text), false);
            // The box is cleared as soon as the message is handed off, before the send result is
            // known.
            inputText.setText("");
        });
    }

    public EditText getInputText() {
        return inputText;
    }

    public void setChatLayout(IChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }
}
