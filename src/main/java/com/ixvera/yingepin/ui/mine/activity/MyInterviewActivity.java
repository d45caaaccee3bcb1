/*
 * Shows eight InterViewFragment pages in a ViewPager under a horizontally scrolling row of eight
 * tabs, and keeps the highlighted tab in step with the current page. Tapping a tab goes through
 * onClick, which highlights the tab and then switches the page. Swiping a page goes through
 * MyOnPageChangeListener.onPageSelected, which highlights the tab and may also scroll the tab row.
 * Both paths call changeView, which clears every tab and then highlights the one passed in. The
 * tab-to-page mapping appears in both switches and must match the order of the fragments list.
 */
package com.ixvera.yingepin.ui.mine.activity;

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
import com.ixvera.yingepin.ui.mine.fragment.InterViewFragment;

import java.util.ArrayList;
import java.util.List;

public class MyInterviewActivity extends BaseActivity {


    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Holds the pages in order, and a page's list index is its ViewPager position. Positions 0 to
     * 7 must match the cases in onClick and onPageSelected.
     */
    private List<LazyBaseFragments> fragments = new ArrayList<>();
    @BindView(R.id.lyAll)
    LinearLayout lyAll;
    @BindView(R.id.tvAll)
    TextView tvAll;
    /**
     * Declared as a plain View because changeView only toggles this underline's visibility.
     */
    @BindView(R.id.imgAll)
    View lineAll;
    @BindView(R.id.lyWait)
    LinearLayout lyWaitStart;
    @BindView(R.id.tvWait)
    TextView tvWaitStart;
    @BindView(R.id.imgWait)
    View lineWaitStart;
    @BindView(R.id.lyIng)
    LinearLayout lyIng;
    @BindView(R.id.TvIng)
    TextView tvIng;
    @BindView(R.id.imgIng)
    View lineIng;
    @BindView(R.id.lyComment)
    LinearLayout lyComment;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.imgComment)
    View lineComment;
    @BindView(R.id.lyDone)
    LinearLayout lyDone;
    @BindView(R.id.tvDone)
    TextView tvDone;
    @BindView(R.id.imgDone)
    View lineDone;
    /**
     * The WaitSure, WaitRef and WaitCancel tabs have no container field here. The generated
     * binding still attaches click listeners to their containers.
     */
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
    @BindView(R.id.scroll)
    HorizontalScrollView scroll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interview_my;
    }


    @Override
    protected void initData() {
        initTitle("我的面试");
        // Builds eight fragments with the arguments "0" to "7", one for each tab position.
        // Changing the count means updating both switches.
        for (int i = 0; i < 8; i++) {
            fragments.add(new InterViewFragment("" + i));
        }

        vp.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), fragments));
        vp.addOnPageChangeListener(new MyOnPageChangeListener());
        // The ViewPager keeps up to five pages on each side of the current one. From page 0 it
        // keeps pages 0 to 5 and recreates pages 6 and 7 when they come within range.
        vp.setOffscreenPageLimit(5);
    }


    @Override
    @OnClick({R.id.lyAll, R.id.lyWait, R.id.lyIng, R.id.lyComment, R.id.lyDone, R.id.lyWaitSure,R.id.lyWaitCancel,R.id.lyWaitRef})
    public void onClick(View view) {
        // Highlights the tapped tab first, then moves the pager. When the position changes, the
        // pager also calls onPageSelected, which applies the same highlight again and may scroll
        // the tab row.
        switch (view.getId()) {
            case R.id.lyAll:
                changeView(tvAll,lineAll);
                vp.setCurrentItem(0);
                break;
            // The lyWaitSure tab maps to page 1, even though it is listed after lyDone in the
            // annotation. Positions come from these cases, not from the annotation order.
            case R.id.lyWaitSure:
                changeView(tvWaitSure,imgWaitSure);
                vp.setCurrentItem(1);
                break;
            case R.id.lyWait:
                changeView(tvWaitStart,lineWaitStart);
                vp.setCurrentItem(2);
                break;
            case R.id.lyIng:
                changeView(tvIng,lineIng);
                vp.setCurrentItem(3);

                break;
            case R.id.lyComment:
                changeView(tvComment,lineComment);
                vp.setCurrentItem(4);

                break;
            case R.id.lyDone:
                changeView(tvDone,lineDone);
                vp.setCurrentItem(5);


                break;
            case R.id.lyWaitCancel:
                changeView(tvWaitCancel,imgWaitCancel);
                vp.setCurrentItem(6);

                break;
            case R.id.lyWaitRef:
                changeView(tvWaitRef,imgWaitRef);
                vp.setCurrentItem(7);

                break;


        }
    }


    /**
     * Keeps the tab row in step with swipes, and only page selection is handled.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            switch (i) {
                case 0:
                    changeView(tvAll,lineAll);
                    break;
                case 1:
                    // Page 1 scrolls the tab row fully to the left so the leading tabs are
                    // visible.
                    scroll.fullScroll(View.FOCUS_LEFT);
                    changeView(tvWaitSure,imgWaitSure);
                    break;
                case 2:
                    changeView(tvWaitStart,lineWaitStart);
                    break;
                case 3:
                    changeView(tvIng,lineIng);
                    break;
                case 4:
                    changeView(tvComment,lineComment);
                    break;
                case 5:
                    // Scrolls to the right edge of tvWaitCancel. For example, if its x is 600 and
                    // its width 120, this calls scrollTo(720, 0). HorizontalScrollView clamps the
                    // value to its maximum scroll.
                    scroll.scrollTo((int) tvWaitCancel.getX() + tvWaitCancel.getWidth(),0);
                    changeView(tvDone,lineDone);
                    break;
                case 6:
                    scroll.scrollTo((int) tvWaitCancel.getX() + tvWaitCancel.getWidth(), 0);
                    changeView(tvWaitCancel,imgWaitCancel);
                    break;
                case 7:
                    // The last page scrolls the tab row fully to the right so the final tab is
                    // visible.
                    scroll.fullScroll(View.FOCUS_RIGHT );
                    changeView(tvWaitRef,imgWaitRef);
                    break;

            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * Resets all eight tabs to the dark grey 0xff333333 and hides every indicator, then gives the
     * chosen tab the opaque blue 0xff1789FB and shows its indicator. Because the reset comes
     * first, only the passed tab stays highlighted.
     */
    private void changeView(TextView textView, View view) {
        tvAll.setTextColor(0xff333333);
        lineAll.setVisibility(View.INVISIBLE);
        tvWaitStart.setTextColor(0xff333333);
        lineWaitStart.setVisibility(View.INVISIBLE);
        tvIng.setTextColor(0xff333333);
        lineIng.setVisibility(View.INVISIBLE);
        tvComment.setTextColor(0xff333333);
        lineComment.setVisibility(View.INVISIBLE);
        tvDone.setTextColor(0xff333333);
        lineDone.setVisibility(View.INVISIBLE);
        tvWaitRef.setTextColor(0xff333333);
        imgWaitRef.setVisibility(View.INVISIBLE);
        tvWaitCancel.setTextColor(0xff333333);
        imgWaitCancel.setVisibility(View.INVISIBLE);
        tvWaitSure.setTextColor(0xff333333);
        imgWaitSure.setVisibility(View.INVISIBLE);
        textView.setTextColor(0xff1789FB);
        view.setVisibility(View.VISIBLE);

    }
}
