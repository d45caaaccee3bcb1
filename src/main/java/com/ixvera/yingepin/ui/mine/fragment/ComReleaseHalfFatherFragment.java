/*
 * Hosts four ComReleaseHalfChildFragment pages in a ViewPager, one per status filter, under a row
 * of four tabs. initView creates the children with "type" arguments "0" to "3", which the child
 * maps to all, apply, on with job_status on, and on with job_status off. Tapping a tab and swiping
 * both end in defaultView, so the highlighted tab follows the visible page either way.
 */
package com.ixvera.yingepin.ui.mine.fragment;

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

public class ComReleaseHalfFatherFragment extends LazyBaseFragments {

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
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Index i holds the child created with type i, matching the tab order used by setClick and
     * onPageSelected.
     */
    private List<LazyBaseFragments> fragments=new ArrayList<>();

    @Override
    public void initView() {

        // The count must match the four tabs; setClick and onPageSelected assume page indices 0 to
        // 3.
        for (int i = 0; i < 4; i++) {
            Bundle bundle=new Bundle();
            bundle.putString("type",""+i);
            ComReleaseHalfChildFragment fragment=new ComReleaseHalfChildFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        vp.setAdapter(new MainViewPagerAdapter(getChildFragmentManager(),fragments));
        vp.addOnPageChangeListener(new MyOnPageChangeListener());
        // With a limit of 4, the ViewPager keeps all four children attached instead of destroying
        // pages more than one step away from the current one.
        vp.setOffscreenPageLimit(4);
    }

    @Override
    public void initData() {

    }
    /**
     * When the page actually changes, setCurrentItem also fires onPageSelected, which repeats the
     * same highlight; the result is unchanged.
     */
    @OnClick({R.id.lyAll,R.id.lyIng,R.id.lyDone,R.id.lyUnDone})
    public void setClick(View view){
        switch (view.getId()){
            case R.id.lyAll:
                defaultView(tvAll,imgAll);
                vp.setCurrentItem(0);
                break;
            case R.id.lyIng:
                defaultView(tvIng,imgIng);
                vp.setCurrentItem(1);
                break;
            case R.id.lyDone:
                defaultView(TvDone,imgDone);
                vp.setCurrentItem(2);
                break;
            case R.id.lyUnDone:
                defaultView(tvUnDone,imgUnDone);
                vp.setCurrentItem(3);
                break;
        }
    }
    /**
     * Resets all four tabs to the unselected text color with hidden indicators, then highlights
     * only the given pair, so exactly one tab appears selected after each call.
     */
    private void defaultView(TextView textView,ImageView imageView){
        tvAll.setTextColor(0xFF333333);
        imgAll.setVisibility(View.INVISIBLE);
        tvIng.setTextColor(0xFF333333);
        imgIng.setVisibility(View.INVISIBLE);
        TvDone.setTextColor(0xFF333333);
        imgDone.setVisibility(View.INVISIBLE);
        tvUnDone.setTextColor(0xFF333333);
        imgUnDone.setVisibility(View.INVISIBLE);
        textView.setTextColor(0xFF1789FB);
        imageView.setVisibility(View.VISIBLE);
    }
    @Override
    public int bindLayout() {
        return R.layout.frag_comreleasehalf_father;
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        /**
         * Any index other than 0 to 2 highlights the last tab.
         */
        @Override
        public void onPageSelected(int i) {
            if (i==0){
                defaultView(tvAll,imgAll);
            }else if (i==1){
                defaultView(tvIng,imgIng);
            }else if (i==2){
                defaultView(TvDone,imgDone);
            }else {
                defaultView(tvUnDone,imgUnDone);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
