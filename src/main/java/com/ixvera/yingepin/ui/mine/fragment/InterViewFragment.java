/*
 * Shows one tab of the user's interview list, loaded a page at a time for a single status filter.
 * The constructor turns a numeric tab code into the keyword the server expects and keeps it in the
 * arguments, and initView reads it back. getData posts page and status, clears the list when page
 * is 1, appends the results and advances page. Pull-to-refresh, resume, a delete and a submitted
 * comment all set page to 1 and call it again, while load-more calls it with the current page. A
 * tap on a row's delete view changes the interview's state, a tap on its comment view opens a
 * comment popup, and any other tap opens the detail screen.
 */
package com.ixvera.yingepin.ui.mine.fragment;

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
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.MyInterviewBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.pop.CommentPop;
import com.ixvera.yingepin.ui.home.InterviewConfirmActivity;
import com.ixvera.yingepin.ui.mine.adapter.MyInterViewAdapter;
import com.ixvera.yingepin.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class InterViewFragment extends LazyBaseFragments {
    /**
     * Server keyword for the filter; it stays empty when the constructor gets a code outside 0 to
     * 7, and that empty value is what gets sent.
     */
    private String status = "";
    private String flag = "";
    @BindView(R.id.rv_interview)
    RecyclerView rvInterview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * Next page to ask for, starting at 1; it only advances after a successful load, so a failed
     * request retries the same page.
     */
    private int page = 1;
    private MyInterViewAdapter myAdapter;

    public InterViewFragment() {
    }

    /**
     * 0：全部 1：待确认 2：待开始 3：进行中 4：待评价 5：已完成 6：已取消 7：已拒绝
     */
    public InterViewFragment(String status) {
//        status   ：
//        all:全部，confirm等待确认，start开始，cancel已取消，run进行中，end已结束,comment待评价,refuse已拒绝
        switch (status) {
            // There is no default branch, so an unknown code leaves status as the empty string.
            case "0":
                this.status = "all";
                break;
            case "1":
                this.status = "confirm";
                break;
            case "2":
                this.status = "start";
                break;
            case "3":
                this.status = "run";
                break;
            case "4":
                this.status = "comment";
                break;
            case "5":
                this.status = "end";
                break;
            case "6":
                this.status = "cancel";
                break;
            case "7":
                this.status = "refuse";
                break;
        }
        // The converted keyword, not the raw code, goes into the arguments, so initView reads back
        // the keyword after recreation too.
        Bundle args = new Bundle();
        args.putString("status", this.status);
        setArguments(args);
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_interviewfragment;
    }

    @Override
    public void initView() {
        // A fragment the system recreates comes back through the no-argument constructor, with its arguments.
        status = getArguments().getString("status");
    }

    @Override
    public void initData() {
        // Only the listener is set here; requests start from onFragmentResume.
        refreshLayout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
    }

    private void getData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MY_INTERVIEW).addParam("page", page)
                .addParam("status", status).post().json().build()
                .notEnqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Both indicators are stopped, since the same request serves both a
                        // refresh and a load-more.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        List<MyInterviewBean> list = JSONUtils.jsonString2Beans(data, MyInterviewBean.class);
                        // A first page replaces everything shown, so old rows are cleared before
                        // the new ones are appended.
                        if (page == 1) {
                            myAdapter.clear();
                            myAdapter.notifyDataSetChanged();
                        }
                        // The empty view shows only when the first page is empty; an empty later
                        // page keeps the rows already loaded.
                        if (page == 1 && list.size() == 0) {
                            tv_nodata.setVisibility(View.VISIBLE);
                            rvInterview.setVisibility(View.GONE);
                        } else {
                            tv_nodata.setVisibility(View.GONE);
                            rvInterview.setVisibility(View.VISIBLE);
                        }

                        // A page shorter than BaseAppConfig.PAGE_LIMIT is taken as the last one,
                        // so load-more is turned off; a full page turns it on again.
                        if (list.size() < BaseAppConfig.PAGE_LIMIT) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        myAdapter.appendToList(list);
                        // After page 1 loads, page becomes 2, so the next onLoadMore asks for page
                        // 2.
                        page++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors and network failures only stop the indicators; the list and page
                        // stay as they were.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected void initAdapter() {
        // The adapter is created here, and getData's success path uses it, so it has to exist
        // before any result arrives.
        rvInterview.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rvInterview, R.color.transparent, 10.0F);
        myAdapter = new MyInterViewAdapter(ctx);
        rvInterview.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new MyInterviewBeanOnItemClickListener());
    }

    private class MyInterviewBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<MyInterviewBean> {
        @Override
        public void onItemLongClick(View view, int position, MyInterviewBean bean) {

        }

        @Override
        public void onItemClick(View view, int position, MyInterviewBean bean) {

            // The click is routed by the id of the view that was tapped, and anything other than
            // the delete and comment views opens the detail screen.
            if (view.getId() == R.id.tvDelete) {
                // Deletion is sent as state 100 with an empty reason through
                // RequestUtils.changeInterviewState.
                changeState(bean.getId(), 100, "");
            } else if (view.getId() == R.id.tvComment) {
                toComment(bean.getId());
            } else {
                Bundle bundle = new Bundle();
                // The detail screen receives only the interview id, under the "id" key.
                bundle.putString("id", bean.getId());
                MyApplication.openActivity(ctx, InterviewConfirmActivity.class, bundle);
            }
        }
    }

    private void changeState(String id, int state, String reason) {
        RequestUtils.changeInterviewState(ctx, id, state, reason, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // On success the list is reloaded from page 1, so the removed row drops out.
                ToastUtils.show(getContext(), "删除成功");
                page = 1;
                getData();
            }

            @Override
            public void onError(int code, String msg) {
                // Server errors show the returned message; network failures show nothing.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 评价
     */
    private void toComment(String id) {
        // The listener runs after a successful submit, and the list is then reloaded from page 1
        // so the row shows its new state.
        CommentPop pop = new CommentPop(ctx, id, new CommentPop.OnSubmitSuccListener() {
            @Override
            public void onSubmitSucc() {
                page = 1;
                getData();
            }
        });
        // The popup is centred and adjusts to the soft keyboard.
        pop.setPopupGravity(Gravity.CENTER)
                .setAdjustInputMethod(true)
                .showPopupWindow();

    }

    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Load-more reuses the current page number, which getData advanced after the last
            // success.
            getData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Refresh restarts at page 1; the old rows are cleared in getData's success path, not
            // here.
            page = 1;
            myAdapter.notifyDataSetChanged();
            getData();
        }

    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Each resume reloads from the first page, which also drops any pages added by load-more.
        page = 1;
        getData();
    }
}
