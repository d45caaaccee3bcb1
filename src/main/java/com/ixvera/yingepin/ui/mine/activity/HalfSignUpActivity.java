/*
 * Screen listing part-time postings for sign-up review. Each row opens HalfSignUpListActivity for
 * the tapped item's id. initAdapter must have created myAdapter before initData runs getList,
 * because the first response writes straight into the adapter. The page counter shared by every
 * request drives paging. Pull-to-refresh resets it to 1 and clears the list, load-more reuses its
 * current value, and only a successful response advances it.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.bean.HalfDayBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.ui.mine.adapter.HalfSignUpAdapter;
import com.ixvera.yingepin.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 兼职报名
 */
public class HalfSignUpActivity extends BaseActivity {

    @BindView(R.id.rv_half)
    RecyclerView rv_half;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.tvNodata)
    TextView tvNodata;

    private HalfSignUpAdapter myAdapter;
    /**
     * The next page to request, starting at 1. It is incremented only in onSuccess, so a failed
     * load-more retries the same page on the next pull.
     */
    private int page = 1;

    @Override
    protected String getActTitle() {
        return "兼职报名";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_half;
    }

    @Override
    protected void initData() {
        // Registers refresh and load-more before the first fetch, so the first results can
        // immediately enable or disable load-more.
        refresh_layout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
        getList();
    }

    /**
     * 获取列表数据
     */
    private void getList() {
        // Posts page and audit=on as a JSON body. The reply's data string is parsed as a list of
        // HalfDayBean.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_HALF_POS)
                .addParam("page", page)
                .addParam("audit", "on")
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Both spinners are stopped whichever gesture started the request, since one
                // callback serves refresh and load-more alike.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                List<HalfDayBean> halfDayBeans = JSONUtils.jsonString2Beans(data, HalfDayBean.class);
                // A first-page reply replaces the list instead of adding to it. This is needed for
                // the initial load, which does not go through init().
                if (page == 1) {
                    myAdapter.clear();
                    myAdapter.notifyDataSetChanged();
                }
                // The empty text shows only when page 1 returns nothing. An empty later page keeps
                // the existing rows visible and hides the text.
                if (page == 1 && halfDayBeans.size() == 0) {
                    tvNodata.setVisibility(View.VISIBLE);
                } else {
                    tvNodata.setVisibility(View.GONE);
                }
                // A page shorter than PAGE_LIMIT is taken as the last page and turns load-more
                // off. A full page keeps it on, even if the next request comes back empty.
                if (halfDayBeans.size() < BaseAppConfig.PAGE_LIMIT) {
                    refresh_layout.setEnableLoadMore(false);
                } else {
                    refresh_layout.setEnableLoadMore(true);
                }
                myAdapter.appendToList(halfDayBeans);
                // After the first load, page becomes 2, so the next load-more asks for page 2. A
                // refresh resets it to 1 through init().
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                // On a server error or a network failure, only the spinners stop. The list, page
                // and load-more state stay as they were.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }
        });
    }

    @Override
    protected void initAdapter() {
        rv_half.setLayoutManager(new LinearLayoutManager(ctx));
        // Adds a transparent 10f vertical gap between rows.
        Util.addVertical(ctx, rv_half, R.color.transparent, 10f);
        myAdapter = new HalfSignUpAdapter(ctx);
        rv_half.setAdapter(myAdapter);
        myAdapter.setChildClick(new HalfSignUpAdapter.ListClickInterface() {
            @Override
            public void childClick(View view, String id) {
                Bundle bundle = new Bundle();
                // The id is forwarded as a string extra named "id". HalfSignUpListActivity reads
                // it from the bundle.
                bundle.putString("id", id + "");
                MyApplication.openActivity(HalfSignUpActivity.this, HalfSignUpListActivity.class, bundle);
            }
        });
    }

    /**
     * 界面初始化
     */
    private void init() {
        // Rewinds paging and empties the adapter's backing list at once, so stale rows disappear
        // before the refresh response arrives.
        page = 1;
        myAdapter.getList().clear();
        myAdapter.notifyDataSetChanged();
    }


    /**
     * Refresh starts over from page 1, while load-more continues from whatever page the last
     * success left.
     */
    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getList();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            init();
            getList();
        }
    }
}
