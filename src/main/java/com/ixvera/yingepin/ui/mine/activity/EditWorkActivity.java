/*
 * Loads one existing job posting by the intent's "id", fills the edit form from the server
 * response, lets the user change fields, then validates and posts the changes back. The intent's
 * "type" picks the mode: 0 is a full-time posting with its own fetch, form panel and submit
 * request, and any other value is part-time. Choices come from pop-ups and from child activities
 * whose results arrive in onActivityResult. Picks are kept as pairs: a TextView shows the label,
 * and a String field holds the code that release or releaseHalf sends. The part-time unit,
 * settlement and category pop-ups need the class data from getHalfClasses, and a map pick needs
 * getCode to resolve the region codes.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.bean.AreaBean;
import com.ixvera.yingepin.bean.ConfigSelectBean;
import com.ixvera.yingepin.bean.EditWorkHalfBean;
import com.ixvera.yingepin.bean.HalfClassesBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.pop.AgePop;
import com.ixvera.yingepin.pop.AreaPop;
import com.ixvera.yingepin.pop.DateNormalPop;
import com.ixvera.yingepin.pop.EduPop;
import com.ixvera.yingepin.pop.ExpPop;
import com.ixvera.yingepin.pop.HalfPosPop;
import com.ixvera.yingepin.pop.HalfPosWeekPop;
import com.ixvera.yingepin.pop.HalfUnitPop;
import com.ixvera.yingepin.pop.JobTypePop;
import com.ixvera.yingepin.pop.SexPop;
import com.ixvera.yingepin.pop.ValidityPop;
import com.ixvera.yingepin.ui.login.ChooseIndustryActivity;
import com.ixvera.yingepin.ui.login.ChoosePositionActivity;
import com.ixvera.yingepin.ui.mine.bean.EditWorkBean;
import com.ixvera.yingepin.utils.RangeBarView;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for editing a posting. Its String fields start as "" rather than null, so the
 * TextUtils.isEmpty checks in the release methods treat a field that was never filled as missing.
 */
public class EditWorkActivity extends BaseActivity {

