/*
 * Recruiter version of the tabbed home. It overrides createFragment to put recruiter screens in
 * tabs 0, 2 and 3 and keeps tab 1 from HunterHomeActivity. Activity results go to the
 * CompanyHomeFragment instance. It subscribes to GeneralMessageEvent and opens the VIP center when
 * the event code is 1015.
 */
package com.ixvera.yingepin;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.ui.home.CompanyHomeFragment;
import com.ixvera.yingepin.ui.message.MessageFragment;
import com.ixvera.yingepin.ui.mine.activity.CompVipCenterActivity;
import com.ixvera.yingepin.ui.mine.fragment.ChattedFragment;
import com.ixvera.yingepin.ui.mine.fragment.CompanyMineFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 招聘者首页：底部 首页 / 资讯 / 消息 / 我的
 */
public class CompanyMainActivity extends HunterHomeActivity {

    @Override
    protected Fragment createFragment(int index) {
        if (index == 0) {
            return new CompanyHomeFragment();
        }
        if (index == 2) {
            // The message tab uses the recruiter chat-list URL, where the job seeker version uses
            // USER_CHATTED.
            return ChattedFragment.withUrl(new MessageFragment(), NetUrlUtils.COMP_CHATTED);
        }
        if (index == 3) {
            return new CompanyMineFragment();
        }
        // Only index 1 reaches this line, and the superclass returns a NewsFragment for it.
        return super.createFragment(index);
    }

    /**
     * 首页的城市选择由本页面发起（openActivityForResult(getActivity(), ...)），结果交给各 tab
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Walks every attached fragment. Tabs never opened have no fragment yet, so they get
        // nothing.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CompanyHomeFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * 首页弹窗的 去购买（1015）：打开会员中心
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toBuyVip(GeneralMessageEvent event) {
        // Any other event code is ignored.
        if (event.getCode() == 1015) {
            MyApplication.openActivity(this, CompVipCenterActivity.class);
        }
    }
}
