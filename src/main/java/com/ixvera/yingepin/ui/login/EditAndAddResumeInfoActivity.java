/*
 * Drives a screen for creating a new job-seeker resume or editing an existing one. initData
 * fetches shared config options, builds the certificate image grid and, when the intent carries a
 * resume id, loads the resume through getDetail and initUI into the form. Popups set sex,
 * education, experience and birthday. Child screens opened for result return JSON that
 * onActivityResult merges into expectObject, workJsonArray and eduJsonArray, and image picks are
 * uploaded so that their server ids and paths collect in mPicIds and chosePic. The title button
 * then sends everything, through submit as a new resume when id is empty or through saveInfo as an
 * update, and an EventBus event removes the work or education row clicked last.
 */
package com.ixvera.yingepin.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.yingepin.CompanyMainActivity;
import com.ixvera.yingepin.HunterHomeActivity;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.EduAdapter;
import com.ixvera.yingepin.adapter.JobAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.bean.ConfigSelectBean;
import com.ixvera.yingepin.bean.EduBean;
import com.ixvera.yingepin.bean.ResumeDetailBean;
import com.ixvera.yingepin.bean.UploadImgBean;
import com.ixvera.yingepin.bean.WorkBean;
import com.ixvera.yingepin.config.Constants;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.BirthDatePop;
import com.ixvera.yingepin.pop.EduPop;
import com.ixvera.yingepin.pop.ExpPop;
import com.ixvera.yingepin.pop.HistoryDeletePop;
import com.ixvera.yingepin.pop.SexPop;
import com.ixvera.yingepin.ui.mine.activity.EnlargePhotoActivity;
import com.ixvera.yingepin.utils.DialogUtils;
import com.ixvera.yingepin.utils.GridImagePersonAdapter;
import com.ixvera.yingepin.utils.PhotoSelectUtils;
import com.ixvera.yingepin.utils.PhotoUtils;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//创建简历
public class EditAndAddResumeInfoActivity extends BaseActivity {

    @Override
    protected String getActTitle() {
        return "简历信息";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_job_edit_add;
    }

    /**
     * Read by the personal-advantage branch of setClick to choose whether the child screen starts
     * from the loaded bean or from the text on screen; being public and static, one value is
     * shared by every instance and can be set from outside this class.
     */
    public static boolean isEdit = false;

