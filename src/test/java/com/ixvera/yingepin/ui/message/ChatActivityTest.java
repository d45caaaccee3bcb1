/*
 * Checks the chat screen between a seeker and a recruiter, with both accounts in the stub server
 * and its chat service behind V2TIMManager. login() makes an account and use() points
 * AccountManger at another one. openChat() then starts ChatActivity and waits until the chat
 * service reports that account as logged in, so switching sides is use() followed by openChat().
 * Messages are read back through shown() as me:/them: lines, and server records are written and
 * read inside synchronized(server.store()).
 */
package com.ixvera.yingepin.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.AppTestBase;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.ResumeListBean;
import com.ixvera.yingepin.manager.AccountManger;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubserver.Store;

public class ChatActivityTest extends AppTestBase {

    /**
     * Switches the app to another stored account by writing its token, type, phone and id into
     * AccountManger. No request is made here; the chat login is awaited by the next openChat.
     */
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
        // Chat ids are prefixed by role: user- for type 1 and comp- for any other type. The wait
        // ends only when the service reports this account, not the one logged in before.
        String self = (AccountManger.getInstance().getUserType().equals("1") ? "user-" : "comp-") + AccountManger.getInstance().getUserId();
        waitFor(() -> self.equals(V2TIMManager.getInstance().getLoginUser()));
        return chat;
    }

    /**
     * Reduces each message to its side and its extra text, so a message sent by the current
     * account with extra hi becomes me:hi. Resume and invite messages carry labels such as [简历] in
     * that text.
     */
    static List<String> shown(ChatActivity chat) {
        List<String> texts = new ArrayList<>();
        for (MessageInfo m : ((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout().getMessages()) {
            texts.add((m.isSelf() ? "me:" : "them:") + m.getExtra());
        }
        return texts;
    }

    /**
     * Waits rather than asserting at once, because messages reach the layout only after the
     * service answers.
     */
    static void waitShown(ChatActivity chat, String line) {
        waitFor(() -> shown(chat).contains(line));
    }

    static void send(ChatActivity chat, String text) {
        type(chat, R.id.chat_message_input, text);
        click(chat, R.id.send_btn);
    }

    @Test
    public void seekerAndRecruiterSeeEachOthersMessages() {
        // The recruiter is created first, so the seeker is the current account after login(1).
        Store.Account recruiter = login(2);
        Store.Account seeker = login(1);
        ChatActivity chat = openChat("comp-" + recruiter.id, "某某科技", null);
        assertEquals("某某科技", ((TextView) chat.findViewById(R.id.page_title)).getText().toString());
        send(chat, "您好，这个职位还招人吗");
        waitShown(chat, "me:您好，这个职位还招人吗");

        // The recruiter sees the seeker's message as them: and then replies.
        use(recruiter);
        ChatActivity other = openChat("user-" + seeker.id, "张三", null);
        waitShown(other, "them:您好，这个职位还招人吗");
        send(other, "还在招，欢迎投递");
        waitShown(other, "me:还在招，欢迎投递");

        use(seeker);
        ChatActivity back = openChat("comp-" + recruiter.id, "某某科技", null);
        // Reopening as the seeker loads the history in sending order.
        waitFor(() -> shown(back).equals(List.of("me:您好，这个职位还招人吗", "them:还在招，欢迎投递")));
        // An open conversation gets the other side's new messages as they arrive.
        synchronized (server.store()) {
            // Writes a message straight into the store's im_msg table, from the recruiter to the
            // seeker, under the store's lock as the other direct writes here do.
            JSONObject m = new JSONObject();
            m.put("id", server.store().nextId("im_msg"));
            m.put("from", "comp-" + recruiter.id);
            m.put("to", "user-" + seeker.id);
            m.put("elem_type", 1);
            m.put("text", "明天来面试吧");
            server.store().<JSONObject>table("im_msg").put(m.getString("id"), m);
        }
        // Moves the main looper's clock three seconds ahead so that delayed work queued on it
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        waitShown(back, "them:明天来面试吧");
    }

    @Test
    public void exchangesPhoneAndWechat() {
        Store.Account recruiter = login(2);
        Store.Account seeker = login(1);
        ChatActivity chat = openChat("comp-" + recruiter.id, "某某科技", null);
        // The phone button sends the seeker's stored mobile after one confirm.
        click(chat, R.id.tv_phone);
        popup(R.id.tv_confirm).performClick();
        waitShown(chat, "me:您好，我的电话是" + seeker.mobile);

        // For WeChat, the first confirm leads to an input popup. Confirming it empty gives the
        // input toast, and the typed id then goes out in the message.
        click(chat, R.id.tv_chat);
        popup(R.id.tv_confirm).performClick();
        popup(R.id.tv_confirm).performClick();
        waitForToast("请输入微信号");
        ((TextView) popup(R.id.et_input)).setText("wx_zhang3");
        popup(R.id.tv_confirm).performClick();
        waitShown(chat, "me:您好，我的微信是wx_zhang3");
    }

    static String addResume(Store.Account seeker, String title) {
        synchronized (server.store()) {
            // Stores a bare resume with id, owner and title, which the resume popup lists as its
            // single entry.
            JSONObject r = new JSONObject();
            r.put("id", server.store().nextId("resume"));
            r.put("uid", seeker.id);
            r.put("title", title);
            stubserver.ResumeApi.resumes(server.store()).put(r.getString("id"), r);
            return r.getString("id");
        }
    }

    /** JobDetailActivity's 发送简历: the chat opens with the job and the picked resume. */
    static ChatActivity sendResumeFromJob(Store.Account recruiter, String resumeId, String title) {
        // The job map and the resume bean go in as Serializable extras. J7 and 销售经理 are what the
        // server's send_resume and interview records later carry.
        HashMap<String, String> job = new HashMap<>();
        job.put("id", "J7");
        job.put("jobs_name", "销售经理");
        job.put("minwage", "6000");
        job.put("maxwage", "8000");
        ResumeListBean resume = new ResumeListBean();
        resume.setId(resumeId);
        resume.setTitle(title);
        Bundle b = new Bundle();
        b.putString("job_id", "J7");
        b.putString("job_name", "销售经理");
        b.putSerializable("bean", job);
        b.putSerializable("ResumeListBean", resume);
        return openChat("comp-" + recruiter.id, "某某科技", b);
    }

    @Test
    public void seekerSendsResumeOnlyToALinkedJob() {
        Store.Account recruiter = login(2);
        Store.Account seeker = login(1);
        String resumeId = addResume(seeker, "张三的简历");
        ChatActivity chat = openChat("comp-" + recruiter.id, "某某科技", null);
        // With no job linked to the conversation, picking the one resume is refused.
        click(chat, R.id.tv_send_resume);
        waitFor(() -> ((ViewGroup) popup(R.id.ll_resume)).getChildCount() == 1);
        ((ViewGroup) popup(R.id.ll_resume)).getChildAt(0).performClick();
        waitForToast("需公司发送岗位后，方可投递简历");

        // Opening from a job sends the resume at once: a [简历] message appears and a send_resume
        // row with the job is stored.
        ChatActivity fromJob = sendResumeFromJob(recruiter, resumeId, "张三的简历");
        waitShown(fromJob, "me:[简历] 张三的简历");
        assertEquals("投递成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            JSONObject sent = server.store().<JSONObject>table("send_resume").values().stream()
                    .filter(s -> s.getString("uid").equals(seeker.id)).findFirst().get();
            assertEquals("J7", sent.getString("job_id"));
            assertEquals("销售经理", sent.getString("jobs_name"));
        }
        // A second send of the same resume to the same job is refused.
        click(fromJob, R.id.tv_send_resume);
        waitFor(() -> ((ViewGroup) popup(R.id.ll_resume)).getChildCount() == 1);
        ((ViewGroup) popup(R.id.ll_resume)).getChildAt(0).performClick();
        waitForToast("您已投递过该职位");
    }

    @Test
    public void recruiterInvitesToInterviewOnceTheResumeArrived() {
        Store.Account recruiter = login(2);
        Store.Account seeker = login(1);
        String resumeId = addResume(seeker, "张三的简历");
        use(recruiter);
        ChatActivity chat = openChat("user-" + seeker.id, "张三", null);
        // The invite is refused while no resume has arrived.
        click(chat, R.id.tv_send_interview);
        waitForToast("收到对方简历后才能发送面试");

        use(seeker);
        // The seeker sends the resume for job J7, and the recruiter's invite then uses that job.
        waitShown(sendResumeFromJob(recruiter, resumeId, "张三的简历"), "me:[简历] 张三的简历");
        use(recruiter);
        ChatActivity again = openChat("user-" + seeker.id, "张三", null);
        waitShown(again, "them:[简历] 张三的简历");
        click(again, R.id.tv_send_interview);
        // DatePicker months count from zero, so month 0 shows as 01 in the invite text. Hour 9 and
        // minute 30 show as 09:30.
        waitFor(() -> popup(R.id.date_picker) != null);
        ((DatePicker) popup(R.id.date_picker)).updateDate(2027, 0, 5);
        ((TimePicker) popup(R.id.time_picker)).setHour(9);
        ((TimePicker) popup(R.id.time_picker)).setMinute(30);
        ((TextView) popup(R.id.et_name)).setText("李经理");
        // The first send has no address and is refused.
        popup(R.id.tv_send).performClick();
        waitForToast("请输入面试地址");
        ((TextView) popup(R.id.et_address)).setText("科技园一号楼");
        popup(R.id.tv_send).performClick();
        waitShown(again, "me:[面试邀请] 销售经理 2027-01-05 09:30");
        synchronized (server.store()) {
            JSONObject in = server.store().<JSONObject>table("interview").values().stream()
                    .filter(i -> i.getString("uid").equals(seeker.id)).findFirst().get();
            assertEquals(recruiter.id, in.getString("comp_uid"));
            assertEquals("J7", in.getString("jobs_id"));
            assertEquals("科技园一号楼", in.getString("address"));
        }

        // A resume with no position linked: the recruiter is asked to pick one first.
        Store.Account other = login(1);
        synchronized (server.store()) {
            // Sets only resume_id on the conversation record between the recruiter and the new
            // seeker, so no job is linked.
            stubserver.ChatApi.conv(server.store(), "comp-" + recruiter.id, "user-" + other.id).put("resume_id", "9");
        }
        use(recruiter);
        ChatActivity noJob = openChat("user-" + other.id, "李四", null);
        click(noJob, R.id.tv_send_interview);
        waitForToast("选择岗位后，才能发送面试");
        assertEquals("选择岗位后，才能发送面试", ((TextView) popup(R.id.tv_content)).getText().toString());
    }

    @Test
    public void theInviteAfterPickingAPositionNamesThatPosition() {
        Store.Account recruiter = login(2);
        Store.Account seeker = login(1);
        synchronized (server.store()) {
            // Same conversation setup as before, plus a company name and one position P5 owned by
            // the recruiter with audit and job_status on. The position popup then lists exactly
            // one entry.
            stubserver.ChatApi.conv(server.store(), "comp-" + recruiter.id, "user-" + seeker.id).put("resume_id", "9");
            recruiter.company = JSONObject.parseObject("{comp_name:'某某科技'}");
            stubserver.PositionApi.positions(server.store(), false).put("P5", JSONObject.parseObject(
                    "{id:'P5',jobs_name:'前端工程师',audit:'on',job_status:'on',cityid:'101',district:'1002',education:'1',experience:'1',uid:'" + recruiter.id + "'}"));
        }
        use(recruiter);
        ChatActivity chat = openChat("user-" + seeker.id, "李四", null);
        click(chat, R.id.tv_send_interview);
        waitFor(() -> popup(R.id.tv_confirm) != null);
        // Confirming the prompt opens the position list, and picking P5 opens the invite form.
        popup(R.id.tv_confirm).performClick();
        waitFor(() -> popup(R.id.ll_pos) != null && ((ViewGroup) popup(R.id.ll_pos)).getChildCount() == 1);
        ((ViewGroup) popup(R.id.ll_pos)).getChildAt(0).performClick();
        waitFor(() -> popup(R.id.date_picker) != null);
        ((DatePicker) popup(R.id.date_picker)).updateDate(2027, 0, 5);
        ((TextView) popup(R.id.et_name)).setText("李经理");
        ((TextView) popup(R.id.et_address)).setText("科技园一号楼");
        popup(R.id.tv_send).performClick();
        // The interview row is written after the service replies, so the test waits for it before
        // reading it under the lock.
        waitFor(() -> server.store().<JSONObject>table("interview").values().stream().anyMatch(i -> seeker.id.equals(i.getString("uid"))));
        synchronized (server.store()) {
            assertEquals("P5", server.store().<JSONObject>table("interview").values().stream()
                    .filter(i -> seeker.id.equals(i.getString("uid"))).findFirst().get().getString("jobs_id"));
        }
    }

    @Test
    public void seekerSendsTheAttachmentResume() {
        Store.Account recruiter = login(2);
        Store.Account seeker = login(1);
        ChatActivity chat = openChat("comp-" + recruiter.id, "某某科技", null);
        // No attachment record exists yet for the seeker, so the confirm ends in a toast.
        click(chat, R.id.tv_send_fushu);
        popup(R.id.tv_confirm).performClick();
        // utilcode's ToastUtils shows its text in a view of its own.
        waitFor(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && "暂无附属简历".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString()));
        synchronized (server.store()) {
            // Stored in the fushu table under f plus the seeker id. The sent message then carries
            // the file URL.
            JSONObject f = new JSONObject();
            f.put("id", "1");
            f.put("uid", seeker.id);
            f.put("name", "张三简历.pdf");
            f.put("file_url", server.address() + "files/cv.pdf");
            server.store().<JSONObject>table("fushu").put("f" + seeker.id, f);
        }
        click(chat, R.id.tv_send_fushu);
        popup(R.id.tv_confirm).performClick();
        waitShown(chat, "me:[附属简历] " + server.address() + "files/cv.pdf");
    }

    @Test
    public void reportFromTheTitleAndTheCustomerServiceChat() {
        Store.Account recruiter = login(2);
        login(1);
        ChatActivity chat = openChat("comp-" + recruiter.id, "某某科技", null);
        // The position button is hidden while a seeker is the current account.
        assertEquals(View.GONE, chat.findViewById(R.id.tv_send_pos).getVisibility());
        // The title icon starts ReportActivity by class name, with the other side's chat id as
        // to_uid.
        chat.findViewById(R.id.page_title_ask_icon).performClick();
        Intent report = waitForStarted(chat);
        assertEquals("com.ixvera.yingepin.ui.home.ReportActivity", report.getComponent().getClassName());
        assertEquals("举报", report.getStringExtra("title"));
        assertEquals("comp-" + recruiter.id, report.getStringExtra("to_uid"));

        // The id service opens the customer service chat. Its title is fixed and the send bar
        // ll_send and the report icon are hidden, but typed text still goes out.
        ChatActivity service = openChat("service", null, null);
        assertEquals("客服", ((TextView) service.findViewById(R.id.page_title)).getText().toString());
        assertEquals(View.GONE, service.findViewById(R.id.ll_send).getVisibility());
        assertEquals(View.GONE, service.findViewById(R.id.page_title_ask_icon).getVisibility());
        send(service, "怎么修改简历");
        waitShown(service, "me:怎么修改简历");
    }

    @Test
    public void partTimeSignUpMessageReachesTheRecruiter() {
        Store.Account recruiter = login(2);
        Store.Account seeker = login(1);
        // Building HunterHomeActivity logs the seeker in to the chat service, which the wait
        // confirms. The message is then sent through the service directly, with no callback.
        Robolectric.buildActivity(com.ixvera.yingepin.HunterHomeActivity.class).setup();
        waitFor(() -> ("user-" + seeker.id).equals(V2TIMManager.getInstance().getLoginUser()));
        // HalfDayDetailActivity's call after a sign-up.
        V2TIMManager.getInstance().sendC2CTextMessage("我已报名贵公司的兼职岗位:周末促销", "comp-" + recruiter.id, null);
        use(recruiter);
        waitShown(openChat("user-" + seeker.id, "张三", null), "them:我已报名贵公司的兼职岗位:周末促销");
    }

    @Test
    public void chatServiceRefusesAForeignOrUnknownSig() {
        Store.Account seeker = login(1);
        // A one-element array lets the anonymous callback record its outcome, either ok or the
        // error code.
        String[] error = new String[1];
        V2TIMCallback cb = new V2TIMCallback() {
            @Override
            public void onSuccess() {
                error[0] = "ok";
            }

            @Override
            public void onError(int code, String desc) {
                error[0] = code + "";
            }
        };
        // A made-up sig is refused with one error code.
        V2TIMManager.getInstance().login("user-" + seeker.id, "bogus", cb);
        waitFor(() -> "70001".equals(error[0]));
        // RegisterIM.login stores a sig issued for the seeker in AccountManger. Used for another
        // user id, that sig is refused with a different code.
        com.ixvera.yingepin.im.RegisterIM.login(RuntimeEnvironment.getApplication(), null);
        waitFor(() -> !AccountManger.getInstance().getImUserSig().isEmpty());
        V2TIMManager.getInstance().login("user-999", AccountManger.getInstance().getImUserSig(), cb);
        waitFor(() -> "70003".equals(error[0]));
    }
}
