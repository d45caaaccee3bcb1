/*
 * Lists one company's positions page by page, as a full-time list (type 1, HomeListAdapter of
 * CompanyBean) or a half-day list (any other type, HalfAdapter of HalfDayBean). initView reads the
 * id and type arguments, creates only the adapter for its type, and starts the first load.
 * Pull-to-refresh resets the page counter to 1 and reloads, and load-more requests the next page.
 * Both request paths share the page counter and the empty-state logic. Tapping an item needs a
 * stored user token: without one a login prompt is shown instead of opening the detail screen.
 */
package com.ixvera.yingepin.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.HalfAdapter;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.CompanyBean;
import com.ixvera.yingepin.bean.HalfDayBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.HistoryDeletePop;
import com.ixvera.yingepin.ui.discount.adapter.HomeListAdapter;
import com.ixvera.yingepin.ui.login.LoginActivity;
import com.ixvera.yingepin.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HiringFragment extends LazyBaseFragments {

    @BindView(R.id.rv_hiring)
    RecyclerView rv_hiring;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.tvNodata)
    TextView tvNodata;

    /**
     * One-based number of the next page to request; it grows by one only after a successful
     * response.
     */
    private int page = 1;
    private String id;
    /**
     * Set once from the arguments; only the adapter for this type is created, and the other
     * adapter field stays null.
     */
    private int type = 1;
    private ArrayList<CompanyBean> dataList = new ArrayList<>();
    private HomeListAdapter hiringListAdapter;
    private HistoryDeletePop historyDeletePop;
    private HalfAdapter halfAdapter;
    private String jobType = "";

    /**
     * The fragment must be created here, because initView reads "id" and "type" from these
     * arguments without a null check.
     */
    public static HiringFragment getInstance(String id, int type) {
        HiringFragment fragment = new HiringFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_hiring;
    }

    @Override
    public void initView() {

        id = getArguments().getString("id");
        type = getArguments().getInt("type");

        rv_hiring.setLayoutManager(new LinearLayoutManager(getContext()));
        if (type == 1) {
            hiringListAdapter = new HomeListAdapter();
            rv_hiring.setAdapter(hiringListAdapter);
            hiringListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The token is checked on each tap, so a user who logs in later can open items
                    // without rebuilding the list.
                    if (Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                        showNoLogin();
                    } else {
                        Bundle bundle = new Bundle();
                        // position indexes straight into the adapter's data list, so that list
                        // must match what is on screen.
                        bundle.putString("id", hiringListAdapter.getData().get(position).getId());
                        MyApplication.openActivity(getContext(), JobDetailActivity.class, bundle);
                    }
                }
            });
        } else {
            halfAdapter = new HalfAdapter(getContext(), 0);
            rv_hiring.setAdapter(halfAdapter);
            halfAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HalfDayBean>() {
                @Override
                public void onItemClick(View view, int position, HalfDayBean model) {
                    if (Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                        showNoLogin();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", model.getId());
                        MyApplication.openActivity(getContext(), HalfDayDetailActivity.class, bundle);
                    }
                }

                @Override
                public void onItemLongClick(View view, int position, HalfDayBean model) {

                }
            });
        }
        // The listener is set before the first request, and getList then loads page 1 through the
        // path for this type.
        refresh_layout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
        getList();
    }

    @Override
    public void initData() {

    }

    private void showNoLogin() {
        // A new pop is built on each tap; choosing the second button opens LoginActivity, and
        // cancel does nothing.
        historyDeletePop = new HistoryDeletePop(getContext(), "您还没有登录， 请先登录", "2");
        historyDeletePop.dialog();
        historyDeletePop.setButtonText("取消", "去登录");
        historyDeletePop.setOnAlertListener(new HistoryDeletePop.AlertListener() {

            @Override
            public void ok() {
                MyApplication.openActivity(getContext(), LoginActivity.class);
            }

            @Override
            public void cancel() {

            }
        });
    }

    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Load-more just requests the current page value, which the last success has already
            // advanced.
            getList();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // The page is reset before the lists are cleared and the reload starts, so the
            // response is treated as page 1.
            page = 1;
            if (type == 1) {
                dataList.clear();
                hiringListAdapter.notifyDataSetChanged();
            } else {
                halfAdapter.getList().clear();
                halfAdapter.notifyDataSetChanged();
            }
            getList();
        }
    }

    /**
     * Sends the request to allPos or halfPos by type, using the same branch rule as initView.
     */
    private void getList() {
        if (type == 1) {
            allPos();
        } else {
            halfPos();
        }
    }

    private void halfPos() {
        RequestUtils.getHalfPos(ctx, id, page, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

                // Both indicators are stopped whichever one started the request, so a single
                // callback serves refresh and load-more.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                List<HalfDayBean> list = JSONUtils.jsonString2Beans(data, HalfDayBean.class);
                // Clearing on page 1 covers both the first load and a refresh, so the new results
                // replace old rows rather than adding to them.
                if (page == 1) {
                    halfAdapter.getList().clear();
                    halfAdapter.notifyDataSetChanged();
                }

                // The no-data view appears only when the first page is empty; an empty later page
                // keeps the rows already shown.
                if (list.size() == 0 && page == 1) {
                    tvNodata.setVisibility(View.VISIBLE);
                    rv_hiring.setVisibility(View.GONE);
                } else {
                    tvNodata.setVisibility(View.GONE);
                    rv_hiring.setVisibility(View.VISIBLE);
                }

                // A short page means the end of the list. A page of exactly PAGE_LIMIT items keeps
                // load-more on, so the next request may return 0 items: for example, on page 2
                // that keeps the list visible, turns load-more off, and moves page to 3.
                if (list.size() < BaseAppConfig.PAGE_LIMIT) {
                    refresh_layout.setEnableLoadMore(false);
                } else {
                    refresh_layout.setEnableLoadMore(true);
                }

                halfAdapter.appendToList(list);
                // Failed requests do not advance page, so a retry asks for the same page again.
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                // Server errors are shown as a toast, while network failures in onFailure only
                // stop the indicators.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }
        });
    }

    /**
     * Works the same way as halfPos, but parses CompanyBean and adds rows through the adapter's
     * own data list with addData.
     */
    private void allPos() {
        RequestUtils.getAllPos(ctx, id, page, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {

                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                List<CompanyBean> list = JSONUtils.jsonString2Beans(data, CompanyBean.class);
                if (page == 1) {
                    // The adapter's own data list is cleared here, so the rows shown are exactly
                    // what addData below inserts.
                    hiringListAdapter.getData().clear();
                    hiringListAdapter.notifyDataSetChanged();
                }

                if (list.size() == 0 && page == 1) {
                    tvNodata.setVisibility(View.VISIBLE);
                    rv_hiring.setVisibility(View.GONE);
                } else {
                    tvNodata.setVisibility(View.GONE);
                    rv_hiring.setVisibility(View.VISIBLE);
                }

                if (list.size() < BaseAppConfig.PAGE_LIMIT) {
                    refresh_layout.setEnableLoadMore(false);
                } else {
                    refresh_layout.setEnableLoadMore(true);
                }

                hiringListAdapter.addData(list);
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }
        });
    }
}
