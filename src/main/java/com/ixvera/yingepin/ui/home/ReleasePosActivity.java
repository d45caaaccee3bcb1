/*
 * Drives a form for posting a job as either full-time or part-time, switching between two layout
 * sections that share the place, deadline and submit controls. Choice popups and child screens
 * write their picks into id fields and labels, and the map result goes through an address-code
 * request that fills the province, city and district ids. On submit, the type label picks release
 * or releaseHalf; each checks its fields in a fixed order, stops at the first gap with a toast,
 * and posts a JSON request. Both posts share one callback that, on success, shows a confirm-only
 * dialog leading to ComReleasePosActivity. The part-time lists come from a request started in
 * initData and the full-time choices from the app's cached config, so their popups do nothing
 * until that data exists.
 */
package com.ixvera.yingepin.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.MyTagAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.bean.AreaBean;
import com.ixvera.yingepin.bean.ConfigSelectBean;
import com.ixvera.yingepin.bean.HalfClassesBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.pop.AgePop;
import com.ixvera.yingepin.pop.AreaPop;
import com.ixvera.yingepin.pop.EduPop;
import com.ixvera.yingepin.pop.ExpPop;
import com.ixvera.yingepin.pop.HalfPosPop;
import com.ixvera.yingepin.pop.HalfPosWeekPop;
import com.ixvera.yingepin.pop.HalfUnitPop;
import com.ixvera.yingepin.pop.JobTypePop;
import com.ixvera.yingepin.pop.ReleaseTypePop;
import com.ixvera.yingepin.pop.SexPop;
import com.ixvera.yingepin.pop.ValidityPop;
import com.ixvera.yingepin.ui.login.ChooseIndustryActivity;
import com.ixvera.yingepin.ui.login.ChoosePositionActivity;
import com.ixvera.yingepin.ui.mine.activity.ComReleasePosActivity;
import com.ixvera.yingepin.ui.mine.activity.MapLocationActivity;
import com.ixvera.yingepin.utils.RangeBarView;
import com.ixvera.yingepin.utils.SolveEditTextScrollClash;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 发布职位（全职，兼职）
 */
