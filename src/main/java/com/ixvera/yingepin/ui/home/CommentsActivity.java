/*
 * Shows a company's interview comments page by page and lets users whose type is not "2" toggle a
 * like. initData reads the company id and score from the intent, wires the adapter and the refresh
 * layout, then loads page 1. getData is the one loader for the first load, pull-to-refresh and
 * load-more, and the shared page counter decides whether a response replaces or extends the list.
 * agree sends the like request, patches the tapped item in place and posts LIKE_SUCCESS on
 * EventBus for any subscribers.
 */
package com.ixvera.yingepin.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.CommentAdapter;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.bean.CommentBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 公司的全部面试评价：平均分、分页列表、点赞
 */
public class CommentsActivity extends BaseActivity {

    private RecyclerView rvComment;
    private SmartRefreshLayout refreshLayout;
    private TextView tvNodata;
    private CommentAdapter adapter;
    private String id;
    /**
     * Next page to request. It starts at 1 and advances only after a successful load.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments;
    }

    @Override
    protected String getActTitle() {
        return "面试评价";
    }

    @Override
    protected void initData() {
        // Passed to every comments request; a missing extra makes it null.
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.tv_score)).setText(getIntent().getFloatExtra("score", 0) + "分");
        rvComment = findViewById(R.id.rv_comment);
        refreshLayout = findViewById(R.id.refresh_layout);
        tvNodata = findViewById(R.id.tvNodata);
        rvComment.setLayoutManager(new LinearLayoutManager(ctx));
        adapter = new CommentAdapter(ctx);
        rvComment.setAdapter(adapter);
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CommentBean>() {
            @Override
            public void onItemClick(View view, int position, CommentBean bean) {
                // Only taps on the like area count, and users whose type is "2" are ignored.
                if (view.getId() == R.id.ll_agree && !"2".equals(AccountManger.getInstance().getUserType())) {
                    agree(position, bean);
                }
            }

            @Override
            public void onItemLongClick(View view, int position, CommentBean bean) {
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before fetching so the response takes the replace branch below.
                page = 1;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        RequestUtils.getInterviewComments(ctx, id, page, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                List<CommentBean> list = JSONUtils.jsonString2Beans(data, CommentBean.class);
                // Page 1, from the first load or a refresh, replaces the list; any later page is
                // appended.
                if (page == 1) {
                    adapter.refreshList(list);
                } else {
                    adapter.appendToList(list);
                }
                // Checks the adapter's total after merging, so an empty later page does not bring
                // up the empty view while earlier items remain.
                tvNodata.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                // A page with fewer than PAGE_LIMIT items turns load-more off. A full page keeps
                // it on, even if the next page then comes back empty.
                refreshLayout.setEnableLoadMore(list.size() >= BaseAppConfig.PAGE_LIMIT);
                // Incremented only here, so after an error the next load-more asks for the same
                // page again.
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                // Both finish calls run whichever gesture started the request, so neither
                // indicator is left spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures stop the indicators silently, with no toast.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void agree(int position, CommentBean bean) {
        RequestUtils.commentAgree(ctx, bean.getId(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The returned like state and count overwrite the bean, and only that row is
                // redrawn.
                bean.setIs_star(JSONUtils.getIntNoteJson(data, "is_star"));
                bean.setStar(JSONUtils.getNoteJson(data, "star"));
                adapter.notifyItemChanged(position);
                EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.LIKE_SUCCESS));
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
}
