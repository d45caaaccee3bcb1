/*
 * Shows the company account's "mine" page: logo, company name, location, VIP badge and expiry
 * text, verification status and four activity counters, plus entry points to related screens. Each
 * onResume and each pull-to-refresh starts two independent requests: getData loads the company
 * profile into companyInfoBean and, for an active VIP, chains VipDays for the expiry date, while
 * getCountsInfo fills the counters. onClick routes taps to other screens. The three entries that
 * pass profile data (entry comments, my releases, verification) do nothing until a getData
 * response has parsed into companyInfoBean. The @BindView fields and the @OnClick wiring are
 * filled in by CompanyMineFragment_ViewBinding.
 */
package com.ixvera.yingepin.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.CompanyInfoBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.im.RegisterIM;
import com.ixvera.yingepin.ui.home.ReportActivity;
import com.ixvera.yingepin.ui.home.baen.VipInfoBean;
import com.ixvera.yingepin.ui.login.CompanyInfoActivity;
import com.ixvera.yingepin.ui.message.ChatActivity;
import com.ixvera.yingepin.ui.mine.activity.AcceptResumeActivity;
import com.ixvera.yingepin.ui.mine.activity.ComCollectActivity;
import com.ixvera.yingepin.ui.mine.activity.ComReleasePosActivity;
import com.ixvera.yingepin.ui.mine.activity.CompAuthActivity;
import com.ixvera.yingepin.ui.mine.activity.CompChannelingActivity;
import com.ixvera.yingepin.ui.mine.activity.CompVipCenterActivity;
import com.ixvera.yingepin.ui.mine.activity.CompanyMyInterviewActivity;
import com.ixvera.yingepin.ui.mine.activity.HalfSignUpActivity;
import com.ixvera.yingepin.ui.mine.activity.HelpActivity;
import com.ixvera.yingepin.ui.mine.activity.InviteRegActivity;
import com.ixvera.yingepin.ui.mine.activity.bill.BillManagerActivity;
import com.ixvera.yingepin.ui.mine.activity.setting.SettingActivity;
import com.ixvera.yingepin.ui.mine.activity.wallet.MyWalletActivity;
import com.ixvera.yingepin.ui.mine.activity.wallet.WithdrawTipsActivity;
import com.ixvera.yingepin.ui.mine.bean.CountsInfoBean;
import com.ixvera.yingepin.utils.Utils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

/**
 * 功能描述:企业端我的
 */
public class CompanyMineFragment extends LazyBaseFragments {
    @BindView(R.id.iv_header)//头像
    CircleImageView iv_header;
    @BindView(R.id.tv_company_name)//公司名称
    TextView tv_company_name;
    @BindView(R.id.tv_place)//地点
    TextView tv_place;
    @BindView(R.id.sml)//刷新
    SwipeRefreshLayout sml;

    @BindView(R.id.iv_vip)//vip标签
    ImageView iv_vip;
    @BindView(R.id.tvRealNameStatus)//实名状态
    TextView tvRealNameStatus;
    @BindView(R.id.tv_accept_resume_Counts)//接收简历数量
    TextView tv_accept_resume_Counts;
    @BindView(R.id.tv_my_interviewCounts)//我的邀约数量
    TextView tv_my_interviewCounts;
    @BindView(R.id.tv_my_hasChatCounts)//已沟通数量
    TextView tv_my_hasChatCounts;
    @BindView(R.id.tv_pos_collectCounts)//收藏职位数量
    TextView tv_pos_collectCounts;

    @BindView(R.id.ly_comment)  //入职评价
    LinearLayout ly_comment;

    @BindView(R.id.tvVipStatus) //VIP状态
    TextView tvVipStatus;
    @BindView(R.id.tvDays) //VIP剩余有效期
    TextView tvDays;

    @BindView(R.id.tvVip) //我的VIP
    TextView tvVip;

    /**
     * Profile from the most recent getData success, read later by onClick. It stays null until a
     * response parses. A later response that parses to null replaces an earlier bean with null.
     */
    private CompanyInfoBean companyInfoBean;

    @Override
    public int bindLayout() {
        return R.layout.frag_mine_company;
    }

