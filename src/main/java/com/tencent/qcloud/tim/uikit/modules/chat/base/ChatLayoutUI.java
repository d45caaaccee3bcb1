/*
 * Builds the chat screen: it inflates the chat layout, then wires up the title bar, the message
 * and input areas, and a row of shortcut buttons for phone, WeChat, post, interview, resume and
 * attachment resume. setChatInfo decides which of these are visible from the chat id and the
 * account's user type, and it attaches the report and collect actions. Each click opens a popup,
 * and the popups that end in a message build it with MessageInfoUtil and pass it to sendMessage,
 * which has an empty body here. The interview and resume flows first fetch the conversation record
 * so they can read its job and resume ids. ctx is cast to Activity for every request and loading
 * dialog.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.bean.AllDaYBean;
import com.ixvera.yingepin.bean.ConverBean;
import com.ixvera.yingepin.bean.FuShuBean;
import com.ixvera.yingepin.bean.FuShuDataListBean;
import com.ixvera.yingepin.bean.ResumeListBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.ChooseInterViewPop;
import com.ixvera.yingepin.pop.ResumePop;
import com.ixvera.yingepin.ui.home.ReportActivity;
import com.ixvera.yingepin.utils.Utils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.qcloud.tim.uikit.PreferenceProvider;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.pop.SendPosPop;
import com.tencent.qcloud.tim.uikit.pop.SystemInputPop;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base view that implements IChatLayout and handles clicks on its own shortcut buttons;
 * the interface methods that send or load messages are left empty for subclasses.
 */
public abstract class ChatLayoutUI extends LinearLayout implements IChatLayout, View.OnClickListener {

    private PreferenceProvider preferenceProvider;
    private TitleBarLayout mTitleBar;
    private MessageLayout mMessageLayout;
    private InputLayout mInputLayout;
    protected View mRecordingGroup;
    protected ImageView mRecordingIcon;
    protected TextView mRecordingTips;
    protected NoticeLayout mGroupApplyLayout;
    private NoticeLayout mNoticeLayout;
    private TextView mChatAtInfoLayout;
    private ChatInfo mChatInfo;
    private LinearLayout ll_send;
    private TextView tv_chat;
    private TextView tv_send_pos;
    private TextView tv_send_interview;
    private TextView tv_send_resume;
    private TextView tv_phone;
    private ImageView rightImg;
    private TextView tv_send_fushu;
    /**
     * Context captured in every constructor; it is later cast to Activity for requests, dialogs
     * and popups, so this view has to be created with an Activity context.
     */
    private Context ctx;

    public ChatLayoutUI(Context context) {
        super(context);
        ctx = context;
        // ctx is assigned before initViews because initViews builds the PreferenceProvider from
        // it.
        initViews();
    }

