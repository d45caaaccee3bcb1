/*
 * RecyclerView that owns the chat message list and renders each message as a text bubble. Own
 * messages are right-aligned in the self colour, and others are left-aligned. setMessages merges
 * history at the front and addMessage adds live messages at the end. Both skip messages whose id
 * is already present, so a message seen both live and in history appears once. Each change scrolls
 * to the last item.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表：自己的消息靠右，对方的靠左，按时间先后
 */
public class MessageLayout extends RecyclerView {

    /**
     * Oldest first; adapter positions index straight into this list.
     */
    private final List<MessageInfo> messages = new ArrayList<>();

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                MessageInfo info = messages.get(position);
                // Shows the extra text: the plain text of a text message, or the card label made
                // by MessageInfoUtil.
                holder.content.setText(info.getExtra());
                holder.content.setBackgroundColor(ContextCompat.getColor(getContext(),
                        info.isSelf() ? R.color.chat_self_bg : R.color.chat_other_bg));
                ((LinearLayout) holder.itemView).setGravity(info.isSelf() ? Gravity.END : Gravity.START);
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    public List<MessageInfo> getMessages() {
        return messages;
    }

    /** 历史消息排在已显示的消息（加载期间收发的）之前 */
    public void setMessages(List<MessageInfo> list) {
        // If [C, D] is shown, having arrived while history was loading, and history [A, B, C]
        // comes in, the list becomes [A, B, C, D] with C kept once.
        List<MessageInfo> older = new ArrayList<>();
        for (MessageInfo info : list) {
            if (!isShown(info)) {
                older.add(info);
            }
        }
        // Inserted as one block at index 0, so the loaded batch keeps its order ahead of messages
        // already shown.
        messages.addAll(0, older);
        getAdapter().notifyDataSetChanged();
        scrollToEnd();
    }

    public void addMessage(MessageInfo info) {
        if (isShown(info)) {
            return;
        }
        messages.add(info);
        getAdapter().notifyItemInserted(messages.size() - 1);
        scrollToEnd();
    }

    private boolean isShown(MessageInfo info) {
        for (MessageInfo m : messages) {
            // A message with a null id never counts as shown, so it is always added, even twice.
            if (info.getId() != null && info.getId().equals(m.getId())) {
                return true;
            }
        }
        return false;
    }

    private void scrollToEnd() {
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    static class Holder extends ViewHolder {
        final TextView content;

        Holder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.chat_msg_content);
        }
    }
}
