/*
 * Job seeker home screen with four bottom tabs. Each tab's fragment comes from the overridable
 * createFragment on first display. After that it is only hidden and shown, so its state survives
 * tab switches. initData opens tab 0 and starts the IM login. current tracks the visible tab, and
 * the tab text colors mark it.
 */
package com.ixvera.yingepin;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindViews;
import butterknife.OnClick;

import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.im.RegisterIM;
import com.ixvera.yingepin.ui.home.HunterHomeFragment;
import com.ixvera.yingepin.ui.message.MessageFragment;
import com.ixvera.yingepin.ui.mine.fragment.ChattedFragment;
import com.ixvera.yingepin.ui.mine.fragment.MineFragment;
import com.ixvera.yingepin.ui.news.NewsFragment;

import java.util.List;

/**
 * 求职者首页：底部 首页 / 资讯 / 消息 / 我的
 */
public class HunterHomeActivity extends BaseActivity {

    @BindViews({R.id.tab_home, R.id.tab_news, R.id.tab_msg, R.id.tab_mine})
    List<TextView> tabs;
    /**
     * One slot per tab, in the same order as tabs: home, news, messages, mine. A slot stays null
     * until its tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[4];
    /**
     * -1 means nothing is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void initData() {
        showTab(0);
        RegisterIM.login(this, null);
    }

    protected Fragment createFragment(int index) {
        if (index == 0) {
            return new HunterHomeFragment();
        }
        if (index == 1) {
            return new NewsFragment();
        }
        if (index == 2) {
            return ChattedFragment.withUrl(new MessageFragment(), NetUrlUtils.USER_CHATTED);
        }
        // Any index other than 0, 1 or 2 gets the mine tab.
        return new MineFragment();
    }

    /**
     * 首页的城市选择由本页面发起（openActivityForResult(getActivity(), ...)），结果交给首页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HunterHomeFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @OnClick({R.id.tab_home, R.id.tab_news, R.id.tab_msg, R.id.tab_mine})
    public void onTabClicked(View view) {
        // indexOf returns the view's position in the BindViews order, which is also the fragments
        // index.
        showTab(tabs.indexOf(view));
    }

    private void showTab(int index) {
        // Tapping the visible tab again does nothing, so no empty transaction is committed.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // The first visit creates the fragment and adds it to fl_content. Later visits only show
        // the instance already added.
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            transaction.add(R.id.fl_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        for (int i = 0; i < tabs.size(); i++) {
            // Only the selected tab gets colorPrimary. For index 2 the messages tab turns primary
            // and the other three gray.
            tabs.get(i).setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.text_gray));
        }
        current = index;
    }
}
