/*
 * Lets the user fill in one education entry (school, major, degree level, start and end dates),
 * prefilled from an EduBean extra when an entry is being edited. initData binds the views and
 * reads the extras. The degree and date pickers write into the education/educationValue pair and
 * the two date labels. save checks every field, builds a JSON object and passes it to the
 * inherited savePart with the edu save endpoint and the "edu_json" key.
 */
package com.ixvera.yingepin.ui.login;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.bean.EduBean;
import com.ixvera.yingepin.pop.BirthDatePop;
import com.ixvera.yingepin.pop.EduPop;
import com.ixvera.yingepin.utils.Utils;

/**
 * 添加/编辑一段教育经历，保存方式同 JobExperienceActivity，新建简历时以 "edu_json" 返回
 */
public class EduExperienceActivity extends ResumePartActivity {

    private EditText edtSchool;
    private EditText edtMajor;
    private TextView tvEducation;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private String resumeId;
    private String eduId;
    private String pos;
    /**
     * Degree level is kept as an id (education) plus its display name (educationValue). Both come
     * from the bean or the EduPop callback, and save checks only the id.
     */
    private String education;
    private String educationValue;

    @Override
    protected String getActTitle() {
        return "教育经历";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edu_experience;
    }

    @Override
    protected void initData() {
        edtSchool = findViewById(R.id.edt_school);
        edtMajor = findViewById(R.id.edt_major);
        tvEducation = findViewById(R.id.tv_education);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        resumeId = getIntent().getStringExtra("resume_id");
        // eduId is copied into the JSON as "id" when present, so an edited entry carries its own
        // id while a new one has none.
        eduId = getIntent().getStringExtra("id");
        pos = getIntent().getStringExtra("pos");
        EduBean bean = (EduBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            edtSchool.setText(bean.getName());
            edtMajor.setText(bean.getMajor());
            education = bean.getEducation();
            educationValue = bean.getEducation_value();
            tvEducation.setText(educationValue);
            tvStartTime.setText(bean.getStart_time());
            tvEndTime.setText(bean.getEnd_time());
        }
        tvEducation.setOnClickListener(v -> chooseEducation());
        tvStartTime.setOnClickListener(v -> chooseDate(tvStartTime));
        tvEndTime.setOnClickListener(v -> chooseDate(tvEndTime));
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void chooseEducation() {
        // The degree list comes from the application's config bean. If that has not been loaded
        // yet, the tap does nothing.
        MyApplication app = (MyApplication) MyApplication.getContext();
        if (app.getConfigBean() == null) {
            return;
        }
        EduPop pop = new EduPop(ctx, app.getConfigBean(), tvEducation, eduBean -> {
            education = eduBean.getC_id();
            educationValue = eduBean.getC_name();
        });
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
    }

    private void chooseDate(TextView target) {
        // The picker gives separate numbers, e.g. 2019, 9, 1, which are joined as "2019-9-1",
        // parsed to a date and formatted back, so both date labels hold text in the same form.
        BirthDatePop pop = new BirthDatePop(ctx, (year, month, day) ->
                target.setText(DateUtils.parseYMD(DateUtils.YmdToDate(year + "-" + month + "-" + day))));
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
    }

    private void save() {
        String school = edtSchool.getText().toString().trim();
        String major = edtMajor.getText().toString().trim();
        String start = tvStartTime.getText().toString();
        String end = tvEndTime.getText().toString();
        if (TextUtils.isEmpty(school)) {
            toast("请输入学校名称");
            return;
        }
        if (TextUtils.isEmpty(major)) {
            toast("请输入专业");
            return;
        }
        if (TextUtils.isEmpty(education)) {
            toast("请选择学历");
            return;
        }
        if (TextUtils.isEmpty(start)) {
            toast("请选择入学时间");
            return;
        }
        if (TextUtils.isEmpty(end)) {
            toast("请选择毕业时间");
            return;
        }
        // The dates are compared as strings, so the check relies on both labels holding the same
        // text form produced by chooseDate. Equal dates pass.
        if (end.compareTo(start) < 0) {
            toast("毕业时间不能早于入学时间");
            return;
        }
        // The ordered JSONObject keeps keys in insertion order when serialized.
        JSONObject edu = new JSONObject(true);
        if (!Utils.isEmpty(eduId)) {
            edu.put("id", eduId);
        }
        edu.put("name", school);
        edu.put("major", major);
        edu.put("education", education);
        edu.put("education_value", educationValue);
        edu.put("start_time", start);
        edu.put("end_time", end);
        // localId (the list position from "pos") is added only when there is no resumeId, so the
        // caller can match the returned entry to the row being edited.
        if (Utils.isEmpty(resumeId) && !Utils.isEmpty(pos)) {
            edu.put("localId", pos);
        }
        savePart(resumeId, NetUrlUtils.RESUME_EDU_SAVE, "edu_json", edu);
    }
}
