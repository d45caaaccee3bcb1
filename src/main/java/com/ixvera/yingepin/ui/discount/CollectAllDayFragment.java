/*
 * Lists CompanyBean entries fetched page by page from RequestUtils.collectJobList. Pull-to-refresh
 * restarts at page 1 and load-more asks for the next page. The page counter is the shared state:
 * init resets it to 1, and each successful getList appends the results and advances it. Tapping a
 * row opens its detail screen. The row's delete icon asks for confirmation, removes the entry
 * through delPos and reloads from page 1, and an EventBus refresh code triggers the same reload.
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
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.CompanyBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.ui.discount.adapter.CollectAllDayAdapter;
import com.ixvera.yingepin.ui.home.JobDetailActivity;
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
 * 收藏全日招聘
 */

public class CollectAllDayFragment extends LazyBaseFragments {
    @BindView(R.id.rv_recruit)
    RecyclerView rv_recruit;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    private List<CompanyBean> dataList = new ArrayList<>();
    /**
     * Next page to request; it starts at 1 and only a successful load moves it forward.
     */
    private int page = 1;
    private CollectAllDayAdapter myAdapter;

    @Override
    public void initView() {
        refresh_layout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
    }

    @Override
    public void initData() {
        // Resets before the first request so loading starts from page 1 with an empty list.
        init();
        getList();
    }

    private void init() {
        page = 1;
        dataList.clear();
        // myAdapter is created in initAdapter, so that must have run before any call to init, or
        // this line throws NullPointerException.
        myAdapter.notifyDataSetChanged();
    }

    private void getList() {
        RequestUtils.collectJobList(ctx, page, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Both spinners are stopped, whichever gesture started this request.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                List<CompanyBean> list = JSONUtils.jsonString2Beans(data, CompanyBean.class);
                // A first-page result replaces all rows, which drops stale entries after a refresh
                // or a removal.
                if (page == 1) {
                    myAdapter.clear();
                    myAdapter.notifyDataSetChanged();
                }
                // The empty placeholder appears only when page 1 comes back empty; an empty later
                // page keeps the list visible.
                if (page == 1 && list.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    rv_recruit.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    rv_recruit.setVisibility(View.VISIBLE);
                }
                // A page shorter than PAGE_LIMIT is treated as the last one and load-more is
                // switched off. A full page keeps load-more on, even if the following page turns
                // out to be empty.
                if (list.size() < BaseAppConfig.PAGE_LIMIT) {
                    refresh_layout.setEnableLoadMore(false);
                } else {
                    refresh_layout.setEnableLoadMore(true);
                }
                myAdapter.appendToList(list);
                // Example: after page 1 returns a full page, page becomes 2 and the next load-more
                // asks for page 2.
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                // page is not advanced on an error or a failure, so the next attempt requests the
                // same page again.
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
        rv_recruit.setLayoutManager(new LinearLayoutManager(ctx));
        // The assignment here is what init and getList rely on when they touch myAdapter.
        rv_recruit.setAdapter(myAdapter = new CollectAllDayAdapter(ctx, true));
        myAdapter.setDelImg(R.mipmap.delete_icon);
        myAdapter.setOnItemClickListener(new CompanyBeanOnItemClickListener());
    }

    private class CompanyBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<CompanyBean> {

        @Override
        public void onItemClick(View view, final int position, final CompanyBean model) {
            // The adapter hands over the clicked child view, so its id tells the delete icon apart
            // from a tap anywhere else on the row.
            if (view.getId() == R.id.iv_delete) {
                new SystemPop(ctx).setContent("是否取消收藏?")
                        .setNagtive("取消").setPositive("确定")
                        .setOnConfirmListener(new SystemPop.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Sends the entry id under the key "job_id" to the ALL_JOB_COLLECT
                                // url.
                                del(model.getId(), NetUrlUtils.ALL_JOB_COLLECT);
                            }
                        })
                        .setPopupGravity(Gravity.CENTER)
                        .showPopupWindow();


            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", model.getId());
                MyApplication.openActivity(ctx, JobDetailActivity.class, bundle);
            }


        }

        @Override
        public void onItemLongClick(View view, int position, CompanyBean model) {

        }
    }

    /**
     * A successful removal reloads the whole list from page 1 rather than dropping a single row.
     */
    private void del(String id, String url) {
        RequestUtils.delPos(ctx, id, "job_id", url, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtils.show(getActivity(), "取消收藏成功");
                init();
                getList();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            // Network failures are ignored with no message, and the row stays in the list.
            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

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

    /**
     * Delivered on the main thread because the reload touches the adapter and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(GeneralMessageEvent event) {
        if (event.getCode() == BaseAppConfig.REFRESH_COLLECTION_SUCCESS) {
            init();
            getList();
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_collectallday;
    }

    @Override
    protected boolean isUseEventBus() {
        // Returns true because toRefresh is an EventBus subscriber.
        return true;
    }
}
