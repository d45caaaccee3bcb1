/*
 * Reuses SearchResultActivity's search screen to find candidates. initAdapter hides the city and
 * position controls and mounts a single RelatedJobFragment page. initData adds a search-key
 * handler that refreshes that fragment.
 */
package com.ixvera.yingepin.ui.home;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ixvera.yingepin.adapter.MainViewPagerAdapter;

import java.util.Collections;

/**
 * 搜索人才：搜索结果页的搜索框，结果是简历（RelatedJobFragment）；职位/公司、城市和筛选属于求职者的搜索，这里不显示
 */
public class CompSearchActivity extends SearchResultActivity {

    /**
     * Created once with the activity, so the pager shows the same instance that the search handler
     * refreshes.
     */
    private final RelatedJobFragment resumeFragment = new RelatedJobFragment();

    @Override
    protected void initAdapter() {
        lyCity.setVisibility(View.GONE);
        ((View) lyPosition.getParent()).setVisibility(View.GONE);
        edt_search.setHint("搜索人才");
        vp.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), Collections.singletonList(resumeFragment)));
    }

    @Override
    protected void initData() {
        super.initData();
        // Set after super.initData(), so it replaces any editor-action listener set there, because
        // a view keeps only one.
        edt_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                // Returning false leaves other IME actions to their default handling.
                return false;
            }
            KeyboardUtils.hideSoftInput(edt_search);
            resumeFragment.refresh();
            return true;
        });
    }
}
