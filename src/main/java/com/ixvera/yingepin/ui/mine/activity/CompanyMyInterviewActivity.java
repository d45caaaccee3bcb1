/*
 * Shows eight CompanyMyInterviewFragment pages in a ViewPager, with a row of eight tab headers
 * above it inside a HorizontalScrollView. Each fragment learns which page it is from its "type"
 * argument. A header click moves the pager to its page. Each actual change of page then reaches
 * MyOnPageChangeListener, which highlights the matching header through defaultView and scrolls the
 * header row. Page order is All, WaitSure, Wait, Ing, Comment, Done, WaitCancel, WaitRef for pages
 * 0 to 7.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.MainViewPagerAdapter;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.ui.mine.fragment.CompanyMyInterviewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *  Describe:面试
 */
public class CompanyMyInterviewActivity extends BaseActivity {

    /**
     * Holds the pages in pager order, so a fragment's index here is the page number that setClick
     * and onPageSelected use.
     */
    private List<LazyBaseFragments> fragments = new ArrayList<>();

    @BindView(R.id.lyAll)
    LinearLayout lyAll;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.imgAll)
    ImageView imgAll;
    @BindView(R.id.imgWait)
    ImageView imgWait;
    @BindView(R.id.tvWait)
    TextView tvWait;
    @BindView(R.id.lyWait)
    LinearLayout lyWait;
    @BindView(R.id.TvIng)
    TextView TvIng;
    @BindView(R.id.imgIng)
    ImageView imgIng;
    @BindView(R.id.lyIng)
    LinearLayout lyIng;
    @BindView(R.id.imgComment)
    ImageView imgComment;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.lyComment)
    LinearLayout lyComment;
    @BindView(R.id.imgDone)
    ImageView imgDone;
    @BindView(R.id.tvDone)
    TextView tvDone;
    @BindView(R.id.lyDone)
    LinearLayout lyDone;
    @BindView(R.id.tvWaitSure)
    TextView tvWaitSure;
    @BindView(R.id.imgWaitSure)
    ImageView imgWaitSure;
    @BindView(R.id.tvWaitRef)
    TextView tvWaitRef;
    @BindView(R.id.imgWaitRef)
    ImageView imgWaitRef;
    @BindView(R.id.tvWaitCancel)
    TextView tvWaitCancel;
    @BindView(R.id.imgWaitCancel)
    ImageView imgWaitCancel;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.scroll)
    HorizontalScrollView scroll;

    @Override
    protected void initView() {
        super.initView();
        // Page i gets the type string equal to its own index, so page 5 receives "5". The count of
        // 8 must match the eight headers and the cases in setClick and onPageSelected.
        for (int i = 0; i < 8; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("type", i + "");
            CompanyMyInterviewFragment fragment = new CompanyMyInterviewFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);

        }
        MainViewPagerAdapter adapter = new MainViewPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new MyOnPageChangeListener());
        // Keeps up to four pages on each side of the current one alive. From page 3 or 4, all
        // eight fragments stay created instead of being rebuilt on each swipe.
        vp.setOffscreenPageLimit(4);
    }

    @Override
    protected void initData() {
        initTitle("我的面试");
    }

    /**
     * Maps each header to its page: All 0, WaitSure 1, Wait 2, Ing 3, Comment 4, Done 5,
     * WaitCancel 6, WaitRef 7. The highlight is set here at once, and when the page really
     * changes, onPageSelected sets it again and also scrolls the header row.
     */
    @OnClick({R.id.lyAll, R.id.lyWait, R.id.lyIng, R.id.lyComment, R.id.lyDone, R.id.lyWaitSure, R.id.lyWaitCancel, R.id.lyWaitRef})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.lyWait:
                defaultView(tvWait, imgWait);
                vp.setCurrentItem(2);
                break;
            case R.id.lyIng:
                defaultView(TvIng, imgIng);
                vp.setCurrentItem(3);
                break;
            case R.id.lyComment:
                defaultView(tvComment, imgComment);
                vp.setCurrentItem(4);
                break;
            case R.id.lyAll:
                defaultView(tvAll, imgAll);
                vp.setCurrentItem(0);
                break;
            case R.id.lyDone:
                defaultView(tvDone, imgDone);
                vp.setCurrentItem(5);
                break;
            case R.id.lyWaitCancel:
                defaultView(tvWaitCancel, imgWaitCancel);
                vp.setCurrentItem(6);
                break;
            case R.id.lyWaitRef:
                defaultView(tvWaitRef, imgWaitRef);
                vp.setCurrentItem(7);
                break;
            case R.id.lyWaitSure:
                defaultView(tvWaitSure, imgWaitSure);
                vp.setCurrentItem(1);
                break;
        }
    }


    //view复位的方法
    private void defaultView(TextView tv, ImageView img) {
        // First resets all eight headers to the unselected text colour and hides their indicators,
        // then colours only the given pair and shows its indicator, so at most one header looks
        // selected after each call.
        tvAll.setTextColor(0xff333333);
        imgAll.setVisibility(View.INVISIBLE);
        tvWait.setTextColor(0xff333333);
        imgWait.setVisibility(View.INVISIBLE);
        TvIng.setTextColor(0xff333333);
        imgIng.setVisibility(View.INVISIBLE);
        tvComment.setTextColor(0xff333333);
        imgComment.setVisibility(View.INVISIBLE);
        tvDone.setTextColor(0xff333333);
        imgDone.setVisibility(View.INVISIBLE);
        tvWaitRef.setTextColor(0xff333333);
        imgWaitRef.setVisibility(View.INVISIBLE);
        tvWaitCancel.setTextColor(0xff333333);
        imgWaitCancel.setVisibility(View.INVISIBLE);
        tvWaitSure.setTextColor(0xff333333);
        imgWaitSure.setVisibility(View.INVISIBLE);
        tv.setTextColor(0xff1789fb);
        img.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the header row in step with the pager; only onPageSelected does any work.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    defaultView(tvAll, imgAll);
                    break;
                case 1:
                    // For page 1 the row scrolls fully left; pages 0, 2, 3 and 4 leave the scroll
                    // position unchanged.
                    scroll.fullScroll(View.FOCUS_LEFT);
                    defaultView(tvWaitSure, imgWaitSure);
                    break;
                case 2:
                    defaultView(tvWait, imgWait);
                    break;
                case 3:
                    defaultView(TvIng, imgIng);
                    break;
                case 4:
                    defaultView(tvComment, imgComment);
                    break;
                case 5:
                    // Pages 5 and 6 scroll to tvWaitCancel's getX plus its width, e.g. x 40 and
                    // width 60 give scrollTo(100, 0); HorizontalScrollView clamps this to its
                    // scrollable range.
                    scroll.scrollTo(((int) tvWaitCancel.getX()) + tvWaitCancel.getWidth(), 0);
                    defaultView(tvDone, imgDone);
                    break;
                case 6:
                    scroll.scrollTo(((int) tvWaitCancel.getX()) + tvWaitCancel.getWidth(), 0);
                    defaultView(tvWaitCancel, imgWaitCancel);
                    break;
                case 7:
                    // Page 7 scrolls the row fully to the right.
                    scroll.fullScroll(View.FOCUS_RIGHT);
                    defaultView(tvWaitRef, imgWaitRef);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id looked up in CompanyMyInterviewActivity_ViewBinding,
        // or binding throws.
        return R.layout.activity_company_interview_my;
    }

}
