/*
 * Shows the signed-in user's past feedback as a paged list with pull-to-refresh and load-more.
 * Both gestures and the first screen load go through getData, which posts the shared page counter
 * to the feedback-list endpoint. On success it appends the returned items to the adapter and
 * advances the counter. Page 1 replaces the list contents, and a short page switches load-more
 * off. An empty first page swaps the list for the no-data label.
 */
package com.ixvera.yingepin.ui.mine.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.ui.mine.adapter.FeedbackRecordAdapter;
import com.ixvera.yingepin.ui.mine.bean.FeedBackBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class FeedbackRecordActicity extends BaseActivity {


    @BindView(R.id.rv_content)
    RecyclerView rcvCommentView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefreshe;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    /**
     * Holds every item loaded so far: page 1 clears it and each later page appends to it.
     */
    private FeedbackRecordAdapter mListAdapter;
    /**
     * Next page to request, starting at 1. Refresh resets it, and only a successful response
     * advances it.
     */
    private int page = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_record;
    }
    @Override
    protected void initData() {

        initTitle("历史反馈");
        rcvCommentView.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new FeedbackRecordAdapter(this);
        rcvCommentView.setAdapter(mListAdapter);

        // Loads page 1 before the listeners are attached, so the screen fills without any gesture.
        getData();
        srlRefreshe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success handler clear the old rows instead of appending
                // to them.
                page = 1;
                getData();
            }
        });
        srlRefreshe.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Leaves page untouched because the last success already advanced it: after pages
                // 1 and 2 have loaded, page is 3.
                getData();
            }
        });

    }

    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.URL_FEEDBACKLIST)
                .addParam("page",page)
                .post()
                .json()
                .build()
                .enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String retData, String msg) {
                        // Both spinners are stopped whichever gesture started the call, since one
                        // callback serves refresh, load-more and the first load.
                        srlRefreshe.finishRefresh();
                        srlRefreshe.finishLoadMore();
                        List<FeedBackBean> feedBackBeans = JSONUtils.jsonString2Beans(retData, FeedBackBean.class);
                        // A first-page response replaces what is shown. Without this clear, a
                        // refresh would append duplicate rows.
                        if (page==1){
                            mListAdapter.getData().clear();
                            mListAdapter.notifyDataSetChanged();
                        }
                        // The no-data label shows only when the first page is empty. An empty
                        // later page keeps the rows already loaded.
                        if (feedBackBeans.size()==0&&page==1){
                            tvNodata.setVisibility(View.VISIBLE);
                            rcvCommentView.setVisibility(View.GONE);
                        }else {
                            tvNodata.setVisibility(View.GONE);
                            rcvCommentView.setVisibility(View.VISIBLE);
                        }
                        // A page with fewer than PAGE_LIMIT items is taken as the last one. A full
                        // page keeps load-more on, so a final page of exactly PAGE_LIMIT items
                        // costs one more request that returns nothing.
                        if (feedBackBeans.size() < BaseAppConfig.PAGE_LIMIT) {
                            srlRefreshe.setEnableLoadMore(false);
                        } else {
                            srlRefreshe.setEnableLoadMore(true);
                        }

                        mListAdapter.addData(feedBackBeans);
                        // Advances only after the data is added, so the next load-more asks for
                        // the following page.
                        page++;

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The error and failure paths leave page as it was, so the next gesture
                        // asks for the same page again.
                        srlRefreshe.finishRefresh();
                        srlRefreshe.finishLoadMore();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        srlRefreshe.finishRefresh();
                        srlRefreshe.finishLoadMore();
                    }
                });
    }

}
