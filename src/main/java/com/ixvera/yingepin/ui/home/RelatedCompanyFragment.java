/*
 * Shows a paged company list inside the search results screen, loaded from
 * NetUrlUtils.GET_ALL_COMPANY. Filters come from the fragment arguments, the setter methods and
 * the host activity's keyword. initView reads the arguments; initData wires the list and sends the
 * first request. A pull-to-refresh sets page back to 1 and reloads, while load-more asks for the
 * page number the previous successful reply left behind. The setters store new filters and call
 * autoRefresh, which ends in onRefresh. Tapping a company opens its details when a user token
 * exists, and otherwise shows a login prompt.
 */
package com.ixvera.yingepin.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.RelatedCompanyAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.RecComBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.HistoryDeletePop;
import com.ixvera.yingepin.ui.login.LoginActivity;
import com.ixvera.yingepin.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RelatedCompanyFragment extends LazyBaseFragments {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    private List<RecComBean> dataList = new ArrayList<>();
    private RelatedCompanyAdapter myAdapter;
    /**
     * Next page to request: it starts at 1, onRefresh resets it to 1, and each successful reply
     * increments it.
     */
    private int page = 1;
    /**
     * Filter values; getList sends any of them only when it is non-empty.
     */
    private String city = "";
    private String district = "";
    private String key;
    private String scale = "";
    private String financing = "";
    private String order = "is_rec";
    private String jobcid = "";
    private String company_type = "";

    @Override
    public int bindLayout() {
        return R.layout.frag_company_related;
    }

    @Override
    public void initView() {
        // getArguments() must be non-null here. A missing "cityId" or "district" key gives null,
        // and getList treats null the same as empty.
        city = getArguments().getString("cityId");
        district = getArguments().getString("district");
    }

    @Override
    public void initData() {
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        // The adapter is created before getList runs, because the response callback writes into
        // myAdapter.
        rv.setAdapter(myAdapter = new RelatedCompanyAdapter(ctx));
        myAdapter.setOnItemClickListener(new MyOnItemClickListener());
        getList();
        refreshLayout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
    }



    private void getKey() {
        if (getActivity() instanceof SearchResultActivity) {
            key = ((SearchResultActivity) getActivity()).getKey();
        }
    }


    /**
     * 获取企业列表
     */
    private void getList() {
        // The keyword is read again from the host activity on every request, which ties this
        // fragment to SearchResultActivity as its host.
        key = ((SearchResultActivity) getActivity()).getKey();
        BaseOkHttpClient.Builder newBuilder = BaseOkHttpClient.newBuilder();
        newBuilder.url(NetUrlUtils.GET_ALL_COMPANY);
        // page and comp_close are sent on every request; the checks below add each other filter
        // only when TextUtils.isEmpty is false, so null and "" are both left out.
        newBuilder.addParam("page", page);
        newBuilder.addParam("comp_close", "2");
        if (!TextUtils.isEmpty(city)) {
            newBuilder.addParam("city", city);
        }if (!TextUtils.isEmpty(district)) {
            newBuilder.addParam("district", district);
        }
        if (!TextUtils.isEmpty(key)) {
            newBuilder.addParam("keyword", key);
        }
        if (!TextUtils.isEmpty(company_type)) {
            newBuilder.addParam("comptype", company_type);
        }
        if (!TextUtils.isEmpty(scale)) {
            newBuilder.addParam("scale", scale);
        }
        if (!TextUtils.isEmpty(financing)) {
            newBuilder.addParam("financing", financing);
        }

        if (!TextUtils.isEmpty(jobcid)) {
            newBuilder.addParam("jobcid", jobcid);
        }


        // The request is sent as a JSON POST and runs asynchronously; exactly one of the three
        // callbacks below handles the outcome.
        newBuilder
                .post()
                .json()
                .build()
                .enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Both indicators are stopped, because the same request serves a
                        // pull-refresh and a load-more.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        List<RecComBean> list = JSONUtils.jsonString2Beans(data, RecComBean.class);
                        // The first page replaces the adapter's contents instead of adding to
                        // them.
                        if (page == 1) {
                            myAdapter.clear();
                            myAdapter.notifyDataSetChanged();
                        }
                        // Only an empty first page shows the no-data text. An empty later page
                        // keeps the list visible.
                        if (page == 1 && list.size() == 0) {
                            tv_nodata.setVisibility(View.VISIBLE); //未找到相关结果
                            rv.setVisibility(View.GONE);
                        } else {
                            tv_nodata.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        }

                        // A reply shorter than PAGE_LIMIT counts as the last page. If PAGE_LIMIT
                        // were 10, a reply of 7 rows turns load-more off, while 10 rows keep it on
                        // even if the next page turns out to be empty.
                        if (list.size() < BaseAppConfig.PAGE_LIMIT) { //没有下一页
                            refreshLayout.setEnableLoadMore(false);
                        }else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        myAdapter.appendToList(list);
                        // page only advances on success, so after an error or failure the next
                        // load-more asks for the same page again.
                        page += 1;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Server errors show the returned message; network failures below only
                        // stop the indicators, without any message.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });


    }

    /**
     * Replaces the type, scale, financing and jobcid filters and the city, then reloads from page
     * 1; district stays as it was. refreshLayout has no null check here, so this must only run
     * once the views are bound.
     */
    public void setparms(String cityId, String company_type, String scale, String financing, String jobcid) {
        this.city = cityId;
        this.company_type = company_type;
        this.scale = scale;
        this.financing = financing;
        this.jobcid = jobcid;
        refreshLayout.autoRefresh();
    }

    /**
     * The null check lets this run before the views exist. In that case the values are just
     * stored, and the first getList from initData uses them.
     */
    public void setZone(String city,String district) {
        this.city = city;
        this.district = district;
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
    }

    public void setKey(String key) {
        this.key = key;
        if (refreshLayout != null)
            refreshLayout.autoRefresh();
    }

    HistoryDeletePop historyDeletePop;

    private void showNoLogin() {
        // Two-button prompt: cancel does nothing, and the other button opens LoginActivity.
        historyDeletePop = new HistoryDeletePop(getContext(), "您还没有登录， 请先登录", "2");
        historyDeletePop.dialog();
        historyDeletePop.setButtonText("取消", "去登录");
        historyDeletePop.setOnAlertListener(new HistoryDeletePop.AlertListener() {
            @Override
            public void ok() {
                MyApplication.openActivity(getContext(), LoginActivity.class);
            }

            @Override
            public void cancel() {
            }
        });
    }

    private class MyOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<RecComBean> {

        @Override
        public void onItemClick(View view, int position, RecComBean item) {
            // Company details are only opened when AccountManger holds a non-empty user token.
            if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                Bundle bundle = new Bundle();
                // The company's uid is passed under the key "id".
                bundle.putString("id", item.getUid());
                MyApplication.openActivity(ctx, CompanyDetailActivity.class, bundle);
            }else {
                showNoLogin();
            }


        }

        @Override
        public void onItemLongClick(View view, int position, RecComBean item) {

        }
    }

    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // page already points at the next page after a successful load
            getList();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resetting page to 1 makes the success callback clear the adapter before it adds the
            // new rows.
            page = 1;
            dataList.clear();
            myAdapter.notifyDataSetChanged();
            getList();
        }


    }

}
