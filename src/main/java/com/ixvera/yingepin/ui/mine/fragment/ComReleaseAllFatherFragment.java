/*
 * Hosts four ComReleaseAllChildFragment pages in a ViewPager under a row of four tab headers,
 * giving page i the "type" argument i. A tab click and a swipe both go through defaultView, so the
 * highlighted tab follows the current page either way. The page index, the tab order and the
 * child's type mapping must stay in step: index 0 "all", 1 "apply", 2 online, 3 offline.
 */
package com.ixvera.yingepin.ui.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.MainViewPagerAdapter;
import com.ixvera.yingepin.base.LazyBaseFragments;

import java.util.ArrayList;
import java.util.List;

public class ComReleaseAllFatherFragment extends LazyBaseFragments {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.lyAll)
    LinearLayout lyAll;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.imgAll)
    ImageView imgAll;
    @BindView(R.id.lyIng)
    LinearLayout lyIng;
    @BindView(R.id.tvIng)
    TextView tvIng;
    @BindView(R.id.imgIng)
    ImageView imgIng;
    @BindView(R.id.lyDone)
    LinearLayout lyDone;
    @BindView(R.id.TvDone)
    TextView TvDone;
    @BindView(R.id.imgDone)
    ImageView imgDone;

    @BindView(R.id.lyUnDone)
    LinearLayout lyUnDone;
    @BindView(R.id.tvUnDone)
    TextView tvUnDone;
    @BindView(R.id.imgUnDone)
    ImageView imgUnDone;
    /**
     * The list order is the page order, so index i here is the page that tab i selects.
     */
    private List<LazyBaseFragments> fragments = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.frag_comreleaseall_father;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The loop index becomes the child's "type" string, which the child maps to its filters.
        for (int i = 0; i < 4; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("type", i + "");
            ComReleaseAllChildFragment fragment = new ComReleaseAllChildFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        vp.setAdapter(new MainViewPagerAdapter(getChildFragmentManager(), fragments));
        vp.addOnPageChangeListener(new MyOnPageChangeListener());
        // A limit of 4 covers all four pages, so pages that scroll out of view are kept along with
        // their loaded lists and scroll state.
        vp.setOffscreenPageLimit(4);
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Any index other than 0–2 is treated as the last tab.
            if (position == 0) {
                defaultView(tvAll, imgAll);
            } else if (position == 1) {
                defaultView(tvIng, imgIng);
            } else if (position == 2) {
                defaultView(TvDone, imgDone);
            } else {
                defaultView(tvUnDone, imgUnDone);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @OnClick({R.id.lyAll, R.id.lyIng, R.id.lyDone, R.id.lyUnDone})
    public void setClick(View view) {
        // The tab is highlighted here and again by onPageSelected when the page changes. Both
        // calls set the same state, so running it twice does no harm.
        switch (view.getId()) {
            case R.id.lyAll:
                defaultView(tvAll, imgAll);
                vp.setCurrentItem(0);
                break;
            case R.id.lyIng:
                defaultView(tvIng, imgIng);
                vp.setCurrentItem(1);
                break;
            case R.id.lyDone:
                defaultView(TvDone, imgDone);
                vp.setCurrentItem(2);
                break;
            case R.id.lyUnDone:
                defaultView(tvUnDone, imgUnDone);
                vp.setCurrentItem(3);
                break;
        }
    }

    /**
     * Resets all four tabs to the normal color with hidden indicators, then highlights only the
     * given pair, so exactly one tab is marked at a time.
     */
    private void defaultView(TextView tv, ImageView img) {
        tvAll.setTextColor(Color.parseColor("#333333"));
        imgAll.setVisibility(View.INVISIBLE);
        tvIng.setTextColor(Color.parseColor("#333333"));
        imgIng.setVisibility(View.INVISIBLE);
        TvDone.setTextColor(Color.parseColor("#333333"));
        imgDone.setVisibility(View.INVISIBLE);
        tvUnDone.setTextColor(Color.parseColor("#333333"));
        imgUnDone.setVisibility(View.INVISIBLE);
        tv.setTextColor(Color.parseColor("#1789FB"));
        img.setVisibility(View.VISIBLE);
    }
}
