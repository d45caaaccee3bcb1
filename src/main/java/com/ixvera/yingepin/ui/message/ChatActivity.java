/*
 * Opens a one-to-one chat built from intent extras, logs into the IM service, then loads the
 * conversation. Once login succeeds, a ResumeListBean extra triggers sendResume. For a type "1"
 * account that arrived with a "bean" job extra, the chat is first linked to that job through
 * chatKey, and the resume is sent only if that call succeeds. onDestroy leaves the chat before the
 * activity is torn down.
 */
package com.ixvera.yingepin.ui.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.ResumeListBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.im.RegisterIM;
import com.ixvera.yingepin.manager.AccountManger;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.IOException;
import java.io.Serializable;

import okhttp3.Call;

/**
 * 单聊：extras id（user-/comp- 加 uid，或 service）、title、job_id、is_like；
 * 从职位投递时带 bean（职位）与 ResumeListBean，先关联职位再投递该简历
 */
public class ChatActivity extends AppCompatActivity {

    private ChatLayout chatLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        chatLayout = findViewById(R.id.chat_layout);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(getIntent().getStringExtra("id"));
        chatInfo.setChatName(getIntent().getStringExtra("title"));
        chatInfo.setJobId(getIntent().getStringExtra("job_id"));
        // is_like defaults to 0 when the extra is absent.
        chatInfo.setIsLike(getIntent().getIntExtra("is_like", 0));
        chatLayout.setChatInfo(chatInfo);
        chatLayout.getTitleBar().getLeftGroup().setOnClickListener(v -> finish());
        // Messages load only after login succeeds; on a login error only a toast is shown and the
        // conversation stays empty.
        RegisterIM.login(this, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The resume is sent only inside this success path, after the messages have
                // started loading.
                chatLayout.loadMessages();
                ResumeListBean resume = (ResumeListBean) getIntent().getSerializableExtra("ResumeListBean");
                if (resume != null) {
                    sendResume(resume);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }

    private void sendResume(ResumeListBean resume) {
        Serializable job = getIntent().getSerializableExtra("bean");
        // Sends directly when no job came with the intent or the account type is not "1"; only a
        // type "1" account with a job goes through chatKey first.
        if (job == null || !"1".equals(AccountManger.getInstance().getUserType())) {
            chatLayout.sendResume(resume);
            return;
        }
        // The job bean is sent as JSON together with type 4 and the job_id extra; if this call
        // fails, the resume is not sent.
        RequestUtils.chatKey(this, chatLayout.getChatInfo().getId(), GsonUtils.toJson(job), 4,
                getIntent().getStringExtra("job_id"), "", new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        chatLayout.sendResume(resume);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtil.toastShortMessage(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // exitChat runs before super.onDestroy, so the chat layout is shut down while the activity
        // is still alive.
        chatLayout.exitChat();
        super.onDestroy();
    }
}
