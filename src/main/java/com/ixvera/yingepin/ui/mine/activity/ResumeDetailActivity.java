/*
 * Shows one job seeker's resume, fetched by the "resume_id" intent extra, and lets the viewer
 * favourite it, open a chat, or reveal the phone, WeChat or email contact. initData reads the id,
 * decides whether the chat button shows, starts the first load and hooks pull-to-refresh to
 * reload. getData parses the response into the shared bean field, which initUI renders and the
 * click handlers read, so those actions do nothing until a load has succeeded. Contact details are
 * revealed only after getVipStatus confirms the viewer's company membership; otherwise the viewer
 * is offered the VIP centre.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.ResumeDetailEduAdapter;
import com.ixvera.yingepin.adapter.ResumeDetailJobAdapter;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.bean.CompanyInfoBean;
import com.ixvera.yingepin.bean.ResumeDetailBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.ui.message.ChatActivity;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.ixvera.yingepin.utils.flowlayout.FlowLayout;
import com.ixvera.yingepin.utils.flowlayout.TagAdapter;
import com.ixvera.yingepin.utils.flowlayout.TagFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class ResumeDetailActivity extends BaseActivity {

    /**
     * Read once from the intent and sent with every detail and favourite request.
     */
    private String resume_id;
    private ResumeDetailJobAdapter jobAdapter;
    private ResumeDetailEduAdapter eduAdapter;
    @BindView(R.id.iv_report)
    ImageView iv_report;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_industry_top)
    TextView tv_industry_top;
    @BindView(R.id.tv_saly)
    TextView tv_saly;
    @BindView(R.id.tv_pos)
    TextView tvPos;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.rlv_exp)
    RecyclerView rlvExp;
    @BindView(R.id.rlv_edu)
    RecyclerView rlvEdu;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.person_tag)
    TagFlowLayout person_tag;
    @BindView(R.id.lyEdu)
    LinearLayout lyEdu;
    @BindView(R.id.lyExp)
    LinearLayout lyExp;
    @BindView(R.id.lyBottom)
    LinearLayout lyBottom;
    @BindView(R.id.lyPhoneConnect)
    LinearLayout lyPhoneConnect;
    @BindView(R.id.lyWeChatConnect)
    LinearLayout lyWeChatConnect;
    @BindView(R.id.lyEmailConnect)
    LinearLayout lyEmailConnect;
    /**
     * Last parsed detail response; null until the first load, and overwritten by each refresh,
     * including with null when parsing fails.
     */
    ResumeDetailBean bean;
    @BindView(R.id.TvChat)
    TextView TvChat;
    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ad)
    TextView tvAd;
    @BindView(R.id.tvJobExpTitle)
    TextView tvJobExpTitle;
    @BindView(R.id.tvEduTitle)
    TextView tvEduTitle;

    @Override
    protected String getActTitle() {
        return "人才详情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_resume;
    }

    @Override
    protected void initData() {
        resume_id = getIntent().getStringExtra("resume_id");
        iv_report.setVisibility(View.VISIBLE);
        // Viewers of user type "1" never get the chat button. Others get it only when the "form"
        // extra is empty by Utils.isEmpty.
        if (AccountManger.getInstance().getUserType().equals("1")) {
            TvChat.setVisibility(View.GONE);
        } else {
            if (Utils.isEmpty(getIntent().getStringExtra("form"))) {
                TvChat.setVisibility(View.VISIBLE);
            } else {
                TvChat.setVisibility(View.GONE);
            }
        }
        getData();
        // The detail is one record, so load-more is off and pull-to-refresh simply repeats
        // getData.
        sml.setEnableLoadMore(false);
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    protected void initAdapter() {
        // initUI calls refreshList on these two adapters, so they must exist before any load
        // succeeds.
        rlvExp.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rlvExp, R.color.gray_line, 0.5f);
        jobAdapter = new ResumeDetailJobAdapter(ctx);
        rlvExp.setAdapter(jobAdapter);

        rlvEdu.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rlvEdu, R.color.gray_line, 0.5f);
        eduAdapter = new ResumeDetailEduAdapter(ctx);
        rlvEdu.setAdapter(eduAdapter);
    }

    @OnClick({R.id.TvChat,R.id.iv_report,R.id.lyPhoneConnect,R.id.lyWeChatConnect,R.id.lyEmailConnect})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_report://收藏
                collect();
                break;
            // Contact rows pass 1 for phone, 2 for WeChat and 3 for email; getVipStatus treats any
            // value other than 1 or 2 as email.
            case R.id.lyPhoneConnect:
                getVipStatus(1);
                break;
            case R.id.lyWeChatConnect:
                getVipStatus(2);
                break;
            case R.id.lyEmailConnect:
                getVipStatus(3);
                break;
            case R.id.TvChat://开启聊天
                // bean is filled only by getData, so chat opens with the last loaded resume and
                // does nothing before one has loaded. The conversation id prefix depends on the
                // viewer's type, "comp-" or "user-".
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bean.getInfo().getReal_name());
                    if (AccountManger.getInstance().getUserType().equals("1")) {
                        bundle.putString("id", "comp-" + bean.getInfo().getUid());
                    } else {
                        bundle.putString("id", "user-" + bean.getInfo().getUid());
                    }
                    bundle.putString("job_id", bean.getInfo().getId());
                    // The job name comes from the first expectation's job_classid, or is empty
                    // when there is none.
                    bundle.putString("job_name", Util.noEmpty(bean.getExcpect()) ? bean.getExcpect().get(0).getJob_classid() : "");
                    // is_like must be a decimal integer string, or Integer.valueOf throws here.
                    bundle.putInt("is_like", Integer.valueOf(bean.getInfo().getIs_like()));
                    MyApplication.openActivity(ctx, ChatActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Every callback ends the refresh animation, so a pull never keeps spinning. A null parse
     * result clears bean but leaves the screen as it was, so chat, favourite and contact lookups
     * stop working until a later load parses.
     */
    private void getData() {
        RequestUtils.getResumeDetail(ctx, resume_id, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                sml.finishRefresh();
                bean = JSONUtils.jsonString2Bean(json, ResumeDetailBean.class);
                if (bean == null) return;
                initUI(bean);
            }

            @Override
            public void onError(int code, String msg) {
                // Server errors show their message; network failures only stop the refresh.
                toast(msg);
                sml.finishRefresh();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                sml.finishRefresh();
            }
        });
    }

    private void initUI(ResumeDetailBean bean) {
        if (bean.getInfo() != null) {
            ResumeDetailBean.InfoBean info = bean.getInfo();
            // The bottom contact bar follows the same viewer-type rule as the chat button: hidden
            // for type "1".
            if ( AccountManger.getInstance().getUserType().equals("1")){
                lyBottom.setVisibility(View.GONE);
            }else {
                lyBottom.setVisibility(View.VISIBLE);
            }
            ImageUtils.getPic(info.getUser_photo(), civHeader, ctx, R.mipmap.default_head);
            // The name comes from the first personal entry and is left unchanged when the list is
            // empty.
            if (bean.getPersonal().size() > 0) {
                tvName.setText(bean.getPersonal().get(0).getReal_name());
            }
            tvAd.setText(bean.getInfo().getDescription());
            // Tags are, in order, years of experience (only when given, e.g. "3" becomes "3年经验"),
            // the education value (always added), and age.
            List<String> tags = new ArrayList<>();
            if (!Utils.isEmpty(bean.getInfo().getWork_time_year())) {
                tags.add(bean.getInfo().getWork_time_year() + "年经验");
            }
            tags.add(bean.getInfo().getEducation_value());
            // Birth must be yyyy-MM-dd. On a parse error birthDate stays null and is still passed
            // to getAgeFromBirthTime. An empty birth gives the fixed tag "0岁".
            if (!Utils.isEmpty(bean.getInfo().getBirth())) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String birth = bean.getInfo().getBirth();
                Date birthDate = null;
                try {
                    birthDate = sdf.parse(birth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tags.add(Utils.getAgeFromBirthTime(birthDate) + "岁");
            } else {
                tags.add("0岁");
            }

            person_tag.setAdapter(new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag is a fresh job_industry_tag view inflated with no parent and
                    // showing the tag text.
                    View flyView = LayoutInflater.from(ResumeDetailActivity.this).inflate(R.layout.job_industry_tag, null);
                    TextView tv_name = flyView.findViewById(R.id.tv_name);
                    tv_name.setText(s);
                    return flyView;
                }
            });

            // Only "1" shows the filled favourite icon; any other value shows the unchecked heart.
            if (bean.getInfo().getIs_like().equals("1")){
                iv_report.setBackgroundResource(R.mipmap.collect);
            }else {
                iv_report.setBackgroundResource(R.mipmap.heart_uncheck);
            }

            // String concatenation turns any sex value, null included, into a string; only "1"
            // picks the male icon, and everything else picks the female icon.
            if (("" + info.getSex()).equals("1")) {
                iv_sex.setBackgroundResource(R.mipmap.sex_male);
            } else {
                iv_sex.setBackgroundResource(R.mipmap.img_women);
            }

            // These rows are only ever hidden here; nothing in this activity makes them visible
            // again on a later refresh.
            if (Utils.isEmpty(bean.getInfo().getMobile())) {
                lyPhoneConnect.setVisibility(View.GONE);
            }
            if (Utils.isEmpty(bean.getInfo().getWechat())) {
                lyWeChatConnect.setVisibility(View.GONE);
            }
            if (Utils.isEmpty(bean.getInfo().getEmail())) {
                lyEmailConnect.setVisibility(View.GONE);
            }
        }

        // Only the first expectation is shown.
        if (Util.noEmpty(bean.getExcpect())) {
            ResumeDetailBean.ExcpectBean expect = bean.getExcpect().get(0);
            String lowSaly = expect.getMinsalary();
            String topSaly = expect.getMaxsalary();
            String city = expect.getCity_classid_value();
            String job_name = expect.getJob_classid_value();
            tv_industry_top.setText(expect.getHy_value()+" " +job_name);
            tvPos.setText(expect.getJob_classid_value()+ "    "+city);
            // Salaries are shown in thousands with integer division: min "4500" and max "8000"
            // give "4-8K". A value under 1000, such as "800", becomes 0 and shows "面议"
            // (negotiable). Either value missing shows nothing, and a non-numeric value makes
            // Integer.valueOf throw.
            if ((!TextUtils.isEmpty(lowSaly)) && (!TextUtils.isEmpty(topSaly))) {
                int lowSalyInt = Integer.valueOf(lowSaly) / 1000;
                int topSalyInt = Integer.valueOf(topSaly) / 1000;
                if (lowSalyInt!=0&&topSalyInt!=0){
                    tv_saly.setText(lowSalyInt + "-" + topSalyInt + "K");
                }else {
                    tv_saly.setText("面议");
                }

            } else {
                tv_saly.setText("");
            }
            tvIndustry.setText(expect.getHy_value());
        }


        // Each section is shown only when its list has entries, and its adapter is refilled only
        // in that case.
        if (Util.noEmpty(bean.getWork())) {
            lyExp.setVisibility(View.VISIBLE);
            jobAdapter.refreshList(bean.getWork());
        } else {
            lyExp.setVisibility(View.GONE);
        }

        if (Util.noEmpty(bean.getEdu())) {
            eduAdapter.refreshList(bean.getEdu());
            lyEdu.setVisibility(View.VISIBLE);
        } else {
            lyEdu.setVisibility(View.GONE);
        }

    }

    /**
     * Sends the favourite toggle for resume_id to the server and mirrors the result locally.
     */
    private void collect() {
        RequestUtils.addResumeCollect(this, resume_id, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                // Tapped before the detail loaded: the server has toggled it, and the icon is set
                // when the detail loads.
                if (bean == null) {
                    ToastUtils.show(ResumeDetailActivity.this, msg);
                    return;
                }
                // Flips locally rather than reloading: "0" becomes "1", and any other value
                // becomes "0".
                if (bean.getInfo().getIs_like().equals("0")){
                    bean.getInfo().setIs_like("1");
                }else {
                    bean.getInfo().setIs_like("0");
                }
                iv_report.setBackgroundResource(bean.getInfo().getIs_like().equals("1")?R.mipmap.collect:R.mipmap.heart_uncheck);
                ToastUtils.show(ResumeDetailActivity.this, msg);
            }

            @Override
            public void onError(int code, String msg) {
                // Server errors are shown; network failures are ignored.
                ToastUtils.show(ResumeDetailActivity.this, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }





    /**
     * Checks the viewer's company membership afresh on every tap, then shows the contact chosen by
     * type. The local CompanyInfoBean hides the bean field, so the resume is reached through
     * ResumeDetailActivity.this.bean.
     */
    private void getVipStatus(int type) {
        RequestUtils.getComInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                CompanyInfoBean bean = JSONUtils.jsonString2Bean(json, CompanyInfoBean.class);
                if (bean == null) return;
                // Only vip_status "1" unlocks contacts; any other value leads to the membership
                // prompt.
                if (bean.getVip_status().equals("1")) {
                    if (type == 1) {
                        // Nothing appears if the resume has not loaded or has no mobile.
                        // Confirming dials the number through Utils.toCall.
                        if (ResumeDetailActivity.this.bean != null && !Utils.isEmpty(ResumeDetailActivity.this.bean.getInfo().getMobile())) {
                            new SystemPop(ctx).setContent(ResumeDetailActivity.this.bean.getInfo().getMobile()).setNagtive("取消").setPositive("拨打电话").setOnConfirmListener(new SystemPop.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Utils.toCall(ResumeDetailActivity.this, ResumeDetailActivity.this.bean.getInfo().getMobile());
                                }
                            }).setPopupGravity(Gravity.CENTER).showPopupWindow();
                        }
                    } else if (type == 2) {
                        if (ResumeDetailActivity.this.bean != null && !Utils.isEmpty(ResumeDetailActivity.this.bean.getInfo().getWechat())) {
                            // Confirming copies the WeChat id to the clipboard and shows "已复制".
                            new SystemPop(ctx).setContent("微信号：" + ResumeDetailActivity.this.bean.getInfo().getWechat()).setNagtive("取消").setPositive("复制").setOnConfirmListener(new SystemPop.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Utils.CopyContent(ResumeDetailActivity.this, ResumeDetailActivity.this.bean.getInfo().getWechat());
                                    ToastUtils.show(ResumeDetailActivity.this, "已复制");
                                }
                            }).setPopupGravity(Gravity.CENTER).showPopupWindow();
                        }
                    } else {
                        // Reached for any type other than 1 or 2. Confirming copies the email the
                        // same way.
                        if (ResumeDetailActivity.this.bean != null && !Utils.isEmpty(ResumeDetailActivity.this.bean.getInfo().getEmail())) {
                            new SystemPop(ctx).setContent("邮箱：" + ResumeDetailActivity.this.bean.getInfo().getEmail()).setNagtive("取消").setPositive("复制").setOnConfirmListener(new SystemPop.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Utils.CopyContent(ResumeDetailActivity.this, ResumeDetailActivity.this.bean.getInfo().getEmail());
                                    ToastUtils.show(ResumeDetailActivity.this, "已复制");
                                }
                            }).setPopupGravity(Gravity.CENTER).showPopupWindow();
                        }
                    }
                } else {
                    // Non-members are asked whether to open membership; confirming opens
                    // CompVipCenterActivity.
                    new SystemPop(ctx).setContent("会员方可使用此功能，是否前往开通会员？").setNagtive("取消").setPositive("前往").setOnConfirmListener(new SystemPop.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            MyApplication.openActivity(ResumeDetailActivity.this,CompVipCenterActivity.class);
                        }
                    }).setPopupGravity(Gravity.CENTER).showPopupWindow();
                }
            }

            // Both failure paths are silent, so a failed membership check leaves the tap with no
            // visible effect.
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


}
