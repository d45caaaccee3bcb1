/*
 * Makes two independent requests on open. One loads the share info, which fills in the invite code
 * and enables the share popup. The other loads the invited users, with their count and the empty
 * view. The two can finish in either order, since they touch separate views and fields.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.bean.InviteBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.ui.mine.adapter.SharePop;
import com.ixvera.yingepin.ui.mine.bean.InviteShareBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 邀请好友：我的邀请码、分享（SharePop）、已邀请的用户
 */
public class InviteRegActivity extends BaseActivity {

    /**
     * Null until the share request succeeds; the invite button does nothing until then.
     */
    private InviteShareBean shareBean;
    private MyInviteUserAdapter myAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_reg;
    }

    @Override
    protected String getActTitle() {
        return "邀请好友";
    }

    @Override
    protected void initData() {
        RecyclerView rvInvite = findViewById(R.id.rv_invite);
        rvInvite.setLayoutManager(new LinearLayoutManager(ctx));
        // The adapter is kept in a field so the users callback can fill it.
        rvInvite.setAdapter(myAdapter = new MyInviteUserAdapter(ctx));
        findViewById(R.id.tv_invite).setOnClickListener(v -> {
            if (shareBean == null) {
                return;
            }
            // The popup gets the loaded share bean and opens from the bottom of the screen.
            SharePop pop = new SharePop(ctx, shareBean);
            pop.setPopupGravity(Gravity.BOTTOM);
            pop.showPopupWindow();
        });
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INVITE_SHARE).post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Each success replaces shareBean, and the code label shows its code value.
                shareBean = JSONUtils.jsonString2Bean(data, InviteShareBean.class);
                ((TextView) findViewById(R.id.tv_code)).setText("我的邀请码：" + shareBean.getCode());
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INVITE_USERS).post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // One response supplies the list, the invited count and the empty-view state, so
                // the three always agree.
                List<InviteBean> list = JSONUtils.jsonString2Beans(data, InviteBean.class);
                myAdapter.refreshList(list);
                ((TextView) findViewById(R.id.tv_count)).setText("已邀请 " + list.size() + " 人");
                // The empty view shows only for an empty result; errors and failures leave it as
                // the layout set it.
                findViewById(R.id.tv_nodata).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                // Server errors show the message; network failures are silent.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
}
