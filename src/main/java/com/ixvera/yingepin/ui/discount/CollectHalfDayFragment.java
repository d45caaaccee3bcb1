/*
 * Lists HalfDayBean entries fetched page by page from RequestUtils.collectHalfJobList.
 * Pull-to-refresh restarts at page 1 and load-more asks for the next page. page is the shared
 * counter: init resets it, and each successful getList appends the results and advances it.
 * Tapping a row opens HalfDayDetailActivity. The delete icon asks for confirmation, calls
 * collectHalfJob for that entry and reloads from page 1 through StringBaseCallBack, and an
 * EventBus refresh code triggers the same reload.
 */
package com.ixvera.yingepin.ui.discount;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.HalfDayBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.ui.discount.adapter.CollectHalfDaydapter;
import com.ixvera.yingepin.ui.home.HalfDayDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏半日招聘
 */
public class CollectHalfDayFragment extends LazyBaseFragments {

    @BindView(R.id.rv_half)
    RecyclerView rv_half;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    private List<HalfDayBean> dataList = new ArrayList<>();
    /**
     * Next page to request; only a successful load moves it forward.
     */
    private int page = 1;
    private CollectHalfDaydapter myAdapter;


    @Override
    public void initView() {
        refresh_layout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
    }

    @Override
    public void initData() {
        init();
        getList();
    }

    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Requests the current page, which the previous success already advanced.
            getList();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh goes back to page 1 before fetching.
            init();
            getList();
        }
    }

    private void init() {
        page = 1;
        dataList.clear();
        // Needs myAdapter from initAdapter; calling init before that throws NullPointerException.
        myAdapter.notifyDataSetChanged();
    }

    private void getList() {
        RequestUtils.collectHalfJobList(ctx, page, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                List<HalfDayBean> list = JSONUtils.jsonString2Beans(data, HalfDayBean.class);
                // Page 1 replaces the list, clearing rows left over from before a refresh or a
                // removal.
                if (page == 1) {
                    myAdapter.clear();
                    myAdapter.notifyDataSetChanged();
                }
                // The placeholder appears only for an empty first page; an empty later page leaves
                // the list shown.
                if (page == 1 && list.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    rv_half.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    rv_half.setVisibility(View.VISIBLE);
                }
                // A page shorter than PAGE_LIMIT switches load-more off until a full page arrives
                // again. Example: a full page 1 sets page to 2 and keeps load-more on.
                if (list.size() < BaseAppConfig.PAGE_LIMIT) {
                    refresh_layout.setEnableLoadMore(false);
                } else {
                    refresh_layout.setEnableLoadMore(true);
                }
                myAdapter.appendToList(list);
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                // page is unchanged on an error or a failure, so the next attempt repeats the same
                // page.
                toast(msg);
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
        // myAdapter is assigned here, before init or getList can use it.
        rv_half.setAdapter(myAdapter = new CollectHalfDaydapter(ctx, 0));
        myAdapter.setOnItemClickListener(new MyOnItemClickListener());
    }

    private class MyOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<HalfDayBean> {
        @Override
        public void onItemClick(View view, final int position, final HalfDayBean model) {
            // The clicked view's id separates the delete icon from a tap elsewhere on the row.
            if (view.getId() == R.id.iv_delete) {
                new SystemPop(ctx).setContent("是否取消收藏?")
                        .setNagtive("取消").setPositive("确定")
                        .setOnConfirmListener(new SystemPop.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Removal goes through collectHalfJob with the entry id, and its
                                // result is handled by StringBaseCallBack.
                                RequestUtils.collectHalfJob(ctx, model.getId(), new StringBaseCallBack());
                            }
                        })
                        .setPopupGravity(Gravity.CENTER)
                        .showPopupWindow();


            } else {
                Bundle bundle = new Bundle();
                // Passes the entry id to the detail screen under the key "id".
                bundle.putString("id", model.getId());
                MyApplication.openActivity(ctx, HalfDayDetailActivity.class, bundle);
            }
        }

        @Override
        public void onItemLongClick(View view, int position, HalfDayBean model) {

        }
    }

    /**
     * Handles the removal result. Success shows a toast and reloads from page 1. Errors and
     * failures are ignored with no message, so the row stays until the next refresh.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {
        @Override
        public void onSuccess(String data, String msg) {
            ToastUtils.show(getActivity(), "取消收藏成功");
            init();
            getList();
        }

        @Override
        public void onError(int code, String msg) {

        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }

    /**
     * Reloads from page 1 when REFRESH_COLLECTION_HALF_SUCCESS is posted, and runs on the main
     * thread because the reload updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(GeneralMessageEvent event) {
        if (event.getCode() == BaseAppConfig.REFRESH_COLLECTION_HALF_SUCCESS) {
            init();
            getList();
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.frag_half_day;
    }

    @Override
    protected boolean isUseEventBus() {
        // Returns true because toRefresh subscribes to EventBus events.
        return true;
    }
}