    @BindView(R.id.view_range_bar)
    RangeBarView view_range_bar;
    @BindView(R.id.edt_pos_name)
    EditText edt_pos_name;
    @BindView(R.id.tv_industry_first)
    TextView tv_industry_first;
    @BindView(R.id.tv_industry_second)
    TextView tv_industry_second;
    @BindView(R.id.tv_place)
    TextView tv_place;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_exp)
    TextView tv_exp;
    @BindView(R.id.edt_duty)
    EditText edt_duty;
    @BindView(R.id.edt_pos_rule)
    EditText edt_pos_rule;
    @BindView(R.id.tv_edu)
    TextView tv_edu;
    @BindView(R.id.edt_input_detailsAdd)
    EditText edt_input_detailsAdd;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_half)
    LinearLayout ll_half;
    @BindView(R.id.tvType)
    TextView tvType;

    private DateNormalPop dateNormalPop;
    private AgePop agePop;
    private SexPop sexPop;
    private AreaPop areaPop;
    private AreaPop areaPop1;
    private int cityType;
    private EduPop eduPop;
    private ExpPop expPop;
    private JobTypePop jobTypePop;
    private HalfPosWeekPop halfPosWeekPop;
    private HalfUnitPop halfUnitPop;
    private HalfPosPop halfPosPop;
    private ConfigSelectBean configBean;
    /**
     * Nature code taken from the application config; isAll uses it to choose which form panel is
     * visible.
     */
    private String posTypeId = "";
    private String provinceId = "";
    private String cityId = "";
    private String districtId = "";
    private String sex = "";
    private String industryFirstId = "";
    private String industrySecondId = "";
    private String ageId = "";
    private String eduId = "";
    private String expId = "";
    private String job_post = "";
    private String trade = "";
    private String minSalary = "";
    private String maxSalary = "";
    /**
     * Server id of the posting being edited. It is read from the intent, used by both detail
     * fetches, and sent back as "id" so the server updates this posting.
     */
    private String id;
    /**
     * Region tree parsed from the JSON returned by Util.getJson. Each entry has children (cities),
     * which in turn have children (districts).
     */
    private List<AreaBean> areaList;
    /**
     * The three request codes differ, so onActivityResult can tell which child screen returned.
     */
    private static final int CHOOSE_INDUSTRY = 0x0003;
    private static final int CHOOSE_POS = 0x0006;
    private static final int MAP_CHOOSE_POS = 0x0004;
    /**
     * Part-time category code. setHalfUi fills it from the fetched posting and the HalfPosPop
     * confirm callback replaces it.
     */
    private String halfPosId = "";
    private String weekId = "";
    private String wageType = "";
    private String jobid = "";
    private String jobcid = "";
    private String postid = "";
    private String age = "";
    private String exp = "";
    /**
     * Display names, not codes. They are taken from the fetched posting and used to preset
     * pop-ups.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    /**
     * 0 means a full-time posting; any other intent value is treated as part-time by initData and
     * by the release click.
     */
    private int type;
    /**
     * Latitude and longitude are kept as strings. They come from the fetched posting or from the
     * map result, and are sent as-is.
     */
    private String lat = "";
    private String lon = "";
    /**
     * Full-time detail. Its top-level getters give the codes that are sent back, and
     * get_filterInfo gives the readable labels shown in the form.
     */
    private EditWorkBean editWorkBean;
    private EditWorkHalfBean editWorkHalfBean;
    @BindView(R.id.edt_half_type)
    EditText edt_half_type;
    @BindView(R.id.tv_pos)
    TextView tv_pos;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_choose_week)
    TextView tv_choose_week;
    @BindView(R.id.edt_salary)
    EditText edt_salary;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.edt_num)
    EditText edt_num;
    @BindView(R.id.tv_choose_deadline)
    TextView tv_choose_deadline;
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.tv_release)
    Button tv_release;
    @BindView(R.id.edt_input_half_detailsAdd)
    EditText edt_input_half_detailsAdd;
    @BindView(R.id.ll_all_edu)
    LinearLayout ll_all_edu;
    @BindView(R.id.ll_half_place)
    LinearLayout ll_half_place;
    @BindView(R.id.ll_pos_age)
    LinearLayout ll_pos_age;

    /**
     * Part-time option lists (wage types, settlement cycles, job categories). The unit, week and
     * category pop-ups return without opening while this is null.
     */
    private HalfClassesBean halfClassesBean;
    @BindView(R.id.tv_place_map)
    TextView tv_place_map;
    @BindView(R.id.tv_half_place)
    TextView tv_half_place;
    @BindView(R.id.tv_salary)
    TextView tv_salary;
    private String jobType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pos_release;
    }

    @Override
    protected void initData() {
        // Listener wiring happens first, so range bar moves and the later
        // setCircleMoveCoordinateByValue calls from setUi update minSalary and maxSalary.
        initSalaryArea();
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        // Each branch shows one panel and starts the matching asynchronous fetch. The form is
        // filled later, in setUi or setHalfUi, when the response arrives.
        if (type == 0) {
            ll_all.setVisibility(View.VISIBLE);
            ll_half.setVisibility(View.GONE);
            GET_WORK_DETAIL();
            tvType.setText("全职");
        } else {
            ll_all.setVisibility(View.GONE);
            ll_half.setVisibility(View.VISIBLE);
            GET_WORK_HALF_DETAIL();
            tvType.setText("兼职");
        }
        areaList = JSONUtils.jsonString2Beans(Util.getJson(ctx), AreaBean.class);
        configBean = ((MyApplication) MyApplication.getContext()).getConfigBean();
        // An early return here also skips getHalfClasses and the touch listeners. Without config,
        // the part-time option pop-ups stay closed and the long text fields keep the default touch
        // handling.
        if (configBean == null) {
            return;
        }
        ConfigSelectBean.QSJobsNatureBean qsJobsNatureBean = configBean.getQS_jobs_nature();
        if (null == qsJobsNatureBean) {
            return;
        }

        // Entry 0 of the nature list is used for full-time and entry 1 for part-time. isAll then
        // sets panel visibility again from that code, and this can override the choice made above.
        if (type == 0) {
            posTypeId = qsJobsNatureBean.getList().get(0).getC_id();
        } else {
            posTypeId = qsJobsNatureBean.getList().get(1).getC_id();
        }
        isAll(posTypeId);
        getHalfClasses();

        // Lets the multi-line fields scroll their own text inside the scrolling page.
        edt_pos_rule.setOnTouchListener(new MyOnTouchListener());
        edt_duty.setOnTouchListener(new MyOnTouchListener());
        edt_content.setOnTouchListener(new MyOnTouchListener());
    }

    /**
     * Fills the full-time form from editWorkBean. Labels come from get_filterInfo, and the code
     * fields used by release come from the top-level getters, so saving without changes sends the
     * stored codes back.
     */
    private void setUi() {
        edt_pos_name.setText(editWorkBean.getJobs_name());
        tv_industry_first.setText(editWorkBean.get_filterInfo().getPostid());
        tv_industry_second.setText(editWorkBean.get_filterInfo().getJobid());
        province = editWorkBean.get_filterInfo().getProvid();
        city = editWorkBean.get_filterInfo().getCityid();
        district = editWorkBean.get_filterInfo().getDistrict();
        // Province, city and district names are joined with no separator, and the names are kept
        // to preset area pickers.
        tv_place.setText(province + city + district);
        tv_age.setText(editWorkBean.get_filterInfo().getAge());
        tv_edu.setText(editWorkBean.get_filterInfo().getEducation());
        tv_exp.setText(editWorkBean.get_filterInfo().getExperience());
        // Placeholder text that the salary branch below always overwrites.
        tv_salary.setText(editWorkBean.get_filterInfo().getMinwage() + "-" + editWorkBean.get_filterInfo().getMaxwage() + "k");
        edt_duty.setText(editWorkBean.get_filterInfo().getDuty());
        edt_pos_rule.setText(editWorkBean.get_filterInfo().getContents());
        minSalary = editWorkBean.get_filterInfo().getMinwage() + "";
        maxSalary = editWorkBean.get_filterInfo().getMaxwage() + "";
        ageId = editWorkBean.getAge();
        age = editWorkBean.get_filterInfo().getAge();

        jobid = editWorkBean.getJobid();
        postid = editWorkBean.getPostid();
        jobcid = editWorkBean.getJobcid();
        provinceId = editWorkBean.getProvid();
        cityId = editWorkBean.getCityid();
        districtId = editWorkBean.getDistrict();
        // Appending "" turns the getter's value into a String whatever its declared type.
        trade = editWorkBean.getTrade() + "";
        job_post = editWorkBean.getJob_post();

        eduId = editWorkBean.getEducation() + "";
        expId = editWorkBean.getExperience() + "";
        exp = editWorkBean.get_filterInfo().getExperience();
        lat = editWorkBean.get_filterInfo().getLat();
        lon = editWorkBean.get_filterInfo().getLng();

        // A minimum of 1000 or more is treated as a yuan amount and divided by 1000 for display:
        // min "5000" and max "8000" give bar positions 5 and 8 and the label "5-8K". A smaller
        // minimum is shown as-is, and a maximum of "0" shows "面议" with the bar at 0,0.
        if (Integer.valueOf(editWorkBean.get_filterInfo().getMinwage()) >= 1000) {
            if (!editWorkBean.get_filterInfo().getMaxwage().equals("0")) {
                // The bar reads the top-level wage values, while the label on the next line reads
                // the get_filterInfo ones.
                view_range_bar.setCircleMoveCoordinateByValue(Integer.valueOf(editWorkBean.getMinwage()) / 1000, Integer.valueOf(editWorkBean.getMaxwage()) / 1000);
            }
            tv_salary.setText(Integer.valueOf(editWorkBean.get_filterInfo().getMinwage()) / 1000 + "-" + Integer.valueOf(editWorkBean.get_filterInfo().getMaxwage()) / 1000 + "K");
        } else {
            if (!editWorkBean.get_filterInfo().getMaxwage().equals("0")) {
                tv_salary.setText(Integer.valueOf(editWorkBean.get_filterInfo().getMinwage()) + "-" + Integer.valueOf(editWorkBean.get_filterInfo().getMaxwage()) + "K");
                view_range_bar.setCircleMoveCoordinateByValue(Integer.valueOf(editWorkBean.get_filterInfo().getMinwage()), Integer.valueOf(editWorkBean.get_filterInfo().getMaxwage()));
            } else {
                tv_salary.setText("面议");
                view_range_bar.setCircleMoveCoordinateByValue(0, 0);
            }
        }
        // The stored address fills both the map label and the detailed-address field, which
        // release later checks and sends.
        tv_place_map.setText(editWorkBean.getAddress());
        edt_input_detailsAdd.setText(editWorkBean.getAddress());

    }

    /**
     * Fills the part-time form from editWorkHalfBean. Labels come from get_filterInfo, and
     * category, region, sex, settlement and wage-type codes come from the top-level getters.
     */
    private void setHalfUi() {
        edt_half_type.setText(editWorkHalfBean.get_filterInfo().getJob_name());
        tv_pos.setText(editWorkHalfBean.get_filterInfo().getCategory());
        province = editWorkHalfBean.get_filterInfo().getProvid();
        city = editWorkHalfBean.get_filterInfo().getCityid();
        district = editWorkHalfBean.get_filterInfo().getDistrict();
        tv_sex.setText(editWorkHalfBean.get_filterInfo().getSex());
        tv_choose_week.setText(editWorkHalfBean.get_filterInfo().getSettlement());
        edt_salary.setText(editWorkHalfBean.get_filterInfo().getWage());
        tv_unit.setText(editWorkHalfBean.get_filterInfo().getWage_type());
        edt_num.setText(editWorkHalfBean.get_filterInfo().getAmount());
        tv_choose_deadline.setText(editWorkHalfBean.get_filterInfo().getDeadline());
        edt_content.setText(editWorkHalfBean.get_filterInfo().getContent());

        halfPosId = editWorkHalfBean.getCategory();
        provinceId = editWorkHalfBean.getProvid();
        cityId = editWorkHalfBean.getCityid();
        districtId = editWorkHalfBean.getDistrict();
        sex = editWorkHalfBean.getSex();
        lat = editWorkHalfBean.get_filterInfo().getLat();
        lon = editWorkHalfBean.get_filterInfo().getLng();
        tv_half_place.setText(editWorkHalfBean.get_filterInfo().getProvid() + editWorkHalfBean.get_filterInfo().getCityid() + editWorkHalfBean.get_filterInfo().getDistrict());
        // Replaces the label set a few lines above with one decoded from the sex code: "1" gives
        // 男, "2" gives 女, and anything else gives 不限.
        if (sex.equals("1")) {
            tv_sex.setText("男");
        } else if (sex.equals("2")) {
            tv_sex.setText("女");
        } else {
            tv_sex.setText("不限");
        }
        weekId = editWorkHalfBean.getSettlement();
        // wage_type here is the code, while tv_unit shows the get_filterInfo label.
        wageType = editWorkHalfBean.getWage_type();
        edt_input_half_detailsAdd.setText(editWorkHalfBean.getAddress());
    }

    /**
     * Fetches the full-time posting by id and fills the form on success. A server error shows its
     * message, and a transport failure leaves the form empty.
     */
    private void GET_WORK_DETAIL() {
        RequestUtils.GET_WORK_DETAIL(ctx, id, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                editWorkBean = JSONUtils.jsonString2Bean(json, EditWorkBean.class);
                setUi();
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
     * Same flow as GET_WORK_DETAIL, but for the part-time posting; success fills the form through
     * setHalfUi.
     */
    private void GET_WORK_HALF_DETAIL() {
        RequestUtils.GET_WORK_HALF_DETAIL(ctx, id, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                editWorkHalfBean = JSONUtils.jsonString2Bean(json, EditWorkHalfBean.class);
                setHalfUi();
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
     * Loads the part-time option lists once. Until this succeeds, the unit, week and category
     * pop-ups do nothing when tapped.
     */
    private void getHalfClasses() {
        RequestUtils.getHalfClasses(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String msg) {
                halfClassesBean = JSONUtils.jsonString2Bean(json, HalfClassesBean.class);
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
     * Static, so it holds no reference to the activity and one instance per field is enough.
     */
    private static class MyOnTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Stops the parent from taking over the gesture, so dragging inside the text field
            // scrolls its text. Returning false still lets the field handle the touch itself.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        }
    }

    /**
     * The listener receives the range in thousands and stores it in yuan: min 3 and max 12 store
     * "3000" and "12000" and show "3-12K". release sends these strings without further checks.
     */
    private void initSalaryArea() {
        view_range_bar.setDatas(1, 50, 1, new RangeBarView.OnMoveValueListener() {
            @Override
            public void onMoveValue(int min, int max) {
                minSalary = min * 1000 + "";
                maxSalary = max * 1000 + "";
                tv_salary.setText(min + "-" + max + "K");
            }
        });
    }

    @OnClick({R.id.tv_release, R.id.ll_all_place, R.id.ll_pos_age, R.id.tv_sex, R.id.ll_choose_industry_second,
            R.id.ll_exp, R.id.ll_all_edu, R.id.ll_choose_pos_class, R.id.ll_pos, R.id.tv_place_map,
            R.id.ll_choose_week, R.id.tv_unit, R.id.ll_choose_deadline, R.id.ll_half_place})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pos:
                showHalfPos();
                break;
            case R.id.tv_place_map:
                // Both map entry points use MAP_CHOOSE_POS, so their results are handled by the
                // same branch of onActivityResult.
                cityType = 2;
                MyApplication.openActivityForResult(ctx, MapLocationActivity.class, MAP_CHOOSE_POS);
                break;
            case R.id.tv_unit:
                showMoneyUnitPop();
                break;
            case R.id.ll_choose_deadline:
                showDatePop();
                break;
            case R.id.tv_release:
                // The save button submits the form that matches the mode chosen in initData.
                if (type == 0) {
                    release();
                } else {
                    releaseHalf();
                }
                break;
            case R.id.ll_all_place:
            case R.id.ll_half_place:
                MyApplication.openActivityForResult(ctx, MapLocationActivity.class, MAP_CHOOSE_POS);
                break;
            case R.id.ll_all_edu:
                showEdu();
                break;
            case R.id.ll_exp:
                showExp();
                break;
            case R.id.tv_sex:
                showSex();
                break;
            case R.id.ll_choose_industry_second:
                Bundle bundle = new Bundle();
                bundle.putString("title", "选择行业");
                // The result is read in the CHOOSE_INDUSTRY branch of onActivityResult.
                MyApplication.openActivityForResult(ctx, ChooseIndustryActivity.class, bundle, CHOOSE_INDUSTRY);
                break;
            case R.id.ll_choose_pos_class:
                Bundle positionBundle = new Bundle();
                positionBundle.putString("title", "选择职位类型");
                MyApplication.openActivityForResult(ctx, ChoosePositionActivity.class, positionBundle, CHOOSE_POS);
                break;
            case R.id.ll_pos_age:
                showAge();
                break;
            case R.id.ll_choose_week:
                showPosWeek();
                break;
            default:
                break;
        }
    }

    private void showCity1() {
        if (Util.isEmpty(areaList)) {
            return;
        }
        if (areaPop1 == null) {
            areaPop1 = new AreaPop(ctx, areaList, new MyOnCitySelectListener());
            areaPop1.setPopupGravity(Gravity.BOTTOM);
            areaPop1.setAdjustInputMethod(true);
            if (!StringUtils.isEmpty(province)) {
                areaPop1.setCurrentItem(province, city, district);
            }
        }
        areaPop1.showPopupWindow();
    }

    /**
     * The pop-up is built once. The current unit label preselects an item only at creation, so
     * later opens keep the pop-up's own last selection.
     */
    private void showMoneyUnitPop() {
        if (halfClassesBean == null) {
            return;
        }
        if (halfUnitPop == null) {
            halfUnitPop = new HalfUnitPop(ctx, halfClassesBean, new HalfUnitPop.OnClickListener() {
                @Override
                public void confirm(HalfClassesBean.WageTypeBean wageTypeBean) {
                    tv_unit.setText(wageTypeBean.getName());
                    // The code, not the shown name, is what releaseHalf sends as wage_type.
                    wageType = wageTypeBean.getId();
                }
            });
            String currentItem = tv_unit.getText().toString();
            if (!(currentItem == null || currentItem.isEmpty())) {
                halfUnitPop.setCurrentItem(currentItem);
            }
            halfUnitPop.setPopupGravity(Gravity.BOTTOM);
            halfUnitPop.setAdjustInputMethod(true);
        }
        halfUnitPop.showPopupWindow();
    }

    private void showDatePop() {
        // A new pop-up is built on every tap. Only year, month and day are used, joined with "-"
        // and without zero padding, so month 3 and day 7 end in "-3-7".
        ValidityPop validityPop = new ValidityPop(ctx, "1", new ValidityPop.OnClickListener() {
            @Override
            public void confirm(int year, int month, int day, int hour, int minute) {
                tv_choose_deadline.setText(year + "-" + month + "-" + day);
            }
        });
        validityPop.setTitle("有效期");
        validityPop.setAdjustInputMethod(true);
        validityPop.setPopupGravity(Gravity.BOTTOM);
        validityPop.showPopupWindow();
    }

    /**
     * Lazily builds the settlement pop-up once, preset from the label that setHalfUi or an earlier
     * pick left in tv_choose_week.
     */
    private void showPosWeek() {
        if (halfClassesBean == null) {
            return;
        }
        if (halfPosWeekPop == null) {
            halfPosWeekPop = new HalfPosWeekPop(ctx, halfClassesBean, new HalfPosWeekPop.OnClickListener() {
                @Override
                public void confirm(HalfClassesBean.SettlementBean settlementBean) {
                    tv_choose_week.setText(settlementBean.getName());
                    weekId = settlementBean.getId();
                }
            });
            halfPosWeekPop.setPopupGravity(Gravity.BOTTOM);
            halfPosWeekPop.setAdjustInputMethod(true);
            String currentItem = tv_choose_week.getText().toString();
            if (!(currentItem == null || currentItem.isEmpty())) {
                halfPosWeekPop.setCurrentItem(currentItem);
            }
        }
        halfPosWeekPop.showPopupWindow();
    }

    /**
     * Lazily builds the category pop-up once. Confirming sets both the label and halfPosId, which
     * releaseHalf checks first after the name.
     */
    private void showHalfPos() {
        if (halfClassesBean == null) {
            return;
        }
        if (halfPosPop == null) {
            halfPosPop = new HalfPosPop(ctx, halfClassesBean, new HalfPosPop.OnClickListener() {
                @Override
                public void confirm(HalfClassesBean.JobcatBean jobcatBean) {
                    tv_pos.setText(jobcatBean.getName());
                    halfPosId = jobcatBean.getId();
                }
            });
            String currentItem = tv_pos.getText().toString();
            if (!(currentItem == null || currentItem.isEmpty())) {
                halfPosPop.setCurrentItem(currentItem);
            }
            halfPosPop.setPopupGravity(Gravity.BOTTOM);
            halfPosPop.setAdjustInputMethod(true);
        }
        halfPosPop.showPopupWindow();
    }

    /**
     * Validates the part-time fields in a fixed order and toasts the first one that is missing, so
     * only one message shows per tap. Values are read from the code fields, not the labels, and
     * the request goes out only when every check passes.
     */
    private void releaseHalf() {
        String jobs_name = edt_half_type.getText().toString().trim();
        if (TextUtils.isEmpty(jobs_name)) {
            toast("请输入职位名称");
            return;
        }

        if (TextUtils.isEmpty(halfPosId)) {
            toast("请选择职位类别");
            return;
        }

        if (TextUtils.isEmpty(provinceId)) {
            toast("请选择地点");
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
        String wage = edt_salary.getText().toString().trim();
        if (TextUtils.isEmpty(wage)) {
            toast("请输入薪资");
            return;
        }

        if (TextUtils.isEmpty(wageType)) {
            toast("请选择薪资单位");
            return;
        }

        String num = edt_num.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            toast("请输入人数");
            return;
        }

        String deadTime = tv_choose_deadline.getText().toString().trim();

        if (TextUtils.isEmpty(deadTime)) {
            toast("请选择有效期");
            return;
        }
        // The description is the only field sent without an emptiness check.
        String content = edt_content.getText().toString().trim();

        // job_type is always sent as "1". The shared StringBaseCallBack shows the result and
        // closes the screen on success.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.RELEASE_HALF_POS)
                .addParam("id", id)
                .addParam("job_name", jobs_name)
                .addParam("category", halfPosId)
                .addParam("provid", provinceId)
                .addParam("cityid", cityId)
                .addParam("district", districtId)
                .addParam("sex", sex)
                .addParam("settlement", weekId)
                .addParam("wage", wage)
                .addParam("wage_type", wageType)
                .addParam("amount", num)
                .addParam("deadline", deadTime)
                .addParam("content", content)
                .addParam("lat", lat)
                .addParam("job_type", "1")
                .addParam("lng", lon)
                .addParam("address", edt_input_half_detailsAdd.getText().toString())
                .post()
                .json()
                .build()
                .enqueue(ctx, new StringBaseCallBack());
    }

    /**
     * Validates the full-time fields in order and stops at the first missing one. Salary has no
     * check, so the strings from setUi or the range bar are sent as they are.
     */
    private void release() {
        String jobs_name = edt_pos_name.getText().toString().trim();
        if (TextUtils.isEmpty(jobs_name)) {
            toast("请输入职位名称");
            return;
        }

        if (TextUtils.isEmpty(job_post)) {
            toast("请选择职位类别");
            return;
        }

        if (TextUtils.isEmpty(provinceId)) {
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
        String contents = edt_pos_rule.getText().toString().trim();
        if (TextUtils.isEmpty(contents)) {
            toast("请输入职位要求");
            return;
        }

        Log.e("经纬度", lat + "," + lon);

        // After a map pick, lat is built from a double, so it is never empty there; a missing
        // extra gives "0.0". This check fails only when neither the fetched posting nor a map pick
        // set it.
        if (Utils.isEmpty(lat)) {
            toast("请选择地图上所在位置");
            return;
        }

        // The region codes sent here come either from the fetched posting or from getCode after a
        // map pick.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.RELEASE_POS)
                .addParam("id", id)
                .addParam("jobs_name", jobs_name)
                .addParam("minwage", minSalary)
                .addParam("maxwage", maxSalary)
                .addParam("job_post", job_post)
                .addParam("age", ageId)
                .addParam("jobid", jobid)
                .addParam("jobcid", jobcid)
                .addParam("postid", postid)
                .addParam("provid", provinceId)
                .addParam("cityid", cityId)
                .addParam("district", districtId)
                .addParam("education", eduId)
                .addParam("experience", expId)
                .addParam("trade", trade)
                .addParam("duty", duty)
                .addParam("contents", contents)
                .addParam("lat", lat)
                .addParam("lng", lon)
                .addParam("address", edt_input_detailsAdd.getText().toString())
                .post()
                .json()
                .build()
                .enqueue(ctx, new StringBaseCallBack());
    }

    // 选择经验
    private void showExp() {
        // Returns silently without config. The experience label from the fetched posting
        // preselects an item only when the pop-up is first built.
        if (configBean == null) {
            return;
        }
        if (expPop == null) {
            expPop = new ExpPop(ctx, configBean, new MyExpOnClickListener());
            expPop.setPopupGravity(Gravity.BOTTOM);
            expPop.setAdjustInputMethod(true);
            if (exp != null && !exp.isEmpty()) {
                expPop.setCurrentItem(exp);
            }
        }
        expPop.showPopupWindow();
    }

    // 选择学历
    private void showEdu() {
        if (configBean == null) {
            return;
        }
        if (eduPop == null) {
            // tv_edu is handed to the pop-up itself, and no preselection is set here.
            eduPop = new EduPop(ctx, configBean, tv_edu, new MyEduOnClickListener());
            eduPop.setPopupGravity(Gravity.BOTTOM);
            eduPop.setAdjustInputMethod(true);
        }
        eduPop.showPopupWindow();
    }

    private void showAge() {
        if (configBean == null) {
            return;
        }
        // Built once and preset from the age label of the fetched posting. Gravity and input
        // handling are set again on every open.
        if (agePop == null) {
            agePop = new AgePop(ctx, configBean, tv_age, new AgePop.OnClickListener() {
                @Override
                public void confirm(ConfigSelectBean.QSAgeBean.ListBeanXXXXXXXXXXX ageBean) {
                    tv_age.setText(ageBean.getC_name());
                    ageId = ageBean.getC_id();
                }
            });
            if (age != null && !age.isEmpty()) {
                agePop.setCurrentItem(age);
            }
        }
        agePop.setPopupGravity(Gravity.BOTTOM);
        agePop.setAdjustInputMethod(true);
        agePop.showPopupWindow();
    }

    /**
     * Confirms an education pick by storing its code for release and showing its name.
     */
    private class MyEduOnClickListener implements EduPop.OnClickListener {
        @Override
        public void confirm(ConfigSelectBean.QSEducationBean.ListBeanXXX eduBean) {
            tv_edu.setText(eduBean.getC_name());
            eduId = eduBean.getC_id();
        }
    }

    /**
     * Confirms an experience pick; expId is what release sends as "experience".
     */
    private class MyExpOnClickListener implements ExpPop.OnClickListener {
        @Override
        public void confirm(ConfigSelectBean.QSExperienceBean.ListBeanXXXX expBean) {
            tv_exp.setText(expBean.getC_name());
            expId = expBean.getC_id();
        }
    }

    private void showSex() {
        // The three labels are built in code, not taken from config. The current tv_sex text
        // preselects an item only on first creation.
        if (sexPop == null) {
            List<String> strings = new ArrayList<>();
            strings.add("男");
            strings.add("女");
            strings.add("不限");
            sexPop = new SexPop(ctx, strings, new MySexOnClickListener());
            sexPop.setPopupGravity(Gravity.BOTTOM);
            sexPop.setAdjustInputMethod(true);
            String currentItem = tv_sex.getText().toString();
            if (!(currentItem == null || currentItem.isEmpty())) {
                sexPop.setCurrentItem(currentItem);
            }
        }
        sexPop.showPopupWindow();
    }

    private class MySexOnClickListener implements SexPop.OnClickListener {

        /**
         * The codes stored here match those decoded in setHalfUi, so a reopened edit shows the same
         * label. Anything other than 1 or 2 means unrestricted.
         */
        @Override
        public void confirm(int pos) {
            sex = pos + "";
            if (pos == 1) {
                tv_sex.setText("男");
            } else if (pos == 2) {
                tv_sex.setText("女");
            } else {
                tv_sex.setText("不限");
            }
        }
    }

    private void showCity() {
        if (Util.isEmpty(areaList)) {
            return;
        }
        if (areaPop == null) {
            areaPop = new AreaPop(ctx, areaList, new MyOnCitySelectListener());
            areaPop.setPopupGravity(Gravity.BOTTOM);
            areaPop.setAdjustInputMethod(true);
            if (!province.isEmpty()) {
                areaPop.setCurrentItem(province, city, district);
            }
        }
        areaPop.showPopupWindow();
    }

    /**
     * Only the code "16" shows the full-time panel; every other value, including "", shows the
     * part-time panel.
     */
    private void isAll(String typeId) {
        if ("16".equals(typeId)) {
            ll_all.setVisibility(View.VISIBLE);
            ll_half.setVisibility(View.GONE);
        } else {
            ll_all.setVisibility(View.GONE);
            ll_half.setVisibility(View.VISIBLE);
        }
    }

    private class MyOnCitySelectListener implements AreaPop.OnSelectListener {
        @Override
        public void onSelect(int provinceIndex, int cityIndex, int districtIndex) {
            if (Util.noEmpty(areaList) && Util.noEmpty(areaList.get(provinceIndex).getChild()) && Util.noEmpty(areaList.get(provinceIndex).getChild().get(cityIndex).getChild())) {
                provinceId = areaList.get(provinceIndex).getId();
                cityId = areaList.get(provinceIndex).getChild().get(cityIndex).getId();
                districtId = areaList.get(provinceIndex).getChild().get(cityIndex).getChild().get(districtIndex).getId();
                String provinceName = areaList.get(provinceIndex).getCategoryname();
                String cityName = areaList.get(provinceIndex).getChild().get(cityIndex).getCategoryname();
                String distinctName = areaList.get(provinceIndex).getChild().get(cityIndex).getChild().get(districtIndex).getCategoryname();
                tv_half_place.setText(provinceName + cityName + distinctName);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data means the child screen set no result, so nothing changes. resultCode is not
        // checked, so any returned Intent is applied.
        if (data == null) {
            return;
        }
        // The picked industry id becomes both trade and jobid, the two industry fields that
        // release sends.
        if (requestCode == CHOOSE_INDUSTRY) {
            String industryId = data.getStringExtra("industry_id");
            String industryName = data.getStringExtra("industry_name");
            trade = industryId;
            jobid = industryId;
            tv_industry_second.setText(industryName);
        } else if (requestCode == CHOOSE_POS) {
            String posName = data.getStringExtra("pos_name");
            jobcid = data.getStringExtra("industry_id");
            postid = data.getStringExtra("pos_id");
            job_post = data.getStringExtra("pos_id");
            tv_industry_first.setText(posName);
        } else if (requestCode == MAP_CHOOSE_POS) {
            lat = "" + data.getDoubleExtra("lat", 0d);
            lon = "" + data.getDoubleExtra("long", 0d);

            String provinceName = data.getStringExtra("province");
            String cityName = data.getStringExtra("city");
            String county = data.getStringExtra("district");

            // A missing city name becomes "", so the address request always has a city value.
            cityName = Utils.isEmpty(cityName) ? "" : cityName;
            String addressLocation = data.getStringExtra("street");
            // Region codes are not in the map result, so they are looked up by name before the
            // form can be submitted.
            getCode(provinceName, cityName, county, addressLocation);
        }
    }

    @Override
    protected String getActTitle() {
        return "编辑";
    }

    /**
     * The street is not sent and is only copied into the address fields on success.
     */
    private void getCode(String province, String city, String district, String street) {
        // Sends the province, city and district names and gets back the matching codes. On success
        // both panels' place labels and address fields are updated, whatever the mode.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addParam("province", province);
        builder.addParam("city", city);
        builder.addParam("district", district);
        builder.url(NetUrlUtils.ADDRESS_CODE)
                .post()
                .json()
                .build()
                .enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        provinceId = JSONUtils.getNoteJson(json, "province_id");
                        cityId = JSONUtils.getNoteJson(json, "city_id");
                        districtId = JSONUtils.getNoteJson(json, "district_id");
                        tv_place.setText(province + city + district);
                        tv_half_place.setText(province + city + district);
                        edt_input_detailsAdd.setText(street);
                        edt_input_half_detailsAdd.setText(street);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Clearing the codes makes the next submit stop at the place check,
                        // instead of sending codes for the previous region. A transport failure
                        // keeps the old codes.
                        provinceId = "";
                        cityId = "";
                        districtId = "";
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * Shared result handler for both submit requests. A server error only toasts, so the user
     * stays on the form and can retry.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {
        @Override
        public void onSuccess(String json, String msg) {
            SystemPop systemPop = new SystemPop(ctx);
            systemPop.setOnConfirmListener(new SystemPop.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCanCel() {
                    finish();
                }
            });
            systemPop.setContent("修改成功");
            // Outside taps can't dismiss the dialog, and both of its buttons close the screen, so
            // it ends only through one of them.
            systemPop.setOutSideTouchable(false);
            systemPop.setOutSideDismiss(false);
            systemPop.setPopupGravity(Gravity.CENTER).showPopupWindow();
            // Posts a GeneralMessageEvent with code 1031 for any subscriber when the save
            // succeeds. The event is sent right after the dialog is shown, without waiting for the
            // user.
            EventBus.getDefault().post(new GeneralMessageEvent<>(1031));
        }

        @Override
        public void onError(int code, String msg) {
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
        }
    }
}
