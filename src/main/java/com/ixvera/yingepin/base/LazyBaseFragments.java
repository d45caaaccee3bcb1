/*
 * Defers setup until the fragment is first actually shown. onResume and onHiddenChanged both route
 * to show, which on its first call registers with EventBus if requested and runs initView,
 * initAdapter and initData. show then calls onFragmentResume every time the fragment appears, and
 * onDestroyView unregisters and unbinds.
 */
package com.ixvera.yingepin.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvera.commoncore.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面碎片基类：第一次显示时才 initView / initAdapter / initData，每次显示调 onFragmentResume
 */
public abstract class LazyBaseFragments extends Fragment {

    protected Context ctx;
    private Unbinder unbinder;
    private boolean loaded;

    public abstract int bindLayout();

    public abstract void initView();

    public abstract void initData();

    protected void initAdapter() {
    }

    protected void onFragmentResume() {
    }

    protected boolean isUseEventBus() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(bindLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        ctx = getActivity();
        // Reset here so that when the view is destroyed and recreated, the init hooks and EventBus
        // registration run again against the new views.
        loaded = false;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden by a transaction still resumes with its activity, so it is skipped
        // until onHiddenChanged reports it visible.
        if (!isHidden()) {
            show();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment while it is paused waits for the next onResume, so show runs
        // once the fragment is both visible and resumed.
        if (!hidden && isResumed()) {
            show();
        }
    }

    private void show() {
        if (!loaded) {
            loaded = true;
            // 事件只发给已加载的页面：未显示过的页面没有列表可刷新，首次显示时自会加载
            if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            initView();
            initAdapter();
            initData();
        }
        onFragmentResume();
    }

    protected void toast(String msg) {
        ToastUtils.show(getActivity(), msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here rather than in onDestroy matches the per-view registration done in
        // show.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }
}
