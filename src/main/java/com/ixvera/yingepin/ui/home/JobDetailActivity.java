/*
 * Shows one job posting and the actions a visitor can take on it. initData reads the "id" and
 * "from" extras, loads the browsed-jobs list through look() and the job through getContent(), and
 * getContent stores the parsed JobDetailBean in the shared bean field before setUi fills the
 * views. The click handlers for chat, resume delivery, map route, report and company info read
 * that field and return early while it is null. Chat is a chain of requests: getData asks chatKey
 * for a send value, then getUserData checks real-name status before ChatActivity opens.
 */
package com.ixvera.yingepin.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.ComTagAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.bean.JobDetailBean;
import com.ixvera.yingepin.bean.ResumeListBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.ResumePop;
import com.ixvera.yingepin.pop.RoutePop;
import com.ixvera.yingepin.ui.home.adapter.LookAdapter;
import com.ixvera.yingepin.ui.home.baen.LookBean;
import com.ixvera.yingepin.ui.message.ChatActivity;
import com.ixvera.yingepin.ui.mine.activity.AuthActivity;
import com.ixvera.yingepin.ui.mine.adapter.SharePop;
import com.ixvera.yingepin.ui.mine.bean.HunterInfoBean;
import com.ixvera.yingepin.ui.mine.bean.InviteShareBean;
import com.ixvera.yingepin.ui.mine.fragment.UserInfoActivity;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.ixvera.yingepin.utils.flowlayout.TagFlowLayout;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 职位详情
 */
public class JobDetailActivity extends BaseActivity {

