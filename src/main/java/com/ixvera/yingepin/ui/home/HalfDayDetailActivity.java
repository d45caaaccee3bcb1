/*
 * Shows the details of one part-time job whose id arrives in the launching intent, and lets a job
 * seeker favourite it, sign up or cancel, report it, share an invite and open the employer's page.
 * initData sets button visibility, then getData reads the intent extras and requests the detail;
 * setUI stores the parsed response in the bean field and fills every view from it. Sign-up is a
 * chain of callbacks: getUserData checks places and real-name status, sign compares sex,
 * signHalfJob applies, chatKey records and sends a chat message, and showSuccPop reloads. Collect,
 * cancel and sign-up each end by calling getData again, so the screen is redrawn from the server's
 * new state.
 */
package com.ixvera.yingepin.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.bean.HalfDetailBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.SignUpSuccPop;
import com.ixvera.yingepin.ui.mine.activity.AuthActivity;
import com.ixvera.yingepin.ui.mine.adapter.SharePop;
import com.ixvera.yingepin.ui.mine.bean.HunterInfoBean;
import com.ixvera.yingepin.ui.mine.bean.InviteShareBean;
import com.ixvera.yingepin.ui.mine.fragment.UserInfoActivity;
import com.ixvera.yingepin.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 兼职详情
 */
public class HalfDayDetailActivity extends BaseActivity {


