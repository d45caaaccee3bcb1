/*
 * Shows the chatted list by adding a ChattedFragment into fl_content, configured with the endpoint
 * returned by listUrl(); because listUrl is protected and not final, a subclass can override it to
 * reuse this screen for another list.
 */
package com.ixvera.yingepin.ui.mine.activity;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.ui.mine.fragment.ChattedFragment;

/**
 * 已沟通：和我聊过的求职者，点一行进入聊天
 */
public class CompChannelingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comp_channeling;
    }

    @Override
    protected String getActTitle() {
        return "已沟通";
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, ChattedFragment.withUrl(new ChattedFragment(), listUrl())).commit();
    }

    /**
     * Its value is passed to the fragment once, when initData adds it.
     */
    protected String listUrl() {
        return NetUrlUtils.COMP_CHATTED;
    }
}
