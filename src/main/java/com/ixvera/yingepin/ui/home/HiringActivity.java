/*
 * Shows a company's open positions as two swipeable pages, all positions and half-day positions,
 * with a pair of custom tab headers above them. initData reads the company id from the intent and
 * creates one HiringFragment per type (1 and 2) in a fixed order, so page index 0 matches the
 * "all" tab and index 1 the "half" tab. Tab clicks switch the page, and page changes restyle the
 * tabs, both through defaultView, so the headers follow swipes as well as taps.
 */
package com.ixvera.yingepin.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.MainViewPagerAdapter;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.CompanyBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class HiringActivity extends BaseActivity {

    @BindView(R.id.vp)
    ViewPager vp;

    @BindView(R.id.lyAll)
    LinearLayout lyAll;
    @BindView(R.id.imgAll)
    ImageView imgAll;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.lyHalf)
    LinearLayout lyHalf;
    @BindView(R.id.imgHalf)
    ImageView imgHalf;
    @BindView(R.id.tvHalf)
    TextView tvHalf;

    /**
     * Order matters: index 0 is the type-1 fragment and index 1 the type-2 fragment, which
     * setClick and onPageSelected both assume.
     */
    private List<LazyBaseFragments> fragments = new ArrayList<>();


    @Override
    protected String getActTitle() {
        return "在招职位";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hiring;
    }

    @Override
    protected void initData() {
        // The same id goes to both fragments; if the extra is missing it is null, and each
        // fragment sends null in its requests.
        String id = getIntent().getStringExtra("id");
        fragments.add(HiringFragment.getInstance(id,1));
        fragments.add(HiringFragment.getInstance(id,2));
        vp.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), fragments));
        vp.addOnPageChangeListener(new MyOnPageChangeListener());
        vp.setCurrentItem(0);
        // A limit of 2 with only two pages keeps both fragments alive, so switching tabs does not
        // rebuild a fragment or reload its list.
        vp.setOffscreenPageLimit(2);
    }

    @Override
    protected void initAdapter() {

    }

    @OnClick({R.id.lyAll, R.id.lyHalf})
    public void setClick(View view) {
        // Tapping a tab styles it directly and also changes the page; onPageSelected then applies
        // the same styling again, which has no further effect.
        switch (view.getId()) {
            case R.id.lyAll:
                defaultView(tvAll, imgAll);
                vp.setCurrentItem(0);
                break;
            case R.id.lyHalf:
                defaultView(tvHalf, imgHalf);
                vp.setCurrentItem(1);
                break;
        }
    }

    /**
     * Resets both tabs to 13sp grey with the indicator hidden, then marks the given pair as 18sp
     * blue with the indicator shown. tabText and tabIndicator should be a matching pair.
     */
    private void defaultView(TextView tabText, ImageView tabIndicator) {
        // Colours are ARGB ints; sizes use setTextSize(float), which the platform reads as sp.
        tvAll.setTextColor(0xFF333333);
        tvAll.setTextSize(13);
        imgAll.setVisibility(View.INVISIBLE);
        tvHalf.setTextColor(0xFF333333);
        tvHalf.setTextSize(13);
        imgHalf.setVisibility(View.INVISIBLE);
        tabText.setTextSize(18);
        tabText.setTextColor(0xFF1789FB);
        tabIndicator.setVisibility(View.VISIBLE);
    }

    private class CompanyBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<CompanyBean> {

        @Override
        public void onItemClick(View view, int position, CompanyBean model) {
            Bundle bundle = new Bundle();
            bundle.putString("id", model.getId());
            MyApplication.openActivity(ctx, JobDetailActivity.class, bundle);
        }

        @Override
        public void onItemLongClick(View view, int position, CompanyBean model) {

        }

    }


    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Only positions 0 and 1 exist; any other position would leave the tab styling
            // unchanged.
            if (position == 0) {
                defaultView(tvAll, imgAll);
            } else if (position == 1) {
                defaultView(tvHalf, imgHalf);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