    /**
     * Its background reflects the collected state set in setUI.
     */
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_report)
    ImageView iv_report;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_pos_name)
    TextView tvPosName;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_view_num)
    TextView tvViewNum;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_settle)
    TextView tvSettle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_connect_person)
    TextView tvConnectPerson;
    @BindView(R.id.tv_job_address)
    TextView tvJobAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_connect)
    TextView tvConnect;
    @BindView(R.id.tv_com_city)
    TextView tvComCity;
    @BindView(R.id.tv_com_name)
    TextView tvComName;
    @BindView(R.id.tv_com_tag)
    TextView tvComTag;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_address_detail)
    TextView tvAddress;
    @BindView(R.id.civ_header)
    RoundedImageView civHeader;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.btn_sign)
    Button btnSign;
    @BindView(R.id.lyCompanyInfo)
    LinearLayout rlCompInfo;
    @BindView(R.id.right_title)
    TextView rightTitle;


    /**
     * Null until the first successful detail load; setUI is the only place that assigns it. The
     * btn_sign and lyCompanyInfo handlers return early while it is null, so taps before the load
     * finishes do nothing.
     */
    HalfDetailBean bean;
    /**
     * Taken from the intent extra "id"; collect and signHalfJob send this value rather than an id
     * read from the loaded bean.
     */
    private String id;
    /**
     * Intent extra "type", -1 when absent; the value 1 hides the collect icon and the sign button.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_day_half;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Only user type "1" gets the sign button here; getData runs afterwards and may hide it
        // again when type is 1.
        if (AccountManger.getInstance().getUserType().equals("1")) {
            btnSign.setVisibility(View.VISIBLE);
        } else {
            btnSign.setVisibility(View.GONE);
        }
        iv_report.setImageResource(R.mipmap.img_report);
        iv_share.setImageResource(R.mipmap.img_share_icon);
        // getData is also the refresh path used after collect, cancel and sign-up, so all loading
        // goes through it.
        getData();
    }

    private void getData() {
        // The extras are re-read on every refresh; they do not change, so each reload requests the
        // same job.
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", -1);
        if (type == 1){
            ivCollection.setVisibility(View.GONE);
            btnSign.setVisibility(View.GONE);
        }
        RequestUtils.getHalfJobDetail(ctx, id, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // This local shadows the field; setUI copies it into the field. If parsing yields
                // null, the previous contents stay on screen.
                HalfDetailBean bean = JSONUtils.jsonString2Bean(data, HalfDetailBean.class);
                if (bean == null) return;
                setUI(bean);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            // A network failure leaves the screen as it was and shows no message.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void setUI(HalfDetailBean bean) {
        this.bean = bean;
        // is_partfav 1 shows the collected icon; any other value shows the uncollected one.
        ivCollection.setBackgroundResource(bean.getIs_partfav() == 1 ? R.mipmap.collect : R.mipmap.uncollect_icon);
        tvPosName.setText(bean.getJob_name());
        // Wage and wage type are joined with no separator, as are city and district on the next
        // line.
        tvSalary.setText(bean.getWage() + bean.getWage_type());
        tvCity.setText(bean.getCityid() + bean.getDistrict());
        if (!TextUtils.isEmpty(bean.getUp_date())) {
            // Only the part before the first space is kept, so a value holding a date and a time
            // separated by a space shows just the date followed by 更新.
            String[] dateParts = bean.getUp_date().split(" ");
            if (dateParts != null && dateParts.length > 0) {
                tvUpdateTime.setText(dateParts[0] + "更新");
            }
        }
        tvViewNum.setText(bean.getClick() + "次浏览");
        tvJobType.setText(bean.getCategory());
        tvAmount.setText(bean.getAmount() + "人");
        // 0 means no requirement (不限), 1 shows 男, and every other value shows 女.
        if (bean.getSex() == 0) {
            tvSex.setText("不限");
        } else {
            tvSex.setText(bean.getSex() == 1 ? "男" : "女");
        }
        tvSettle.setText(bean.getSettlement());
        tvDate.setText(bean.getDeadline());
        // With no profile the contact person is blank rather than "null".
        tvConnectPerson.setText(bean.getProfile() == null ? "" : bean.getProfile().getContact());


        // Company address rules: no profile gives an empty string; a blank address gives province
        // + city + district; an address equal to the province is used alone; otherwise all four
        // are joined, so province "A", city "B", district "C", address "D" give "ABCD".
        String profileAddress = "";
        if (bean.getProfile() == null)
            profileAddress = "";
        else if (TextUtils.isEmpty(bean.getProfile().getAddress()))
            profileAddress = bean.getProfile().getProvince() + bean.getProfile().getCity() + bean.getProfile().getDistrict();
        else if (bean.getProfile().getAddress().equals(bean.getProfile().getProvince())) {
            profileAddress = bean.getProfile().getAddress();
        } else
            profileAddress = bean.getProfile().getProvince() + bean.getProfile().getCity() + bean.getProfile().getDistrict() + bean.getProfile().getAddress();


        // The job's own address follows the same rules using provid, cityid, district and address.
        String jobAddress = "";
        if (TextUtils.isEmpty(bean.getAddress()))
            jobAddress = bean.getProvid() + bean.getCityid() + bean.getDistrict();
        else if (bean.getAddress().equals(bean.getProvid())) {
            jobAddress = bean.getAddress();
        } else
            jobAddress = bean.getProvid() + bean.getCityid() + bean.getDistrict() + bean.getAddress();

        // The job's address is shown whenever the job has a non-empty address; otherwise the
        // company profile's composed address is used.
        tvJobAddress.setText(!TextUtils.isEmpty(bean.getAddress()) ? jobAddress : profileAddress);
        tvContent.setText(bean.getContent());
        String telephone = bean.getProfile() == null ? null : bean.getProfile().getTelephone();
        // is_partapply "0" means not yet applied; any other string is treated as applied, which
        // also decides the button's action in setClick.
        if (bean.getIs_partapply().equals("0"))
        {
            // Masks the contact number by keeping characters 0–2 and everything from index 7 on.
            // An 11-character number shows as its first 3 characters, then "****", then its last
            // 4. A number shorter than 7 characters, or none, is not shown at all.
            tvConnect.setText(((telephone == null || telephone.length() < 7 ? "" : telephone.substring(0, 3) + "****" + telephone.substring(7)) + "【报名后显示联系方式】"));
            btnSign.setText("立即报名");
            btnSign.setBackgroundResource(R.drawable.immediately_communication_bg_shape);
        }
        else
        {
            // After applying, the full number is shown; a missing profile leaves the text empty.
            tvConnect.setText(telephone);
            btnSign.setText("已报名");
            btnSign.setBackgroundResource(R.drawable.shape_bfbfbf_25radius);
        }
        HalfDetailBean.ProfileBean profile = bean.getProfile();
        // This line uses the job's location fields joined by "·", not the company profile's.
        tvComCity.setText(bean.getProvid() + "·" + bean.getCityid() + "·" + bean.getDistrict());
        // Without a profile the company header keeps whatever it showed before, including after a
        // refresh.
        if (profile != null) {
            ImageUtils.getPic(profile.getLogo(), civHeader, ctx, R.mipmap.default_head);
            tvComName.setText(profile.getComp_name());
            tvComTag.setText(profile.getCity() + " | " + profile.getFinancing() + " | " + profile.getScale() + " | " + profile.getTrade() + " | " + profile.getComptype());
            tvCommentNum.setText(bean.getProfile().getComment() + "条面试");

            // Unlike the composed job address, this shows the profile's raw address field.
            tvAddress.setText(bean.getProfile().getAddress());
        }
    }

    @Override
    protected String getActTitle() {
        return "职位详情";
    }

    @OnClick({R.id.iv_collection, R.id.btn_sign, R.id.iv_report,
            R.id.iv_share,R.id.lyCompanyInfo})
    public void setClick(View view) {
        // All clicks bound by the annotation above arrive here and are routed by view id.
        switch (view.getId()) {
            case R.id.iv_collection:
                collect();
                break;
            case R.id.btn_sign:
                if (bean == null) return;
                // The apply state chosen in setUI decides whether the button starts sign-up or
                // asks to cancel.
                if (bean.getIs_partapply().equals("0"))//去报名
                {
                    getUserData();
                }
                else//取消报名
                {
                    showCancel();
                }
                break;

            case R.id.iv_report:
                if (!Utils.isEmpty(bean + "")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "举报");
                    bundle.putString("to_uid", bean.getId() + "");
                    // The report screen receives the job's id under the key "to_uid" and the title
                    // 举报.
                    MyApplication.openActivity(ctx, ReportActivity.class, bundle);
                }
                break;
            case R.id.iv_share:
                share();
                break;

            case R.id.lyCompanyInfo:
                // The company page is opened with the job's uid, but only when a profile was
                // loaded.
                if (bean == null || bean.getProfile() == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getUid());
                MyApplication.openActivity(ctx, CompanyDetailActivity.class, bundle);
                break;
        }
    }

    private void showCancel()
    {
        // Nothing is sent until the user confirms; dismissing the dialog leaves the application in
        // place.
        SystemPop pop = new SystemPop(this);
        pop.setTitle("提示");
        pop.setContent("确定取消报名吗？");
        pop.setPositive("确定");
        pop.setPopupGravity(Gravity.CENTER);
        pop.setOnConfirmListener(new SystemPop.OnConfirmListener() {
            @Override
            public void onConfirm() {
                cancelPost();
            }
        });
        pop.showPopupWindow();
    }

    private void cancelPost()
    {
        // Cancels by the application id from the loaded bean; on success the reload flips the
        // button back to 立即报名.
        RequestUtils.delHalfJobSign(ctx, bean.getApply_id(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg){
                getData();
            }

            @Override
            public void onError(int code, String msg){
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e){

            }
        });
    }

    private void share(){
        getShareData();
    }

    private void getShareData() {
        // Posts to INVITE_SHARE with no parameters and builds the share popup from the reply;
        // errors and failures show nothing.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INVITE_SHARE)
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

                // This local shadows the activity's bean field, which is left untouched.
                InviteShareBean bean = JSONUtils.jsonString2Bean(data, InviteShareBean.class);
                if (bean == null) return;
                SharePop pop = new SharePop(ctx,bean);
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

    private void collect() {
        // On success the server's message is toasted and the detail reloaded so the icon follows
        // the new is_partfav; the event is posted on the default EventBus for any subscriber to
        // the half-job collection refresh.
        RequestUtils.collectHalfJob(ctx, id, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                getData();
                EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.REFRESH_COLLECTION_HALF_SUCCESS));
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

    private void getUserData() {
        // Checked locally before any request: with amount 5 and current 5 the toast 录用名额已满 appears
        // and nothing is sent; an amount of 0 always blocks.
        if (bean.getCurrent() >= bean.getAmount()) {
            ToastUtils.show(this, "录用名额已满");
            return;
        }
        // User info is fetched here only to read the real-name status; sign fetches it again for
        // the sex check.
        RequestUtils.getUserInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Re-checked because the reply arrives later and the job data must still be
                // present for signing.
                if (bean == null || bean.getProfile() == null) return;
                Bundle bundle = new Bundle();
                HunterInfoBean hunterInfoBean = JSONUtils.jsonString2Bean(data, HunterInfoBean.class);
                // Every name_checked value other than 1 takes this branch and opens authentication
                // with status -1, except name_checked 0 with an ident, which is under review.
                if (hunterInfoBean.getName_checked() != 1 && (hunterInfoBean.getName_checked() != 0 || TextUtils.isEmpty(hunterInfoBean.getIdent()))){//没实名认证
                    SystemPop pop = new SystemPop(HalfDayDetailActivity.this);
                    pop.setPopupGravity(Gravity.CENTER).showPopupWindow();
                    pop.setContent("您还没有进行实名认证，是否前往认证？");
                    pop.setPositive("去认证");
                    pop.setOnConfirmListener(new SystemPop.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean",hunterInfoBean);
                            bundle.putInt("status",-1);
                            MyApplication.openActivity(ctx, AuthActivity.class, bundle);
                        }
                    });
                }else if (hunterInfoBean.getName_checked() == 1){//实名认证成功
                    // Only a verified user reaches the actual sign-up.
                    sign();
                }else {//实名认证中
                    // The remaining case is name_checked 0 with a non-empty ident; AuthActivity
                    // gets status 0 and no user bean.
                    SystemPop pop = new SystemPop(HalfDayDetailActivity.this);
                    pop.setPopupGravity(Gravity.CENTER).showPopupWindow();
                    pop.setContent("实名认证中，是否前往查看状态？");
                    pop.setPositive("去查看");
                    pop.setOnConfirmListener(new SystemPop.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Bundle bundle = new Bundle();
                            bundle.putInt("status", hunterInfoBean.getName_checked());
                            MyApplication.openActivity(ctx, AuthActivity.class, bundle);
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Error code 0 prompts the user to complete their profile; other error codes are
                // dropped silently.
                if (code == 0) {
                    new SystemPop(ctx)
                            .setContent("找工作需要先完善个人信息")
                            .setNagtive("取消")
                            .setPositive("去完善").setOnConfirmListener(new SystemPop.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Bundle bundle = new Bundle();
                            MyApplication.openActivity(ctx, UserInfoActivity.class, bundle);
                        }
                    }).setPopupGravity(Gravity.CENTER
                    ).showPopupWindow();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
    private void sign() {
        // A second user-info request supplies the seeker's sex for comparison with the job's
        // requirement.
        RequestUtils.getUserInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                HunterInfoBean bean = JSONUtils.jsonString2Bean(data, HunterInfoBean.class);
                // A job sex of 0 accepts anyone; otherwise the user's value must match, so job 1
                // with user 2 shows 性别不符合职位要求 and no application is sent.
                if (HalfDayDetailActivity.this.bean.getSex() == 0) {
                    RequestUtils.signHalfJob(ctx, id, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            // The chat target is "comp-" plus the employer profile's uid, the same
                            // form chatKey's IM message uses.
                            chatKey("comp-" + HalfDayDetailActivity.this.bean.getProfile().getUid());
                        }

                        @Override
                        public void onError(int code, String msg) {
                            toast(msg);
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {

                        }
                    });
                } else if (bean.getSex() != HalfDayDetailActivity.this.bean.getSex()) {
                    ToastUtils.show(HalfDayDetailActivity.this, "性别不符合职位要求");
                } else {
                    RequestUtils.signHalfJob(ctx, id, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            chatKey("comp-" + HalfDayDetailActivity.this.bean.getProfile().getUid());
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
            }

            // Errors from the second user-info request give no feedback, so the sign-up simply
            // stops.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void chatKey(String uid) {
        // Records the application message on the server with type 4, the job's id as partjob_id
        // and "-1" as job_id; the uid parameter reaches only this request.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CHAT_KEY)
                .addParam("uid", uid).addParam("content", "我已报名贵公司的兼职岗位:" + bean.getJob_name())
                .addParam("type", 4).addParam("partjob_id", bean.getId()).addParam("job_id", "-1")
                .post().json().build().notEnqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The IM recipient is rebuilt from the bean rather than taken from the uid
                // argument, and every IM callback is empty, so send errors are ignored.
                V2TIMManager.getInstance().sendC2CTextMessage("我已报名贵公司的兼职岗位:" + bean.getJob_name(), "comp-" + bean.getProfile().getUid(), new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {
                    }

                    @Override
                    public void onProgress(int i) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                    }
                });
                // Runs right after the IM send is started, without waiting for its result.
                showSuccPop();
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void showSuccPop() {
        // The popup is 110dp narrower than the screen; on a 1080-pixel screen where 110dp is 330
        // pixels it is 750 pixels wide.
        int width = ScreenUtils.getScreenWidth(ctx) - ScreenUtils.dip2px(ctx, 110);
        SignUpSuccPop pop = new SignUpSuccPop(ctx, width, 0);
        pop.setPopupGravity(Gravity.CENTER);
        pop.showPopupWindow();
        // Reloading makes is_partapply non-"0", so the button becomes 已报名 and the full phone
        // number appears.
        getData();
    }

}
