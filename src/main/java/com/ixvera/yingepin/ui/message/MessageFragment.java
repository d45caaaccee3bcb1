/*
 * Message tab: connects the system-message and customer-service rows to their pages and embeds a
 * ChattedFragment below them. That fragment is built with this fragment's "url" argument. initView
 * relies on getView() and getArguments() being non-null, so this fragment must be created with a
 * "url" argument.
 */
package com.ixvera.yingepin.ui.message;

import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.ui.mine.activity.CustomerActivity;
import com.ixvera.yingepin.ui.mine.fragment.ChattedFragment;

/**
 * 首页的消息页：系统消息、客服，下面是已沟通的列表（参数 url 同 ChattedFragment）
 */
public class MessageFragment extends LazyBaseFragments {

    @Override
    public int bindLayout() {
        return R.layout.frag_message;
    }

    @Override
    public void initView() {
        getView().findViewById(R.id.ly_sys_msg).setOnClickListener(v -> MyApplication.openActivity(ctx, SysMsgActivity.class));
        getView().findViewById(R.id.ly_customer).setOnClickListener(v -> MyApplication.openActivity(ctx, CustomerActivity.class));
        getChildFragmentManager().beginTransaction().add(R.id.fl_chatted, ChattedFragment.withUrl(new ChattedFragment(), getArguments().getString("url"))).commit();
    }

    @Override
    public void initData() {
    }
}
