/*
 * Shows the details of one interview application, identified by the "id" intent extra, and lets
 * the signed-in account act on it. initData reads the account type and id, then calls getData.
 * getData parses the server reply into bean, and setUi renders it, with help from setPosTag for
 * the job tags and setOperate for the status panels. Click handlers set isAgree before calling
 * changeState, whose callback reads that field to decide whether to close or reload. Rescheduling
 * runs through updateTime, then updateTimeData, then sendInterviewInvitation. Refresh events
 * arriving over EventBus, comment submissions and state changes all lead back to getData.
 */
package com.ixvera.yingepin.ui.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.bean.InterConfirmBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.CommentPop;
import com.ixvera.yingepin.pop.ValidityPop;
import com.ixvera.yingepin.ui.mine.activity.ChangeInterViewStateActivity;
import com.ixvera.yingepin.ui.mine.activity.EnlargePhotoActivity;
import com.ixvera.yingepin.ui.mine.activity.wallet.WithdrawTipsActivity;
import com.ixvera.yingepin.utils.RatingBar;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.ixvera.yingepin.utils.flowlayout.FlowLayout;
import com.ixvera.yingepin.utils.flowlayout.TagAdapter;
import com.ixvera.yingepin.utils.flowlayout.TagFlowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Status-driven detail screen; the same layout serves both account types, and visibility is
 * switched per type and per interview status.
 */
