/*
 * Serves a fixed list of fragments to a ViewPager, one page per entry, and returns the same
 * instances it was given.
 */
package com.ixvera.yingepin.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 固定几页的 ViewPager，只有当前页进入 resumed（懒加载页在显示时才加载）
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragments;

    public MainViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        // With this behaviour, pages off screen stop at STARTED. LazyBaseFragments.onResume, and
        // with it the first load, therefore runs only for the current page.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
