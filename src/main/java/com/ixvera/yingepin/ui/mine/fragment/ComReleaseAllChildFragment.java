/*
 * Shows one filtered page of the company's posted jobs and lets each row be edited, put online,
 * taken offline, deleted or withdrawn. initData turns the "type" argument into the audit and
 * job_status filters, then getData posts a JSON request to GET_POS. StringBaseCallBack parses the
 * reply into AllDaYBean rows, clears the adapter when page is 1, appends the rows and advances
 * page. Status changes go through option, which on success posts event 1031. refreshList reloads
 * from page 1 when it receives that code or 1018, so the list is refreshed by the event rather
 * than edited in place.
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
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.AllDaYBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.ui.mine.activity.EditWorkActivity;
import com.ixvera.yingepin.ui.mine.adapter.ComReleasePosAdapter;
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

public class ComReleaseAllChildFragment extends LazyBaseFragments {
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    private List<AllDaYBean> dataList = new ArrayList<>();
    /**
     * Next page to request, starting at 1; only a successful response advances it, and a refresh
     * or a matching event resets it to 1.
     */
    private int page = 1;
    /**
     * Filter values chosen once in initData and sent with every request.
     */
    private String audit;
    private String job_status;
    private ComReleasePosAdapter comReleasePosAdapter;

    @Override
    public int bindLayout() {
        return R.layout.frag_all_day_com;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void initView() {
        refresh_layout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
    }

    @Override
    public void initData() {
        // getArguments() must be non-null here; ComReleaseAllFatherFragment sets "type" to "0"
        // through "3". Any other value, including a missing one, falls into the last branch and
        // gets audit "on" with job_status "off".
        String type = getArguments().getString("type");
        if ("0".equals(type)) {
            audit = "all";
            job_status = "all";
        } else if ("1".equals(type)) {
            audit = "apply";
            job_status = "";
        } else if ("2".equals(type)) {
            audit = "on";
            job_status = "on";
        } else {
            audit = "on";
            job_status = "off";
        }
        getData();
    }

    /**
     * Reads page but does not change it, so a load-more repeats whatever page the last success
     * left in place.
     */
    private void getData() {
        BaseOkHttpClient.Builder params = BaseOkHttpClient.newBuilder();
        params.addParam("page", page);
        params.addParam("audit", audit);
        //all     数据全部  apply  在审核 on在线      off   下线
        if (!Utils.isEmpty(job_status + "")) {
            params.addParam("job_status", job_status);
        }
        params.url(NetUrlUtils.GET_POS)
                .post()
                .json()
                .build()
                .enqueue(ctx, new StringBaseCallBack());
    }

    @Override
    protected void initAdapter() {
        rv_all.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rv_all, R.color.gray_line, 8);
        rv_all.setAdapter(comReleasePosAdapter = new ComReleasePosAdapter(ctx));
        comReleasePosAdapter.setOnItemClickListener(new AllDaYBeanOnItemClickListener());
        // Each child callback casts the row object to AllDaYBean and ignores position.
        comReleasePosAdapter.setOnItemChildClickListener(new ComReleasePosAdapter.OnItemChildClickListener() {
            @Override
            public void onBjClick(View view, int position, Object object) {
                AllDaYBean bean = (AllDaYBean) object;
                //进入编辑页面
                Intent intent = new Intent(ctx, EditWorkActivity.class);
                intent.putExtra("id", bean.getId());
                // Uses the same extras as a plain row click, so both routes open the same editor.
                intent.putExtra("type", 0);
                startActivity(intent);
            }

            @Override
            public void onSxClick(View view, int position, Object object) {
                AllDaYBean bean = (AllDaYBean) object;
                option(bean, "enable");
            }

            @Override
            public void onXxClick(View view, int position, Object object) {
                //下线
                AllDaYBean bean = (AllDaYBean) object;
                option(bean, "disable");
            }

            @Override
            public void onScClick(View view, int position, Object object) {
                //删除
                AllDaYBean bean = (AllDaYBean) object;
                delPop(bean);
            }

            @Override
            public void onCancel(View view, int position, Object object) {
                //撤销申请
                AllDaYBean bean = (AllDaYBean) object;
                // Withdrawing uses the same confirmation dialog and the same "delete" operation as
                // the delete button.
                delPop(bean);
            }
        });

    }

    /**
     * Only the positive button calls option; cancelling the dialog sends nothing.
     */
    private void delPop(AllDaYBean model) {
        new SystemPop(ctx)
                .setNagtive("取消")
                .setPositive("确定")
                .setContent("是否删除该岗位？").
                setOnConfirmListener(new SystemPop.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        option(model, "delete");
                    }
                })
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * Sends the row id and the operation ("enable", "disable" or "delete") to changePosStatus. The
     * adapter is not touched here; the list updates only when refreshList receives the 1031 event
     * posted on success.
     */
    private void option(AllDaYBean model, String operation) {
        RequestUtils.changePosStatus(ctx, model.getId(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtils.show(getContext(), "操作成功");
                EventBus.getDefault().post(new GeneralMessageEvent<>(1031));
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        }, operation);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(GeneralMessageEvent message) {
        // Any other event code is ignored.
        if (message.getCode() == 1018 || message.getCode() == 1031) {
            page = 1;
            getData();
        }
    }

    private class AllDaYBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<AllDaYBean> {
        @Override
        public void onItemClick(View itemView, int viewType, AllDaYBean data) {
            Intent intent = new Intent(ctx, EditWorkActivity.class);
            intent.putExtra("id", data.getId());
            intent.putExtra("type", 0);
            startActivity(intent);
        }

        @Override
        public void onItemLongClick(View itemView, int viewType, AllDaYBean data) {

        }
    }


    private class StringBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String data, String msg) {
            // Both animations are stopped because the same callback serves a pull-to-refresh and a
            // load-more.
            refresh_layout.finishRefresh();
            refresh_layout.finishLoadMore();
            List<AllDaYBean> list = JSONUtils.jsonString2Beans(data, AllDaYBean.class);
            // A page-1 reply replaces the list, so the old rows are dropped before the new ones
            // are appended.
            if (page == 1) {
                comReleasePosAdapter.clear();
                comReleasePosAdapter.notifyDataSetChanged();
            }
            // The empty view appears only when the first page is empty; an empty later page keeps
            // the rows already shown.
            if (page == 1 && list.size() == 0) {
                tvNodata.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.GONE);
            }
            // A short page is taken as the last one. If the limit were 10, a reply of 7 rows would
            // turn load-more off, and a reply of 10 would keep it on.
            if (list.size() < BaseAppConfig.PAGE_LIMIT) {
                refresh_layout.setEnableLoadMore(false);
            } else {
                refresh_layout.setEnableLoadMore(true);
            }
            comReleasePosAdapter.appendToList(list);
            // Incremented only after a successful load, so a failed load-more retries the same
            // page.
            page++;
        }

        @Override
        public void onError(int code, String msg) {
            // page and the list stay as they were; only the message is shown.
            refresh_layout.finishRefresh();
            refresh_layout.finishLoadMore();
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            refresh_layout.finishRefresh();
            refresh_layout.finishLoadMore();
        }
    }

    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // page already points past the last loaded page, so no increment is needed here.
            getData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            page = 1;
            getData();
        }

    }
}