    @BindView(R.id.tv_pos_name)
    TextView tvPosName;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tvNeed)
    TextView tvNeed;
    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    @BindView(R.id.civ_com)
    RoundedImageView civCom;
    @BindView(R.id.tv_hr_name)
    TextView tv_hr_name;
    @BindView(R.id.tv_com_name)
    TextView tvComName;
    @BindView(R.id.tv_communication)
    TextView tvCommunication;
    @BindView(R.id.tv_post_resume)
    TextView tvPostResume;
    @BindView(R.id.com_welfare_tag)
    TagFlowLayout comWelfareTag;
    @BindView(R.id.tv_com_tag)
    TextView tvComTag;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_pos_duty)
    TextView tvPosDuty;
    @BindView(R.id.tv_pos_desc)
    TextView tvPosDesc;
    @BindView(R.id.tv_com_city)
    TextView tvComCity;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.iv_report)
    ImageView iv_report;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    @BindView(R.id.ll_look)
    LinearLayout ll_look;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;

    @BindView(R.id.ll_operate)
    LinearLayout ll_operate;


    /**
     * Null when the extra is missing; only the value "chat" changes anything here, and it hides
     * the operation bar.
     */
    private String from = "";//来自哪里
    private String id;//职位ID
    /**
     * Stays null until a detail request succeeds. Each later reload replaces it, including the one
     * that follows a collect, and a reply that fails to parse sets it back to null.
     */
    private JobDetailBean bean;//职位详情
    private LookAdapter lookAdapter;//浏览过的职位

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_job;
    }

    @Override
    protected String getActTitle() {
        return "职位详情";
    }

    @Override
    protected void initView() {
        // This is only a placeholder until setUi sets the real icon from is_jobfav.
        iv_collection.setBackgroundResource(R.mipmap.heart_uncheck);
    }

    @Override
    protected void initData() {

        from = getIntent().getStringExtra("from");

        // The operation bar with chat and resume buttons shows only for user type "1". The check
        // below runs second, so it can still hide the bar.
        if (AccountManger.getInstance().getUserType().equals("1")) {
            ll_operate.setVisibility(View.VISIBLE);
        } else {
            ll_operate.setVisibility(View.GONE);
        }
        if (!Utils.isEmpty(from) && from.equals("chat")) {
            ll_operate.setVisibility(View.GONE);
        }

        iv_report.setImageResource(R.mipmap.img_report);
        iv_share.setImageResource(R.mipmap.img_share_icon);

        // Every detail, collect and route request keys off this id. No check guards a missing
        // extra, so a null id reaches the requests as is.
        id = getIntent().getStringExtra("id");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_recommend.setLayoutManager(manager);
        lookAdapter = new LookAdapter();
        rv_recommend.setAdapter(lookAdapter);
        // Clicking a browsed job opens another copy of this screen on top, so the user can step
        // back through several job details.
        lookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A new instance of this screen opens for the clicked item's id; this screen keeps
                // its own id.
                String id = lookAdapter.getData().get(position).getId();
                Intent intent = new Intent(JobDetailActivity.this, JobDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        // Both requests start together and fill separate views, so their replies may arrive in
        // either order.
        look();
        getContent();
    }

    @Override
    protected void initAdapter() {

    }

    /**
     * Each case maps one view id to its action. Only the report and company-info cases act inline;
     * the rest delegate to the methods below.
     */
    @OnClick({R.id.tv_communication, R.id.tv_post_resume, R.id.rl_location, R.id.iv_collection, R.id.iv_report, R.id.ly_com_info, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_communication:
//                从职位点击聊天
                getData();
                break;
            case R.id.tv_post_resume:
                showResumePop();
                break;
            case R.id.rl_location:
                showThirdPop();
                break;
            case R.id.iv_collection:
//                收藏
                collect();
                break;
            case R.id.iv_report:
//                举报
                if (!Utils.isEmpty("" + bean)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "举报");
                    // The job id, not a user id, is sent as the report target under the key
                    // "to_uid".
                    bundle.putString("to_uid", "" + bean.getId());
                    MyApplication.openActivity(ctx, ReportActivity.class, bundle);
                }
                break;
            case R.id.iv_share://分享
                share();
                break;
            case R.id.ly_com_info://企业信息
                // The company screen is keyed by the profile's uid, so it opens only when the
                // detail and its profile have both loaded.
                if (bean != null && bean.getProfile() != null) {

                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getProfile().getUid());
                    MyApplication.openActivity(ctx, CompanyDetailActivity.class, bundle);
                }
                break;
        }
    }

    private void share() {
        getShareData();
    }

    /**
     * A POST with an empty JSON body to the invite-share endpoint. The share sheet opens from the
     * bottom only when the reply parses into an InviteShareBean; errors, failures and unparsable
     * data do nothing visible.
     */
    private void getShareData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.INVITE_SHARE)
                .post()
                .json()
                .build()
                .enqueue(ctx, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        InviteShareBean bean = JSONUtils.jsonString2Bean(data, InviteShareBean.class);
                        if (bean == null) {
                            return;
                        }
                        SharePop pop = new SharePop(ctx, bean);
                        pop.setPopupGravity(Gravity.BOTTOM);
                        pop.showPopupWindow();
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * 获取职位详情
     */
    private void getContent() {
        // Loads the job by the field id. It runs once from initData and again after every
        // successful collect, so the screen reflects the server's current favourite and apply
        // state.
        RequestUtils.getJobDetail(ctx, id, new BaseCallBack<String>() {

            @Override
            public void onSuccess(String data, String msg) {
                // The field is assigned before the null check, so a reply that fails to parse also
                // clears any earlier detail.
                bean = JSONUtils.jsonString2Bean(data, JobDetailBean.class);
                if (bean == null) {
                    return;
                }
                setUi(bean);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Fills every job and company view from one bean. Views that use profile fields are set only
     * when a profile exists, and salary, duty, description and location are set regardless.
     */
    private void setUi(JobDetailBean bean) {
//        设置收藏图标
        iv_collection.setBackgroundResource(bean.getIs_jobfav() == 1 ? R.mipmap.collect : R.mipmap.uncollect_icon);

        tvPosName.setText(bean.getJobs_name());
        JobDetailBean.ProfileBean profile = bean.getProfile();
        if (profile != null) {
            // Each present part gets a trailing separator except education. For example, city
            // "Shanghai", district "Pudong", empty experience and education "Bachelor" give
            // "Shanghai | Pudong | Bachelor".
            String city = !TextUtils.isEmpty(bean.getCityid()) ? bean.getCityid() + " | " : "";
            String county = !TextUtils.isEmpty(bean.getDistrict()) ? bean.getDistrict() + " | " : "";
            String experience = !TextUtils.isEmpty(bean.getExperience()) ? bean.getExperience() + " | " : "";
            String edu = !TextUtils.isEmpty(bean.getEducation()) ? bean.getEducation() : "";
            tvNeed.setText(city + county + experience + edu);
            ImageUtils.getPic(profile.getLogo(), civHeader, ctx, R.mipmap.default_head);
            String linkjobName = "";
            // The contact's job title is appended after a slash only when present. For example,
            // contact "Li" with linkjob "HR" shows "Li/HR", and with no linkjob just "Li".
            if (!TextUtils.isEmpty(bean.getProfile().getLinkjob())) {
                linkjobName = "/" + bean.getProfile().getLinkjob();
            }
            tv_hr_name.setText(bean.getProfile().getContact() + linkjobName);
            // Only the exact string "1" marks the job as already applied. In that case the resume
            // button is disabled and greyed, and it is never re-enabled here.
            if ("1".equals(bean.getIs_apply())) {
                tvPostResume.setEnabled(false);
                tvPostResume.setBackgroundResource(R.drawable.shape_99999_3radius);
            }
            setWelfare(bean);
            ImageUtils.getPic(profile.getLogo(), civCom, ctx, R.mipmap.default_head);
            tvComName.setText(profile.getComp_name());
            String onlyCity = !TextUtils.isEmpty(bean.getProfile().getCity()) ? bean.getProfile().getCity() + " | " : "";
            String fina = !TextUtils.isEmpty(profile.getFinancing()) ? profile.getFinancing() + " | " : "";
            String scale = !TextUtils.isEmpty(profile.getScale()) ? profile.getScale() + " | " : "";
            String trade = !TextUtils.isEmpty(profile.getTrade()) ? profile.getTrade() + " | " : "";
            String type = !TextUtils.isEmpty(profile.getComptype()) ? profile.getComptype() : "";
            tvComTag.setText(onlyCity + fina + scale + trade + type);
            // The comment count is shown with the suffix "条面试" (interview reviews).
            tvCommentNum.setText(profile.getComment() + "条面试");
            // This text is set again at the end of setUi with the job's own province, city,
            // district and address, so that later value is the one shown.
            tvAddressDetail.setText(profile.getAddress());
        }

        String minwage = bean.getMinwage();
        String maxwage = bean.getMaxwage();

        // The min and max wage strings go to the shared helper as is, and that helper formats the
        // salary text.
        Util.setMinMaxWage(tvSalary, minwage, maxwage);
        tvPosDuty.setText(bean.getDuty());
        tvPosDesc.setText(bean.getContents());
        // Province and city are joined by "-" and the district follows with no separator. For
        // example, "Zhejiang", "Hangzhou" and "Xihu" give "Zhejiang-HangzhouXihu".
        tvComCity.setText(bean.getProvid() + "-" + bean.getCityid() + bean.getDistrict());
        tvAddressDetail.setText(bean.getProvid() + bean.getCityid() + bean.getDistrict() + bean.getAddress());
    }

    /**
     * Requests only the first page of browsed jobs. notEnqueue is used here instead of the enqueue
     * call the other requests use, and errors and failures are ignored.
     */
    private void look() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SKIM_LIST)
                .addParam("page", 1)
                .post()
                .json()
                .build()
                .notEnqueue(ctx, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        List<LookBean> list = JSONUtils.jsonString2Beans(data, LookBean.class);
                        // The list is added to whatever the adapter already holds. The section
                        // visibility below is then decided by the adapter's total size, not by
                        // this page alone.
                        lookAdapter.addNewData(list);
                        if (lookAdapter.getData().size() == 0) {
                            ll_look.setVisibility(View.GONE);
                        } else {
                            ll_look.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Builds the tag list with the job's age requirement first, followed by the company's
     * comma-separated welfare entries. For example, age "20-30" and welfare "Insurance,Meals" give
     * the tags "20-30", "Insurance" and "Meals".
     */
    private void setWelfare(JobDetailBean bean) {
        List<String> list = new ArrayList<>();
        list.add(bean.getAge());
        String welfare = bean.getProfile().getWelfare();
        if (!TextUtils.isEmpty(welfare)) {
            // Splitting keeps entries in order, and blank text between commas becomes an empty
            // tag.
            String[] welfars = welfare.split(",");
            if (welfars != null && welfars.length > 0) {
                for (int i = 0; i < welfars.length; i++) {
                    list.add(welfars[i]);
                }
            }
        }
        comWelfareTag.setAdapter(new ComTagAdapter(ctx,list,true));
    }

    /**
     * 收藏
     */
    private void collect() {
        // The same request is used whether the job is currently favourited or not; the new state
        // is taken from the server by reloading afterwards.
        RequestUtils.collectJob(ctx, id, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // The reload redraws the heart icon from the fresh is_jobfav value instead of
                // toggling it locally.
                getContent();
                // Posts a refresh event on the default bus for any subscriber that shows the
                // collection list.
                EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.REFRESH_COLLECTION_SUCCESS));
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * 第三方地图
     */
    private void showThirdPop() {
        // The route pop needs both the coordinates and the profile address, so it waits for a
        // loaded detail with a profile.
        if (bean == null || bean.getProfile() == null) {
            return;
        }
        // Both coordinates must be non-zero. A job at latitude 0 with any longitude, or the
        // reverse, gets the toast instead.
        if (!(bean.getLat() == 0) && !(bean.getLng() == 0)) {
            RoutePop pop = new RoutePop(ctx, bean.getLat(), bean.getLng(), bean.getProfile().getAddress());
            pop.setPopupGravity(Gravity.BOTTOM).showPopupWindow();
        } else {
            toast("未获取到经纬度");
        }
    }

    /**
     * 选择简历弹窗
     */
    private void showResumePop() {
        // The pop lets the user pick a resume; the picked resume goes straight to sendResume,
        // which opens the chat.
        ResumePop pop = new ResumePop(ctx, new ResumePop.OnClickListener() {
            @Override
            public void onClick(ResumeListBean bean) {
                sendResume(bean);
            }
        });
        pop.setPopupGravity(Gravity.BOTTOM).setAdjustInputMethod(true)
                .showPopupWindow();
    }

    /**
     * 发送简历
     */
    private void sendResume(ResumeListBean resumeBean) {
        // Builds the same chat bundle as the real-name path in getUserData, but it adds the chosen
        // resume and sends no is_send value. It also skips the chatKey and real-name checks.
        if (bean == null || bean.getProfile() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The conversation id prefix depends on the current user type: "comp-" for type "1" and
        // "user-" otherwise. Both use the company profile uid, so uid 42 gives "comp-42" or
        // "user-42".
        if (AccountManger.getInstance().getUserType().equals("1")) {
            bundle.putString("id", "comp-" + bean.getProfile().getUid()); //会话 ID
        } else {
            bundle.putString("id", "user-" + bean.getProfile().getUid()); //会话 ID
        }
        bundle.putString("title", bean.getProfile().getComp_name());
        bundle.putString("job_id", bean.getId());
        bundle.putString("job_name", bean.getJobs_name());
        // The whole job bean is passed along, so the chat screen can show the job without
        // reloading it.
        bundle.putSerializable("bean", bean);
        bundle.putSerializable("ResumeListBean",resumeBean);
        MyApplication.openActivity(ctx, ChatActivity.class, bundle);
    }

    /**
     * 从职位详情点击聊天 调用消息中心
     */
    private void getData() {
        // First step of the chat flow. It registers the conversation through chatKey, then hands
        // the returned send value to getUserData, which decides whether chat may open.
        if (bean == null || bean.getProfile() == null) {
            return;
        }
        // The key always uses the "comp-" prefix, whatever the user type. The job is sent as JSON
        // along with the fixed type 4 and the job id.
        RequestUtils.chatKey(this, "comp-" + bean.getProfile().getUid(), GsonUtils.toJson(bean), 4, bean.getId(), "", new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The integer "send" field of the reply is read and passed on unchanged as is_send
                // for the chat screen.
                int send = JSONUtils.getIntNoteJson(data, "send");
                getUserData(send);
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 获取用户信息，已实名认证则进入聊天，否则提示实名认证
     *
     * @param send 聊天接口返回的 send 值
     */
    private void getUserData(int send) {

        // Fetches the current user's info. name_checked 1 opens the chat. name_checked 0 shows one
        // of two prompts depending on whether an ident value exists. Any other value does nothing.
        RequestUtils.getUserInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The detail may have been cleared by a reload while this request ran, so it is
                // checked again before the bundle is built.
                if (bean == null || bean.getProfile() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                HunterInfoBean hunterInfoBean = JSONUtils.jsonString2Bean(data, HunterInfoBean.class);
                // A value of 1 means real-name verification passed, and only then does the chat
                // screen open, with the send value from getData.
                if (hunterInfoBean.getName_checked() == 1) {
                    if (AccountManger.getInstance().getUserType().equals("1")) {
                        bundle.putString("id", "comp-" + bean.getProfile().getUid()); //会话 ID
                    } else {
                        bundle.putString("id", "user-" + bean.getProfile().getUid()); //会话 ID
                    }
                    bundle.putString("title", bean.getProfile().getComp_name());
                    bundle.putString("job_id", bean.getId());
                    bundle.putString("job_name", bean.getJobs_name());
                    bundle.putSerializable("bean", bean);
                    bundle.putSerializable("is_send", send);
                    MyApplication.openActivity(ctx, ChatActivity.class, bundle);
                } else if (hunterInfoBean.getName_checked() == 0) {//未实名认证
                    // A non-empty ident with name_checked 0 is treated as verification in
                    // progress. The dialog offers to view the status rather than start
                    // verification.
                    if (!TextUtils.isEmpty(hunterInfoBean.getIdent())) {
                        SystemPop pop = new SystemPop(JobDetailActivity.this);
                        pop.setPopupGravity(Gravity.CENTER).showPopupWindow();
                        pop.setContent("实名认证中，是否前往查看状态？");
                        pop.setPositive("去查看");
                        pop.setOnConfirmListener(new SystemPop.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Bundle statusBundle = new Bundle();
                                // The status comes from the fresh info, not from the stored value that a
                                // failed refresh clears.
                                statusBundle.putInt("status", hunterInfoBean.getName_checked());
                                MyApplication.openActivity(ctx, AuthActivity.class, statusBundle);
                            }
                        });
                    } else {
                        SystemPop pop = new SystemPop(JobDetailActivity.this);
                        pop.setPopupGravity(Gravity.CENTER).showPopupWindow();
                        pop.setContent("您还没有进行实名认证，是否前往认证？");
                        pop.setPositive("去认证");
                        pop.setOnConfirmListener(new SystemPop.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Bundle authBundle = new Bundle();
                                authBundle.putSerializable("bean", hunterInfoBean);
                                // Status -1 is passed when no ident exists, together with the user
                                // info bean, so the auth screen can start a new verification.
                                authBundle.putInt("status", -1);
                                MyApplication.openActivity(ctx, AuthActivity.class, authBundle);
                            }
                        });
                    }

                }
            }

            @Override
            public void onError(int code, String msg) {
                // Only error code 0 prompts the user to complete personal info before job hunting.
                // Other error codes are ignored.
                if (code == 0) {
                    new SystemPop(ctx).setContent("找工作需要先完善个人信息").setNagtive("取消").setPositive("去完善").setOnConfirmListener(new SystemPop.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Bundle bundle = new Bundle();
                            MyApplication.openActivity(ctx, UserInfoActivity.class, bundle);
                        }
                    }).setPopupGravity(Gravity.CENTER).showPopupWindow();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
}