public class InterviewConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_com_name)
    TextView tvComName;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    @BindView(R.id.imgPassPic)
    ImageView imgPassPic;
    @BindView(R.id.tv_connect)
    TextView tv_connect;
    @BindView(R.id.tvPass)
    TextView tvPass;
    @BindView(R.id.imgStatus)
    ImageView imgStatus;//状态图标
    @BindView(R.id.lyRemark)
    LinearLayout lyRemark;
    @BindView(R.id.tv_mark)
    TextView tv_mark;
    @BindView(R.id.lyTopStatus)
    LinearLayout lyTopStatus;
    @BindView(R.id.lyOther)
    LinearLayout lyOther;
    @BindView(R.id.tv_interview_status)
    TextView tv_interview_status;
    @BindView(R.id.img_interview_status)
    ImageView img_interview_status;
    @BindView(R.id.ly_pass)
    LinearLayout ly_pass;
    @BindView(R.id.lyComp)
    LinearLayout lyComp;
    @BindView(R.id.lyUser)
    LinearLayout lyUser;
    @BindView(R.id.civ_user)
    ImageView civ_user;
    //面试者信息
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.rb_num)
    RatingBar rbNum;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.civ_com)
    RoundedImageView civCom;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.iv_report)
    ImageView iv_report;

    /**
     * Last parsed reply, replaced on each successful getData; the click handlers, the time update
     * and the chat card all read it.
     */
    private InterConfirmBean bean;
    /**
     * Copied from bean at the start of setOperate; only that method's branching reads them.
     */
    private int is_browse, user_status, com_status;
    /**
     * Numeric form of the account type string, parsed in initData and again in setOperate;
     * onViewClicked compares it with 1.
     */
    int userType;
    private ValidityPop validityPop;
    /**
     * Components of the last time picked in the ValidityPop, stored by its confirm callback just
     * before they are formatted.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinte;

    @BindView(R.id.tv_delete)
    TextView tv_delete;//删除改变状态

    @BindView(R.id.tvNoPass)
    TextView tvNoPass;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_comment)
    TextView tvComment;//评价

    @BindView(R.id.tvSuccesss)
    TextView tvSuccesss;

    @BindView(R.id.com_tag)
    TagFlowLayout comTag;
    /**
     * Backing list for the comTag adapter; setPosTag clears and refills it on every render.
     */
    private List<String> tag = new ArrayList<>();
    @BindView(R.id.tv_interview_date)
    TextView tvInterviewDate;

    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.ll_operate)
    LinearLayout ll_operate;
    @BindView(R.id.lyCompanyOprate)
    LinearLayout lyCompanyOprate;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.ll_comment_info)
    LinearLayout ll_comment_info;

    @BindView(R.id.resultCard)
    LinearLayout resultCard;


    //报名id
    private String id;

    //是否同意
    private int isAgree = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_interview;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void initData() {
        iv_report.setBackgroundResource(R.mipmap.img_wenhao);
        iv_report.setVisibility(View.VISIBLE);
        // Integer.valueOf throws NumberFormatException if the stored account type is not an
        // integer string.
        userType = Integer.valueOf(AccountManger.getInstance().getUserType());
        // A missing extra leaves id null, and that null is passed to every request below.
        id = getIntent().getStringExtra("id");
        getData();
    }

    /**
     * Delivered on the main thread, so getData and the view updates it triggers run there; events
     * with any other code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(GeneralMessageEvent event) {
        if (event.getCode() == BaseAppConfig.DELETER_INTERVIEW_SUCCESS2) {
            getData();
        }

    }

    /**
     * The cases pair up: cancel and no-pass both mean refusal (isAgree 2), and confirm and pass
     * both mean agreement (isAgree 1). Account type 1 sends the choice at once with an empty
     * remark. Other accounts open ChangeInterViewStateActivity with type "2" or "1" and the id
     * instead.
     */
    @OnClick({R.id.iv_report, R.id.imgPassPic, R.id.tvPass, R.id.tvNoPass, R.id.tv_delete, R.id.tv_comment, R.id.tv_update_time, R.id.rl_location, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_report:
                Bundle reportBundle = new Bundle();
                reportBundle.putString("type", "interview");
                MyApplication.openActivity(this, WithdrawTipsActivity.class, reportBundle);
                break;
            case R.id.tv_update_time:
                updateTime();
                break;

            case R.id.tvNoPass:
            case R.id.tv_cancel:
                // isAgree must be set before changeState, because the request and its success
                // callback both read the field.
                isAgree = 2;
                if (userType == 1) {
                    changeState("");
                } else {
                    Bundle noPassBundle = new Bundle();
                    noPassBundle.putString("type", "2");
                    noPassBundle.putString("id", id);
                    MyApplication.openActivity(this, ChangeInterViewStateActivity.class, noPassBundle);
                }
                break;
            case R.id.tvPass:
            case R.id.tv_confirm:
                isAgree = 1;
                if (userType == 1) {
                    changeState("");
                } else {
                    Bundle passBundle = new Bundle();
                    passBundle.putString("type", "1");
                    passBundle.putString("id", id);
                    MyApplication.openActivity(this, ChangeInterViewStateActivity.class, passBundle);
                }
                break;
            case R.id.tv_comment:
                toComment();
                break;

            case R.id.tv_delete:
                // 100 marks a delete; on success changeState finishes this screen instead of
                // reloading.
                isAgree = 100;
                changeState("");
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.imgPassPic:
                //大图
                ArrayList<String> list = new ArrayList<>();
                // The single picture is wrapped in a one-item list so the enlarge viewer can open
                // it at index 0.
                list.add(bean.getPicture());
                Intent intent = new Intent(this, EnlargePhotoActivity.class);
                intent.putExtra("enlarge_index", 0);
                intent.putStringArrayListExtra("enlarge_photo", list);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;

            case R.id.rl_location:
                //第三方地图
                if (bean == null || bean.getComp_info() == null) return;
                InterConfirmBean.CompInfoBean comp_info = bean.getComp_info();
                Util.showThirdPop(ctx, comp_info.getMap_x(), comp_info.getMap_y(), comp_info.getAddress());
                break;
        }
    }

    /**
     * 修改面试时间
     */
    public void updateTime() {
        // Opens a bottom time picker and hands the picked time to updateTimeData.
        validityPop = new ValidityPop(this, "2", new ValidityPop.OnClickListener() {
            @Override
            public void confirm(int year, int month, int day, int hour, int minter) {
                mYear = year;
                mMonth = month;
                mDay = day;
                mHour = hour;
                mMinte = minter;
                // The components are formatted with %s and no zero padding; for example month 3,
                // day 5, hour 9, minute 7 give "3-5 9:7" in the date and time parts. The string is
                // then parsed with the pattern yyyy-MM-dd HH:mm and re-formatted by DateUtils
                // before it is sent.
                String pickedTime = String.format("%s-%s-%s %s:%s", mYear, mMonth, mDay, mHour, mMinte);
                String date = DateUtils.parseYmdHm(DateUtils.stringToDate(pickedTime, "yyyy-MM-dd HH:mm"));
                updateTimeData(date);

            }
        });
        validityPop.setTitle("选择面试时间");
        validityPop.setAdjustInputMethod(true);
        validityPop.setPopupGravity(Gravity.BOTTOM);
        validityPop.showPopupWindow();
    }

    /**
     * 调接口请求
     * 请求成功发消息
     *
     * @param date
     */
    private void updateTimeData(String date) {
        // Posts the new time and the id as JSON. The error and failure callbacks do nothing, so on
        // either of them the screen keeps the old time.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPDATE_TIME)
                .addParam("intertime", date)
                .addParam("id", id)
                .post().json().build().enqueue(ctx, new BaseCallBack() {
            @Override
            public void onSuccess(Object s, String msg) {
                toast("修改成功");
                tvInterviewDate.setText(date);
                // bean must get the new time before sendInterviewInvitation, because the chat card
                // reads bean.getIntertime().
                bean.setIntertime(date);
                sendInterviewInvitation();
                // Other screens are told about the change with the whole updated bean as payload.
                EventBus.getDefault().post(new GeneralMessageEvent<>(GeneralMessageEvent.SEND_MESSAGE, bean));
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
     * 发送面试邀请卡片
     */
    private void sendInterviewInvitation() {
        // Sends a chat card about the rescheduled interview to the other party. The peer id is
        // "comp-" plus uid when the account type is "1", otherwise "user-" plus uid. The current
        // chat info is set on the shared chat manager first so that sendMessage targets that peer.
        // The send callbacks are empty, so a failed send is not reported.
        C2CChatManagerKit chatManager = C2CChatManagerKit.getInstance();
        ChatInfo mCurrentChatInfo = new ChatInfo();
        if (AccountManger.getInstance().getUserType().equals("1")) {
            mCurrentChatInfo.setId("comp-" + bean.getUid());
        } else {
            mCurrentChatInfo.setId("user-" + bean.getUid());
        }
        chatManager.setCurrentChatInfo(mCurrentChatInfo);
        //拿到不同的消息实体：面试邀请
        chatManager.sendMessage(MessageInfoUtil.buildConfirmResumeMessage(bean.getJobs_name(), bean.getId(), bean.getJobs_id(), bean.getIntertime()), false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    private void getData() {
        // Called on start, on refresh events, after a comment is submitted and after a non-delete
        // state change. An unparseable reply leaves the screen as it was. A server error shows a
        // "data does not exist" toast and closes the screen, and a network failure does nothing.
        RequestUtils.getConfirmInter(ctx, id, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                bean = JSONUtils.jsonString2Bean(s, InterConfirmBean.class);
                if (bean == null) return;
                setUi(bean);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(InterviewConfirmActivity.this, "数据不存在");
                finish();
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    private void setUi(InterConfirmBean bean) {

        tvName.setText(bean.getJobs_name());
        // Joins city, district, experience and education, skipping empty parts. For example city
        // "A", district empty, experience "B" and education "C" give "A | B | C". If education is
        // empty as well, the result is "A | B | " with a trailing separator.
        String tagText = "";
        if (!TextUtils.isEmpty(bean.getCityid())) {
            tagText += bean.getCityid() + " | ";
        }
        if (!TextUtils.isEmpty(bean.getDistrict())) {
            tagText += bean.getDistrict() + " | ";
        }
        if (!TextUtils.isEmpty(bean.getExperience())) {
            tagText += bean.getExperience() + " | ";
        }
        if (!TextUtils.isEmpty(bean.getEducation())) {
            tagText += bean.getEducation();
        }
        tvTag.setText(tagText);

        String minwage = bean.getMinwage();
        String maxwage = bean.getMaxwage();
        // Util formats the salary range into tvSalary.
        Util.setMinMaxWage(tvSalary, minwage, maxwage);
        // Tags must be built before setOperate, which then only handles the status panels.
        setPosTag(bean);
        setOperate(bean);
        tvInterviewDate.setText(bean.getIntertime());
        tvType.setText(bean.getTitle());

        // Newlines in the remark are dropped rather than turned into spaces, so "a\nb" shows as
        // "ab".
        if (Utils.isEmpty(bean.getContent())) {
            lyRemark.setVisibility(View.GONE);
        } else {
            lyRemark.setVisibility(View.VISIBLE);
            tv_mark.setText(bean.getContent().replace("\n",""));
        }
        String address = "";
        String comlocation, personlocation;
        // If the detailed address equals the province, it is shown alone to avoid repeating the
        // province. Otherwise it is province, city, district and address joined with no separator.
        // For example "P", "C", "D", "Addr" gives "PCDAddr". Without company info it is empty.
        if (bean.getComp_info() == null) {
            comlocation = "";
        } else if (TextUtils.isEmpty(bean.getComp_info().getAddress())) {
            comlocation = bean.getComp_info().getProvince() + bean.getComp_info().getCity() + bean.getComp_info().getDistrict();
        } else {
            if (bean.getComp_info().getAddress().equals(bean.getComp_info().getProvince())) {
                comlocation = bean.getComp_info().getAddress();
            } else {
                comlocation = bean.getComp_info().getProvince() + bean.getComp_info().getCity() + bean.getComp_info().getDistrict() + bean.getComp_info().getAddress();
            }
        }
        // The applicant's own address follows the same rule as the company one, built from provid,
        // cityid and district.
        if (TextUtils.isEmpty(bean.getAddress())) {
            personlocation = bean.getProvid() + bean.getCityid() + bean.getDistrict();
        } else {
            if (bean.getAddress().equals(bean.getProvid())) {
                personlocation = bean.getAddress();
            } else {
                personlocation = bean.getProvid() + bean.getCityid() + bean.getDistrict() + bean.getAddress();
            }
        }
        // The personal address wins whenever it is non-empty. The company location is only the
        // fallback. Either gets the pin suffix.
        if (!TextUtils.isEmpty(bean.getAddress())) {
            address = personlocation + " 定位";
        } else {
            address = comlocation + " 定位";
        }
        // address always ends with the three characters " 定位", so address.length() - 2 is never
        // negative.
        SpannableString spannableString = new SpannableString(address);
        Drawable drawable = getResources().getDrawable(R.mipmap.blue_location);
        // ImageSpan draws the drawable within its bounds, so the bounds are set to the intrinsic
        // size or the icon would be empty.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        // The icon span replaces the last two characters, "定位" from the " 定位" suffix, so the
        // text ends in a space plus the pin.
        spannableString.setSpan(imageSpan, address.length() - 2, address.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvAddressDetail.setText(spannableString);
        if (TextUtils.isEmpty(bean.getRemark())) {

        }


        //企业用户还是个人用户
        if (AccountManger.getInstance().getUserType().equals("1")) {
            lyComp.setVisibility(View.VISIBLE);
            lyUser.setVisibility(View.GONE);
            if (bean.getComp_info() != null) {
                InterConfirmBean.CompInfoBean comp = bean.getComp_info();
                ImageUtils.getPic(comp.getLogo(), civCom, ctx, R.mipmap.default_head);
                tvComName.setText(comp.getComp_name());
                ImageUtils.getPic(comp.getLogo(), img_logo, this);
                tv_connect.setText(comp.getContact() + "/ " + (!TextUtils.isEmpty(comp.getLinkjob()) ? comp.getLinkjob() : ""));
            }
        } else {
            lyComp.setVisibility(View.GONE);
            lyUser.setVisibility(View.VISIBLE);
            ImageUtils.getPic(bean.getUser_photo(), civ_user, this);
            tv_user_name.setText(bean.getReal_name());
        }
    }

    /**
     * Hides the operate, comment, company-operate and delete panels first, then reveals panels
     * according to is_browse, user_status, com_status and the account type. This reset matters
     * because every reload calls this method again on the same views.
     */
    private void setOperate(InterConfirmBean bean) {
        //面试者
        ll_operate.setVisibility(View.GONE);
        user_status = bean.getUser_status();
        com_status = bean.getCom_status();
        is_browse = bean.getIs_browse();
        userType = Integer.valueOf(AccountManger.getInstance().getUserType());
        ll_comment.setVisibility(View.GONE);
        //初始化
        lyCompanyOprate.setVisibility(View.GONE);
        ll_delete.setVisibility(View.GONE);
        // The review card is filled every time but only shown once is_comment is 1.
        if (bean.getIs_comment() == 1) {
            ll_comment_info.setVisibility(View.VISIBLE);
        } else {
            ll_comment_info.setVisibility(View.GONE);
        }
        ImageUtils.getPic(bean.getUser_photo(), civHeader, ctx, R.mipmap.default_head);
        tvCommentName.setText(bean.getReal_name());
        rbNum.setSelectedNumber(bean.getScore());
        rbNum.setClickable(false);
        tvCommentContent.setText("面试过程:" + bean.getComment());
        tvJobName.setText(bean.getJobs_name());

        // Only account type "2" gets this check. It can change the time only while is_browse is
        // below 3, that is while waiting or in progress. For type "1" the visibility is left as
        // the layout set it.
        if (AccountManger.getInstance().getUserType().equals("2")) {
            tvUpdateTime.setVisibility(is_browse < 3 ? View.VISIBLE : View.GONE);
        }

        // is_browse 1 is waiting, 2 is in progress and 4 is ended; any other value falls into the
        // final else, shown as a pending or decided result.
        if (is_browse == 1) {//待面试

            img_interview_status.setBackgroundResource(R.mipmap.img_no_resault);
            // user_status 0 means the applicant has not confirmed; only account type "1" gets the
            // confirm and cancel row then.
            if (user_status == 0) {//个人未确认
                tv_interview_status.setText("面试待确认");
                if (AccountManger.getInstance().getUserType().equals("1")) {
                    ll_operate.setVisibility(View.VISIBLE);
                } else {
                    ll_operate.setVisibility(View.GONE);
                }
            } else {
                tv_interview_status.setText("面试待开始");
                img_interview_status.setBackgroundResource(R.mipmap.img_no_resault);
            }

            imgStatus.setImageResource(R.mipmap.img_interview_wait);
            lyOther.setVisibility(View.VISIBLE);
        } else if (is_browse == 2) {//面试中状态
            imgStatus.setImageResource(R.mipmap.img_interview_ing);
            img_interview_status.setBackgroundResource(R.mipmap.img_interview_ing_bottom);
            tv_interview_status.setText("面试进行中");
            lyOther.setVisibility(View.VISIBLE);
            // While the interview is in progress, accounts other than type "1" get the pass and
            // no-pass row.
            if (!AccountManger.getInstance().getUserType().equals("1")) {
                lyCompanyOprate.setVisibility(View.VISIBLE);
            }
        } else if (is_browse == 4) {//已结束
            imgStatus.setImageResource(R.mipmap.img_interview_end);
            img_interview_status.setBackgroundResource(R.mipmap.img_interview_end_bottom);
            // user_status 2 means the applicant cancelled; the wording differs between the two
            // sides.
            if (user_status == 2) {

                lyOther.setVisibility(View.VISIBLE);
                ly_pass.setVisibility(View.GONE);
                if (AccountManger.getInstance().getUserType().equals("2")) {
                    tv_interview_status.setText("面试者已取消");
                } else {
                    tv_interview_status.setText("您已取消面试");
                }
                ll_delete.setVisibility(View.GONE);
            } else {
                lyOther.setVisibility(View.GONE);
                ly_pass.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getPicture())) {
                    imgPassPic.setVisibility(View.VISIBLE);
                    ImageUtils.getPic(bean.getPicture(), imgPassPic, this);
                } else {
                    imgPassPic.setVisibility(View.GONE);
                }

                if (AccountManger.getInstance().getUserType().equals("1")) {
                    // The remark, when present, is appended in parentheses. For example remark "R"
                    // gives "很遗憾，您未被录取，录取信息(R)".
                    tvSuccesss.setText("很遗憾，您未被录取"+ (!TextUtils.isEmpty(bean.getRemark()) ? ("，录取信息" + "(" + bean.getRemark() + ")") : ""));
                    // Both branches hide the comment panel, so after a rejection it stays hidden
                    // for account type "1".
                    if (AccountManger.getInstance().getUserType().equals("1")) {
                        if (bean.getIs_comment() == 1) {//已评
                            ll_comment.setVisibility(View.GONE);
                        } else {
                            ll_comment.setVisibility(View.GONE);
                        }
                    }
                } else {
                    tvSuccesss.setText("面试者未通过"+ (!TextUtils.isEmpty(bean.getRemark()) ? ("，录取信息" + "(" + bean.getRemark() + ")") : ""));
                }
                ll_delete.setVisibility(View.GONE);
            }

        } else {//面试结果待定
            // com_status 1 means hired. The picture, message and comment panel follow, and the
            // message gets the same remark suffix as the rejection text.
            if (com_status == 1) {//面试通过

                lyOther.setVisibility(View.GONE);
                ly_pass.setVisibility(View.VISIBLE);
                imgStatus.setImageResource(R.mipmap.img_interview_end);
                img_interview_status.setBackgroundResource(R.mipmap.img_no_resault);

                if (!TextUtils.isEmpty(bean.getPicture())) {
                    imgPassPic.setVisibility(View.VISIBLE);
                    ImageUtils.getPic(bean.getPicture(), imgPassPic, this);
                } else {
                    imgPassPic.setVisibility(View.GONE);
                }

                if (AccountManger.getInstance().getUserType().equals("1")) {
                    tvSuccesss.setText("恭喜您被录取了"+ (!TextUtils.isEmpty(bean.getRemark()) ? ("，录取信息" + "(" + bean.getRemark() + ")") : ""));
                } else {
                    tvSuccesss.setText("面试者已通过"+ (!TextUtils.isEmpty(bean.getRemark()) ? ("，录取信息" + "(" + bean.getRemark() + ")") : ""));
                }

                // Account type "1" gets the comment panel only while is_comment is not 1; once a
                // comment exists it stays hidden.
                if (AccountManger.getInstance().getUserType().equals("1")) {
                    if (bean.getIs_comment() == 1) {//已评
                        ll_comment.setVisibility(View.GONE);
                        ll_delete.setVisibility(View.GONE);
                    } else {
                        ll_comment.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_delete.setVisibility(View.GONE);
                }
            } else {
                // Any com_status other than 1 in this branch falls back to the waiting look, with
                // the result card hidden.
                imgStatus.setImageResource(R.mipmap.img_interview_wait);
                ly_pass.setVisibility(View.GONE);
                lyOther.setVisibility(View.VISIBLE);
                img_interview_status.setBackgroundResource(R.mipmap.img_no_resault);
                tv_interview_status.setText("面试待开始");
                ll_operate.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Shows two tags, jobid then jobcid. The list is cleared first so that reloads do not pile up
     * old tags, and a fresh adapter is installed each time.
     */
    private void setPosTag(InterConfirmBean bean) {
        tag.clear();
        tag.add(bean.getJobid());
        tag.add(bean.getJobcid());
        comTag.setAdapter(new TagAdapter<String>(tag) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag view is inflated on its own with no parent and has its text set from
                // the list item.
                View view = LayoutInflater.from(ctx).inflate(R.layout.job_interview_tag, null);
                TextView tv = view.findViewById(R.id.tv_name);
                tv.setText(s);
                return view;
            }
        });
    }

    /**
     * 去评价
     */
    private void toComment() {
        // Opens a centered comment popup for this application. On a successful submit it tells
        // other screens and reloads, so that is_comment updates and the comment panel hides.
        new CommentPop(this, id, new CommentPop.OnSubmitSuccListener() {
            @Override
            public void onSubmitSucc() {
                EventBus.getDefault().post(new GeneralMessageEvent(BaseAppConfig.DELETER_INTERVIEW_SUCCESS));
                getData();
            }
        })
                .setPopupGravity(Gravity.CENTER)
                .setAdjustInputMethod(true)
                .showPopupWindow();
    }

    /**
     * 确认，拒绝该面试
     *
     */
    private void changeState(String remark) {
        // Sends id, isAgree and remark; this class always passes an empty remark. The success
        // callback reads isAgree when the reply arrives. 100 posts the deletion event, shows a
        // toast and closes the screen. Any other value reloads the data. Server errors show the
        // server's message, and network failures are not reported.
        RequestUtils.changeInterviewState(this, id, isAgree, remark, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                if (isAgree == 100) {
                    EventBus.getDefault().post(new GeneralMessageEvent(BaseAppConfig.DELETER_INTERVIEW_SUCCESS));
                    ToastUtils.show(InterviewConfirmActivity.this, "删除成功");
                    finish();
                } else {
                    getData();
                }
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

    @Override
    protected String getActTitle() {
        // Title shown in the toolbar: "Interview details".
        return "面试详情";
    }
}
