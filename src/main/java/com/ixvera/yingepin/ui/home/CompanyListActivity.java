/*
 * Shows a paged list of companies fetched from NetUrlUtils.REC_COM, with pull-to-refresh and
 * load-more both handled by getData. initData wires up the adapter, the tap handler and the
 * refresh listeners, then loads page 1. A tap opens the company detail only when a user token is
 * present; otherwise a dialog offers the login screen. The success callback clears the list on
 * page 1, shows the empty text when page 1 is empty, and disables load-more once a page comes back
 * shorter than the page size.
 */
package com.ixvera.yingepin.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.CompanyAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.bean.RecComBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.HistoryDeletePop;
import com.ixvera.yingepin.ui.login.LoginActivity;
import com.ixvera.yingepin.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class CompanyListActivity extends BaseActivity {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_company)
    RecyclerView rv_company;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    private CompanyAdapter myAdapter;
    /**
     * Sent as the "famous" parameter on every request. Nothing in this class changes it from -1.
     */
    private int famous = -1;
    private boolean isRefresh = false;
    /**
     * Next page to request. It advances only after a successful response.
     */
    private int page = 1;
    private HistoryDeletePop historyDeletePop;

    @Override
    protected String getActTitle() {
        return "精选公司";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company;
    }


    @Override
    protected void initData() {
        rv_company.setLayoutManager(new LinearLayoutManager(ctx));
        myAdapter = new CompanyAdapter(ctx);
        rv_company.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<RecComBean>() {
            @Override
            public void onItemClick(View view, int position, RecComBean item) {
                // An empty token is treated as logged out. The detail screen receives the
                // company's uid under the key "id".
                if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getUid());
                    MyApplication.openActivity(ctx, CompanyDetailActivity.class, bundle);
                } else {
                    showNoLogin();
                }

            }

            @Override
            public void onItemLongClick(View view, int position, RecComBean item) {

            }
        });
        // The first load runs before the refresh listeners are attached, starting from page 1.
        getData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear the adapter before appending.
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the current page, which already points past the last loaded page. After
                // pages 1 and 2 succeed, it is 3.
                getData();
            }
        });
    }


    private void showNoLogin() {
        // A new dialog is built on every tap made while logged out. Only the confirm button acts,
        // by opening LoginActivity; cancel does nothing.
        historyDeletePop = new HistoryDeletePop(this, "您还没有登录， 请先登录", "2");
        historyDeletePop.dialog();
        historyDeletePop.setButtonText("取消", "去登录");
        historyDeletePop.setOnAlertListener(new HistoryDeletePop.AlertListener() {
            @Override
            public void ok() {
                MyApplication.openActivity(CompanyListActivity.this, LoginActivity.class);

            }

            @Override
            public void cancel() {

            }
        });
    }


    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REC_COM)
                .addParam("famous", famous)
                .addParam("size", BaseAppConfig.PAGE_LIMIT)
                .addParam("page", page)
                .post().json().build()
                .enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        List<RecComBean> recComBeans = JSONUtils.jsonString2Beans(result, RecComBean.class);
                        if (page == 1) {
                            // Clears the adapter's backing list directly on page 1, so a refresh
                            // replaces rows rather than appending.
                            myAdapter.getList().clear();
                            myAdapter.notifyDataSetChanged();
                        }
                        // The empty message shows only for an empty first page. Later empty pages
                        // leave the existing rows as they are.
                        if (recComBeans.size() == 0 && page ==1){
                            tvNodata.setVisibility(View.VISIBLE);
                        }else {
                            tvNodata.setVisibility(View.GONE);
                        }

                        // For example, with a limit of 10, a reply of 10 rows keeps load-more on
                        // and a reply of 4 turns it off.
                        if (recComBeans.size() < BaseAppConfig.PAGE_LIMIT) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        myAdapter.appendToList(recComBeans);
                        page++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On an error or a network failure only the spinners stop. page is
                        // unchanged, so the next load-more asks for the same page again.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                    }
                });
    }


}