    public ChatLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        initViews();
    }

    public ChatLayoutUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ctx = context;
        initViews();
    }

    private void initViews() {
        // Attaches chat_layout under this view; every findViewById below depends on this having
        // run first.
        inflate(getContext(), R.layout.chat_layout, this);

        preferenceProvider = new PreferenceProvider(ctx);
        mTitleBar = findViewById(R.id.chat_title_bar);
        ll_send = findViewById(R.id.ll_send);
        mMessageLayout = findViewById(R.id.chat_message_layout);
        mInputLayout = findViewById(R.id.chat_input_layout);
        // Gives the input layout a back reference to this chat layout.
        mInputLayout.setChatLayout(this);
        mRecordingGroup = findViewById(R.id.voice_recording_view);
        mRecordingIcon = findViewById(R.id.recording_icon);
        mRecordingTips = findViewById(R.id.recording_tips);
        mGroupApplyLayout = findViewById(R.id.chat_group_apply_layout);
        mNoticeLayout = findViewById(R.id.chat_notice_layout);
        mChatAtInfoLayout = findViewById(R.id.chat_at_text_view);

        tv_send_fushu = findViewById(R.id.tv_send_fushu);

        tv_phone = findViewById(R.id.tv_phone);
        tv_phone.setOnClickListener(this);

        tv_chat = findViewById(R.id.tv_chat);
        tv_chat.setOnClickListener(this);
        tv_send_pos = findViewById(R.id.tv_send_pos);
        tv_send_pos.setOnClickListener(this);

        tv_send_interview = findViewById(R.id.tv_send_interview);
        tv_send_interview.setOnClickListener(this);

        tv_send_resume = findViewById(R.id.tv_send_resume);
        tv_send_resume.setOnClickListener(this);

        // The attachment-resume button is looked up earlier but only gets its listener here, so
        // every shortcut button routes through onClick.
        tv_send_fushu.setOnClickListener(this);
    }

    @Override
    public InputLayout getInputLayout() {
        return mInputLayout;
    }

    @Override
    public MessageLayout getMessageLayout() {
        return mMessageLayout;
    }

    @Override
    public NoticeLayout getNoticeLayout() {
        return mNoticeLayout;
    }

    @Override
    public ChatInfo getChatInfo() {
        // Lazily creates an empty ChatInfo so callers never get null; after setChatInfo(null), the
        // next call creates a fresh one.
        if (mChatInfo == null) {
            mChatInfo = new ChatInfo();
        }
        return mChatInfo;
    }

    @Override
    public TextView getAtInfoLayout() {
        return mChatAtInfoLayout;
    }

    /**
     * Applies a chat's details to the view. The input layout is updated even when chatInfo is
     * null, and the method returns right after that so no view state is touched.
     */
    @Override
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        mInputLayout.setChatInfo(chatInfo);
        if (mChatInfo == null) {
            return;
        }
        String chatName = chatInfo.getChatName();
        getTitleBar().setTitle(chatName, ITitleBarLayout.POSITION.MIDDLE);

        ImageView rightIcon = getTitleBar().getRightIcon();
        // The "service" id marks the support chat: its title is replaced and the whole shortcut
        // bar is hidden.
        if ("service".equals(chatInfo.getId())) {
            getTitleBar().setTitle("客服", ITitleBarLayout.POSITION.MIDDLE);
            ll_send.setVisibility(View.GONE);
        } else {
            if (!Utils.isEmpty("" + AccountManger.getInstance().getUserType())) {
                // User type "1" shows the resume and attachment-resume buttons and hides the post
                // and interview buttons; any other type shows the reverse set.
                if (AccountManger.getInstance().getUserType().equals("1")) {
                    tv_send_pos.setVisibility(View.GONE);
                    tv_send_interview.setVisibility(View.GONE);
                    tv_send_resume.setVisibility(View.VISIBLE);
                    rightIcon.setVisibility(View.GONE);
                    tv_send_fushu.setVisibility(View.VISIBLE);
                } else {
                    tv_send_pos.setVisibility(View.VISIBLE);
                    tv_send_interview.setVisibility(View.VISIBLE);
                    tv_send_resume.setVisibility(View.GONE);
                    tv_send_fushu.setVisibility(View.GONE);
                }
            }

            // The shortcut bar is only shown when the chat has a non-empty id.
            if (!TextUtils.isEmpty(chatInfo.getId())) {
                ll_send.setVisibility(View.VISIBLE);
            } else {
                ll_send.setVisibility(View.GONE);
            }
        }

        // The ask icon becomes a report button for normal chats; it is hidden for the service chat
        // and, by the check below, for an empty id.
        if (!"service".equals(chatInfo.getId())) {
            getTitleBar().getAskIcon().setImageResource(com.ixvera.yingepin.R.mipmap.img_report);
        } else {
            getTitleBar().getAskIcon().setVisibility(GONE);
        }

        if (TextUtils.isEmpty(chatInfo.getId())) {
            getTitleBar().getAskIcon().setVisibility(GONE);
        }

        // The report click opens ReportActivity with a "举报" title and the chat id as to_uid.
        getTitleBar().getAskIcon().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "举报");
                bundle.putString("to_uid", "" + chatInfo.getId());
                MyApplication.openActivity(ctx, ReportActivity.class, bundle);
            }
        });
        // rightImg is the same title-bar icon as rightIcon; it is hidden here in every case, so
        // the GONE set for user type "1" above is overridden regardless. Its image reflects
        // isLike, where 1 means collected.
        rightImg = getTitleBar().getRightIcon();
        rightImg.setVisibility(View.GONE);
        int userType = Integer.valueOf("" + AccountManger.getInstance().getUserType());
        rightImg.setImageResource(chatInfo.getIsLike() == 1 ? com.ixvera.yingepin.R.mipmap.collect : com.ixvera.yingepin.R.mipmap.uncollect_icon);
        if (TextUtils.isEmpty(chatInfo.getId())) {
            rightImg.setVisibility(GONE);
        }

        rightImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ywh", "1234---");
                collect();
            }
        });
    }

    /**
     * Toggles the collected state for the chat's job id. On success it reads "status" from the
     * response, where 1 shows the collect image and anything else shows uncollect, and then it
     * shows the server message.
     */
    private void collect() {
        String jobId = mChatInfo.getJobId();
        RequestUtils.addResumeCollect((Activity) ctx, jobId, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onSuccess(String data, String msg) {
                int status = Integer.valueOf(JSONUtils.getNoteJson(data, "status"));
                rightImg.setBackgroundResource(status == 1 ? com.ixvera.yingepin.R.mipmap.collect : com.ixvera.yingepin.R.mipmap.uncollect_icon);
                ToastUtil.toastShortMessage(msg);
            }
        });
    }

    @Override
    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }


    @Override
    public void loadMessages() {

    }

    /**
     * Every send path in this class ends in this call, and its body is empty here.
     */
    @Override
    public void sendMessage(MessageInfo message, boolean sendTo) {

    }


    @Override
    public void exitChat() {

    }

    @Override
    public void initDefault() {

    }


    @Override
    public void setParentLayout(Object parent) {
    }


    /**
     * The soft keyboard is hidden before any popup opens, so the popup is not covered by it.
     */
    @Override
    public void onClick(View v) {

        KeyboardUtils.hideSoftInput(getInputLayout().getInputText());

        if (v.getId() == R.id.tv_phone) {
            // Confirming sends a plain text message that carries the account's phone number.
            new SystemPop(ctx).setContent("是否确认互换电话号码？").setPositive("取消").setPositive("确认").setOnConfirmListener(new SystemPop.OnConfirmListener() {
                @Override
                public void onConfirm() {


                    sendMessage(MessageInfoUtil.buildTextMessage("您好，我的电话是" + AccountManger.getInstance().getUserPhone()), false);
                }
            }).setPopupGravity(Gravity.CENTER).showPopupWindow();
        } else if (v.getId() == R.id.tv_chat) {

            // Confirming does not send anything yet; it opens a text input for the WeChat id.
            new SystemPop(ctx).setContent("是否确认互换微信号码？").setPositive("取消").setPositive("确认").setOnConfirmListener(new SystemPop.OnConfirmListener() {
                @Override
                public void onConfirm() {

                    showInputPop();
                }
            }).setPopupGravity(Gravity.CENTER).showPopupWindow();
        } else if (v.getId() == R.id.tv_send_pos) {

            // The chosen post is sent directly as a post card.
            SendPosPop pop = new SendPosPop(ctx, new SendPosPop.OnClickListener() {
                @Override
                public void click(AllDaYBean bean) {

                    sendMessage(MessageInfoUtil.buildPosMessage(bean), false);
                }
            });
            pop.setPopupGravity(Gravity.BOTTOM);
            pop.setAdjustInputMethod(true);
            pop.showPopupWindow();

        } else if (v.getId() == R.id.tv_send_interview) {

            // Interview invites need the conversation's job and resume ids first, so this goes
            // through getChatMsg.
            getChatMsg(getChatInfo().getId());

        } else if (v.getId() == R.id.tv_send_resume) {
            // A chosen resume is checked against the conversation before it is sent, in
            // sendResume.
            new ResumePop(ctx, new ResumePop.OnClickListener() {
                @Override
                public void onClick(ResumeListBean bean) {

                    sendResume(bean);


                }
            }).setPopupGravity(Gravity.BOTTOM).setAdjustInputMethod(true).showPopupWindow();

        } else if (v.getId() == R.id.tv_send_fushu) {
            new SystemPop(ctx).setContent("是否确认发送附属简历？").setPositive("取消").setPositive("确认").setOnConfirmListener(new SystemPop.OnConfirmListener() {
                @Override
                public void onConfirm() {

                    getFuShu();
                }
            }).setPopupGravity(Gravity.CENTER).showPopupWindow();
        }
    }

    //获取附属简历
    private void getFuShu() {
        // Fetches the user's attachment resumes; errors and network failures are ignored without
        // feedback.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_MY_ALL_FUSHU).post().json().build().enqueue((Activity) getContext(), new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(String fushuList, String msg) {
                List<FuShuDataListBean> list = JSONUtils.jsonString2Beans(fushuList, FuShuDataListBean.class);
                // Only the first attachment's file URL is sent, paired with a new, empty
                // FuShuBean; an empty list shows a toast instead.
                if (list.size() > 0) {
                    FuShuBean bean = new FuShuBean();
                    sendMessage(MessageInfoUtil.buildResumeFuShuMsg(bean, list.get(0).getFile_url()), false);
                } else {
                    ToastUtils.showShort("暂无附属简历");
                }
            }
        });
    }

    /**
     * Shows a loading dialog and then requests the conversation with this id, passing 1 as the
     * second argument. The dialog is dismissed on all three callback paths.
     */
    private void getChatMsg(String id) {
        StyledDialogUtils.getInstance().loading((Activity) ctx);
        RequestUtils.getConversationList((Activity) ctx, 1, id, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();

                List<ConverBean> list = JSONUtils.jsonString2Beans(data, ConverBean.class);
                // An empty result or a null first entry ends the flow silently, with the loading
                // dialog already closed.
                if (list.size() == 0) return;
                ConverBean bean = list.get(0);
                if (bean == null) return;
                // Stores the conversation's job and resume ids on the shared ChatInfo, so later
                // reads of getJobId (collect, invitation cards) use them.
                getChatInfo().setJobId(bean.getJob_id());

                getChatInfo().setResume_id(bean.getResume_id());
                // A resume id of "0" means no resume has been received yet, so no interview can be
                // sent.
                if ("0".equals(getChatInfo().getResume_id())) {
                    ToastUtil.toastShortMessage("收到对方简历后才能发送面试");
                } else {
                    // A job id of "0" forces the user to pick a post first. The picked post card
                    // is sent and then the interview chooser opens with that post's id, rather
                    // than the stored "0".
                    if ("0".equals(getChatInfo().getJobId())) {
                        ToastUtil.toastShortMessage("选择岗位后，才能发送面试");
                        new SystemPop(ctx)
                                .setContent("选择岗位后，才能发送面试")
                                .setNagtive("取消")
                                .setPositive("确定")
                                .setOnConfirmListener(new SystemPop.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        SendPosPop pop = new SendPosPop(ctx, new SendPosPop.OnClickListener() {
                                            @Override
                                            public void click(AllDaYBean bean) {
                                                sendMessage(MessageInfoUtil.buildPosMessage(bean), false);
                                                showSendInvite(bean.getId());
                                            }
                                        });
                                        pop.setPopupGravity(Gravity.BOTTOM);
                                        pop.setAdjustInputMethod(true);
                                        pop.showPopupWindow();
                                    }
                                }).setPopupGravity(Gravity.CENTER).showPopupWindow();
                    } else {
                        showSendInvite(getChatInfo().getJobId());
                    }
                }
            }
        });
    }

    /**
     * Opens the interview chooser, and its onSend hands the picked date, time, name and address
     * plus the captured jobid to sendConfirm.
     */
    private void showSendInvite(String jobid) {

        new ChooseInterViewPop(ctx, new ChooseInterViewPop.OnClickListener() {
            @Override
            public void onSend(int year, int month, int day, int hour, int minute, String name, String address) {
                sendConfirm(year, month, day, hour, minute, name, jobid, address);
            }
        }).setAdjustInputMethod(false).showPopupWindow();
    }


    private void showInputPop() {

        new SystemInputPop(ctx).setOnConfirmListener(new SystemInputPop.OnConfirmListener() {
            @Override
            public void onConfirm(String input) {

                // The text typed by the user is appended to a fixed greeting and sent as a text
                // message.
                sendMessage(MessageInfoUtil.buildTextMessage("您好，我的微信是" + input), false);

            }
        }).setPopupGravity(Gravity.CENTER).setAdjustInputMethod(true).showPopupWindow();

    }

    /**
     * Fetches the conversation before sending a resume. A real job id (non-empty and not "0")
     * sends the resume for it, a part-time job id only shows a toast, and otherwise the toast
     * depends on the ChatInfo job id.
     */
    public void sendResume(ResumeListBean bean) {
        StyledDialogUtils.getInstance().loading((Activity) ctx);
        RequestUtils.getConversationList((Activity) ctx, 1, getChatInfo().getId(), new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();

                List<ConverBean> list = JSONUtils.jsonString2Beans(data, ConverBean.class);
                if (list.size() == 0) return;
                ConverBean conversation = list.get(0);
                if (conversation == null) return;
                if (!Utils.isEmpty(conversation.getJob_id()) && !conversation.getJob_id().equals("0")) {
                    sendHunter(bean, conversation.getJob_id());
                } else if (!Utils.isEmpty(conversation.getPartjob_id()) && !conversation.getPartjob_id().equals("0")) {
                    com.ixvera.commoncore.utils.ToastUtils.show(getContext(), "兼职岗位无需发送简历，请等待hr联系");
                } else {
                    // This branch is reached when the conversation has neither a job nor a
                    // part-time job; the cached ChatInfo job id chooses between the two messages.
                    if (Utils.isEmpty(mChatInfo.getJobId()) || mChatInfo.getJobId().equals("0")) {
                        com.ixvera.commoncore.utils.ToastUtils.show(ctx, "需公司发送岗位后，方可投递简历");
                    } else {
                        com.ixvera.commoncore.utils.ToastUtils.show(getContext(), "该公司暂无招聘岗位，不接收简历");
                    }

                }
            }
        });
    }

    /**
     * Submits the resume for the job through the server first; the resume card goes into the chat
     * only after the request succeeds, and the server message is shown in both cases.
     */
    private void sendHunter(ResumeListBean bean, String jobid) {
        RequestUtils.sendResume((Activity) ctx, bean.getId(), jobid, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(String data, String msg) {
                ToastUtil.toastShortMessage(msg);
                sendMessage(MessageInfoUtil.buildResumeMsg(bean, jobid), false);
            }
        });
    }

    /**
     * Creates an interview invitation on the server and then posts it into the chat as a card.
     */
    public void sendConfirm(int year, int month, int day, int hour, int minute, String name, String jobid, String address) {

        // The fields are joined without zero padding, so month 3, day 7, hour 9 and minute 5 give
        // "…-3-7 9:5". That string is then parsed with the yyyy-MM-dd HH:mm pattern and
        // reformatted by parseYmdHm.
        String result = String.format("%s-%s-%s %s:%s", year, month, day, hour, minute);
        String time = DateUtils.parseYmdHm(DateUtils.stringToDate(result, "yyyy-MM-dd HH:mm"));
        // The chat id has its "user-" and "comp-" prefixes removed before sending, so "user-42"
        // becomes "42".
        RequestUtils.sendConfirm((Activity) ctx, getChatInfo().getId().replace("user-", "").replace("comp-", ""), name, jobid, time, address, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.toastShortMessage(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(String data, String msg) {
                // The card uses the id, interview time and job name from the response but takes
                // the job id from the current ChatInfo. A malformed response only prints the
                // exception, and no message is sent.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String id = jsonObject.optString("id");
                    String intertime = jsonObject.optString("intertime");
                    String jobname = jsonObject.optString("jobname");
                    sendMessage(MessageInfoUtil.buildConfirmResumeMessage(jobname, id, getChatInfo().getJobId(), intertime), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the same invitation card as sendConfirm, but without a server request, using the
     * caller's values and the ChatInfo job id.
     */
    public void sendInterviewInvitation(String postName, String id, String interTime) {

        sendMessage(MessageInfoUtil.buildConfirmResumeMessage(postName, id, getChatInfo().getJobId(), interTime), false);
    }
}
