package com.ixvera.yingepin.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.manager.AccountManger;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

public class ChatActivityTest extends AppTestBase {

    /** A logged-in account, set the way LoginActivity stores it. */
    static Store.Account login(int utype) {
        Store.Account a = server.store().createAccount(newPhone(), "secret1", utype);
        server.store().newToken(a);
        return use(a);
    }

    static Store.Account use(Store.Account a) {
        AccountManger.getInstance().setUserToken(a.token);
        AccountManger.getInstance().setUserType(a.utype + "");
        AccountManger.getInstance().setUserPhone(a.mobile);
        AccountManger.getInstance().setUserId(a.id);
        return a;
    }

    /** The chat as the resume and job screens open it, logged in to the chat service. */
    static ChatActivity openChat(String id, String title, Bundle more) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        if (more != null) {
            intent.putExtras(more);
        }
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        String self = (AccountManger.getInstance().getUserType().equals("1") ? "user-" : "comp-") + AccountManger.getInstance().getUserId();
        waitFor(() -> self.equals(com.tencent.imsdk.v2.V2TIMManager.getInstance().getLoginUser()));
        return chat;
    }

    static List<String> shown(ChatActivity chat) {
        List<String> texts = new ArrayList<>();
        for (MessageInfo m : ((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout().getMessages()) {
            texts.add((m.isSelf() ? "me:" : "them:") + m.getExtra());
        }
        return texts;
    }

    static void waitShown(ChatActivity chat, String line) {
        waitFor(() -> shown(chat).contains(line));
    }

    static View popup(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView().findViewById(id);
    }

    static void send(ChatActivity chat, String text) {
        type(chat, R.id.chat_message_input, text);
        click(chat, R.id.send_btn);
    }

    @Test
    public void seekerAndRecruiterSeeEachOthersMessages() {
        Store.Account recruiter = login(2);
        Store.Account seeker = login(1);
        ChatActivity chat = openChat("comp-" + recruiter.id, "某某科技", null);
        assertEquals("某某科技", ((TextView) chat.findViewById(R.id.page_title)).getText().toString());
        send(chat, "您好，这个职位还招人吗");
        waitShown(chat, "me:您好，这个职位还招人吗");

        use(recruiter);
        ChatActivity other = openChat("user-" + seeker.id, "张三", null);
        waitShown(other, "them:您好，这个职位还招人吗");
        send(other, "还在招，欢迎投递");
        waitShown(other, "me:还在招，欢迎投递");

        use(seeker);
        ChatActivity back = openChat("comp-" + recruiter.id, "某某科技", null);
        waitFor(() -> shown(back).equals(List.of("me:您好，这个职位还招人吗", "them:还在招，欢迎投递")));
        // An open conversation gets the other side's new messages as they arrive.
        synchronized (server.store()) {
            JSONObject m = new JSONObject();
            m.put("id", server.store().nextId("im_msg"));
            m.put("from", "comp-" + recruiter.id);
            m.put("to", "user-" + seeker.id);
            m.put("elem_type", 1);
            m.put("text", "明天来面试吧");
            server.store().<JSONObject>table("im_msg").put(m.getString("id"), m);
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        waitShown(back, "them:明天来面试吧");
    }

    @Test
    public void exchangesPhoneAndWechat() {
        Store.Account recruiter = login(2);
        Store.Account seeker = login(1);
        ChatActivity chat = openChat("comp-" + recruiter.id, "某某科技", null);
        click(chat, R.id.tv_phone);
        popup(R.id.tv_confirm).performClick();
        waitShown(chat, "me:您好，我的电话是" + seeker.mobile);

        click(chat, R.id.tv_chat);
        popup(R.id.tv_confirm).performClick();
        popup(R.id.tv_confirm).performClick();
        waitForToast("请输入微信号");
        ((TextView) popup(R.id.et_input)).setText("wx_zhang3");
        popup(R.id.tv_confirm).performClick();
        waitShown(chat, "me:您好，我的微信是wx_zhang3");
    }
}