    /**
     * One handler serves every bound click target and branches on the view id; branches that open
     * child screens put their inputs in a Bundle and pass a request code that onActivityResult
     * uses to route the result.
     */
    @OnClick({R.id.iv_idcard, R.id.rl_back, R.id.ll_header, R.id.right_title, R.id.ll_choose_sex,
            R.id.ll_choose_experience, R.id.ll_choose_education, R.id.tv_job, R.id.rl_hope_job, R.id.tvIfPublic
            , R.id.tv_personal_advantage, R.id.lyPersonalAdvantage, R.id.iv_edu_add, R.id.iv_add_job, R.id.tv_birth})
    public void setClick(View view) {
        // A fresh Bundle for each click; only the branches that open another screen put anything
        // into it.
        Bundle bundle = new Bundle();
        int rid = view.getId();
        if (rid == R.id.iv_idcard) {
            // The listener carries IDCARD_IMG, the request code that onActivityResult handles as
            // an ID card upload; the head image branch below does the same with HEAD_IMG.
            DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, IDCARD_IMG));

        } else if (rid == R.id.rl_back) {
            // The back button asks for confirmation first instead of finishing at once, so edits
            // are not dropped by a single tap.
            canCelPop();
        } else if (rid == R.id.ll_header) {
            DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, HEAD_IMG));
        } else if (rid == R.id.right_title) {
            // An empty or null id means no resume exists on the server yet, so a new one is
            // posted; otherwise the loaded resume is updated in place.
            if (TextUtils.isEmpty(id)) {
                submit();
            } else {
                saveInfo();
            }

        } else if (rid == R.id.ll_choose_sex) {
            showSexPop();
        } else if (rid == R.id.rl_hope_job) {
            // HopeJobActivity receives the resume id and the current expectation JSON so it can
            // prefill; for a new resume expectObject is still empty and serializes as an empty
            // object.
            bundle.putString("id", id);
            bundle.putString("string", expectObject.toString());
            MyApplication.openActivityForResult(ctx, HopeJobActivity.class, bundle, HOPE_JOB);
        } else if (rid == R.id.ll_choose_experience) {
            showExpPop();
        } else if (rid == R.id.ll_choose_education) {
            showEduPop();
        } else if (rid == R.id.tvIfPublic) {
            // Toggles between "0" and "1" and swaps the icon to match; any value other than "0"
            // counts as public and is switched to "0".
            if (isPublic.equals("0")) {
                isPublic = "1";
                tvIfPublic.setBackgroundResource(R.mipmap.img_blue_open);
            } else {
                isPublic = "0";
                tvIfPublic.setBackgroundResource(R.mipmap.img_blue_close);
            }
        } else if (rid == R.id.lyPersonalAdvantage || rid == R.id.tv_personal_advantage) {
            //完善/编辑 个人优势
            if (isEdit) {
                //编辑
                if (bean==null) return;
                // In edit mode the text comes from the server copy in bean, not from the text
                // view; nothing opens while the detail has not loaded and bean is still null.
                bundle.putString("string", bean.getInfo().getDescription());
            } else {
                //新增
                bundle.putString("string", tv_personal_advantage.getText().toString());
            }

            MyApplication.openActivityForResult(ctx, PersonalAdvantageActivity.class, bundle, PERSONAL_AD);
        } else if (rid == R.id.iv_edu_add) {
            // Only the resume id is passed here, while a row click also passes the entry, its id
            // and its position; the result returns under EDU_EXP.
            bundle.putString("resume_id", this.id);
            MyApplication.openActivityForResult(ctx, EduExperienceActivity.class, bundle, EDU_EXP);
        } else if (rid == R.id.iv_add_job) {
            // Opening the work screen is gated by Util.isValidClick; the education add button
            // above has no such gate.
            if (Util.isValidClick()) {
                bundle = new Bundle();
                bundle.putString("resume_id", this.id);
                MyApplication.openActivityForResult(ctx, JobExperienceActivity.class, bundle, WORK_JOB);
            }
        } else if (rid == R.id.tv_birth) {
            showTime();
        }
    }


    /**
     * Shows a confirmation dialog; ok finishes the activity and drops every unsaved edit, cancel
     * leaves the screen as it is.
     */
    private void canCelPop() {
        HistoryDeletePop historyDeletePop = new HistoryDeletePop(EditAndAddResumeInfoActivity.this, "是否放弃此次编辑？", "2");
        historyDeletePop.dialog();
        historyDeletePop.setOnAlertListener(new HistoryDeletePop.AlertListener() {
            @Override
            public void ok() {
                finish();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Time in milliseconds of the last back press that showed the dialog; starting at 0 makes the
     * first press always show it.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press more than 2000 ms after the previous one shows the discard dialog and
        // records the time; a second press within 2000 ms finishes every activity through
        // ActivityUtils. For example, presses at t and t+1500 close the app stack, while t and
        // t+2500 show the dialog twice. Returning true consumes the key so the default back
        // handling does not also finish this screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                canCelPop();
                exitTime = System.currentTimeMillis();
            } else {
                ActivityUtils.finishAllActivities();
            }
            return true;
        }
        // Every key other than a back press keeps the default handling.
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Tag for the log lines written in onActivityResult.
     */
    public static final String TAG = EditAndAddResumeInfoActivity.class.getName();
    //input mobile email idcard wechat imgHeader
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_identify)
    EditText edtIdentify;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_wechat)
    EditText edt_wechat;
    @BindView(R.id.tv_edu)
    TextView tv_edu;//学历
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_experience)
    TextView tv_experience;
    @BindView(R.id.tv_personal_advantage)
    TextView tv_personal_advantage;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tvIfPublic)
    ImageView tvIfPublic;
    @BindView(R.id.riv_header)
    CircleImageView riv_header;
    @BindView(R.id.iv_idcard)
    RoundedImageView iv_idcard;
    @BindView(R.id.ll_header)
    LinearLayout ll_header;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.right_title)
    TextView right_title;
    @BindView(R.id.center_title)
    TextView center_title;
    @BindView(R.id.ll_choose_experience)
    LinearLayout ll_choose_experience;
    @BindView(R.id.tv_industry)
    TextView tv_industry;//备注行业求职意向
    @BindView(R.id.rvImg)
    RecyclerView rvImg;//图片列表
    /**
     * Grid of certificate images, built in imgAdapter and refreshed from mSelectList.
     */
    GridImagePersonAdapter imageAdapter;
    /**
     * Every image shown in the grid: server images from initUI plus new picks, which join before
     * their upload finishes.
     */
    private List<LocalMedia> mSelectList = new ArrayList<LocalMedia>();
    /**
     * For uploaded images, index i here, in chosePic and in mSelectList refers to the same
     * picture; getPublicImgId joins these ids for the request.
     */
    private List<String> mPicIds = new ArrayList<>();//记录要上传的图片ids
    private List<String> chosePic = new ArrayList<>();//记录要上传的图片paths
    /**
     * Last resume detail loaded by getDetail; null until that request succeeds.
     */
    private ResumeDetailBean bean;
    private ResumeDetailBean.InfoBean info;
    /**
     * Filled from the loaded resume or by a HEAD_IMG upload; both submit and saveInfo refuse to
     * send without it.
     */
    private String headImgUrl;//头像url
    @BindView(R.id.tv_birth)
    TextView tv_birth;//生日
    @BindView(R.id.rv_edu)
    RecyclerView rv_edu;
    List<EduBean> eduBeans;
    private EduAdapter eduAdapter;
    @BindView(R.id.rv_job)
    RecyclerView rv_job;
    List<WorkBean> workBeans;
    private JobAdapter jobAdapter;
    /**
     * Empty until the server or SexPop sets it, and both save paths stop with a toast while it is
     * empty.
     */
    private String sex = "";//【1 男，2 女】
    private String birth;//生日
    private String wechat;
    private String description;//个人简介
    /**
     * Sent as info.display by submit; nothing on this screen changes it.
     */
    private String display = "1";//在职状态（默认在职）
    /**
     * Work entries as raw JSON, sent by submit; workBeans holds the same entries as beans for the
     * list, at the same indexes.
     */
    private JSONArray workJsonArray = new JSONArray();
    /**
     * Education entries as raw JSON, kept index-aligned with eduBeans the same way.
     */
    private JSONArray eduJsonArray = new JSONArray();
    /**
     * Job expectation as JSON; submit rejects it while empty, so a new resume needs a result from
     * HopeJobActivity first.
     */
    private JSONObject expectObject = new JSONObject();
    /**
     * Resume id; replaced in initData by the intent extra, which may be null.
     */
    private String id = "";
    /**
     * When non-empty, the screen shows the submit titles, submit adds the personal block, and
     * success leads to a home screen instead of back.
     */
    private String from;//from - 从添加简历点击下一步过来的  - 提交后跳到其他界面
    private boolean isFirst = true;
    /**
     * Sent as info_status by submit and as a parameter of updateResumeMsg by saveInfo.
     */
    private String isPublic = "1";//显示状态  - 1 公开可见  0 不公开可见
    private String idCardUrl;
    /**
     * Experience option id, from the server or from ExpPop; the label in tv_experience is what
     * submit checks.
     */
    private String experience = "";//经验

    /**
     * Request codes for child screens and uploads. The multi-image picker uses
     * PictureConfig.CHOOSE_REQUEST.
     */
    public final static int HEAD_IMG = 1;//头像上传
    public final static int IDCARD_IMG = 2;//身份证上传
    public final static int PERSONAL_AD = 3;//个人优势
    public final static int HOPE_JOB = 4;//希望工作
    public final static int WORK_JOB = 5;//添加工作经历
    public final static int EDU_EXP = 6;//添加学历经历

    @Override
    protected boolean isUseEventBus() {
        // Registers this screen on EventBus so deleteExperience receives events.
        return true;
    }

    @Override
    protected void initData() {
        // Config options are requested first because the education and experience popups do
        // nothing until they arrive.
        filterAllData();
        imgAdapter();

        // The intent decides the mode: a "from" extra selects the submit titles, and a resume id
        // triggers loading the detail.
        from = getIntent().getStringExtra("from");
        id = getIntent().getStringExtra("id");//简历id
        if (!Utils.isEmpty(from)) {
            center_title.setText("完善信息");
            right_title.setText("提交");
        } else {
            center_title.setText("简历详情");
            right_title.setText("保存");
        }
        if (!Utils.isEmpty("" + id)) {
            getDetail();
        }

        right_title.setTextColor(0xff008cff);
        right_title.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the resume by id and fills the form through initUI; a body that does not parse
     * leaves the form unchanged, and a network failure is ignored.
     */
    private void getDetail() {
        RequestUtils.getResumeDetail(ctx, id, new BaseCallBack<String>() {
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
     * Builds a year-month-day string from the picker, for example 1990, 5 and 3 become "1990-5-3",
     * which is parsed to a Date and formatted back for display. Only the text view is set; submit
     * and saveInfo read the birthday from tv_birth when they run.
     */
    public void showTime() {
        // 通过BirthDatePop类，实现生日选择
        BirthDatePop birthDatePop = new BirthDatePop(ctx, new BirthDatePop.OnClickListener() {
            @Override
            public void confirm(int year, int month, int day) {
                String time = DateUtils.parseYMD(DateUtils.YmdToDate(year + "-" + month + "-" + day));
                tv_birth.setText(time);
            }
        });

        //解决键盘封面问题
        birthDatePop.setAdjustInputMethod(true);
        // The popup opens from the bottom of the screen.
        birthDatePop.setPopupGravity(Gravity.BOTTOM);
        birthDatePop.showPopupWindow();
    }


    /**
     * Copies the loaded resume into the views and into the state fields that submit and saveInfo
     * send, so that an unchanged form saves the server values.
     */
    private void initUI(ResumeDetailBean bean) {
        if (bean.getPersonal() != null && bean.getPersonal().size() > 0) {
            edtEmail.setText(bean.getPersonal().get(0).getEmail());
        }
        // info_status becomes a string; "0" shows the closed icon and any other value the open
        // icon.
        isPublic = bean.getInfo().getInfo_status() + "";
        if (isPublic.equals("0")) {
            tvIfPublic.setBackgroundResource(R.mipmap.img_blue_close);
        } else {
            tvIfPublic.setBackgroundResource(R.mipmap.img_blue_open);
        }
        if (bean.getInfo() != null) {
            info = bean.getInfo();

            ImageUtils.getPic(info.getUser_photo(), riv_header, ctx, R.mipmap.default_head);//头像
            headImgUrl = info.getUser_photo();
            edtName.setText(info.getReal_name());//姓名
            edtMobile.setText(info.getMobile());//电话
            // eduId is what the save paths send; tv_edu shows only the matching display text.
            eduId = info.getEducation();
            tv_edu.setText(info.getEducation_value());//学历
            tv_birth.setText(info.getBirth());
            birth = info.getBirth();
            edt_wechat.setText(info.getWechat());
            wechat = info.getWechat();
            description = info.getDescription();
            tv_personal_advantage.setText(info.getDescription());//个人描述
            experience = info.getExperience();
            tv_experience.setText(info.getExperience_value());//经验
            // Sex is replaced only when the server has one; "1" shows the first label and any
            // other value the second.
            if (!TextUtils.isEmpty(info.getSex())) {
                sex = info.getSex();
                if (info.getSex().equals("1")) {
                    tv_sex.setText("男");
                } else {
                    tv_sex.setText("女");
                }
            }
            if (!TextUtils.isEmpty(info.getBirth())) {
                tvTime.setText(info.getWork_time());//工作时间
            }
        }
        // The first expectation entry is serialized and parsed back into expectObject so it can be
        // handed to HopeJobActivity and submitted unchanged.
        if (bean.getExcpect() != null && bean.getExcpect().size() > 0) {//意向
            ResumeDetailBean.ExcpectBean excpectBean = bean.getExcpect().get(0);//意向数据
            expectObject = JSONObject.parseObject(JSONUtils.toJsonString(excpectBean));
            Log.d("----resume----", expectObject.toJSONString());

            String city_classid_value = excpectBean.getCity_classid_value();//期望城市名称
            String job_classid_value = excpectBean.getJob_classid_value();//期望职位名称
            // Both salaries are divided by 1000 with integer division: "8000" and "15000" give
            // "8-15K". If either quotient is 0, for example "500" becomes 0, the label uses the
            // negotiable suffix instead of a range. A non-numeric salary makes Integer.valueOf
            // throw.
            if (!TextUtils.isEmpty(excpectBean.getMinsalary()) && !TextUtils.isEmpty(excpectBean.getMaxsalary())) {
                int min = Integer.valueOf(excpectBean.getMinsalary()) / 1000;
                int max = Integer.valueOf(excpectBean.getMaxsalary()) / 1000;
                if (min == 0 || max == 0) {
                    tv_job.setText(TextUtils.isEmpty(excpectBean.getJob_classid_value()) ? ""
                            : excpectBean.getJob_classid_value() + " 面议");
                } else {
                    tv_job.setText(TextUtils.isEmpty(excpectBean.getJob_classid_value()) ? ""
                            : excpectBean.getJob_classid_value() + " " + min + "-" + max + "K");
                }
            } else {
                tv_job.setText(TextUtils.isEmpty(excpectBean.getJob_classid_value()) ? ""
                        : excpectBean.getJob_classid_value());
            }

            // The second line shows the city followed by the job class name, or stays empty when
            // the city is missing.
            tv_industry.setText(TextUtils.isEmpty(city_classid_value) ? "" : city_classid_value + " " + (TextUtils.isEmpty(job_classid_value) ? "" : job_classid_value));
        }


        // Work entries are kept twice, as JSON in workJsonArray for the request and as WorkBean
        // objects for the list; both come from the same JSON, so their indexes match, which
        // onActivityResult and deleteExperience rely on.
        if (Util.noEmpty(bean.getWork())) {
            String json = JSONUtils.toJsonString(bean.getWork());
            workJsonArray.clear();
            workJsonArray.addAll(JSONArray.parseArray(json));
            workBeans = JSONUtils.jsonString2Beans(json, WorkBean.class);
            jobAdapter.refreshList(workBeans);
        }
        // Education entries follow the same pattern with eduJsonArray and eduBeans.
        if (Util.noEmpty(bean.getEdu())) {
            String json = JSONUtils.toJsonString(bean.getEdu());
            eduJsonArray.clear();
            eduJsonArray.addAll(JSONArray.parseArray(json));
            eduBeans = JSONUtils.jsonString2Beans(json, EduBean.class);
            eduAdapter.refreshList(eduBeans);
        }
        //处理图片
        List<ResumeDetailBean.InfoBean.cert_imgs_value> imgList = bean.getInfo().getCert_imgs_value();
        // With no certificate images the three image lists keep their contents; otherwise they are
        // rebuilt together so index i names the same image in each.
        if (Util.isEmpty(imgList)) {
            return;
        }
        chosePic.clear();
        mPicIds.clear();
        mSelectList.clear();
        for (ResumeDetailBean.InfoBean.cert_imgs_value cert : imgList) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(cert.getPath());
            chosePic.add(cert.getPath());
            mSelectList.add(localMedia);
            mPicIds.add(cert.getId());
        }
        imageAdapter.setList(mSelectList);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Both lists get their layout manager, divider and click listener here before any data
     * arrives.
     */
    @Override
    protected void initAdapter() {
        initJobAdapter();
        initEduAdapter();

    }

    /**
     * Vertical list with a 0.5 divider; tapping a row opens the edit screen for that entry.
     */
    private void initEduAdapter() {
        rv_edu.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rv_edu, R.color.gray_line, 0.5f);
        eduAdapter = new EduAdapter(ctx);
        rv_edu.setAdapter(eduAdapter);
        eduAdapter.setOnItemClickListener(new EduBeanOnItemClickListener());
    }

    /**
     * A row click records eduPos and sets expPos to -1, so a later delete event removes only from
     * the education list.
     */
    private class EduBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<EduBean> {
        @Override
        public void onItemClick(View view, int position, EduBean bean) {
            eduPos = position;
            expPos = -1;
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            bundle.putString("resume_id", id);
            bundle.putSerializable("bean", bean);
            // The position travels as a String, stored through putSerializable here and putString
            // in the work listener.
            bundle.putSerializable("pos", position + "");

            MyApplication.openActivityForResult(ctx, EduExperienceActivity.class, bundle, EDU_EXP);
        }

        @Override
        public void onItemLongClick(View view, int position, EduBean bean) {

        }
    }

    private void initJobAdapter() {
        rv_job.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rv_job, R.color.gray_line, 0.5f);
        jobAdapter = new JobAdapter(ctx);
        rv_job.setAdapter(jobAdapter);
        jobAdapter.setOnItemClickListener(new WorkBeanOnItemClickListener());
    }

    /**
     * Mirror of the education listener for work rows: expPos is set and eduPos cleared to -1.
     */
    private class WorkBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<WorkBean> {
        @Override
        public void onItemClick(View view, int position, WorkBean bean) {
            expPos = position;
            eduPos = -1;
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            bundle.putString("resume_id", id);
            bundle.putSerializable("bean", bean);
            bundle.putString("pos", position + "");
            MyApplication.openActivityForResult(ctx, JobExperienceActivity.class, bundle, WORK_JOB);
        }

        @Override
        public void onItemLongClick(View view, int position, WorkBean bean) {

        }
    }

    /**
     * Joins mPicIds with commas and no trailing comma: ids "12", "15" and "20" give "12,15,20",
     * and an empty list gives an empty string.
     */
    private String getPublicImgId() {
        StringBuilder publicImgId = new StringBuilder();
        for (int i = 0; i < mPicIds.size(); i++) {
            if (i == mPicIds.size() - 1) {
                publicImgId.append(mPicIds.get(i));
            } else {
                publicImgId.append(mPicIds.get(i) + ",");
            }
        }
        return publicImgId.toString();
    }

    /**
     * The add tile asks for storage and camera permissions and opens the picker only when all are
     * granted; tapping a picture opens the enlarged preview.
     */
    private void imgAdapter() {

        // 图片选择
        imageAdapter = new GridImagePersonAdapter(this, 2, new GridImagePersonAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                String[] permissions = {
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                };
                XXPermissions.with(EditAndAddResumeInfoActivity.this)
                        .permission(permissions)
                        .request((granted, allGranted) -> {
                            if (allGranted) {
                                // At most six images in total: with two already in the grid, the
                                // picker allows four more.
                                PhotoSelectUtils.selectPhoto(EditAndAddResumeInfoActivity.this, mSelectList, 6 - mSelectList.size());
                            } else {
                                toast("拒绝该权限则功能不可用");
                            }
                        });
            }

            @Override
            public void onPicClick(int position) {
                //预览图片
                ArrayList<String> strings = new ArrayList<>();
                // The preview list is built from chosePic, the server paths of uploaded images,
                // and starts at the tapped position.
                for (String path : chosePic) {
                    strings.add(path);
                }
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.EXTRA_ENLARGE_INDEX, position);
                bundle.putStringArrayList(Constants.EXTRA_ENLARGE_PHOTO, strings);
                MyApplication.openActivity(ctx, EnlargePhotoActivity.class, bundle);
            }
        });
        // Computed while mSelectList is still empty, because imgAdapter runs in initData before
        // any detail loads, so the limit set here is 6.
        imageAdapter.setSelectMax(6 - mSelectList.size());

        // The lists are bounds-checked separately because mPicIds and chosePic can be shorter than
        // mSelectList: picked images join mSelectList at once, but their ids and paths are added
        // only after each upload succeeds.
        imageAdapter.setOnIvDelClick((v, position) -> {
            // mSelectList is checked on its own because new picks sit there before they have an id
            // and a path.
            if (position < mSelectList.size()) {
                mSelectList.remove(position);
            }
            if (position < mPicIds.size()) {
                mPicIds.remove(position);
                chosePic.remove(position);
            }
            imageAdapter.notifyDataSetChanged();
        });
        rvImg.setAdapter(imageAdapter);
    }

    //保存（编辑）
    private void saveInfo() {
        String name = edtName.getText().toString().trim();
        String mobile = edtMobile.getText().toString().trim();
        wechat = edt_wechat.getText().toString();
        String birthday = tv_birth.getText().toString();
        if (TextUtils.isEmpty("" + headImgUrl)) {
            toast("请上传头像");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            toast("请选择性别");
            return;
        }
        // saveInfo uses the birthday in the title, while submit uses today's date there.
        String title = name + "_" + birthday;

        RequestUtils.updateResumeMsg(ctx, id, headImgUrl, name, mobile, eduId, description, experience, sex,
                birthday, title, isPublic, getPublicImgId(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        finish();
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

    //提交（新建）
    private void submit() {
        String name = edtName.getText().toString().trim();
        String idcard = edtIdentify.getText().toString().trim();
        String mobile = edtMobile.getText().toString().trim();
        String email = edtEmail.getText().toString().trim();
        wechat = edt_wechat.getText().toString();
        birth = tv_birth.getText().toString();
        if (TextUtils.isEmpty(headImgUrl)) {
            toast("请上传头像");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            toast(getString(R.string.ple_input_name));
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            toast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(birth)) {
            toast("请选择生日");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            toast("请输入手机号");
            return;
        }
        // The phone number must also pass InputCheckUtil's format check, not just be non-empty.
        if (!InputCheckUtil.checkPhoneNum(mobile)) {
            toast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(eduId)) {
            toast("请选择学历");
            return;
        }

        // Experience is checked through its label, not through the experience field.
        if (TextUtils.isEmpty(tv_experience.getText().toString())) {
            toast("请选择工作经验");
            return;
        }

        if (tv_personal_advantage.getText().toString().isEmpty()) {
            toast("请填写个人优势");
            return;
        }

        if (expectObject.isEmpty()) {
            toast("请填写您想要做");
            return;
        }

        // Appending "1" and searching for "null1" catches a label that ends in "null", such as "X
        // null" when the industry in the returned JSON was null, which becomes "X null1" and is
        // rejected; an empty label becomes "1" and passes.
        if ((tv_industry.getText().toString() + "1").contains("null1")) {
            toast("请填写您想要做");
            return;
        }


        //发布日期
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());

        //个人基本信息
        JSONObject info = new JSONObject();
        JSONObject personal = new JSONObject();
        try {
            personal.put("sex", sex);//性别
            personal.put("real_name", name);
            personal.put("education", eduId);//学历
            personal.put("mobile", mobile);
            personal.put("email", email);
            personal.put("user_photo", headImgUrl);
            personal.put("birth", birth);
            personal.put("wechat", wechat);
            personal.put("experience", experience);//经验
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            info.put("user_photo", headImgUrl);
            info.put("real_name", name);
            info.put("sex", sex);
            info.put("birth", birth);
            info.put("mobile", mobile);
            info.put("email", email);
            info.put("wechat", wechat);
            info.put("display", display);//是否离职
            info.put("education", eduId);//学历id
            info.put("description", description);
            info.put("info_status", isPublic);
            info.put("title", name + "_" + formatter.format(curDate));
            info.put("cert_imgs", getPublicImgId());//证书图片
            info.put("experience", experience);//经验年限
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both branches send info, excpect, work, edu and title; the onboarding flow, when from is
        // set, also sends personal.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_RESUME);
        if (!Utils.isEmpty(from)) {
            builder.addParam("info", info)
                    .addParam("excpect", expectObject)
                    .addParam("work", workJsonArray)
                    .addParam("edu", eduJsonArray)
                    .addParam("personal", personal)
                    .addParam("title", name + "_" + formatter.format(curDate));
        } else {
            builder.addParam("info", info)
                    .addParam("excpect", expectObject)
                    .addParam("work", workJsonArray)
                    .addParam("edu", eduJsonArray)
                    .addParam("title", name + "_" + formatter.format(curDate));
        }
        // The request is posted in the builder's JSON mode, and StringResumeBaseCallBack decides
        // where the user goes next.
        builder.post()
                .json()
                .build()
                .enqueue(ctx, new StringResumeBaseCallBack());
    }

    /**
     * Position in images of the upload in progress; reset to 0 for each multi pick.
     */
    private int index = 0;

    /**
     * Stores the config options on the application object, where showEduPop and showExpPop read
     * them.
     */
    private void filterAllData() {
        RequestUtils.getConfig(ctx, new ConfigBaseCallBack());
    }

    private String eduId;//学历

    private EduPop eduPop;

    /**
     * Does nothing until config has loaded; the popup is built once with the config present at
     * that moment and reused afterwards.
     */
    private void showEduPop() {
        MyApplication context = (MyApplication) MyApplication.getContext();
        if (context.getConfigBean() == null) {
            return;
        }
        if (eduPop == null) {

            // EduPop also receives tv_edu, and MyEduOnClickListener stores the chosen id and name.
            eduPop = new EduPop(ctx, context.getConfigBean(), tv_edu, new MyEduOnClickListener());
            eduPop.setPopupGravity(Gravity.BOTTOM);
            eduPop.setAdjustInputMethod(true);
        }
        eduPop.showPopupWindow();
    }

    private ExpPop expPop;

    /**
     * Same lazy pattern as showEduPop; a choice stores the option id in experience and shows its
     * name.
     */
    private void showExpPop() {
        MyApplication context = (MyApplication) MyApplication.getContext();
        if (context.getConfigBean() == null) {
            return;
        }
        if (expPop == null) {
            expPop = new ExpPop(ctx, context.getConfigBean(), new ExpPop.OnClickListener() {
                @Override
                public void confirm(ConfigSelectBean.QSExperienceBean.ListBeanXXXX experienBean) {

                    experience = experienBean.getC_id();
                    tv_experience.setText(experienBean.getC_name());
                }
            });
            expPop.setPopupGravity(Gravity.BOTTOM);
            expPop.setAdjustInputMethod(true);
        }
        expPop.showPopupWindow();
    }

    private SexPop sexPop;

    /**
     * The two options are fixed; the current sex value is handed to the popup before each show.
     */
    private void showSexPop() {
        if (sexPop == null) {
            ArrayList<String> strings = new ArrayList<>();
            strings.add("男");
            strings.add("女");
            sexPop = new SexPop(ctx, strings, new MyOnClickListener());
            sexPop.setPopupGravity(Gravity.BOTTOM);
            sexPop.setAdjustInputMethod(true);
        }
        sexPop.setSex(sex);
        sexPop.showPopupWindow();
    }


    /**
     * Routes every result by request code. For the four child screens a null result re-fetches the
     * detail when there is an id, which replaces the form state with the server copy; the image
     * codes upload the picked files.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, requestCode + "----" + resultCode);
        if (requestCode == PERSONAL_AD) {//个人优势
            if (data != null) {
                String des = data.getStringExtra("personal_advantage");
                Log.e("这里", "1111");
                description = des;
                tv_personal_advantage.setText(des);
            } else {
                if (!Utils.isEmpty("" + id)) {
                    getDetail();
                }
                Log.e("这里", "0000");
            }

        } else if (requestCode == HOPE_JOB) {//期望工作
            // The returned JSON replaces expectObject before any label is built, so if a later
            // step throws, the new object stays but the labels keep their old text.
            if (data != null) {
                String result = data.getStringExtra("expect_json");
                try {
                    expectObject = JSONObject.parseObject(result);
                    Log.e("ywh", "onActivityResult--" + JSONUtils.getNoteJson(result, "type"));
                    String name = JSONUtils.getNoteJson(result, "name");
                    String industry = JSONUtils.getNoteJson(result, "industry");
                    String minsalary = JSONUtils.getNoteJson(result, "minsalary");
                    String maxsalary = JSONUtils.getNoteJson(result, "maxsalary");
                    // Same rule as initUI: "20000" becomes 20, and a 0 on either side switches to
                    // the negotiable label.
                    int min = (Integer.valueOf(minsalary) / 1000);
                    int max = (Integer.valueOf(maxsalary) / 1000);
                    String city_name = expectObject.getString("city_name");
                    if (min == 0 || max == 0) {
                        tv_job.setText(name + " 面议");
                    } else {
                        tv_job.setText(name + " " + min + "-" + max + "K");
                    }
                    tv_industry.setText(city_name + " " + industry);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (!Utils.isEmpty("" + id)) {
                    getDetail();
                }
            }
        } else if (requestCode == WORK_JOB) {
            // A localId in the result replaces the entry at that index, for example "2" replaces
            // the third entry, while an empty one appends. The bean list is then rebuilt from the
            // array so both stay in step.
            if (data != null) {
                String result = data.getStringExtra("work_json");
                String pos = JSONUtils.getNoteJson(result, "localId");
                try {
                    if (TextUtils.isEmpty(pos)) {
                        workJsonArray.add(JSONObject.parseObject(result));
                    } else {
                        workJsonArray.set(Integer.valueOf(pos), JSONObject.parseObject(result));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                workBeans = JSONUtils.jsonString2Beans(workJsonArray.toString(), WorkBean.class);
                jobAdapter.refreshList(workBeans);
            } else {
                if (!Utils.isEmpty("" + id)) {
                    getDetail();
                }
            }

        } else if (requestCode == EDU_EXP) {
            // Education results follow the same replace-or-append rule with localId on
            // eduJsonArray.
            if (data != null) {

                String result = data.getStringExtra("edu_json");
                String pos = JSONUtils.getNoteJson(result, "localId");
                try {
                    if (TextUtils.isEmpty(pos)) {
                        eduJsonArray.add(JSONObject.parseObject(result));
                    } else {
                        eduJsonArray.set(Integer.valueOf(pos), JSONObject.parseObject(result));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                eduBeans = JSONUtils.jsonString2Beans(eduJsonArray.toString(), EduBean.class);
                eduAdapter.refreshList(eduBeans);
            } else {
                if (!Utils.isEmpty("" + id)) {
                    getDetail();
                }
            }

        } else {
            // CHOOSE_REQUEST is the multi-image picker result. New picks are appended to
            // mSelectList, and only entries whose path has no "http" are uploaded. The compressed
            // path is checked when the image was compressed.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (data == null) {
                    return;
                }
                // The loading dialog is shown before the first upload and closed by
                // StringUploadBaseCallBack after the last success or on any failure.
                StyledDialogUtils.getInstance().loading(this);
                index = 0;
                //多图选择
                mSelectList.addAll(PictureSelector.obtainMultipleResult(data));
                images = new ArrayList<>();
                // Starts at mPicIds.size() because earlier entries already have ids: with two
                // uploaded images and three new picks, indexes 2 to 4 are checked.
                for (int i = mPicIds.size(); i < mSelectList.size(); i++) {
                    // 只上传本地图片
                    if (mSelectList.get(i).isCompressed()) {
                        if (!mSelectList.get(i).getCompressPath().contains("http")) {
                            images.add(PhotoUtils.getSinglePhotoUri(EditAndAddResumeInfoActivity.this, mSelectList.get(i)));
                        }
                    } else {
                        if (!mSelectList.get(i).getPath().contains("http")) {
                            images.add(PhotoUtils.getSinglePhotoUri(EditAndAddResumeInfoActivity.this, mSelectList.get(i)));

                        }
                    }
                }
                // Only the first upload starts here; each success in StringUploadBaseCallBack
                // starts the next one.
                RequestUtils.uploadImg(ctx, images.get(index), new StringUploadBaseCallBack(PictureConfig.CHOOSE_REQUEST));
            } else {
                if (data == null) {
                    return;
                }
                // Single picks use the first item only and route it by request code.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // A single pick uploads the compressed path.
                String path = selectList.get(0).getCompressPath();
                String originalPath = selectList.get(0).getPath();
                //单图选择
                Log.d(TAG, originalPath + ":" + path);

                if (requestCode == HEAD_IMG) {//头像上传
                    RequestUtils.uploadImg(ctx, path, new StringBaseCallBack(HEAD_IMG));

                } else if (requestCode == IDCARD_IMG) {//身份证
                    RequestUtils.uploadImg(ctx, path, new StringBaseCallBack(IDCARD_IMG));
                }
            }
        }


    }

    /**
     * Upload sources for the current multi pick, rebuilt each time; index walks through it.
     */
    ArrayList<String> images;

    /**
     * Uploads the picked images one at a time. Each success moves index forward and starts the
     * next upload, so ids and paths arrive in images order. The loading dialog closes after the
     * last image succeeds, or when an upload fails; the images left without an id are uploaded
     * again with the next pick.
     */
    private class StringUploadBaseCallBack extends BaseCallBack<String> {
        private int requestCode;

        public StringUploadBaseCallBack(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onSuccess(String data, String msg) {
            // An empty response ends the chain the same way an error does.
            List<UploadImgBean> uploadImgBeans = JSONUtils.jsonString2Beans(data, UploadImgBean.class);
            if (Util.isEmpty(uploadImgBeans)) {
                stopUploads();
                return;
            }
            UploadImgBean imageBean = uploadImgBeans.get(0);
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                index++;
                if (index < images.size()) {
                    RequestUtils.uploadImgs(ctx, images.get(index), new StringUploadBaseCallBack(PictureConfig.CHOOSE_REQUEST));
                } else {
                    StyledDialogUtils.getInstance().dismissLoading();
                    imageAdapter.setList(mSelectList);
                    imageAdapter.notifyDataSetChanged();
                }
                mPicIds.add(imageBean.getId());
                chosePic.add(imageBean.getPath());
            }
        }


        @Override
        public void onError(int code, String msg) {
            toast(msg);
            stopUploads();
        }

        @Override
        public void onFailure(Call call, IOException e) {
            stopUploads();
        }

        /**
         * Only the multi-image chain owns the loading dialog; the grid is redrawn with every pick,
         * including those still without an id.
         */
        private void stopUploads() {
            if (requestCode != PictureConfig.CHOOSE_REQUEST) return;
            StyledDialogUtils.getInstance().dismissLoading();
            imageAdapter.setList(mSelectList);
            imageAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Handles a single-image upload: HEAD_IMG shows the image in the header view and stores
     * headImgUrl, IDCARD_IMG shows it in the ID card view and stores idCardUrl; an empty response
     * changes nothing.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {

        private int requestCode;


        public StringBaseCallBack(int requestCode) {
            this.requestCode = requestCode;

        }

        @Override
        public void onSuccess(String data, String msg) {
            List<UploadImgBean> uploadImgBeans = JSONUtils.jsonString2Beans(data, UploadImgBean.class);
            if (Util.isEmpty(uploadImgBeans)) {
                return;
            }
            UploadImgBean imageBean = uploadImgBeans.get(0);
            if (requestCode == HEAD_IMG) {
                ImageUtils.getPic(imageBean.getPath(), riv_header, ctx, 0);
                headImgUrl = imageBean.getPath();
            } else if (requestCode == IDCARD_IMG) {
                ImageUtils.getPic(imageBean.getPath(), iv_idcard, ctx, 0);
                idCardUrl = imageBean.getPath();
            }

        }

        @Override
        public void onError(int code, String msg) {
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }

    /**
     * After the resume is created, the onboarding flow clears the activity stack and opens a home
     * screen by user type, "1" giving HunterHomeActivity and any other value CompanyMainActivity;
     * otherwise it just finishes back to the previous screen.
     */
    private class StringResumeBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String data, String msg) {
            if (!Utils.isEmpty(from)) {
                ActivityUtils.finishAllActivities();
                if (AccountManger.getInstance().getUserType().equals("1")) {
                    MyApplication.openActivity(EditAndAddResumeInfoActivity.this, HunterHomeActivity.class);
                } else {
                    MyApplication.openActivity(EditAndAddResumeInfoActivity.this, CompanyMainActivity.class);
                }
            } else {
                finish();
            }

        }

        @Override
        public void onError(int code, String msg) {
            ToastUtils.show(EditAndAddResumeInfoActivity.this, msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }

    /**
     * Stores the chosen number as a string; 1 and 2 get their own labels and any other value shows
     * a third label.
     */
    private class MyOnClickListener implements SexPop.OnClickListener {
        @Override
        public void confirm(int sex) {
            EditAndAddResumeInfoActivity.this.sex = sex + "";
            if (sex == 1) {
                tv_sex.setText("男");
            } else if (sex == 2) {
                tv_sex.setText("女");
            } else {
                tv_sex.setText("不限");
            }
        }
    }

    /**
     * The option id goes into eduId for the request and the name into the label.
     */
    private class MyEduOnClickListener implements EduPop.OnClickListener {
        @Override
        public void confirm(ConfigSelectBean.QSEducationBean.ListBeanXXX eduBean) {
            tv_edu.setText(eduBean.getC_name());
            eduId = eduBean.getC_id();
        }
    }

    /**
     * Puts the parsed config on the application object; errors and failures are silent, so the
     * education and experience popups stay disabled.
     */
    private class ConfigBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String data, String msg) {
            ConfigSelectBean configBean = JSONUtils.jsonString2Bean(data, ConfigSelectBean.class);
            ((MyApplication) MyApplication.getContext()).setConfigBean(configBean);
        }

        @Override
        public void onError(int code, String msg) {

        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteExperience(GeneralMessageEvent event) {
        // Event 1039 removes the entry of the row clicked last: the work entry at expPos or the
        // education entry at eduPos, from both the JSON array and the bean list.
        if (event.getCode() == 1039 && expPos >= 0) {
            workJsonArray.remove(expPos);
            workBeans.remove(expPos);
            jobAdapter.refreshList(workBeans);
        }
        if (event.getCode() == 1039 && eduPos >= 0) {
            eduJsonArray.remove(eduPos);
            eduBeans.remove(eduPos);
            eduAdapter.refreshList(eduBeans);
        }

    }

    /**
     * Set by the row click listeners before their edit screens open; the other list's position is
     * then -1.
     */
    private int expPos = -1;
    private int eduPos = -1;

    private String ifSubmit = "0";

}
