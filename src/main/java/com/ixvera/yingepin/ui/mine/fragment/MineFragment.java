/*
 * Runs the user's profile tab: it loads the profile and the counter figures, shows them, and sends
 * taps to other screens. getData stores the fetched profile in infoBean, records the fill-in and
 * verification flags in AccountManger, and hands the profile to initUI, which sets the avatar,
 * name, membership label and verification label. getCountsInfo fills the four counters, and both
 * requests run together on resume and on swipe-to-refresh. onClick opens screens, and checkAuth
 * gates some of them on infoBean: until the profile has loaded those taps do nothing, and a user
 * with name_checked 0 gets a prompt instead.
 */
package com.ixvera.yingepin.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.RegisterBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.im.RegisterIM;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.ui.home.ReportActivity;
import com.ixvera.yingepin.ui.message.ChatActivity;
import com.ixvera.yingepin.ui.mine.activity.AuthActivity;
import com.ixvera.yingepin.ui.mine.activity.ChattedActivity;
import com.ixvera.yingepin.ui.mine.activity.CollectComActivity;
import com.ixvera.yingepin.ui.mine.activity.EditResumeActivity;
import com.ixvera.yingepin.ui.mine.activity.HelpActivity;
import com.ixvera.yingepin.ui.mine.activity.HunterIntentionListActivity;
import com.ixvera.yingepin.ui.mine.activity.HunterVipCenterActivity;
import com.ixvera.yingepin.ui.mine.activity.InviteRegActivity;
import com.ixvera.yingepin.ui.mine.activity.MyInterviewActivity;
import com.ixvera.yingepin.ui.mine.activity.MyPostActivity;
import com.ixvera.yingepin.ui.mine.activity.MyPostCollectActivity;
import com.ixvera.yingepin.ui.mine.activity.UnLikeCompActivity;
import com.ixvera.yingepin.ui.mine.activity.setting.SettingActivity;
import com.ixvera.yingepin.ui.mine.activity.wallet.MyWalletActivity;
import com.ixvera.yingepin.ui.mine.activity.wallet.WithdrawTipsActivity;
import com.ixvera.yingepin.ui.mine.bean.CountsInfoBean;
import com.ixvera.yingepin.ui.mine.bean.HunterInfoBean;
import com.ixvera.yingepin.utils.Utils;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;

import okhttp3.Call;

