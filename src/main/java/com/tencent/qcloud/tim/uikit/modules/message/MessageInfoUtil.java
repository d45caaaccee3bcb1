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

    public static MessageInfo buildPosMessage(AllDaYBean bean) {
        JSONObject o = custom("pos");
        put(o, "job_id", bean.getId());
        put(o, "jobs_name", bean.getJobs_name());
        put(o, "minwage", bean.getMinwage());
        put(o, "maxwage", bean.getMaxwage());
        return buildCustom(o);
    }

    public static MessageInfo buildResumeMsg(ResumeListBean bean, String jobId) {
        JSONObject o = custom("resume");
        put(o, "resume_id", bean.getId());
        put(o, "title", bean.getTitle());
        put(o, "job_id", jobId);
        return buildCustom(o);
    }

    public static MessageInfo buildResumeFuShuMsg(FuShuBean bean, String url) {
        JSONObject o = custom("fushu");
        put(o, "name", bean.getName());
        put(o, "file_url", url);
        return buildCustom(o);
    }

    public static MessageInfo buildConfirmResumeMessage(String jobName, String id, String jobId, String interTime) {
        JSONObject o = custom("interview");
        put(o, "id", id);
        put(o, "jobs_name", jobName);
        put(o, "job_id", jobId);
        put(o, "intertime", interTime);
        return buildCustom(o);
    }

    public static MessageInfo TIMMessage2MessageInfo(V2TIMMessage message) {
        MessageInfo info = build(message);
        info.setId(message.getMsgID());
        info.setFromUser(message.getSender());
        info.setSelf(message.isSelf());
        info.setMsgTime(message.getTimestamp());
        return info;
    }

    private static MessageInfo build(V2TIMMessage message) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(message);
        info.setSelf(true);
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(message.getTextElem().getText());
        } else {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            String data = new String(message.getCustomElem().getData(), StandardCharsets.UTF_8);
            info.setData(data);
            info.setExtra(display(data));
        }
        return info;
    }

    private static MessageInfo buildCustom(JSONObject o) {
        return build(V2TIMManager.getMessageManager().createCustomMessage(o.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private static String display(String data) {
        try {
            JSONObject o = new JSONObject(data);
            switch (o.optString("type")) {
                case "pos":
                    return "[职位] " + o.optString("jobs_name") + " " + o.optString("minwage") + "-" + o.optString("maxwage");
                case "resume":
                    return "[简历] " + o.optString("title");
                case "fushu":
                    return "[附属简历] " + o.optString("file_url");
                case "interview":
                    return "[面试邀请] " + o.optString("jobs_name") + " " + o.optString("intertime");
                default:
                    return "[消息]";
            }
        } catch (JSONException e) {
            return "[消息]";
        }
    }

    private static JSONObject custom(String type) {
        JSONObject o = new JSONObject();
        put(o, "type", type);
        return o;
    }

    private static void put(JSONObject o, String key, String value) {
        try {
            o.put(key, value == null ? "" : value);
        } catch (JSONException ignored) {
        }
    }
}
