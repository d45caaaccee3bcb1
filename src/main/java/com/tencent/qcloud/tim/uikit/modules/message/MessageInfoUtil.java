/*
 * Builds MessageInfo objects around SDK messages. These are either text messages, or custom
 * messages whose payload is a UTF-8 JSON object with a type key and type-specific fields. Every
 * builder goes through build, which fills the display text: the raw text of text messages, or a
 * bracketed label from display for custom ones. TIMMessage2MessageInfo is the path for messages
 * coming from the SDK, and it adds id, sender, self flag and time.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.ixvera.yingepin.bean.AllDaYBean;
import com.ixvera.yingepin.bean.FuShuBean;
import com.ixvera.yingepin.bean.ResumeListBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 构建各类消息；自定义消息的 data 为 JSON，type 为 pos / resume / fushu / interview
 */
public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        return build(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /**
     * For example, a payload of
     * {"type":"pos","job_id":"12","jobs_name":"Driver","minwage":"3000","maxwage":"5000"} appears
     * in the list as the pos label followed by "Driver 3000-5000".
     */
    public static MessageInfo buildPosMessage(AllDaYBean bean) {
        JSONObject json = custom("pos");
        put(json, "job_id", bean.getId());
        put(json, "jobs_name", bean.getJobs_name());
        put(json, "minwage", bean.getMinwage());
        put(json, "maxwage", bean.getMaxwage());
        return buildCustom(json);
    }

    public static MessageInfo buildResumeMsg(ResumeListBean bean, String jobId) {
        JSONObject json = custom("resume");
        put(json, "resume_id", bean.getId());
        put(json, "title", bean.getTitle());
        // jobId comes from the caller and ties the resume to the job under discussion.
        put(json, "job_id", jobId);
        return buildCustom(json);
    }

    public static MessageInfo buildResumeFuShuMsg(FuShuBean bean, String url) {
        JSONObject json = custom("fushu");
        put(json, "name", bean.getName());
        put(json, "file_url", url);
        return buildCustom(json);
    }

    public static MessageInfo buildConfirmResumeMessage(String jobName, String id, String jobId, String interTime) {
        JSONObject json = custom("interview");
        put(json, "id", id);
        put(json, "jobs_name", jobName);
        put(json, "job_id", jobId);
        put(json, "intertime", interTime);
        return buildCustom(json);
    }

    public static MessageInfo TIMMessage2MessageInfo(V2TIMMessage message) {
        MessageInfo info = build(message);
        info.setId(message.getMsgID());
        info.setFromUser(message.getSender());
        // Replaces the true that build sets, so messages the peer sent are marked as theirs.
        info.setSelf(message.isSelf());
        info.setMsgTime(message.getTimestamp());
        return info;
    }

    private static MessageInfo build(V2TIMMessage message) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        // Locally built messages count as the user's own until TIMMessage2MessageInfo overwrites
        // this.
        info.setSelf(true);
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(message.getTextElem().getText());
        } else {
            // Every element type other than text is read through the custom element.
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            String data = new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
            info.setData(data);
            info.setExtra(display(data));
        }
        return info;
    }

    private static MessageInfo buildCustom(JSONObject json) {
        return build(V2TIMManager.getMessageManager().createCustomMessage(json.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private static String display(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // optString returns an empty string for a missing type, which falls to the default
            // label.
            switch (json.optString("type")) {
                case "pos":
                    return "[职位] " + json.optString("jobs_name") + " " + json.optString("minwage") + "-" + json.optString("maxwage");
                case "resume":
                    return "[简历] " + json.optString("title");
                case "fushu":
                    return "[附属简历] " + json.optString("file_url");
                case "interview":
                    return "[面试邀请] " + json.optString("jobs_name") + " " + json.optString("intertime");
                default:
                    return "[消息]";
            }
        } catch (JSONException e) {
            // Malformed payloads get the same generic label instead of failing the build.
            return "[消息]";
        }
    }

    private static JSONObject custom(String type) {
        JSONObject json = new JSONObject();
        put(json, "type", type);
        return json;
    }

    private static void put(JSONObject json, String key, String value) {
        try {
            // A null value is stored as an empty string, so every key stays present in the
            // payload.
            json.put(key, value == null ? "" : value);
        } catch (JSONException ignored) {
        }
    }
}
