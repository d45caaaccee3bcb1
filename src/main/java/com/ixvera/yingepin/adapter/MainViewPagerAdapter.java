package com.ixvera.yingepin.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvera.yingepin.base.LazyBaseFragments;

import java.util.List;

/**
 * ViewPager 的页面就是这组 fragment
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    private final List<LazyBaseFragments> fragments;

    public MainViewPagerAdapter(FragmentManager fm, List<LazyBaseFragments> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
