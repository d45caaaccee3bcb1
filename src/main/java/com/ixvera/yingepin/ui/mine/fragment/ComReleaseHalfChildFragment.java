/*
 * Shows one filtered, paged list of half-day job posts and lets the user edit, enable, disable or
 * delete each one. initData maps the "type" argument to the audit and job_status filters, then
 * getData posts page, audit and job_status to the half-post endpoint and appends each returned
 * page to the adapter, advancing page after each success. Pull-to-refresh and the refresh events
 * reset page to 1, so the next successful response replaces the list; load-more reuses the current
 * page counter. Status changes go through RequestUtils.changeHalfPosStatus, and successful ones
 * from option post event 1037, which refreshList turns into a reload.
 */
package com.ixvera.yingepin.ui.mine.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.ComHalfDayAdapter;
import com.ixvera.yingepin.adapter.MyReleasePosAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.HalfDayBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.pop.WorkerEditPop;
import com.ixvera.yingepin.ui.mine.activity.EditWorkActivity;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComReleaseHalfChildFragment extends LazyBaseFragments {
    @BindView(R.id.rv_half)
    RecyclerView rv_half;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    /**
     * Created in initAdapter; init() and getData() call it directly, so it must exist before
     * initData runs.
     */
    private ComHalfDayAdapter myAdapter;
    /**
     * Not handed to the adapter anywhere here; init() only clears it, while the rows on screen
     * live inside myAdapter.
     */
    private List<HalfDayBean> dataList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; getData increments it only after a successful load, so
     * once page 1 arrives a load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Set once in initData from the "type" argument and sent with every request; job_status stays
     * null for types "0" and "1".
     */
    private String audit;
    private String job_status;

    @Override
    public void initView() {
        // One listener serves both gestures: refresh restarts from page 1, load-more continues
        // from the current page.
        refresh_layout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
    }

    @Override
    public void initData() {
        init();
        // getArguments() must be non-null here; the parent fragment gives each instance a "type"
        // of "0" to "3".
        String type = getArguments().getString("type");
        if ("0".equals(type)) {
            audit = "all";
        } else if ("1".equals(type)) {
            audit = "apply";
        } else if ("2".equals(type)) {
            audit = "on";
            job_status = "on";
        } else {
            audit = "on";
            job_status = "off";
        }
        getData();
    }

    /*初始化*/
    private void init() {
        // Resets paging so the next getData success treats its response as the first page and
        // clears the adapter before appending.
        page = 1;
        dataList.clear();
        myAdapter.notifyDataSetChanged();
    }

    private void getData() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.addParam("page", page);
        builder.addParam("audit", audit);
        if (!Utils.isEmpty(job_status + "")) {
            builder.addParam("job_status", job_status);
        }
        builder.url(NetUrlUtils.GET_HALF_POS)
                .post()
                .json()
                .build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Both spinners are stopped because the same callback serves refresh and load-more
                // requests.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                List<HalfDayBean> list = JSONUtils.jsonString2Beans(data, HalfDayBean.class);
                // On the first page the old rows are dropped, so a refresh replaces them instead
                // of appending duplicates.
                if (page == 1) {
                    myAdapter.clear();
                    myAdapter.notifyDataSetChanged();
                }
                // The empty-state text shows only when page 1 comes back empty; an empty later
                // page keeps it hidden because earlier rows remain.
                if (page == 1 && list.size() == 0) {
                    tvNodata.setVisibility(View.VISIBLE);
                } else {
                    tvNodata.setVisibility(View.GONE);
                }
                // A page shorter than PAGE_LIMIT is taken as the last one and turns load-more off;
                // a full page keeps it on, even if the next request then returns nothing.
                if (list.size() < BaseAppConfig.PAGE_LIMIT) {
                    refresh_layout.setEnableLoadMore(false);
                } else {
                    refresh_layout.setEnableLoadMore(true);
                }
                myAdapter.appendToList(list);
                // Advanced only on success, so a failed load-more asks for the same page again.
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                // Errors must stop the spinners too, or the refresh header would stay busy; page
                // is left unchanged.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures stop the spinners but show no message, unlike server errors
                // above.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_half_day_com;
    }


    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Row taps: the delete icon opens the action popup, any other view opens the editor for that
     * post.
     */
    private class MyOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<HalfDayBean> {

        @Override
        public void onItemClick(View itemView, int position, HalfDayBean item) {
            if (itemView.getId() == R.id.iv_delete) {
                editPop(itemView, item);
            } else {
                Intent intent = new Intent(ctx, EditWorkActivity.class);
                intent.putExtra("id", item.getId());
                // Every edit path in this class passes type 1 together with the post id to
                // EditWorkActivity.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        }

        @Override
        public void onItemLongClick(View itemView, int position, HalfDayBean item) {

        }
    }

    /**
     * Builds the list and wires the per-row buttons; each callback casts item to HalfDayBean, so
     * the adapter must hold only that type.
     */
    @Override
    protected void initAdapter() {
        rv_half.setLayoutManager(new LinearLayoutManager(ctx));
        myAdapter = new ComHalfDayAdapter(ctx);
        Util.addVertical(ctx, rv_half, R.color.gray_line, 8F);
        myAdapter.setCzVisible(true);
        rv_half.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new MyOnItemClickListener());
        myAdapter.setOnItemChildClickListener(new MyReleasePosAdapter.OnItemChildClickListener() {
            @Override
            public void onBjClick(View view, int position, Object item) {
                HalfDayBean model = (HalfDayBean) item;
                Intent intent = new Intent(ctx, EditWorkActivity.class);
                intent.putExtra("id", model.getId());
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void onSxClick(View view, int position, Object item) {
                HalfDayBean model = (HalfDayBean) item;
                option(model, "enable");
            }

            @Override
            public void onXxClick(View view, int position, Object item) {
                HalfDayBean model = (HalfDayBean) item;
                option(model, "disable");
            }

            // Both the delete and the cancel buttons go through the confirmation dialog before any
            // request is sent.
            @Override
            public void onScClick(View view, int position, Object item) {
                HalfDayBean model = (HalfDayBean) item;
                delPop(model);
            }

            @Override
            public void onCancel(View view, int position, Object item) {
                HalfDayBean model = (HalfDayBean) item;
                delPop(model);
            }
        });
    }

    /**
     * Sends nothing unless the positive button is pressed; dismissing the dialog leaves the post
     * unchanged.
     */
    private void delPop(HalfDayBean model) {
        new SystemPop(ctx)
                .setNagtive("取消")
                .setPositive("确定")
                .setContent("是否删除该岗位？")
                .setOnConfirmListener(new SystemPop.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        del(model);
                    }
                })
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /*删除*/
    private void del(HalfDayBean model) {
        // Sends the "delete" action; on success the list is reset and reloaded directly rather
        // than through the 1037 event that option posts.
        RequestUtils.changeHalfPosStatus(ctx, model.getId(), new BaseCallBack<String>() {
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
        }, "delete");
    }

    private void editPop(View view, HalfDayBean model) {
        // The popup receives the row's audit and job_status, and each choice leads to the editor
        // or a status action.
        WorkerEditPop pop = new WorkerEditPop(ctx, model.getAudit(), model.getJob_status(), new WorkerEditPop.OnClickListener() {
            @Override
            public void bj() {
                Intent intent = new Intent(ctx, EditWorkActivity.class);
                intent.putExtra("id", model.getId());
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void sx() {

                option(model, "enable");
            }

            @Override
            public void xx() {
                option(model, "disable");
            }

            // Delete from this popup calls option straight away, without the confirmation dialog,
            // and the list reloads through event 1037.
            @Override
            public void sc() {
                option(model, "delete");
            }
        });
        pop.setAdjustInputMethod(true);
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow(view);
    }

    private void option(HalfDayBean model, String type) {
        // Sends the given action ("enable", "disable" or "delete") for the post; success shows a
        // toast and posts event 1037, which refreshList handles by reloading.
        RequestUtils.changeHalfPosStatus(ctx, model.getId(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtils.show(getContext(), "操作成功");
                EventBus.getDefault().post(new GeneralMessageEvent(1037));
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        }, type);
    }

    /**
     * Only codes 1018 and 1037 trigger a reload; page is reset, but the adapter is cleared only
     * when the page-1 response arrives, so old rows stay visible until then.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(GeneralMessageEvent event) {
        if (event.getCode() == 1018 || event.getCode() == 1037) {
            page = 1;
            getData();
        }
    }

    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getData();
        }

        /**
         * Resets to page 1 before fetching; load-more above skips this and continues from the
         * current page.
         */
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            init();
            getData();
        }
    }

}