public class MineFragment extends LazyBaseFragments {
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.sml)
    SwipeRefreshLayout sml;
    @BindView(R.id.tvVipStatus)
    TextView tvVipStatus;
    @BindView(R.id.tvRealNameStatus)
    TextView tvRealNameStatus;
    @BindView(R.id.tv_my_hasChat)
    TextView tv_my_hasChat;
    @BindView(R.id.lyhasChat)
    LinearLayout lyhasChat;
    @BindView(R.id.lyPost)
    LinearLayout lyPost;
    @BindView(R.id.tv_my_postCounts)
    TextView tv_my_postCounts;
    @BindView(R.id.lyMyInterView)
    LinearLayout lyMyInterView;
    @BindView(R.id.tv_my_interviewCounts)
    TextView tv_my_interviewCounts;
    @BindView(R.id.ly_pos_collect)
    LinearLayout ly_pos_collect;
    @BindView(R.id.tv_pos_collectCounts)
    TextView tv_pos_collectCounts;
    @BindView(R.id.lyVip)
    LinearLayout lyVip;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    /**
     * Status code for AuthActivity, worked out from infoBean on each tap as "-1", "0" or "1".
     */
    private String authStatus;
    /**
     * Mirrors the verification label last shown by initUI, using the same codes AuthActivity
     * receives.
     */
    private String realNameStatus = "0";
    /**
     * Last profile loaded; it is null until the first successful getData, and the gated taps check
     * it.
     */
    private HunterInfoBean infoBean;
    @BindView(R.id.ly_fead_back)
    LinearLayout ly_fead_back;
    private RegisterBean registerBean;
    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    String utype;

    @Override
    public int bindLayout() {
        return R.layout.frag_mine;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        sml.setColorSchemeColors(0xffff7f00);
        sml.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads both the profile and the counters; only the profile callbacks
                // stop the indicator.
                getData();
                getCountsInfo();
            }
        });
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Both requests run on every resume, each with its own callback.
        getData();
        getCountsInfo();
    }

    private void getData() {

        RequestUtils.getUserInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The indicator is stopped before parsing, so it also stops when the reply fails
                // to parse.
                sml.setRefreshing(false);
                HunterInfoBean bean = JSONUtils.jsonString2Bean(data, HunterInfoBean.class);
                if (bean == null) {
                    return;
                }

                // A non-empty real name marks the profile as filled in ("1"), otherwise "0".
                if (!Utils.isEmpty(bean.getReal_name())) {
                    AccountManger.getInstance().setIfFillInfo("1");
                } else {
                    AccountManger.getInstance().setIfFillInfo("0");
                }
                if (!Utils.isEmpty(bean.getName_checked() + "")) {
                    // The verification code is stored as text, for example 1 becomes "1".
                    AccountManger.getInstance().setRealNameStatus(bean.getName_checked() + "");
                } else {
                    AccountManger.getInstance().setRealNameStatus("");
                }
                initUI(bean);
            }

            @Override
            public void onError(int code, String msg) {
                sml.setRefreshing(false);

                // Only an error with code 0 resets the stored flags; other codes leave them as
                // they were.
                if (code == 0) {
                    AccountManger.getInstance().setIfFillInfo("0");
                    AccountManger.getInstance().setRealNameStatus("");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                sml.setRefreshing(false);
            }
        });

    }

    private void initUI(final HunterInfoBean infoBean) {
        this.infoBean = infoBean;
        // The photo is saved in preferences and also passed, with the real name, to
        // RegisterIM.updateUserInfo.
        MyApplication.mPreferenceProvider.setPhoto(infoBean.getUser_photo());
        ImageUtils.getPic(infoBean.getUser_photo(), ivHeader, ctx);
        tv_nick.setText(infoBean.getReal_name());
        RegisterIM.updateUserInfo(infoBean.getUser_photo(), infoBean.getReal_name());
        // Members (vip_status "1") see the badge and a renew label; anyone else sees the join
        // label.
        if ("1".equals(this.infoBean.getVip_status())) {
            iv_vip.setVisibility(View.VISIBLE);
            tvVipStatus.setText("立即续费");
        } else {
            iv_vip.setVisibility(View.GONE);
            tvVipStatus.setText("开通会员");
        }
        if (infoBean != null) {
            // name_checked 0 with an ident means submitted and awaiting review, 0 without one
            // means not yet submitted, and 1 means verified; other values leave the label and
            // realNameStatus unchanged.
            if (infoBean.getName_checked() == 0) {
                if (!TextUtils.isEmpty(infoBean.getIdent())) {
                    realNameStatus = "0";
                    tvRealNameStatus.setText("等待审核");
                } else {
                    realNameStatus = "-1";
                    tvRealNameStatus.setText("暂未认证");
                }

            } else if (infoBean.getName_checked() == 1) {
                tvRealNameStatus.setText("已认证");
                realNameStatus = "1";
            }
        }
    }

    @OnClick({R.id.rl_user_info, R.id.lyMyInterView, R.id.lyPost, R.id.lyVip, R.id.lyhasChat, R.id.ly_pos_collect, R.id.ly_online_resume,
            R.id.ly_Wallet, R.id.lyTeamMake, R.id.ly_help, R.id.ly_service, R.id.ly_fead_back, R.id.ly_hunter_intention, R.id.ly_privacyComp,
            R.id.ly_setting, R.id.ly_collect_com, R.id.ly_us, R.id.lySmaple, R.id.ly_invite_reg, R.id.rl_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info: //个人信息
                Bundle bundle = new Bundle();
                // The user-info screen opens with an empty bundle.
                MyApplication.openActivity(ctx, UserInfoActivity.class, bundle);
                break;
            case R.id.lyMyInterView:
                // Interviews, posts, chats and the resume editor open only when checkAuth returns
                // true.
                if (checkAuth()) {
                    MyApplication.openActivity(ctx, MyInterviewActivity.class);
                }
                break;
            case R.id.lyPost:
                if (checkAuth()) {
                    MyApplication.openActivity(ctx, MyPostActivity.class);
                }
                break;
            case R.id.lyVip:
                MyApplication.openActivity(ctx, HunterVipCenterActivity.class);
                break;
            case R.id.lyhasChat:
                if (checkAuth()) {
                    MyApplication.openActivity(ctx, ChattedActivity.class);
                }
                break;
            case R.id.ly_pos_collect:
                MyApplication.openActivity(ctx, MyPostCollectActivity.class);
                break;
            case R.id.ly_online_resume:
                if (checkAuth()) {
                    MyApplication.openActivity(ctx, EditResumeActivity.class);
                }
                break;
            case R.id.ly_Wallet:
                // The wallet is started with a plain Intent rather than
                // MyApplication.openActivity.
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.lyTeamMake:
            case R.id.rl_auth:
                //实名认证
                /**
                 * 用户实名认证
                 *
                 * 未认证且未提交证件  status为-1
                 * 未认证但已提交证件  status为0
                 * 已认证  status为1
                 *
                 * */
                if (infoBean == null) {
                    // Nothing opens until the profile has loaded.
                    return;
                }
                Bundle authBundle = new Bundle();
                // AuthActivity gets the whole profile plus a status code; for example,
                // name_checked 0 with an empty ident gives "-1", which is parsed to the int -1,
                // and any non-zero name_checked gives 1.
                authBundle.putSerializable("bean", infoBean);
                if (infoBean.getName_checked() == 0) {
                    if (Utils.isEmpty(infoBean.getIdent())) {
                        authStatus = "-1";
                    } else {
                        authStatus = "0";
                    }
                } else {
                    authStatus = "1";
                }
                authBundle.putInt("status", Integer.valueOf(authStatus));
                MyApplication.openActivity(ctx, AuthActivity.class, authBundle);
                break;
            case R.id.ly_help: //帮助中心
                MyApplication.openActivity(ctx, HelpActivity.class);
                break;
            case R.id.ly_service: //客服
                Bundle serviceBundle = new Bundle();
                // Customer service opens a chat whose id is the fixed string "service".
                serviceBundle.putString("id", "service");
                serviceBundle.putString("title", "客服");
                MyApplication.openActivity(ctx, ChatActivity.class, serviceBundle);
                break;
            case R.id.ly_fead_back:
                Bundle feedbackBundle = new Bundle();
                feedbackBundle.putString("title", "意见反馈");
                // Feedback opens ReportActivity with only a title in the bundle.
                MyApplication.openActivity(ctx, ReportActivity.class, feedbackBundle);
                break;
            case R.id.ly_hunter_intention:
                if (infoBean == null) {
                    // Like the verification entry, the intention list opens only after the profile
                    // has loaded.
                    return;
                }
                MyApplication.openActivity(ctx, HunterIntentionListActivity.class);
                break;
            case R.id.ly_privacyComp:
                MyApplication.openActivity(ctx, UnLikeCompActivity.class);
                break;
            case R.id.ly_setting:
                MyApplication.openActivity(ctx, SettingActivity.class);
                break;
            case R.id.ly_collect_com:
                MyApplication.openActivity(ctx, CollectComActivity.class);
                break;
            case R.id.ly_us:
                Bundle aboutBundle = new Bundle();
                aboutBundle.putString("type", "about");
                // The about entry opens WithdrawTipsActivity with type "about".
                MyApplication.openActivity(getContext(), WithdrawTipsActivity.class, aboutBundle);
                break;
            case R.id.lySmaple:
                //敬请期待
                ToastUtils.show(getContext(), "尚未开通，敬请期待");
                break;
            case R.id.ly_invite_reg:
                MyApplication.openActivity(ctx, InviteRegActivity.class);
                break;
        }
    }

    /**
     * Returns true only when the profile is loaded and name_checked is not 0. With name_checked 0
     * it shows a centred SystemPop and returns false: with an ident the prompt offers to view the
     * pending review, and without one it offers to start verification. Callers open their screen
     * only on true.
     */
    private boolean checkAuth() {
        // user info not loaded yet
        if (infoBean == null) {
            return false;
        }

        if (infoBean.getName_checked() == 0) {
            if (!TextUtils.isEmpty(infoBean.getIdent())) {
                SystemPop pop = new SystemPop(getContext());
                pop.setPopupGravity(Gravity.CENTER)
                        .showPopupWindow();
                pop.setContent("实名认证中，是否前往查看状态？");
                pop.setPositive("去查看");
                pop.setOnConfirmListener(new SystemPop.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", infoBean);
                        // The status comes from infoBean, not from the stored value that a failed refresh clears.
                        bundle.putInt("status", infoBean.getName_checked());
                        MyApplication.openActivity(ctx, AuthActivity.class, bundle);
                    }
                });
            } else {
                SystemPop pop = new SystemPop(getContext());
                pop.setPopupGravity(Gravity.CENTER)
                        .showPopupWindow();
                pop.setContent("您还没有进行实名认证，是否前往认证？");
                pop.setPositive("去认证");
                pop.setOnConfirmListener(new SystemPop.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Bundle bundle = new Bundle();
                        // A user with no submission gets status -1 and no profile bean.
                        bundle.putInt("status", -1);
                        MyApplication.openActivity(ctx, AuthActivity.class, bundle);
                    }
                });
            }

            return false;
        }
        return true;

    }

    private void getCountsInfo() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.USER_COUNTS_INFO).post().json().build()
                .notEnqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // An unparsable reply leaves the counters as they were.
                        CountsInfoBean bean = JSONUtils.jsonString2Bean(data, CountsInfoBean.class);
                        if (bean == null) {
                            return;
                        }
                        // The post counter is the sum of jobs_resume_count and
                        // partjob_resume_count, so 3 and 2 show "5"; the favourites counter
                        // likewise adds jobfav and partfav.
                        tv_my_postCounts.setText("" + (bean.getJobs_resume_count() + bean.getPartjob_resume_count()));
                        tv_my_interviewCounts.setText("" + bean.getInterview());
                        tv_pos_collectCounts.setText("" + (bean.getJobfav() + bean.getPartfav()));
                        tv_my_hasChat.setText("" + bean.getChat_count());
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                });
    }

}
