/*
 * Shows a paged list of part-time jobs the user has signed up for, with pull-to-refresh and
 * load-more, and opens a job's detail screen on tap. Each resume of the fragment and each
 * pull-to-refresh reloads from page 1, while load-more asks for the next page. getData is the
 * single path for all three, and page is the shared cursor it advances after each success. Row
 * binding is done by HalfAdapter.
 */
package com.ixvera.yingepin.ui.discount;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.HalfAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.HalfDayBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.ui.home.HalfDayDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 我的投递：报名的半日兼职
 */
public class MyPostHalfDayFragment extends LazyBaseFragments {

    private RecyclerView rvPost;
    private SmartRefreshLayout refreshLayout;
    private TextView tvNodata;
    private AFinalRecyclerViewAdapter<HalfDayBean> adapter;
    /**
     * Passed to HalfAdapter when initAdapter builds it, so setType must be called before that hook
     * runs. A later call does not reach the adapter already created.
     */
    private int type;
    /**
     * Next page to request, 1-based. It is reset to 1 before a full reload and incremented only
     * after a successful response, so a failed load-more asks for the same page again.
     */
    private int page = 1;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_my_post;
    }

    @Override
    public void initView() {
        rvPost = getView().findViewById(R.id.rv_post);
        refreshLayout = getView().findViewById(R.id.refresh_layout);
        tvNodata = getView().findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initAdapter() {
        rvPost.setLayoutManager(new LinearLayoutManager(ctx));
        rvPost.setAdapter(adapter = new HalfAdapter(ctx, type));
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HalfDayBean>() {
            @Override
            public void onItemClick(View view, int position, HalfDayBean bean) {
                Bundle bundle = new Bundle();
                // The detail screen receives only the job's id, under the key "id".
                bundle.putString("id", bean.getId());
                MyApplication.openActivity(ctx, HalfDayDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, HalfDayBean bean) {
            }
        });
    }

    @Override
    public void initData() {
        // Refresh restarts at page 1 so that the first response clears the old rows. Load-more
        // keeps page as the last successful response left it.
        refreshLayout.setOnRefreshListener(r -> {
            page = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(r -> getData());
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Reloads from page 1 each time the fragment becomes visible again, replacing the rows.
        page = 1;
        getData();
    }

    private void getData() {
        RequestUtils.getMyPost(ctx, NetUrlUtils.MY_POST_PARTJOBS, page, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                List<HalfDayBean> list = JSONUtils.jsonString2Beans(data, HalfDayBean.class);
                // Page 1 replaces the list, and later pages append to it. The no-data label shows
                // only for an empty first page.
                if (page == 1) {
                    adapter.clear();
                }
                tvNodata.setVisibility(page == 1 && list.isEmpty() ? View.VISIBLE : View.GONE);
                // Load-more stays on only when a full page came back. With a limit of 10, 7 items
                // turn it off, while 10 leave it on.
                refreshLayout.setEnableLoadMore(list.size() >= BaseAppConfig.PAGE_LIMIT);
                adapter.appendToList(list);
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // page is not advanced, so the next pull repeats the same request.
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
