/*
 * Shows a paged list of received resumes in a pull-to-refresh layout, and lets the user open an
 * entry or delete it. initAdapter builds the list and its adapter, and initData attaches the
 * refresh and load-more listener, then requests the first page. getData fetches whatever page the
 * counter names. On success it appends the rows and advances the counter, so page always holds the
 * next page to request. Refresh and a confirmed delete both reset the counter to 1 through init
 * and fetch again. myAdapter must exist before the first response arrives, because the success
 * callback writes into it.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.bean.ResumeListBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.ui.mine.adapter.AcceptResumeAdapter;
import com.ixvera.yingepin.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AcceptResumeActivity extends BaseActivity {
    @BindView(R.id.rv_resume)
    RecyclerView rvResume;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    private AcceptResumeAdapter myAdapter;

    private List<ResumeListBean> dataList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, rises only after a successful load, and init sets it
     * back to 1.
     */
    private int page = 1;


    @Override
    protected void initData() {
        srl.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
        getData();
    }

    /**
     * The same callback serves the initial load, refresh and load-more alike, so each branch
     * finishes both the refresh and the load-more indicators.
     */
    private void getData() {
        RequestUtils.getAcceptResume(ctx, page, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                srl.finishLoadMore(true);
                srl.finishRefresh(true);
                List<ResumeListBean> list = JSONUtils.jsonString2Beans(data,ResumeListBean.class);
                // A page-1 response starts a new list, so the old rows are cleared here rather
                // than in init, just before the new rows arrive.
                if (page == 1) {
                    myAdapter.clear();
                    myAdapter.notifyDataSetChanged();
                }
                // The placeholder appears only when the first page is empty. An empty later page
                // keeps the rows already shown.
                if (page == 1 && list.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    rvResume.setVisibility(View.GONE);

                }else {
                    tv_nodata.setVisibility(View.GONE);
                    rvResume.setVisibility(View.VISIBLE);
                }
                // A full page (size equal to PAGE_LIMIT) may have more after it, so load-more
                // stays on. A shorter page, including an empty one, is treated as the last and
                // turns load-more off.
                if (list.size() < BaseAppConfig.PAGE_LIMIT) {
                    srl.setEnableLoadMore(false);
                }else{
                    srl.setEnableLoadMore(true);
                }
                myAdapter.appendToList(list);
                // The counter advances after appending. For example, after page 1 loads, the next
                // load-more requests page 2.
                page++;
            }

            // On a server error or network failure the counter is left unchanged, so the next pull
            // retries the same page.
            @Override
            public void onError(int code, String msg) {
                srl.finishLoadMore();
                srl.finishRefresh();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                srl.finishLoadMore();
                srl.finishRefresh();
            }
        });
    }

    @Override
    protected void initAdapter() {
        rvResume.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rvResume, R.color.gray_line, 0.5f);
        rvResume.setAdapter(myAdapter = new AcceptResumeAdapter(ctx));
        myAdapter.setOnItemClickListener(new MyOnItemClickListener());

    }

    /**
     * Only resets the paging state. The visible rows are replaced when the page-1 response reaches
     * getData.
     */
    private void init() {
        page = 1;
        dataList.clear();
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes by the entry's apply id. On success the list reloads from page 1, so the removed row
     * disappears and paging starts over.
     */
    private void del(ResumeListBean bean) {
        RequestUtils.delAcceptResume(ctx, bean.getApply_id(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                init();
                getData();

            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });


    }

    @Override
    protected String getActTitle() {
        return "收到的简历";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume_accept;
    }

    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            getData();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            init();
            getData();
        }
    }

    /**
     * A tap on the delete area opens a centered confirmation popup that calls del. A tap anywhere
     * else opens the detail screen with the entry's id as "resume_id". Long presses are ignored.
     */
    private class MyOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<ResumeListBean> {
        @Override
        public void onItemClick(View view, int position, ResumeListBean model) {
            if (view.getId() == R.id.rlDlet) {
                SystemPop pop = new SystemPop(AcceptResumeActivity.this);
                pop.setContent("是否确认删除此简历？").setOnConfirmListener(new SystemPop.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        del(model);
                    }
                });
                pop.setPopupGravity(Gravity.CENTER).showPopupWindow();

            }else {
                Bundle bundle = new Bundle();
                bundle.putString("resume_id", model.getId());
                MyApplication.openActivity(ctx, AcceptResumeDetActivity.class, bundle);

            }
        }

        @Override
        public void onItemLongClick(View view, int position, ResumeListBean bean) {

        }
    }
}
