/*
 * Lists the company's interview invitations for one status tab, paged, and sends row taps either
 * to a pass/fail page or to the invitation page. The tab comes from the "type" argument, an index
 * into STATUS that becomes the request's status parameter. initData only wires refresh and
 * load-more; the first load, and a fresh reload from page 1, happen in onFragmentResume. Because
 * of that, coming back to this fragment from a page opened by a tap reloads the list. Each reply
 * is handled the same way: page 1 clears the adapter, rows are appended, and page moves on only
 * after success.
 */
package com.ixvera.yingepin.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.MyInterviewBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.ui.home.InterviewConfirmActivity;
import com.ixvera.yingepin.ui.mine.activity.ChangeInterViewStateActivity;
import com.ixvera.yingepin.ui.mine.adapter.CompanyMyInterViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 企业的面试邀约，参数 type "0".."7" 与求职者的面试页签相同
 */
public class CompanyMyInterviewFragment extends LazyBaseFragments {

    /**
     * Indexed by the "type" argument: "0", the default when the argument is absent, gives "all",
     * "4" gives "comment", "7" gives "refuse".
     */
    private static final String[] STATUS = {"all", "confirm", "start", "run", "comment", "end", "cancel", "refuse"};

    private RecyclerView rvInterview;
    private SmartRefreshLayout refreshLayout;
    private TextView tvNodata;
    private CompanyMyInterViewAdapter adapter;
    /**
     * Next page to request; set back to 1 by refresh and on every resume.
     */
    private int page = 1;

    @Override
    public int bindLayout() {
        return R.layout.frag_interviewfragment;
    }

    @Override
    public void initView() {
        rvInterview = getView().findViewById(R.id.rv_interview);
        refreshLayout = getView().findViewById(R.id.refresh_layout);
        tvNodata = getView().findViewById(R.id.tv_nodata);
    }

    @Override
    protected void initAdapter() {
        rvInterview.setLayoutManager(new LinearLayoutManager(ctx));
        rvInterview.setAdapter(adapter = new CompanyMyInterViewAdapter(ctx));
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<MyInterviewBean>() {
            @Override
            public void onItemClick(View view, int position, MyInterviewBean bean) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                // The pass and fail buttons both open the state-change page and differ only in
                // type, "1" for pass and "2" for fail; any other clicked view opens the
                // confirmation page. Both pages get the interview id.
                if (view.getId() == R.id.tvPass || view.getId() == R.id.tvNoPass) {
                    bundle.putString("type", view.getId() == R.id.tvPass ? "1" : "2");
                    MyApplication.openActivity(ctx, ChangeInterViewStateActivity.class, bundle);
                } else {
                    MyApplication.openActivity(ctx, InterviewConfirmActivity.class, bundle);
                }
            }

            @Override
            public void onItemLongClick(View view, int position, MyInterviewBean bean) {
            }
        });
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(r -> {
            page = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(r -> getData());
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Resetting to 1 makes each resume replace the list rather than append to it.
        page = 1;
        getData();
    }

    private void getData() {
        // The status is looked up on every request, so refresh and load-more keep the same tab
        // filter.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MY_INTERVIEW).addParam("page", page)
                .addParam("status", STATUS[Integer.parseInt(getArguments().getString("type", "0"))]).post().json().build()
                .enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        List<MyInterviewBean> list = JSONUtils.jsonString2Beans(data, MyInterviewBean.class);
                        if (page == 1) {
                            adapter.clear();
                        }
                        tvNodata.setVisibility(page == 1 && list.isEmpty() ? View.VISIBLE : View.GONE);
                        // A page shorter than PAGE_LIMIT ends paging by turning load-more off.
                        refreshLayout.setEnableLoadMore(list.size() >= BaseAppConfig.PAGE_LIMIT);
                        adapter.appendToList(list);
                        page++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On error page stays put, so pulling again retries the same page.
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
