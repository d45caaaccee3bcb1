/*
 * Shows posts in two ViewPager pages, all-day at position 0 and half-day at position 1, under two
 * tabs. Each tab has a text colour and an underline. initView builds both fragments, attaches the
 * adapter and registers the page listener, while initData does nothing. Tapping a tab restyles
 * both tabs and switches the page, and swiping a page restyles them through
 * MyOnPageChangeListener. The back control finishes the activity, and getActTitle supplies the
 * title text.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.MainViewPagerAdapter;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.ui.discount.MyPostAllDayFragment;
import com.ixvera.yingepin.ui.discount.MyPostHalfDayFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的投递
 */
public class MyPostActivity extends BaseActivity {
    @BindView(R.id.lyAll)
    LinearLayout lyAll;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.lineAll)
    View lineAll;
    @BindView(R.id.lyhalf)
    LinearLayout lyhalf;
    @BindView(R.id.tvhalf)
    TextView tvhalf;
    @BindView(R.id.viewhalf)
    View viewhalf;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Index 0 is the all-day fragment and index 1 the half-day fragment, matching the cases in
     * onClick and onPageSelected.
     */
    private List<LazyBaseFragments> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_my;
    }

    @Override
    public void initView() {
        MyPostAllDayFragment myPostAllDayFragment = new MyPostAllDayFragment();
        // Both fragments get type 2 before they are handed to the adapter.
        myPostAllDayFragment.setType(2);
        MyPostHalfDayFragment myPostHalfDayFragment = new MyPostHalfDayFragment();
        myPostHalfDayFragment.setType(2);

        fragments.add(myPostAllDayFragment);
        fragments.add(myPostHalfDayFragment);
        vp.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), fragments));
        vp.addOnPageChangeListener(new MyOnPageChangeListener());
        // Page 0 is already current after the adapter is set, so this call does not trigger
        // onPageSelected and does not restyle the tabs.
        vp.setCurrentItem(0);
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user switches
        // tabs.
        vp.setOffscreenPageLimit(2);
    }

    @Override
    public void initData() {

    }


    @Override
    @OnClick({R.id.rl_back, R.id.lyAll, R.id.lyhalf})
    public void onClick(View view) {
        switch (view.getId()) {
            // rl_back is bound only for clicks and has no field.
            case R.id.rl_back:
                finish();
                break;

            case R.id.lyAll:
                tvAll.setTextColor(0xff1789FB);
                tvhalf.setTextColor(0xff333333);
                lineAll.setVisibility(View.VISIBLE);
                viewhalf.setVisibility(View.INVISIBLE);
                vp.setCurrentItem(0);
                break;
            case R.id.lyhalf:
                tvhalf.setTextColor(0xff1789FB);
                tvAll.setTextColor(0xff333333);
                lineAll.setVisibility(View.INVISIBLE);
                viewhalf.setVisibility(View.VISIBLE);
                vp.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected String getActTitle() {
        return "我的投递";
    }

    /**
     * Mirrors swipes onto the tab styling, and only page selection is handled.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {

            // Positions other than 0 and 1 leave the tabs unchanged.
            switch (i) {
                case 0:
                    tvAll.setTextColor(0xff1789FB);
                    tvhalf.setTextColor(0xff333333);
                    lineAll.setVisibility(View.VISIBLE);
                    viewhalf.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    tvhalf.setTextColor(0xff1789FB);
                    tvAll.setTextColor(0xff333333);
                    lineAll.setVisibility(View.INVISIBLE);
                    viewhalf.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
