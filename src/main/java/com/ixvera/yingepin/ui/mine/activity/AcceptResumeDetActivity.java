/*
 * Loads one resume by the id passed in the launching Intent and fills the detail screen. That
 * screen shows personal info, the first job expectation with salary and place, work and education
 * lists, and a three-column grid of certificate images. initData reads resume_id and calls
 * getData. Its success callback parses the response into bean and hands it to initUI. bean is also
 * kept for the chat button, which does nothing until a detail with info has loaded. The chat peer
 * id gets a prefix chosen by the current account's user type.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.ImageCommonAdapter;
import com.ixvera.yingepin.adapter.ResumeDetailEduAdapter;
import com.ixvera.yingepin.adapter.ResumeDetailJobAdapter;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.bean.ResumeDetailBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.ui.home.ComDetailBean;
import com.ixvera.yingepin.ui.message.ChatActivity;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AcceptResumeDetActivity extends BaseActivity {
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_pos)
    TextView tvPos;
    @BindView(R.id.tv_saly)
    TextView tv_saly;
    @BindView(R.id.tvBirth)
    TextView tvBirth;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvWechat)
    TextView tvWechat;


    @BindView(R.id.rlv_exp)
    RecyclerView rlvExp;
    @BindView(R.id.rlv_edu)
    RecyclerView rlvEdu;
    @BindView(R.id.rvImg)
    RecyclerView rvImg;
    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @BindView(R.id.tv_ad)
    TextView tvAd;
    @BindView(R.id.tvEduExp)
    TextView tvEduExp;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.TvChat)
    TextView TvChat;
    private ResumeDetailJobAdapter jobAdapter;
    private ResumeDetailEduAdapter eduAdapter;
    /**
     * Read from the "resume_id" extra, which the list screen sets on an item tap.
     */
    private String resume_id;
    @BindView(R.id.lySchool)
    LinearLayout lySchool;
    @BindView(R.id.tvJobExpTitle)
    TextView tvJobExpTitle;
    @BindView(R.id.tvEduTitle)
    TextView tvEduTitle;
    @BindView(R.id.lyEdu)
    LinearLayout lyEdu;
    @BindView(R.id.lyWork)
    LinearLayout lyWork;
    /**
     * Null until a response parses successfully. click reads it to build the chat arguments.
     */
    ResumeDetailBean bean;
    ImageCommonAdapter imageAdapter;

    @Override
    protected void initData() {
        resume_id = getIntent().getStringExtra("resume_id");
        getData();

    }

    @Override
    protected void initAdapter() {
        rlvExp.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rlvExp, R.color.gray_line, 0.5f);
        rlvExp.setAdapter(jobAdapter = new ResumeDetailJobAdapter(ctx));

        rlvEdu.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rlvEdu, R.color.gray_line, 0.5f);
        rlvEdu.setAdapter(eduAdapter = new ResumeDetailEduAdapter(ctx));

        rvImg.setAdapter(imageAdapter = new ImageCommonAdapter(this));
        rvImg.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @OnClick({R.id.TvChat})
    public void click(View v) {
        if (v.getId() == R.id.TvChat) {
            // Nothing to chat about until a detail with its info has loaded.
            if (bean == null || bean.getInfo() == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("title", bean.getInfo().getReal_name());
            // User type "1" gives the "comp-" prefix and any other type gives "user-". For
            // example, uid 42 becomes "comp-42" for a type-1 account.
            if (AccountManger.getInstance().getUserType().equals("1")) {
                bundle.putString("id", "comp-" + bean.getInfo().getUid());
            } else {
                bundle.putString("id", "user-" + bean.getInfo().getUid());
            }
            bundle.putString("job_id", bean.getInfo().getId());

            // Uses the first expectation entry, or "" when the resume has none.
            bundle.putString("job_name", Util.noEmpty(bean.getExcpect()) ? bean.getExcpect().get(0).getJob_classid() : "");
            // is_like arrives as text and is parsed to an int for the chat screen.
            bundle.putInt("is_like", Integer.valueOf(bean.getInfo().getIs_like()));
            MyApplication.openActivity(ctx, ChatActivity.class, bundle);
        }
    }

    /**
     * If parsing yields null, the screen stays unfilled. A network failure is ignored without a
     * message, and a server error shows its message as a toast.
     */
    private void getData() {
        RequestUtils.getResumeDetail(ctx, resume_id, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                bean = JSONUtils.jsonString2Bean(data, ResumeDetailBean.class);
                if (bean == null) {
                    return;
                }
                initUI(bean);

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
     * Each section is guarded on its own. A missing info object skips the personal fields and
     * certificate images, but the expectation, work and education sections still fill.
     */
    private void initUI(ResumeDetailBean bean) {
        ResumeDetailBean.InfoBean info = bean.getInfo();
        if (info != null) {
            ImageUtils.getPic(bean.getInfo().getUser_photo(), civHeader, ctx, R.mipmap.default_head);
            tvName.setText(bean.getInfo().getReal_name());
            tvPhone.setText(bean.getInfo().getMobile());
            tvAd.setText(bean.getInfo().getDescription());
            tvEduExp.setText(bean.getInfo().getEducation_value());
            // Concatenating with "" turns any sex value, even null, into text. Only "1" selects
            // the first label; everything else selects the second.
            if (("" + info.getSex()).equals("1")) {
                tvSex.setText("男");

            } else {
                tvSex.setText("女");

            }
            tvBirth.setText(info.getBirth());
            tvEmail.setText(info.getEmail());
            tvWechat.setText(info.getWechat());
        }
        if (Util.noEmpty(bean.getExcpect())) {
            ResumeDetailBean.ExcpectBean expect = bean.getExcpect().get(0);
            String minSalary = expect.getMinsalary();
            String maxSalary = expect.getMaxsalary();
            String city = expect.getCity_classid_value();
            String jobName = expect.getJob_classid_value();
            // Only the first expectation entry is shown. The position field and the place line
            // both use its job name.
            tvPos.setText(expect.getJob_classid_value());

            // Salaries are whole-thousand counts. For example, 8500 and 12000 give 8 and 12 and
            // show "8-12K". A value under 1000 truncates to 0 and shows the fixed alternative text
            // instead. A missing bound shows nothing.
            if (!TextUtils.isEmpty(minSalary) && !TextUtils.isEmpty(maxSalary)) {
                int minK = Integer.valueOf(minSalary) / 1000;
                int maxK = Integer.valueOf(maxSalary) / 1000;
                if (minK == 0 || maxK == 0) {
                    tv_saly.setText("面议");
                } else {
                    tv_saly.setText(minK + "-" + maxK + "K");
                }
            } else {
                tv_saly.setText("");
            }

            // When the city is empty only the job name is shown. Otherwise the city comes first,
            // separated by a space.
            if (Utils.isEmpty(city + "")) {
                tvIndustry.setText(jobName);
            } else {
                tvIndustry.setText(city + " " + jobName);

            }
        }

        // An empty or missing work list hides the whole work section together with its title.
        if (Util.noEmpty(bean.getWork())) {
            tvJobExpTitle.setVisibility(View.VISIBLE);
            jobAdapter.refreshList(bean.getWork());
            lyWork.setVisibility(View.VISIBLE);
        } else {
            tvJobExpTitle.setVisibility(View.GONE);
            lyWork.setVisibility(View.GONE);
        }
        // The school field shows the first education entry's name. The full list goes to the
        // education adapter.
        if (Util.noEmpty(bean.getEdu())) {
            tvSchool.setText(bean.getEdu().get(0).getName());
            eduAdapter.refreshList(bean.getEdu());
            tvEduTitle.setVisibility(View.VISIBLE);
            lyEdu.setVisibility(View.VISIBLE);
        } else {
            tvEduTitle.setVisibility(View.GONE);
            lyEdu.setVisibility(View.GONE);
        }
        // Certificate images belong to info, so a missing info yields null here and the method
        // stops.
        List<ResumeDetailBean.InfoBean.cert_imgs_value> certImgList = info == null ? null : info.getCert_imgs_value();
        if (Util.isEmpty(certImgList)) {
            return;
        }
        // Each certificate is copied into the image adapter's item type, keeping only its path and
        // id.
        List<ComDetailBean.PublicityImgBean> list = new ArrayList<>();
        for (ResumeDetailBean.InfoBean.cert_imgs_value certImg : certImgList) {
            ComDetailBean.PublicityImgBean publicityImgBean = new ComDetailBean.PublicityImgBean();
            publicityImgBean.setPath(certImg.getPath());
            publicityImgBean.setId(certImg.getId());
            list.add(publicityImgBean);
        }
        // Rows are appended to what the adapter already holds, and the whole grid is then redrawn.
        imageAdapter.appendToList(list);
        imageAdapter.notifyDataSetChanged();

    }

    @Override
    protected String getActTitle() {
        return "简历详情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_acceptresumedet;
    }
}
