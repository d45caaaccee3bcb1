/*
 * Serializable holder for the open conversation. It holds the peer's chat id used to address
 * messages, a display name, the job and resume linked to the chat, and an isLike int. ChatLayout
 * updates jobId after a pos card is sent.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

/**
 * 当前会话：对方的聊天 id（user-/comp- 加 uid，或 service）、标题、关联的职位与简历
 */
public class ChatInfo implements Serializable {

    private String id;
    private String chatName;
    private String jobId;
    private String resume_id;
    private int isLike;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getResume_id() {
        return resume_id;
    }

    public void setResume_id(String resume_id) {
        this.resume_id = resume_id;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }
}