public class ReleasePosActivity extends BaseActivity {
    @BindView(R.id.edt_pos_name)
    EditText edt_pos_name;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_half)
    LinearLayout ll_half;
    @BindView(R.id.tv_pos)
    TextView tv_pos;
    @BindView(R.id.tv_industry_first)
    TextView tv_industry_first;
    @BindView(R.id.tv_industry_second)
    TextView tv_industry_second;
    @BindView(R.id.tv_place)
    TextView tv_place;
    @BindView(R.id.tv_half_place)
    TextView tv_half_place;
    @BindView(R.id.tv_choose_deadline)
    TextView tv_choose_deadline;
    @BindView(R.id.tv_choose_week)
    TextView tv_choose_week;
    @BindView(R.id.tv_place_map)
    TextView tv_place_map;
    @BindView(R.id.edt_input_detailsAdd)
    EditText edt_input_detailsAdd;
    @BindView(R.id.edt_input_half_detailsAdd)
    EditText edt_input_half_detailsAdd;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.ll_pos_age)
    LinearLayout ll_pos_age;
    @BindView(R.id.ll_all_edu)
    LinearLayout ll_all_edu;
    @BindView(R.id.tv_edu)
    TextView tv_edu;
    @BindView(R.id.tv_exp)
    TextView tv_exp;
    @BindView(R.id.rv_fuli_tag)
    RecyclerView rv_fuli_tag;
    @BindView(R.id.edt_duty)
    EditText edt_duty;
    @BindView(R.id.edt_pos_rule)
    EditText edt_pos_rule;
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.view_range_bar)
    RangeBarView view_range_bar;
    @BindView(R.id.tv_salary)
    TextView tv_salary;
    @BindView(R.id.tv_release)
    Button tv_release;
    /**
     * Part-time job name, read by releaseHalf, while release reads edt_pos_name instead.
     */
    @BindView(R.id.edt_half_type)
    EditText edt_half_type;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    /**
     * Part-time wage, sent trimmed as typed; the full-time wage comes from the range bar instead.
     */
    @BindView(R.id.edt_salary)
    EditText edt_salary;
    /**
     * Filled by the cycle choice in showPosWeek; releaseHalf only requires it to be non-empty.
     */
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.edt_num)
    EditText edt_num;



    /**
     * Popups are built on first use and then reused, so each keeps its previous selection between
     * openings; validityPop is rebuilt on every call.
     */
    private SexPop sexPop;
    private AreaPop areaPop;
    private AreaPop areaPop1;
    private AgePop agePop;
    private EduPop eduPop;
    private ExpPop expPop;
    /**
     * Selection config cached in MyApplication; when null the age, education and experience popups
     * do nothing and getWelfareTag returns an empty string.
     */
    private ConfigSelectBean configBean;
    private MyTagAdapter myTagAdapter;
    /**
     * Read only by showCity1 to preselect the area popup; the map result handler works with local
     * variables of the same names.
     */
    private String province, city, district;
    private int cityType;//2=>地图选择
    /**
     * Sent as provid, cityid and district by both posts; set by the area popup or by getCode's
     * reply, and emptied when that request reports an error.
     */
    private String provinceId = "", cityId = "", districtId = "";
    private String jobType;
    private JobTypePop jobTypePop;//职位类型
    private ReleaseTypePop releaseTypePop;//发布职位-->全职或兼职
    private ValidityPop validityPop;//选择有效期
    private HalfPosPop halfPosPop;//兼职->岗位类别
    private HalfUnitPop halfUnitPop;//兼职->请选择薪资单位
    private HalfPosWeekPop halfPosWeekPop;//兼职->请选择周期
    /**
     * Holds the numeric code as text; it stays empty until a choice is made, and releaseHalf
     * rejects it while empty.
     */
    private String sex = "";//兼职->性别 1=>男；2=>女；3=>不限
    private String industryFirstId = "";
    private String industrySecondId = "";
    private String ageId = "";
    private String eduId = "";
    private String expId = "";
    private List<AreaBean> areaList;
    private String job_post = "";//所属职位类型Id
    private String trade = "";//期望从事的行业 序id
    private String minSalary = "6000";//最小薪水值
    private String maxSalary = "8000";//最大薪水值
    private HalfClassesBean halfClassesBean;//兼职分类集合
    private String halfPosId = "";//兼职->职位分类id
    private String weekId = "";//兼职->请选择周期的id
    private String wageType = "";//兼职->薪水类型Id

    private String jobid = "";//所属行业id
    private String jobcid = "";//所属职位Id
    private String postid = "";//所属职位id
    /**
     * Decimal strings from the map result, sent as lat and lng; a missing extra gives "0.0"
     * because getDoubleExtra falls back to 0.
     */
    private String lat="";
    private String lon="";

    /**
     * 跳转常量-选择行业
     */
    private static final int CHOOSE_INDUSTRY = 0x03;
    /**
     * 跳转常量-选择地图
     */
    private static final int MAP_CHOOSE_POS = 0x04;
    /**
     * 跳转常量-选择职位类型
     */
    private static final int CHOOSE_POS = 0x06;
    /**
     * Tag items from the config shown in the welfare grid; the grid's click handler counts and
     * toggles the check flags on these items.
     */
    private List<ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX> tagList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pos_release;
    }


    @Override
    protected void initData() {
        edt_duty.setOnTouchListener(new SolveEditTextScrollClash(edt_duty));
        edt_content.setOnTouchListener(new SolveEditTextScrollClash(edt_duty));
        // Starts the async part-time class request first, so showHalfPos and showPosWeek can work
        // once it succeeds; before that they return without showing anything.
        getHalfClasses();
        //获得界面传过来的值
        jobType = getIntent().getStringExtra("jobType");
        // The form opens with the full-time section shown; showTypePop switches sections later.
        ll_all.setVisibility(View.VISIBLE);
        ll_half.setVisibility(View.GONE);
        //初始化自定义标题
        initTitle("发布岗位");
        isAll = true;
        // areaList is parsed from the JSON that Util.getJson supplies and backs the area popup; an
        // empty list makes showCity1 return.
        areaList = JSONUtils.jsonString2Beans(Util.getJson(ctx), AreaBean.class);
        MyApplication application = (MyApplication) MyApplication.getContext();
        configBean = application.getConfigBean();
        // Without config or its job-nature group, initData stops here, so the salary bar, the
        // welfare tag grid and all the touch listeners below are never set up.
        if (configBean == null)
            return;
        if (configBean.getQS_jobs_nature() == null)
            return;

        initSalaryArea();
        configBean = application.getConfigBean();
        if (configBean == null)
            return;

        // The welfare grid is built only when the config has a non-empty tag list; every tag
        // starts unchecked and the grid shows three per row.
        if (configBean.getQS_jobtag() != null && Util.noEmpty(configBean.getQS_jobtag().getList())) {
            tagList.addAll(configBean.getQS_jobtag().getList());
            rv_fuli_tag.setLayoutManager(new GridLayoutManager(ctx, 3));
            Util.addGrid(ctx, rv_fuli_tag, R.color.transparent, 10, 10);
            myTagAdapter = new MyTagAdapter(ctx);
            rv_fuli_tag.setAdapter(myTagAdapter);
            for (ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX jobTag :
                    tagList) {
                jobTag.setCheck(false);
            }
            myTagAdapter.refreshList(tagList);
            myTagAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX>() {
                @Override
                public void onItemClick(View v, int position, ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX item) {
                    // Unchecking always succeeds; checking counts the tags already checked and
                    // allows it only while that count is below 5. With 5 checked, tapping a sixth
                    // shows a toast and leaves it unchecked.
                    if (item.isCheck()) {
                        tagList.get(position).setCheck(false);
                    } else {
                        int selectSize = 0;
                        for (ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX jobTag :
                                tagList) {
                            if (jobTag.isCheck())
                                selectSize++;
                        }
                        if (selectSize < 5) {
                            tagList.get(position).setCheck(true);
                        } else {
                            toast("福利标签最多选择5个");
                        }
                    }
                    // The whole list is handed back to the adapter after each tap so the changed
                    // check state is drawn.
                    myTagAdapter.refreshList(tagList);
                }

                @Override
                public void onItemLongClick(View v, int position, ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX item) {

                }
            });
        }
        // A view keeps only its last OnTouchListener, so for edt_duty, edt_pos_rule and
        // edt_content the lambdas set at the end of this method are the listeners that stay in
        // effect.
        edt_pos_rule.setOnTouchListener(new MyOnTouchListener());
        edt_duty.setOnTouchListener(new MyOnTouchListener());
        edt_content.setOnTouchListener(new MyOnTouchListener());
        canVerticalScroll(edt_duty);
        canVerticalScroll(edt_content);


        // Keeps the parent from taking vertical drags only while the text has more lines than
        // maxLines, and hands interception back on ACTION_UP; returning false lets the EditText
        // still handle the touch itself.
        edt_duty.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.edt_duty) {//让父控件不拦截手势
                if (canVerticalScroll(edt_duty)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        //抬起后恢复父控件的拦截
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

            }
            return false;
        });
        // Same rule as for edt_duty, applied to the requirements field.
        edt_pos_rule.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.edt_pos_rule) {//让父控件不拦截手势
                if (canVerticalScroll(edt_pos_rule)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        //抬起后恢复父控件的拦截
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

            }
            return false;
        });
        // Same rule again, applied to the content field that holds the part-time duty text.
        edt_content.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.edt_content) {//让父控件不拦截手势
                if (canVerticalScroll(edt_content)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        //抬起后恢复父控件的拦截
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }

            }
            return false;
        });

    }

    /**
     * True when the laid-out line count exceeds maxLines, e.g. 8 lines with maxLines 5; with fewer
     * lines the touch handlers leave the parent free to scroll.
     */
    private boolean canVerticalScroll(EditText editText) {
        //内容行数超过最大行数时可以滚动
        return editText.getLineCount() > editText.getMaxLines();
    }

    /**
     * 初始化滑动选择，薪资列表
     */
    private void initSalaryArea() {
        // 指定左右滑块的状态
        view_range_bar.setNewDatas(6, 8);

        // 1K-50K，以1K为刻度
        view_range_bar.setDatas(1, 50, 1, new RangeBarView.OnMoveValueListener() {
            @Override
            public void onMoveValue(int min, int max) {
                // The bar works in thousands. For min 6 and max 8 this stores "6000" and "8000"
                // and shows "6-8K", which is also what the form starts with.
                minSalary = min * 1000 + "";
                maxSalary = max * 1000 + "";
                tv_salary.setText(min + "-" + max + "K");
            }
        });
    }

    @OnClick({R.id.ll_choose_pos_class, R.id.ll_choose_industry_second, R.id.tv_release, R.id.ll_choose_deadline
            , R.id.tv_place_map, R.id.ll_choose_week, R.id.ll_pos, R.id.lyChoseType, R.id.tv_sex, R.id.ll_all_place, R.id.ll_half_place, R.id.ll_pos_age, R.id.ll_all_edu, R.id.ll_exp})
    public void setClick(View view) {
        // Dispatches each click bound in the @OnClick list; ids outside that list never reach this
        // switch.
        switch (view.getId()) {
            case R.id.ll_choose_pos_class:
                // 选择职位类型
                Bundle bundle = new Bundle();
                bundle.putString("title", "选择职位类型");
                // Both child screens are opened for a result; onActivityResult tells their replies
                // apart by CHOOSE_POS and CHOOSE_INDUSTRY.
                MyApplication.openActivityForResult(ctx, ChoosePositionActivity.class, bundle, CHOOSE_POS);
                break;
            case R.id.ll_choose_industry_second:
                //选择行业
                Bundle bundleInd = new Bundle();
                bundleInd.putString("title", "选择行业");
                MyApplication.openActivityForResult(ctx, ChooseIndustryActivity.class, bundleInd, CHOOSE_INDUSTRY);
                break;
            case R.id.tv_release:
                // The label set by showTypePop decides which checks and which post run; any text
                // other than 全职 goes to the part-time path.
                if (tvType.getText().equals("全职")) {
                    release();
                } else {
                    releaseHalf();
                }
                //发布：全职/兼职
                break;
            case R.id.ll_choose_deadline:
                //选择有效期
                showDatePop();
                break;
            case R.id.tv_place_map:
                //完全在地图中选择
                cityType = 2;
                MyApplication.openActivityForResult(ctx, MapLocationActivity.class, MAP_CHOOSE_POS);
                break;
            case R.id.ll_choose_week:
                //选择周期
                showPosWeek();
                break;

            case R.id.ll_pos:
                //选择兼职岗位
                showHalfPos();
                break;
            case R.id.lyChoseType:
                //选择发布类型
                showTypePop();
                break;
            case R.id.tv_sex:
                //选择性别
                showSex();
                break;
            case R.id.ll_all_place:
            // Both sections share one place flow: the map result goes through getCode, which fills
            // both place labels and both detail address fields.
            case R.id.ll_half_place:
                //选择地点
                MyApplication.openActivityForResult(ctx, MapLocationActivity.class, MAP_CHOOSE_POS);
                break;
            case R.id.ll_pos_age:
                //选择年龄
                showAge();
                break;
            case R.id.ll_all_edu:
                //选择学历
                showEdu();
                break;
            case R.id.ll_exp:
                //选择经验
                showExp();
                break;
        }
    }

    private void getHalfClasses() {
        // On success halfClassesBean holds the part-time category, settlement and wage type lists;
        // on error only a toast is shown and the popups that need it stay inactive.
        RequestUtils.getHalfClasses(ctx, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSuccess(String data, String msg) {
                halfClassesBean = JSONUtils.jsonString2Bean(data, HalfClassesBean.class);
            }
        });
    }

    /**
     * 显示有效期
     */
    private void showDatePop() {
        // The deadline text is year-month-day with no zero padding, so month 3 and day 5 give text
        // ending in -3-5; releaseHalf sends this text unchanged as deadline.
        validityPop = new ValidityPop(ctx, "1", new ValidityPop.OnClickListener() {
            @Override
            public void confirm(int year, int month, int day, int hour, int min) {
                tv_choose_deadline.setText(year + "-" + month + "-" + day);
            }
        });
        validityPop.setTitle("有效期");
        validityPop.setAdjustInputMethod(true);
        validityPop.setPopupGravity(Gravity.BOTTOM);
        validityPop.showPopupWindow();
    }

    /**
     * 兼职岗位->显示周期
     */
    private void showPosWeek() {
        // Returns silently until getHalfClasses has filled halfClassesBean.
        if (halfClassesBean == null) return;
        if (halfPosWeekPop == null) {
            halfPosWeekPop = new HalfPosWeekPop(ctx, halfClassesBean, new HalfPosWeekPop.OnClickListener() {
                @Override
                public void confirm(HalfClassesBean.SettlementBean name) {
                    // The settlement and wage type lists are read as parallel: the index of the
                    // settlement whose name matches the pick also selects the wage type. Picking
                    // the second settlement sets wageType from the second wage type, and tv_unit
                    // shows that type's name unless the settlement is 完工结, which shows 元/次.
                    for (int i = 0; i < halfClassesBean.getSettlement().size(); i++) {
                        if (halfClassesBean.getSettlement().get(i).getName().equals(name.getName())) {
                            if (halfClassesBean.getSettlement().get(i).getName().equals("完工结")) {
                                tv_unit.setText("元/次");
                            } else {
                                tv_unit.setText(halfClassesBean.getWage_type().get(i).getName());
                            }
                            wageType = halfClassesBean.getWage_type().get(i).getId();
                        }
                    }
                    // The cycle label and weekId are set even when no name matched, in which case
                    // wageType and tv_unit keep their earlier values.
                    tv_choose_week.setText(name.getName());
                    weekId = name.getId();
                }
            });
            halfPosWeekPop.setPopupGravity(Gravity.BOTTOM);
            halfPosWeekPop.setAdjustInputMethod(true);

        }
        halfPosWeekPop.showPopupWindow();
    }

    /**
     * 兼职岗位-->职位分类
     */
    private void showHalfPos() {
        // Same guard as showPosWeek; the chosen category's id goes to halfPosId, which is sent as
        // category.
        if (halfClassesBean == null) return;
        if (halfPosPop == null) {
            halfPosPop = new HalfPosPop(ctx, halfClassesBean, new HalfPosPop.OnClickListener() {
                @Override
                public void confirm(HalfClassesBean.JobcatBean listBean) {
                    tv_pos.setText(listBean.getName());
                    halfPosId = listBean.getId();
                }
            });
            halfPosPop.setPopupGravity(Gravity.BOTTOM);
            halfPosPop.setAdjustInputMethod(true);
        }
        halfPosPop.showPopupWindow();
    }

    /**
     * 发布兼职
     */
    private void releaseHalf() {
        // Checks run in order and stop at the first gap with a toast, so each tap shows at most
        // one message.
        String jobPos = edt_half_type.getText().toString().trim();
        if (TextUtils.isEmpty(jobPos)) {
            toast("请输入职位名称");
            return;
        }
        if (TextUtils.isEmpty(halfPosId)) {
            toast("请选择职位类别");
            return;
        }
        // The place label is filled by the map flow or the area popup; only its text is checked
        // here, not the ids sent below.
        if (TextUtils.isEmpty(tv_half_place.getText().toString())) {
            toast("请选择工作地点");
            return;
        }
        if (TextUtils.isEmpty(edt_input_half_detailsAdd.getText().toString())) {
            toast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            toast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(weekId)) {
            toast("请选择周期");
            return;
        }
        String salary = edt_salary.getText().toString().trim();
        if (TextUtils.isEmpty(salary)) {
            toast("请输入薪资");
            return;
        }
        if (TextUtils.isEmpty(tv_unit.getText().toString())) {
            toast("请选择薪资单位");
            return;
        }
        String num = edt_num.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            toast("请输入人数");
            return;
        }
        String date = tv_choose_deadline.getText().toString().trim();
        if (TextUtils.isEmpty(date)) {
            toast("请选择有效期");
            return;
        }
        // For part-time posts the duty text comes from edt_content and must keep at least 20
        // characters after trim; 19 characters are rejected.
        String duty = edt_content.getText().toString().trim();
        if (TextUtils.isEmpty(duty)) {
            toast("请输入职位职责");
            return;
        }
        if (duty.length() < 20) {
            toast("职位职责不得少于20字");
            return;
        }
        // job_type is fixed at 1 here; the success callback reads tvType, not this value, to
        // choose the jobType it passes on.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.RELEASE_HALF_POS)
                .addParam("job_name", jobPos)//职位名称
                .addParam("category", halfPosId)//职位分类
                .addParam("sex", sex)//性别
                .addParam("provid", provinceId)//省Id
                .addParam("cityid", cityId)//城市id
                .addParam("district", districtId)//地址id
                .addParam("settlement", weekId)//结算方式
                .addParam("wage", salary)//薪水
                .addParam("wage_type", wageType)//薪水单位
                .addParam("amount", num)//发布人数
                .addParam("deadline", date)//有效期
                .addParam("content", duty)//职位职责
                .addParam("address", edt_input_half_detailsAdd.getText().toString())//详细地址

                .addParam("lat", lat)//纬度
                .addParam("lng", lon)//经度

                .addParam("job_type", "1")
                .post()
                .json()
                .build()
                .enqueue(ctx, new StringBaseCallBack());
    }

    /**
     * 发布全职
     */
    private void release() {

        // Full-time checks follow the same stop-at-first-gap rule; age, education and experience
        // must each have been picked from their popups.
        String jobPos = edt_pos_name.getText().toString().trim();
        if (TextUtils.isEmpty(jobPos)) {
            toast("请输入职位名称");
            return;
        }

        if (TextUtils.isEmpty(job_post)) {
            toast("请选择职位类别");
            return;
        }
        if (TextUtils.isEmpty(trade)) {
            toast("请选择行业");
            return;
        }
        if (TextUtils.isEmpty(tv_place.getText().toString())) {
            toast("请选择工作地点");
            return;
        }

        if (TextUtils.isEmpty(edt_input_detailsAdd.getText().toString())) {
            toast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(ageId)) {
            toast("请选择年龄");
            return;
        }
        if (TextUtils.isEmpty(eduId)) {
            toast("请选择学历");
            return;
        }
        if (TextUtils.isEmpty(expId)) {
            toast("请选择经验");
            return;
        }
        String duty = edt_duty.getText().toString().trim();
        if (TextUtils.isEmpty(duty)) {
            toast("请输入职位职责");
            return;
        }
        // Both duty and requirements need at least 20 characters after trim, so 20 passes and 19
        // fails.
        if (duty.length() < 20) {
            toast("职位职责不得少于20字");
            return;
        }
        String requirements = edt_pos_rule.getText().toString().trim();
        if (TextUtils.isEmpty(requirements)) {
            toast("请输入职位要求");
            return;
        }
        if (requirements.length() < 20) {
            toast("职位要求不得少于20字");
            return;
        }
        // Salary comes from the range bar, 6000 and 8000 unless moved, and welfare is the comma
        // list from getWelfareTag; jobid carries the same value as trade, and postid the same as
        // job_post, as set in onActivityResult.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.RELEASE_POS)
                .addParam("jobs_name", jobPos)//职位名称
                .addParam("job_post", job_post)//职位分类id
                .addParam("trade", trade)//期望从事的行业
                .addParam("jobid", jobid)//所属行业id
                .addParam("jobcid", jobcid)//所属职位id
                .addParam("postid", postid)//所属职位id
                .addParam("provid", provinceId)//省份
                .addParam("cityid", cityId)//城市
                .addParam("district", districtId)//地区
                .addParam("age", ageId)//年龄
                .addParam("education", eduId)//学历
                .addParam("experience", expId)//经验
                .addParam("minwage", minSalary)//最小薪资
                .addParam("maxwage", maxSalary)//最大薪资
                .addParam("welfare", getWelfareTag())//福利标签
                .addParam("duty", duty)//职位职责
                .addParam("contents", requirements)//职位要求

                .addParam("lat", lat)//纬度
                .addParam("lng", lon)//经度

                .addParam("address", edt_input_detailsAdd.getText().toString())//详细地址
                .post()
                .json()
                .build()
                .enqueue(ctx, new StringBaseCallBack());
    }

    /**
     * 全职-->经验
     */
    private void showExp() {
        // Returns without a popup when config is missing; the pick is written back by
        // MyExpOnClickListener.
        if (configBean == null) return;
        if (expPop == null) {
            expPop = new ExpPop(ctx, configBean, new MyExpOnClickListener());
            expPop.setPopupGravity(Gravity.BOTTOM);
            expPop.setAdjustInputMethod(true);

        }
        expPop.showPopupWindow();
    }

    /**
     * 全职-->学历
     */
    private void showEdu() {
        if (configBean == null) return;
        if (eduPop == null) {
            eduPop = new EduPop(ctx, configBean, tv_edu, new MyEduOnClickListener());
            eduPop.setPopupGravity(Gravity.BOTTOM);
            eduPop.setAdjustInputMethod(true);

        }
        eduPop.showPopupWindow();
    }

    /**
     * 全职-->年龄
     */
    private void showAge() {
        // The popup is created once, but its gravity and input adjustment are set again on every
        // show.
        if (configBean == null) return;
        if (agePop == null) {
            agePop = new AgePop(ctx, configBean, tv_age, new AgePop.OnClickListener() {
                @Override
                public void confirm(ConfigSelectBean.QSAgeBean.ListBeanXXXXXXXXXXX ageItem) {
                    tv_age.setText(ageItem.getC_name());
                    ageId = ageItem.getC_id();
                }
            });
        }
        agePop.setPopupGravity(Gravity.BOTTOM);
        agePop.setAdjustInputMethod(true);
        agePop.showPopupWindow();
    }

    /**
     * 显示发布类型
     */
    private void showTypePop() {
        // Switching type only toggles which section is visible; values already entered in the
        // hidden section stay and are not read by the other release path.
        if (releaseTypePop == null) {
            ArrayList<String> types = new ArrayList<>();
            types.add("全职");
            types.add("兼职");
            releaseTypePop = new ReleaseTypePop(ctx, types, tvType, new ReleaseTypePop.OnClickListener() {
                @Override
                public void confirm(String type) {
                    tvType.setText(type);
                    if ("全职".equals(type)) {
                        ll_all.setVisibility(View.VISIBLE);
                        ll_half.setVisibility(View.GONE);
                    } else {
                        ll_all.setVisibility(View.GONE);
                        ll_half.setVisibility(View.VISIBLE);
                    }
                }
            });
            releaseTypePop.setPopupGravity(Gravity.BOTTOM);
            releaseTypePop.setAdjustInputMethod(true);

        }
        releaseTypePop.showPopupWindow();
    }


    /**
     * 显示性别
     */
    private void showSex() {
        if (sexPop == null) {
            ArrayList<String> sexes = new ArrayList<>();
            sexes.add("男");
            sexes.add("女");
            sexes.add("不限");
            sexPop = new SexPop(ctx, sexes, new MySexOnClickListener());
            sexPop.setPopupGravity(Gravity.BOTTOM);
            sexPop.setAdjustInputMethod(true);

        }
        sexPop.showPopupWindow();
    }

    /**
     * 全职->选择城市，点击这里，弹窗可选择
     * <p>
     * 【出现那个pop，用于选择地区】
     */
    private void showCity1() {
        // Needs areaList to be loaded; the area popup is built once and preselected only at
        // creation, from the province, city and district fields when province is set.
        if (Util.isEmpty(areaList)) return;
        if (areaPop1 == null) {
            areaPop1 = new AreaPop(ctx, areaList, new MyOnCitySelectListener());
            areaPop1.setPopupGravity(Gravity.BOTTOM);
            areaPop1.setAdjustInputMethod(true);
            if (!StringUtils.isEmpty(province))
                areaPop1.setCurrentItem(province, city, district);
        }
        areaPop1.showPopupWindow();
    }

    private class MySexOnClickListener implements SexPop.OnClickListener {

        @Override
        public void confirm(int sexs) {
            // sex keeps the code as text, so a pick of 2 stores "2" and shows 女; any code other
            // than 1 or 2 shows 不限.
            sex = sexs + "";
            if (sexs == 1) {
                tv_sex.setText("男");
            } else if (sexs == 2) {
                tv_sex.setText("女");
            } else {
                tv_sex.setText("不限");
            }
        }
    }

    private boolean isAll = true;

    /**
     * 该类负责接收点击的地区
     * <p>
     * 这里负责记录所选省、市、区的id，并将地区名称显示在页面上
     */
    private class MyOnCitySelectListener implements AreaPop.OnSelectListener {

        @Override
        public void onSelect(int provinceSelect, int citySelect, int districtSelect) {
            // Indexes are used only after checking that the chosen province has cities and the
            // chosen city has districts; otherwise the pick is ignored and nothing changes.
            if (Util.noEmpty(areaList) && Util.noEmpty(areaList.get(provinceSelect).getChild()) &&
                    Util.noEmpty(areaList.get(provinceSelect).getChild().get(citySelect).getChild())) {
                provinceId = areaList.get(provinceSelect).getId();
                cityId = areaList.get(provinceSelect).getChild().get(citySelect).getId();
                districtId = areaList.get(provinceSelect).getChild().get(citySelect).getChild().get(districtSelect).getId();
                String provinceName = areaList.get(provinceSelect).getCategoryname();
                String cityName = areaList.get(provinceSelect).getChild().get(citySelect).getCategoryname();
                String districtName = areaList.get(provinceSelect).getChild().get(citySelect).getChild().get(districtSelect).getCategoryname();
                // Both place labels get the same text so either section shows the pick; names are
                // joined with no separator.
                tv_place.setText(provinceName + cityName + districtName);
                tv_half_place.setText(provinceName + cityName + districtName);
            }
        }
    }

    private class MyEduOnClickListener implements EduPop.OnClickListener {

        @Override
        public void confirm(ConfigSelectBean.QSEducationBean.ListBeanXXX eduItem) {
            // The label shows the name and eduId keeps c_id, which release sends as education.
            tv_edu.setText(eduItem.getC_name());
            eduId = eduItem.getC_id();
        }
    }

    private class MyExpOnClickListener implements ExpPop.OnClickListener {

        @Override
        public void confirm(ConfigSelectBean.QSExperienceBean.ListBeanXXXX expItem) {
            // The label shows the name and expId keeps c_id, which release sends as experience.
            tv_exp.setText(expItem.getC_name());
            expId = expItem.getC_id();
        }
    }

    /**
     * 获取选中标签
     * 然后选中的标签本例中参数为：其中的c_id
     */
    private String getWelfareTag() {
        // The result is built from the checked items in their list order, with no comma after the
        // last. For checked c_ids a, b and c it returns "a,b,c". Without a tag group it is "".
        if (configBean == null || configBean.getQS_jobtag() == null)
            return "";
        // Check flags are read from the config's tag list rather than from tagList.
        List<ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX> welfareTagList = configBean.getQS_jobtag().getList();
        if (Util.isEmpty(welfareTagList))
            return "";
        List<ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX> newList = new ArrayList<>();
        for (int i = 0; i < welfareTagList.size(); i++) {
            if (welfareTagList.get(i).isCheck())
                newList.add(welfareTagList.get(i));
        }

        //调用接口时，需要将c_id拼接在一起 然后以逗号分割
        StringBuilder tagIds = new StringBuilder();
        for (int i = 0; i < newList.size(); i++) {
            if (i == newList.size() - 1)
                tagIds.append(newList.get(i).getC_id());
            else
                tagIds.append(newList.get(i).getC_id() + ",");
        }
        return tagIds.toString();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a missing Intent stops handling; resultCode is not checked, so any reply that
        // carries data is applied.
        if (data == null) return;
        if (requestCode == CHOOSE_INDUSTRY) {
            //返回的
            String IndustryId = data.getStringExtra("industry_id");//行业ID
            String IndustryName = data.getStringExtra("industry_name");//行业名称
            // The same industry id goes to trade and jobid, and both are sent by release.
            trade = IndustryId;
            jobid = IndustryId;
            tv_industry_second.setText(IndustryName);

        } else if (requestCode == CHOOSE_POS) {
            //选择类型
            String posName = data.getStringExtra("pos_name");//职位名字
             // jobcid takes the industry_id extra, while postid and job_post both take pos_id.
             jobcid = data.getStringExtra("industry_id");//所属职位Id
             postid = data.getStringExtra("pos_id");//所属职位Id
            job_post = data.getStringExtra("pos_id");//所属职位Id

            tv_industry_first.setText(posName);
        } else if (requestCode == MAP_CHOOSE_POS) {
            //地图选择

            lat=data.getDoubleExtra("lat",0)+"";
            // A missing coordinate extra becomes 0 and is stored as "0.0".
            lon=data.getDoubleExtra("long",0)+"";

            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");
            // A missing city becomes empty; province, district and street are passed on as they
            // are.
            if (Utils.isEmpty(city)) {
                city = "";
            }
            String district = data.getStringExtra("district");
            String street = data.getStringExtra("street");
            // Ids and labels are not set here; they wait for getCode's reply.
            getCode(province, city, district, street);


        }
    }

    /**
     * 获取地址编码
     */
    private void getCode(String province, String city, String district, String street) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // Only province, city and district are sent; street is held for the success handler, which
        // writes it into both detail address fields.
        builder.addParam("province", province);
        builder.addParam("city", city);
        builder.addParam("district", district);

        builder
                .url(NetUrlUtils.ADDRESS_CODE)
                .post()
                .json()
                .build()
                .enqueue(ctx, new BaseCallBack<String>() {

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onSuccess(String data, String msg) {
                        // The reply's province_id, city_id and district_id replace the ids, while
                        // the names passed in, not the reply, fill both place labels.
                        provinceId = JSONUtils.getNoteJson(data, "province_id");
                        cityId = JSONUtils.getNoteJson(data, "city_id");
                        districtId = JSONUtils.getNoteJson(data, "district_id");
                        tv_place.setText(province + city + district);
                        tv_half_place.setText(province + city + district);
                        edt_input_detailsAdd.setText(street);
                        edt_input_half_detailsAdd.setText(street);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On an error reply the ids are cleared, but the labels and addresses keep
                        // their earlier text; onFailure changes nothing.
                        provinceId = "";
                        cityId = "";
                        districtId = "";
                    }

                });
    }


    private class StringBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String data, String msg) {

            // Shared by both posts; the dialog has no cancel button and ignores outside touches,
            // so confirm is the only way out.
            SystemPop systemPop = new SystemPop(ctx).hideCancel();
            systemPop.setOnConfirmListener(new SystemPop.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Bundle bundle = new Bundle();
                    // jobType 0 marks a full-time post and 1 a part-time one, read from tvType at
                    // confirm time; the activity finishes after opening ComReleasePosActivity.
                    if (tvType.getText().equals("全职")){
                        bundle.putString("jobType", "0");
                    }else {
                        bundle.putString("jobType", "1");
                    }
                    MyApplication.openActivity(ctx, ComReleasePosActivity.class, bundle);
                    finish();
                }
            }).setContent("发布成功\n请在“个人中心”-“我的发布”中进行查看");
            systemPop.setOutSideDismiss(false);
            systemPop.setOutSideTouchable(false);
            systemPop.setPopupGravity(Gravity.CENTER).showPopupWindow();
        }

        @Override
        public void onError(int code, String msg) {
            // Server errors show their message; a network failure shows nothing.
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }


    /**
     * Asks the parent to stop intercepting for the rest of the gesture and returns false so the
     * EditText still receives the event.
     */
    private static class MyOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //通知父控件不要干扰
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        }
    }
}
