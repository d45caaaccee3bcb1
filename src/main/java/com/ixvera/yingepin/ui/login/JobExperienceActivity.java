/*
 * Lets the user fill in one work entry (company, job title, dates, description), prefilled from a
 * WorkBean extra when an entry is being edited. The date labels are filled by a date picker. save
 * validates the fields, builds a JSON object and hands it to the inherited savePart with the work
 * save endpoint and the "work_json" key.
 */
package com.ixvera.yingepin.ui.login;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.bean.WorkBean;
import com.ixvera.yingepin.pop.BirthDatePop;
import com.ixvera.yingepin.utils.Utils;

/**
 * 添加/编辑一段工作经历。简历已保存过（有 resume_id）时直接存到服务端并不带数据返回（上一页重新加载）；
 * 新建简历时以 "work_json" 返回，编辑的那一条带 localId（列表位置）
 */
public class JobExperienceActivity extends ResumePartActivity {

    private EditText edtCompany;
    private EditText edtJob;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private EditText edtContent;
    private String resumeId;
    private String workId;
    private String pos;

    @Override
    protected String getActTitle() {
        return "工作经历";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_experience;
    }

    @Override
    protected void initData() {
        edtCompany = findViewById(R.id.edt_company);
        edtJob = findViewById(R.id.edt_job);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        edtContent = findViewById(R.id.edt_content);
        resumeId = getIntent().getStringExtra("resume_id");
        // workId, when present, goes into the JSON as "id", so the saved object identifies the
        // entry being edited.
        workId = getIntent().getStringExtra("id");
        pos = getIntent().getStringExtra("pos");
        WorkBean bean = (WorkBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            edtCompany.setText(bean.getName());
            edtJob.setText(bean.getJob_name());
            tvStartTime.setText(bean.getStart_time());
            tvEndTime.setText(bean.getEnd_time());
            edtContent.setText(bean.getContent());
        }
        tvStartTime.setOnClickListener(v -> chooseDate(tvStartTime));
        tvEndTime.setOnClickListener(v -> chooseDate(tvEndTime));
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void chooseDate(TextView target) {
        // Joins the picker's year, month and day, e.g. 2021, 7, 15 into "2021-7-15", and formats
        // it through DateUtils, so the start and end labels share one text form.
        BirthDatePop pop = new BirthDatePop(ctx, (year, month, day) ->
                target.setText(DateUtils.parseYMD(DateUtils.YmdToDate(year + "-" + month + "-" + day))));
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
    }

    private void save() {
        String company = edtCompany.getText().toString().trim();
        String job = edtJob.getText().toString().trim();
        String start = tvStartTime.getText().toString();
        String end = tvEndTime.getText().toString();
        // Company, job and both dates are required. The description may be empty.
        if (TextUtils.isEmpty(company)) {
            toast("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(job)) {
            toast("请输入职位名称");
            return;
        }
        if (TextUtils.isEmpty(start)) {
            toast("请选择入职时间");
            return;
        }
        if (TextUtils.isEmpty(end)) {
            toast("请选择离职时间");
            return;
        }
        // This is a string comparison, so ordering holds because both labels come from the same
        // formatter. An end date equal to the start passes.
        if (end.compareTo(start) < 0) {
            toast("离职时间不能早于入职时间");
            return;
        }
        JSONObject work = new JSONObject(true);
        if (!Utils.isEmpty(workId)) {
            work.put("id", workId);
        }
        work.put("name", company);
        work.put("job_name", job);
        work.put("start_time", start);
        work.put("end_time", end);
        work.put("content", edtContent.getText().toString().trim());
        // localId carries the list position, and only when the resume has no id yet.
        if (Utils.isEmpty(resumeId) && !Utils.isEmpty(pos)) {
            work.put("localId", pos);
        }
        savePart(resumeId, NetUrlUtils.RESUME_WORK_SAVE, "work_json", work);
    }
}