    @Override
    public void initView() {
        // Fully opaque ARGB colour for the refresh spinner.
        sml.setColorSchemeColors(0xFFFF7F00);
        // A pull reruns both loads. Only getData's callbacks call setRefreshing(false), so the
        // spinner stops when the profile request finishes, whatever happens to the counts request.
        sml.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
                getCountsInfo();
            }
        });
    }

    @Override
    public void onResume() {
        // Loading here rather than in initData means the page reloads every time the user comes
        // back from one of the screens it opens, so edits made there show up.
        super.onResume();
        getData();//获取信息
        getCountsInfo();
    }

    @Override
    public void initData() {

    }

    /**
     * Every id listed here gets a listener in the binding class that forwards to this method, so a
     * new entry needs both an id here and a matching case below.
     */
    @OnClick({R.id.rl_comp_info, R.id.ly_Accept_resume, R.id.lySinUp, R.id.ly_setting, R.id.lyMyInterView, R.id.ly_my_release, R.id.ly_pos_collect, R.id.lyhasChat,R.id.fl_header,R.id.ly_invite_reg,
            R.id.ly_help, R.id.ly_fead_back, R.id.ly_us, R.id.rl_auth, R.id.lyVip, R.id.ly_service, R.id.lyWallet,R.id.ly_OpenBil,R.id.ly_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_comment: //入职评价
                // The uid comes from the loaded profile, so a tap before the first successful load
                // is ignored.
                if (companyInfoBean == null) {
                    return;
                }
                Bundle commentBundle = new Bundle();
                // Concatenating with a string makes the receiver get the uid as a String under
                // "id", even though it is stored with putSerializable.
                commentBundle.putSerializable("id",""+companyInfoBean.getUid());
                MyApplication.openActivity(ctx, CompanyInterViewCommentActivity.class,commentBundle);
                break;
            // The avatar frame falls through to the profile row, so both open the info screen with
            // the same two "1" flags.
            case R.id.fl_header://头像
            case R.id.rl_comp_info://去我的资料

                Bundle bundle = new Bundle();
                bundle.putString("comp_state", "1");
                bundle.putString("comp_audit", "1");
                MyApplication.openActivity(ctx, CompanyInfoActivity.class,bundle);
                break;
            case R.id.lyMyInterView: //我的邀约
                MyApplication.openActivity(ctx, CompanyMyInterviewActivity.class);
                break;
            case R.id.lySinUp: //半日报名
                MyApplication.openActivity(ctx, HalfSignUpActivity.class);
                break;
            case R.id.lyVip: //我的VIP
                MyApplication.openActivity(getContext(), CompVipCenterActivity.class);
                break;
            case R.id.lyWallet: //我的钱包
                // The wallet and billing entries start their screens directly from the hosting
                // activity, unlike the other entries, which go through MyApplication.openActivity.
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.ly_Accept_resume: //接受人才列表
                MyApplication.openActivity(ctx, AcceptResumeActivity.class);
                break;
            case R.id.ly_OpenBil: //开票管理
                startActivity(new Intent(getActivity(), BillManagerActivity.class));
                break;
            case R.id.ly_invite_reg: //邀请注册
                MyApplication.openActivity(ctx, InviteRegActivity.class);
                break;
            case R.id.ly_my_release: //我的发布
                // The whole profile bean is passed as a Serializable extra, so nothing opens
                // without one.
                if (companyInfoBean == null) {
                    return;
                }
                Bundle releaseBundle = new Bundle();
                releaseBundle.putSerializable("bean", companyInfoBean);
                MyApplication.openActivity(ctx, ComReleasePosActivity.class,releaseBundle);
                break;
            case R.id.ly_pos_collect://职位收藏
                MyApplication.openActivity(ctx, ComCollectActivity.class);
                break;
            case R.id.ly_us://关于
                // The about page reuses WithdrawTipsActivity and picks its content through type
                // "about".
                Bundle aboutBundle = new Bundle();
                aboutBundle.putString("type","about");
                MyApplication.openActivity(getContext(), WithdrawTipsActivity.class, aboutBundle);
                break;
            case R.id.lyhasChat://已沟通
                MyApplication.openActivity(ctx, CompChannelingActivity.class);
                break;
            case R.id.ly_setting://设置
                MyApplication.openActivity(ctx, SettingActivity.class);
                break;
            case R.id.ly_help://帮助
                MyApplication.openActivity(ctx, HelpActivity.class);
                break;
            case R.id.ly_fead_back: //意见反馈
                Bundle feedbackBundle = new Bundle();
                feedbackBundle.putString("title", "意见反馈");
                MyApplication.openActivity(ctx, ReportActivity.class,feedbackBundle);
                break;
            case R.id.rl_auth://企业认证
                // Status passed to the verification screen, checked in this order: 1 when
                // name_checked is 1, else 0 when a front identity image is stored, else -1. For
                // example, name_checked 0 with an image path gives 0. getData uses the same order
                // for the status label.
                if (companyInfoBean == null) {
                    return;
                }
                if (companyInfoBean.getName_checked() == 1) {
                    Bundle authBundle = new Bundle();
                    authBundle.putInt("status",1);
                    MyApplication.openActivity(ctx, CompAuthActivity.class,authBundle);
                } else if (!Utils.isEmpty(companyInfoBean.getIdent_img_font())) {
                    Bundle authBundle = new Bundle();
                    authBundle.putInt("status",0);
                    MyApplication.openActivity(ctx, CompAuthActivity.class,authBundle);
                } else {
                    Bundle authBundle = new Bundle();
                    authBundle.putInt("status",-1);
                    MyApplication.openActivity(ctx, CompAuthActivity.class,authBundle);
                }
                break;
            case R.id.ly_service://客服
                Bundle serviceBundle = new Bundle();
                // Customer service opens the ordinary chat screen with the fixed conversation id
                // "service".
                serviceBundle.putString("id", "service");
                serviceBundle.putString("title", "客服");
                MyApplication.openActivity(ctx, ChatActivity.class, serviceBundle);
                break;
        }
    }

    //获取信息
    private void getData() {
        // Fetches the company profile and, on success, updates the header views, VIP state and
        // verification label, then pushes the logo and name to the IM user profile.
        RequestUtils.getComInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The spinner is stopped before parsing, so it also stops when the data does not
                // parse into a bean.
                sml.setRefreshing(false);
                companyInfoBean = JSONUtils.jsonString2Bean(data, CompanyInfoBean.class);
                if (companyInfoBean == null) {
                    return;
                }
                ImageUtils.getPic(companyInfoBean.getLogo(), iv_header, ctx, R.mipmap.ic_default_header);
                tv_company_name.setText(companyInfoBean.getComp_name());
                // Joins city and district with a bar, for example city "A" and district "B" show
                // "A|B".
                tv_place.setText(companyInfoBean.getCity() + "|" + companyInfoBean.getDistrict());
                // VIP status is compared as the string "1". tvDays and tvVip are only changed
                // through VipDays, so the non-VIP branch leaves them as they were.
                if (companyInfoBean.getVip_status().equals("1")) {//会员有效
                    iv_vip.setVisibility(View.VISIBLE);
                    tvVipStatus.setText("立即续费");
                    VipDays();
                }else {
                    iv_vip.setVisibility(View.GONE);
                    tvVipStatus.setText("开通会员");
                }
                // Same three-way order as the verification click handler: verified, then pending
                // if an identity image exists, else not verified.
                if (companyInfoBean.getName_checked() == 1) {
                    tvRealNameStatus.setText("已认证");
                } else if (!Utils.isEmpty(companyInfoBean.getIdent_img_font())) {
                    tvRealNameStatus.setText("认证中");
                } else {
                    tvRealNameStatus.setText("未认证");
                }
                //更新IM用户信息
                RegisterIM.updateUserInfo(companyInfoBean.getLogo(), companyInfoBean.getComp_name());
            }

            @Override
            public void onError(int code, String msg) {
                sml.setRefreshing(false);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                sml.setRefreshing(false);
            }
        });
    }

    /**
     * Called only from getData when VIP status is "1". Posts to the VIP info endpoint and either
     * shows the expiry date and hides tvVip, or shows a prompt and shows tvVip, depending on the
     * returned status.
     */
    private void VipDays(){
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.COMP_VIP_INFO);
        builder.post().json().build().notEnqueue(getActivity(),new BaseCallBack<String>(){

            @Override
            public void onSuccess(String data, String msg) {
                VipInfoBean vipInfoBean = JSONUtils.jsonString2Bean(data,VipInfoBean.class);
                if (vipInfoBean.getVipinfo().getStatus()==1){
                    try {
                        // An empty expiry leaves tvDays unchanged, but tvVip is still hidden
                        // below.
                        if (!Utils.isEmpty(vipInfoBean.getVipinfo().getExpire_time())){
                            // The full "yyyy-MM-dd HH:mm:ss" expiry is reparsed and printed as
                            // "yyyy-MM-dd" only, dropping the time of day.
                            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(vipInfoBean.getVipinfo().getExpire_time());
                            String expireDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                            tvDays.setText("VIP有效期至:"+expireDate);
                        }
                    } catch (ParseException e) {
                        // An expiry string that does not match the pattern is rethrown unchecked
                        // from inside the success callback.
                        throw new RuntimeException(e);
                    }
                    tvVip.setVisibility(View.GONE);
                }else{
                    tvDays.setText("解锁更多专属权限");
                    tvVip.setVisibility(View.VISIBLE);
                }
            }

            // Errors and network failures are ignored, so tvDays and tvVip keep their earlier
            // state.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 获取计数信息
     */
    private void getCountsInfo() {
        // Posts to the counts endpoint and writes four counters. It does not touch the refresh
        // spinner.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.COMP_COUNTS_INFO)
                .post().json().build().notEnqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        CountsInfoBean countsInfoBean = JSONUtils.jsonString2Bean(data, CountsInfoBean.class);
                        if (countsInfoBean == null) {
                            return;
                        }
                        // String concatenation turns each count into text before it is set on the
                        // label.
                        tv_accept_resume_Counts.setText("" + countsInfoBean.getJobs_resume_count());
                        tv_my_interviewCounts.setText("" + countsInfoBean.getInterview());
                        // The parentheses make the two getters combine before the result is turned
                        // into text, so the "has chatted" label covers chat_count together with
                        // partjob_resume_count.
                        tv_my_hasChatCounts.setText("" +( countsInfoBean.getChat_count()+countsInfoBean.getPartjob_resume_count()));
                        tv_pos_collectCounts.setText("" + countsInfoBean.getTalent_pool());

                    }

                    // On failure the counters keep whatever the last successful load showed.
                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }
}
