/*
 * Shows system messages as a paged list with pull-to-refresh and load-more; tapping an entry opens
 * SysMsgDetActivity with its title, time and content. All loading goes through getData, which
 * posts the current page number and advances page on success. Refresh resets page to 1 before
 * loading, so the first page replaces the list and later pages append to it.
 */
package com.ixvera.yingepin.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.CommonQuickAdapter;
import com.ixvera.yingepin.bean.SysMsgBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 系统消息列表，点一条看详情
 */
public class SysMsgActivity extends BaseActivity {
    @BindView(R.id.rv_sys)
    RecyclerView rv_sys;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    private CommonQuickAdapter<SysMsgBean> adapter;
    /**
     * Next page to request: it starts at 1, goes up after each successful load and goes back to 1
     * only on pull-to-refresh.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sys_msg;
    }

    @Override
    protected String getActTitle() {
        return "系统消息";
    }

    @Override
    protected void initAdapter() {
        adapter = new CommonQuickAdapter<SysMsgBean>(R.layout.item_sys_msg) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, SysMsgBean item) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_time, item.getAddtime());
            }
        };
        // The item is read from the adapter's data by position, so the bundle matches what is
        // currently displayed.
        adapter.setOnItemClickListener((a, view, position) -> {
            SysMsgBean bean = adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("titleMessage", bean.getTitle());
            bundle.putString("messageTime", bean.getAddtime());
            bundle.putString("content", bean.getContent());
            MyApplication.openActivity(ctx, SysMsgDetActivity.class, bundle);
        });
        rv_sys.setLayoutManager(new LinearLayoutManager(ctx));
        rv_sys.setAdapter(adapter);
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more uses the page number the last success already advanced; for example,
                // after page 1 loads, page is 2.
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SYS_MSG).addParam("page", page).post().json().build()
                .enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Both indicators are finished, whichever of them started the request.
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                        List<SysMsgBean> list = JSONUtils.jsonString2Beans(data, SysMsgBean.class);
                        // The first page replaces the list and decides whether the empty view
                        // shows; later pages only append and leave the empty view as it was.
                        if (page == 1) {
                            adapter.addNewData(list);
                            tv_nodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            adapter.addData(list);
                        }
                        // Load-more stays enabled only if a full page came back; for instance,
                        // were the limit 10, 10 items keep it on and 9 turn it off.
                        refresh_layout.setEnableLoadMore(list.size() >= BaseAppConfig.PAGE_LIMIT);
                        // page moves forward even for an empty list, but only on a successful
                        // response.
                        page++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors stop the indicators and leave page unchanged, so the next load
                        // asks for the same page again.
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                    }
                });
    }
}
