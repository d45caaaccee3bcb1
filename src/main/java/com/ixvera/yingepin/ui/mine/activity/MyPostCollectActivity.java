/*
 * Shows two collected-job fragments in a ViewPager and keeps two text tabs in step with it.
 * Tapping a tab only sets the pager's page, and the pager's page-change callback then recolours
 * the tabs, so both swiping and tapping end in showTab. The views must be found before the
 * fragment list is handed to the adapter.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.graphics.Color;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.MainViewPagerAdapter;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.ui.discount.CollectAllDayFragment;
import com.ixvera.yingepin.ui.discount.CollectHalfDayFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位收藏：全职与兼职两页
 */
public class MyPostCollectActivity extends BaseActivity {

    private ViewPager vp_collect;
    private TextView tvAllJob, tvHalfJob;
    /**
     * Index 0 is CollectAllDayFragment and index 1 is CollectHalfDayFragment; the tab clicks and
     * showTab rely on that order.
     */
    private final List<LazyBaseFragments> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_post_collect;
    }

    @Override
    protected String getActTitle() {
        return "职位收藏";
    }

    @Override
    protected void initData() {
        vp_collect = findViewById(R.id.vp_collect);
        tvAllJob = findViewById(R.id.tvAllJob);
        tvHalfJob = findViewById(R.id.tvHalfJob);
        fragments.add(new CollectAllDayFragment());
        fragments.add(new CollectHalfDayFragment());
        vp_collect.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), fragments));
        vp_collect.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        tvAllJob.setOnClickListener(v -> vp_collect.setCurrentItem(0));
        tvHalfJob.setOnClickListener(v -> vp_collect.setCurrentItem(1));
        // onPageSelected does not fire for the initial page, so without this call tab 0 would keep
        // its layout colour.
        showTab(0);
    }

    private void showTab(int position) {
        // The selected tab is blue and the other grey; a position other than 0 or 1 greys both.
        tvAllJob.setTextColor(Color.parseColor(position == 0 ? "#1789FB" : "#333333"));
        tvHalfJob.setTextColor(Color.parseColor(position == 1 ? "#1789FB" : "#333333"));
    }
}
