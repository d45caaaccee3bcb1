/*
 * Edits the job-seeking preferences held in one JSON object, expect: position with its industry,
 * city, and salary range. initData seeds expect from the "string" extra. Each picker (the position
 * activity, the province-then-city dialogs, the salary list) writes its keys and calls showLabels
 * to redraw the three labels. save checks the required keys, then passes expect to savePart with
 * the expect save endpoint and "expect_json".
 */
package com.ixvera.yingepin.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;

/**
 * 求职意向：职位（含所属行业）、城市、薪资。
 * 带入 "string"（上次返回的 JSON，或简历详情里的意向）；简历已保存过（有 id）时直接存到服务端并不带数据返回，
 * 否则以 "expect_json" 返回 {job_classid, name, hy, industry, city_classid, city_name, minsalary, maxsalary}
 */
public class HopeJobActivity extends ResumePartActivity {

    private static final int CHOOSE_POS = 1;
    /**
     * SALARY_NAMES and SALARY_VALUES are parallel arrays. The index picked in the dialog selects
     * the [min, max] pair, and {0, 0} matches 面议.
     */
    private static final String[] SALARY_NAMES = {"面议", "3-5K", "5-8K", "8-12K", "12-20K", "20-30K", "30-50K"};
    private static final int[][] SALARY_VALUES = {{0, 0}, {3000, 5000}, {5000, 8000}, {8000, 12000},
            {12000, 20000}, {20000, 30000}, {30000, 50000}};

    private TextView tvPos;
    private TextView tvCity;
    private TextView tvSalary;
    private String resumeId;
    /**
     * Ordered, so the keys serialize in the order they were put.
     */
    private JSONObject expect = new JSONObject(true);

    @Override
    protected String getActTitle() {
        return "求职意向";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hope_job;
    }

    @Override
    protected void initData() {
        tvPos = findViewById(R.id.tv_pos);
        tvCity = findViewById(R.id.tv_city);
        tvSalary = findViewById(R.id.tv_salary);
        resumeId = getIntent().getStringExtra("id");
        JSONObject old = null;
        try {
            // Malformed JSON is caught and printed, which leaves old null and expect empty.
            old = JSON.parseObject(getIntent().getStringExtra("string"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (old != null) {
            // 简历详情里的意向用 *_value / hy_value 作名称
            put(old, "job_classid", "job_classid");
            // Keys in the shape this screen returns are read first, and the *_value names from the
            // resume details are used as fallbacks.
            put(old, "name", "name", "job_classid_value");
            put(old, "hy", "hy");
            put(old, "industry", "industry", "hy_value");
            put(old, "city_classid", "city_classid");
            put(old, "city_name", "city_name", "city_classid_value");
            put(old, "minsalary", "minsalary");
            put(old, "maxsalary", "maxsalary");
        }
        showLabels();
        tvPos.setOnClickListener(v -> {
            Intent intent = new Intent(ctx, ChoosePositionActivity.class);
            intent.putExtra("title", "选择期望职位");
            startActivityForResult(intent, CHOOSE_POS);
        });
        tvCity.setOnClickListener(v -> chooseProvince());
        tvSalary.setOnClickListener(v -> new AlertDialog.Builder(ctx)
                .setTitle("期望薪资")
                .setItems(SALARY_NAMES, (dialog, which) -> {
                    expect.put("minsalary", SALARY_VALUES[which][0] + "");
                    expect.put("maxsalary", SALARY_VALUES[which][1] + "");
                    showLabels();
                })
                .show());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    /**
     * Copies into expect, under key, the first of names whose value in from is non-empty. For
     * example, name "" and job_classid_value "Java" give expect name "Java". If all are empty, the
     * key stays unset.
     */
    private void put(JSONObject from, String key, String... names) {
        for (String name : names) {
            String value = from.getString(name);
            if (!Utils.isEmpty(value)) {
                expect.put(key, value);
                return;
            }
        }
    }

    private void showLabels() {
        String name = expect.getString("name");
        String industry = expect.getString("industry");
        // The position label shows "name（industry）", or just the name when there is no industry,
        // or nothing when there is no name.
        tvPos.setText(TextUtils.isEmpty(name) ? "" : (TextUtils.isEmpty(industry) ? name : name + "（" + industry + "）"));
        tvCity.setText(expect.getString("city_name"));
        String min = expect.getString("minsalary");
        String max = expect.getString("maxsalary");
        if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
            tvSalary.setText("");
        } else if (Integer.parseInt(min) / 1000 == 0 || Integer.parseInt(max) / 1000 == 0) {
            tvSalary.setText("面议");
        } else {
            tvSalary.setText(Integer.parseInt(min) / 1000 + "-" + Integer.parseInt(max) / 1000 + "K");
        }
    }

    /** 省、市两级，取自 assets 的省市区数据 */
    private void chooseProvince() {
        // The province list is parsed again on each tap from the JSON text Util.getJson returns.
        // Each entry needs a "categoryname" and a "child" array of cities. An empty or missing
        // list makes the tap do nothing.
        JSONArray provinces = JSON.parseArray(Util.getJson(MyApplication.getContext()));
        if (provinces == null || provinces.isEmpty()) {
            return;
        }
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.getJSONObject(i).getString("categoryname");
        }
        new AlertDialog.Builder(ctx)
                .setTitle("选择省份")
                .setItems(names, (dialog, which) -> chooseCity(provinces.getJSONObject(which).getJSONArray("child")))
                .show();
    }

    private void chooseCity(JSONArray cities) {
        if (cities == null || cities.isEmpty()) {
            return;
        }
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.getJSONObject(i).getString("categoryname");
        }
        new AlertDialog.Builder(ctx)
                .setTitle("选择城市")
                .setItems(names, (dialog, which) -> {
                    // The chosen city entry supplies its "id" as city_classid, and its dialog
                    // label becomes city_name.
                    expect.put("city_classid", cities.getJSONObject(which).getString("id"));
                    expect.put("city_name", names[which]);
                    showLabels();
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data intent are checked. The four extras then
        // replace the position and industry keys.
        if (requestCode == CHOOSE_POS && data != null) {
            expect.put("job_classid", data.getStringExtra("pos_id"));
            expect.put("name", data.getStringExtra("pos_name"));
            expect.put("hy", data.getStringExtra("industry_id"));
            expect.put("industry", data.getStringExtra("industry_name"));
            showLabels();
        }
    }

    private void save() {
        if (Utils.isEmpty(expect.getString("job_classid"))) {
            toast("请选择期望职位");
            return;
        }
        if (Utils.isEmpty(expect.getString("city_classid"))) {
            toast("请选择期望城市");
            return;
        }
        // Only minsalary is checked, since the salary dialog sets it together with maxsalary.
        if (Utils.isEmpty(expect.getString("minsalary"))) {
            toast("请选择期望薪资");
            return;
        }
        savePart(resumeId, NetUrlUtils.RESUME_EXPECT_SAVE, "expect_json", expect);
    }
}
