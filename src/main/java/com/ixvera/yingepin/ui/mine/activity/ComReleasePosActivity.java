/*
 * Shows two pages, full-time and part-time postings, in a ViewPager with two text tabs. Tapping a
 * tab switches the page, and every page change recolors the tabs through showTab. The jobType
 * extra picks the starting page: "1" opens part-time and anything else opens full-time.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.graphics.Color;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.MainViewPagerAdapter;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.ui.mine.fragment.ComReleaseAllFatherFragment;
import com.ixvera.yingepin.ui.mine.fragment.ComReleaseHalfFatherFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布：全职与兼职两页；jobType "1" 时打开兼职页
 */
public class ComReleasePosActivity extends BaseActivity {

    private ViewPager vp_release;
    private TextView tvAllJob, tvHalfJob;
    /**
     * Order matters: index 0 is full-time and index 1 is part-time, matching the tab click
     * handlers and showTab.
     */
    private final List<LazyBaseFragments> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_com_release_pos;
    }

    @Override
    protected String getActTitle() {
        return "我的发布";
    }

    @Override
    protected void initData() {
        vp_release = findViewById(R.id.vp_release);
        tvAllJob = findViewById(R.id.tvAllJob);
        tvHalfJob = findViewById(R.id.tvHalfJob);
        fragments.add(new ComReleaseAllFatherFragment());
        fragments.add(new ComReleaseHalfFatherFragment());
        vp_release.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), fragments));
        vp_release.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        tvAllJob.setOnClickListener(v -> vp_release.setCurrentItem(0));
        tvHalfJob.setOnClickListener(v -> vp_release.setCurrentItem(1));
        // Selecting page 0, which is already the current item, does not trigger onPageSelected, so
        // the tabs are colored directly below.
        int page = "1".equals(getIntent().getStringExtra("jobType")) ? 1 : 0;
        vp_release.setCurrentItem(page);
        showTab(page);
    }

    private void showTab(int position) {
        // The selected tab is blue and the other gray; only positions 0 and 1 exist.
        tvAllJob.setTextColor(Color.parseColor(position == 0 ? "#1789FB" : "#333333"));
        tvHalfJob.setTextColor(Color.parseColor(position == 1 ? "#1789FB" : "#333333"));
    }
}
