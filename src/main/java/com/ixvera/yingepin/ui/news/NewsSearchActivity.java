/*
 * Searches news articles by keyword and shows the results in a list that grows only by load-more.
 * Tapping search stores the trimmed keyword, sets page back to 1 and calls getList. Load-more
 * calls getList again with the same keyword and the advanced page. Pull-to-refresh is always off,
 * and load-more stays off until a result page comes back full.
 */
package com.ixvera.yingepin.ui.news;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.NewsAdapter;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.bean.NewsBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 搜索资讯：按关键字搜全部分类的文章，分页，点开看文章详情
 */
public class NewsSearchActivity extends BaseActivity {

    private EditText edtSearch;
    private TextView tvNodata;
    private SmartRefreshLayout refreshLayout;
    private NewsAdapter adapter;
    /**
     * Last keyword taken from the box; load-more reuses it, so typing without tapping search
     * doesn't change what later pages fetch.
     */
    private String keyword = "";
    private int page = 1;

    @Override
    protected String getActTitle() {
        return "搜索资讯";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_search;
    }

    @Override
    protected void initData() {
        edtSearch = findViewById(R.id.edt_search);
        tvNodata = findViewById(R.id.tvNodata);
        refreshLayout = findViewById(R.id.refresh_layout);
        // Both gestures start disabled, since there is nothing to refresh or extend before the
        // first search.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getList());
        RecyclerView rv = findViewById(R.id.rv_news);
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        rv.setAdapter(adapter = new NewsAdapter(ctx));
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<NewsBean>() {
            @Override
            public void onItemClick(View view, int position, NewsBean item) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                // The detail page gets both the article id and its category id.
                bundle.putString("cate_id", item.getCatid());
                MyApplication.openActivity(ctx, NewsDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, NewsBean item) {
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            keyword = edtSearch.getText().toString().trim();
            // An empty or all-space entry sends no request and leaves the shown results as they
            // are.
            if (keyword.isEmpty()) {
                toast("请输入关键字");
                return;
            }
            page = 1;
            getList();
        });
    }

    private void getList() {
        RequestUtils.getNewsList(ctx, "0", keyword, page, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                refreshLayout.finishLoadMore();
                List<NewsBean> list = JSONUtils.jsonString2Beans(result, NewsBean.class);
                // Page 1 replaces the list outright, so a new search never mixes with the old
                // results. The no-data hint is set only here, so it keeps its page-1 state while
                // later pages load.
                if (page == 1) {
                    adapter.refreshList(list);
                    tvNodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    adapter.appendToList(list);
                }
                // Paging goes on only while pages come back full; a page shorter than PAGE_LIMIT
                // is treated as the end.
                refreshLayout.setEnableLoadMore(list.size() >= BaseAppConfig.PAGE_LIMIT);
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishLoadMore();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refreshLayout.finishLoadMore();
            }
        });
    }
}
