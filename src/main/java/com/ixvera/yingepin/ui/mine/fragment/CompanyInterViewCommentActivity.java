/*
 * Shows a paged list of interview comments for the company whose id arrives as the "id" intent
 * extra, with pull-to-refresh and load-more. initData reads the id, wires both gestures to getData
 * and loads page 1. Each successful reply clears the adapter when it is page 1, appends the rows
 * and advances page, so page is the cursor shared by the gestures and the callback. Errors leave
 * page unchanged, so the next gesture asks for the same page again.
 */
package com.ixvera.yingepin.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.CommentAdapter;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.bean.CommentBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 入职评价：求职者对本公司面试的评价
 */
public class CompanyInterViewCommentActivity extends BaseActivity {

    private RecyclerView rvComment;
    private SmartRefreshLayout refreshLayout;
    private TextView tvNodata;
    private CommentAdapter adapter;
    /**
     * Set once in initData before the first request; every page uses the same id.
     */
    private String id;
    /**
     * Next page to request; refresh sets it back to 1 and only a successful reply advances it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interview_comment;
    }

    @Override
    protected String getActTitle() {
        return "入职评价";
    }

    @Override
    protected void initView() {
        rvComment = findViewById(R.id.rv_comment);
        refreshLayout = findViewById(R.id.refresh_layout);
        tvNodata = findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initAdapter() {
        rvComment.setLayoutManager(new LinearLayoutManager(ctx));
        rvComment.setAdapter(adapter = new CommentAdapter(ctx));
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        refreshLayout.setOnRefreshListener(r -> {
            page = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(r -> getData());
        getData();
    }

    private void getData() {
        RequestUtils.getInterviewComments(ctx, id, page, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Both finishers run because either gesture may have started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                List<CommentBean> list = JSONUtils.jsonString2Beans(data, CommentBean.class);
                if (page == 1) {
                    adapter.clear();
                }
                // The no-data hint shows only when the first page is empty; an empty later page
                // hides it and keeps the rows already loaded.
                tvNodata.setVisibility(page == 1 && list.isEmpty() ? View.VISIBLE : View.GONE);
                // A page shorter than PAGE_LIMIT is taken as the last one, so load-more is
                // switched off; a full page keeps it on even if the next page turns out empty.
                refreshLayout.setEnableLoadMore(list.size() >= BaseAppConfig.PAGE_LIMIT);
                adapter.appendToList(list);
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
