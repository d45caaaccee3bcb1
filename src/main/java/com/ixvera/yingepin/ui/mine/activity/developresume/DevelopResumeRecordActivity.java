/*
 * Shows a paged list of purchase records with pull-to-refresh and load-more. initData sets up the
 * RecyclerView, adapter and listener, then fetches page 1. getData posts the current page to the
 * order list endpoint, parses the JSON into DevelopResumeRecordBean items and appends them to the
 * adapter. page is advanced only in the success handler, so it names the next page to fetch. A
 * refresh resets page to 1 and the success handler then empties the adapter before appending,
 * while load-more just calls getData again.
 */
package com.ixvera.yingepin.ui.mine.activity.developresume;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.bean.RecComBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.ui.mine.adapter.DevelopResumeRecorddapter;
import com.ixvera.yingepin.ui.mine.bean.DevelopResumeRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DevelopResumeRecordActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    private DevelopResumeRecorddapter myAdapter;
    private List<RecComBean> dataList = new ArrayList<>();
    /**
     * 1-based number of the next page to request. onRefresh resets it and a successful response
     * advances it.
     */
    private int page = 1;
    private String order_type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_developresumerecod;

    }

    @Override
    protected void initData() {
        initTitle("购买记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        myAdapter = new DevelopResumeRecorddapter();
        recyclerView.setAdapter(myAdapter);
        refresh_layout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
        // Initial load; page is still 1 here, so the success handler takes the first-page path.
        getData();
    }

    /**
     * Requests the current page with order_type fixed to "5". onError and onFailure only stop the
     * spinners, so page stays unchanged and the next load asks for the same page again.
     */
    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_LIST)
                .addParam("page", page)
                .addParam("order_type", "5")
                .post()
                .json()
                .build()
                .enqueue(ctx, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String data, String msg) {
                        // One callback serves both gestures, so both spinners are stopped
                        // whichever one started the request.
                        refresh_layout.finishLoadMore();
                        refresh_layout.finishRefresh();
                        List<DevelopResumeRecordBean> records = JSONUtils.jsonString2Beans(data, DevelopResumeRecordBean.class);
                        // On page 1 the old rows are dropped before the new ones are added, so a
                        // refresh replaces the list rather than extending it.
                        if (page == 1) {
                            myAdapter.getData().clear();
                            myAdapter.notifyDataSetChanged();
                        }
                        // The empty view shows only when the first page is empty. An empty later
                        // page keeps the existing rows visible.
                        if (page == 1 && records.size() == 0) {
                            tv_nodata.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            tv_nodata.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }

                        // 是否能加载更多
                        if (records.size() < BaseAppConfig.PAGE_LIMIT) {
                            // A short page is taken as the last one. If PAGE_LIMIT were 10, 7 rows
                            // would turn load-more off. A full 10 leaves it on, and if nothing is
                            // left the next request returns 0 rows and turns it off then.
                            refresh_layout.setEnableLoadMore(false);

                        } else {
                            refresh_layout.setEnableLoadMore(true);
                        }

                        myAdapter.addData(records);
                        // After page 1 succeeds this becomes 2, so the next load-more asks for
                        // page 2.
                        page++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        refresh_layout.finishLoadMore();
                        refresh_layout.finishRefresh();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        refresh_layout.finishLoadMore();
                        refresh_layout.finishRefresh();
                    }
                });
    }

    /**
     * Routes both swipe gestures of refresh_layout into getData.
     */
    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resetting before getData makes the request fetch page 1 and makes its success
            // handler clear the adapter.
            page = 1;
            dataList.clear();
            myAdapter.notifyDataSetChanged();
            getData();
        }
    }
}
