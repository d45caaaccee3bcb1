/*
 * Shows a paged list of users already chatted with, loaded from a URL in the fragment's arguments.
 * Tapping a row opens ChatActivity. initView sets up the list and the refresh listeners, initData
 * loads the first page, and getList posts the current page to the URL. Pull-to-refresh resets page
 * to 1; load-more asks for the page that page holds. Rows stay as raw fastjson JSONObjects and are
 * read by key both when binding and when opening the chat. The arguments must hold "url" before
 * loading starts, or getArguments() is null.
 */
package com.ixvera.yingepin.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.CommonQuickAdapter;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.ui.message.ChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;

import okhttp3.Call;

/**
 * 已沟通的列表（参数 url：求职者或招聘方的列表），点一行进入聊天
 */
public class ChattedFragment extends LazyBaseFragments {
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    /**
     * Made with the fragment; getList changes its data list in place and then calls
     * notifyDataSetChanged.
     */
    private final ChattedAdapter adapter = new ChattedAdapter();
    /**
     * The next page to request. It starts at 1 and goes up after each successful load, so after
     * page 1 loads it holds 2 for the next load-more.
     */
    private int page = 1;

    /** 交给列表（或装着它的 MessageFragment）的 url */
    public static <T extends Fragment> T withUrl(T fragment, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_chatted;
    }

    @Override
    public void initView() {
        rv_all.setLayoutManager(new LinearLayoutManager(ctx));
        rv_all.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // position indexes the adapter data. The row's uid, real_name and job_id are passed on
            // as id, title and job_id.
            JSONObject row = adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", row.getString("uid"));
            bundle.putString("title", row.getString("real_name"));
            bundle.putString("job_id", row.getString("job_id"));
            MyApplication.openActivity(ctx, ChatActivity.class, bundle);
        });
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request, so onSuccess sees page 1 and drops the old rows.
                page = 1;
                getList();
            }
        });
    }

    @Override
    public void initData() {
        getList();
    }

    private void getList() {
        // The page value is read when the request is built, so a second call made before the first
        // returns asks for the same page again.
        BaseOkHttpClient.newBuilder()
                .url(getArguments().getString("url"))
                .addParam("page", page)
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Both finish calls run, so whichever spinner, refresh or load-more, started the
                // call is stopped.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                JSONArray rows = JSONArray.parseArray(data);
                // Page 1 replaces the list; any later page is added to the end.
                if (page == 1) {
                    adapter.getData().clear();
                }
                for (int i = 0; i < rows.size(); i++) {
                    adapter.getData().add(rows.getJSONObject(i));
                }
                adapter.notifyDataSetChanged();
                tvNodata.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                // A page shorter than BaseAppConfig.PAGE_LIMIT is taken as the last. If the limit
                // is 10, a 7-row page turns load-more off and a 10-row page leaves it on.
                refresh_layout.setEnableLoadMore(rows.size() >= BaseAppConfig.PAGE_LIMIT);
                // Raised only on success, so a failed load-more retries the same page.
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
                // A network failure stops the spinners and shows nothing; page stays the same.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }
        });
    }

    /**
     * Static, so it holds no reference to the fragment.
     */
    static class ChattedAdapter extends CommonQuickAdapter<JSONObject> {
        ChattedAdapter() {
            super(R.layout.item_chatted);
        }

        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            helper.setText(R.id.tv_name, item.getString("real_name"))
                    .setText(R.id.tv_job, item.getString("job_name"));
            // Loads the avatar URL into img_avatar using the adapter's context.
            ImageUtils.getPic(item.getString("user_photo"), helper.getView(R.id.img_avatar), getContext());
        }
    }
}
