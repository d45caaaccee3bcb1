/*
 * Shows one paged list of resumes inside a parent CompanyHomeFragment, which supplies the city id
 * and filter values for every request. initData reads the "order" argument and loads the first
 * page. Pull-to-refresh resets the page to 1, and load-more requests the current page. getList
 * posts the query, and its callback either replaces or appends adapter rows, toggles the
 * empty-state text, and leaves load-more enabled only while full pages keep arriving. refreshList,
 * called with new filters, and an EventBus event with code 1034 both restart from page 1.
 */
package com.ixvera.yingepin.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.CompanyHomeAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.ResumeBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.ui.home.baen.FliterParmsBean;
import com.ixvera.yingepin.ui.mine.activity.ResumeDetailActivity;
import com.ixvera.yingepin.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyHomeChildFragment extends LazyBaseFragments {
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.sml)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    /**
     * Next page number to request. It moves forward only after a successful response, so a failed
     * load-more asks for the same page again.
     */
    private int page = 1;
    private CompanyHomeAdapter companyHomeAdapter;
    private String cityId = "";
    /**
     * Sort key read from the fragment arguments in initData. It is passed unchanged on every
     * request, including those started by refreshList and toRefresh.
     */
    private String order;
    /**
     * Job-type code sent as the "type" parameter. It starts as "0" and only refreshList changes
     * it.
     */
    private String mType = "0";

    @Override
    protected boolean isUseEventBus() {
        // Opts into EventBus use, which the @Subscribe handler toRefresh needs in order to receive
        // events.
        return true;
    }

    @Override
    public int bindLayout() {
        return R.layout.frag_home_company_child;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvContent.setLayoutManager(layoutManager);
        companyHomeAdapter = new CompanyHomeAdapter(getContext());
        rvContent.setAdapter(companyHomeAdapter);
        companyHomeAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ResumeBean>() {
            @Override
            public void onItemClick(View view, int position, ResumeBean item) {
                Bundle bundle = new Bundle();
                // Reads the id from the adapter at the clicked position and passes it under
                // "resume_id". Appending "" turns the id into text whatever its type.
                bundle.putString("resume_id", companyHomeAdapter.getItem(position).getId() + "");
                MyApplication.openActivity(getContext(), ResumeDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, ResumeBean item) {

            }
        });
    }

    @Override
    public void initData() {
        // getArguments() must hold an "order" entry set by whoever created this fragment. A
        // missing key gives null as the order.
        order = getArguments().getString("order");
        getList(order, page + "");
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear the adapter before the new rows
                // are added.
                page = 1;
                getList(order, page + "");
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // There is no reset here because page already points past the last loaded page.
                // For example, after pages 1 and 2 have succeeded, it is 3.
                getList(order, page + "");
            }
        });

    }

    private void getList(String order, String pageNo) {
        // The cast requires this fragment to be hosted directly by a CompanyHomeFragment. The city
        // id and filter bean are read fresh on each call, so changes made in the parent apply to
        // the next request.
        CompanyHomeFragment fragment = (CompanyHomeFragment) getParentFragment();
        cityId = fragment.getCityId();
        FliterParmsBean parms = fragment.getParms();

        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_ALL_RESUME)
                .addParam("order", order)
                .addParam("page", pageNo)
                .addParam("city_classid", cityId);
        builder.addParam("type",mType);
        // Each wage, experience and education filter is sent only when it is non-empty, so an
        // unset filter leaves that key out of the request.
        if (!Utils.isEmpty(parms.getMinwage())) {
            builder.addParam("minwage", parms.getMinwage());
        }
        if (!Utils.isEmpty(parms.getMaxwage())) {
            builder.addParam("maxwage", parms.getMaxwage());
        }
        if (!Utils.isEmpty(parms.getExp())) {
            builder.addParam("experience", parms.getExp());
        }
        if (!Utils.isEmpty(parms.getEdu())) {
            builder.addParam("education", parms.getEdu());
        }
        builder.post().json().build()
                .enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // Both spinners are stopped whichever gesture started the request.
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                        List<ResumeBean> list = JSONUtils.jsonString2Beans(result, ResumeBean.class);
                        // On the first page the old rows are cleared, so a refresh replaces the
                        // list instead of appending to it.
                        if (page == 1) {
                            companyHomeAdapter.clear();
                            companyHomeAdapter.notifyDataSetChanged();
                        }
                        // The empty message appears only when page 1 itself is empty. An empty
                        // later page keeps the existing rows visible.
                        if (page == 1 && list.size() == 0) {
                            rvContent.setVisibility(View.GONE);
                            tvNodata.setVisibility(View.VISIBLE);
                        } else {
                            rvContent.setVisibility(View.VISIBLE);
                            tvNodata.setVisibility(View.GONE);
                        }
                        // A short page means there is no more data. With a limit of, say, 10 and 7
                        // rows returned, load-more is switched off until a later response brings a
                        // full page again.
                        if (list.size() < BaseAppConfig.PAGE_LIMIT) {
                            refresh_layout.setEnableLoadMore(false);
                        } else {
                            refresh_layout.setEnableLoadMore(true);
                        }
                        companyHomeAdapter.appendToList(list);
                        // Advancing after appending makes the next load-more ask for the following
                        // page.
                        page++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors only stop the spinners. The page and the list stay as they were,
                        // so the same page can be requested again.
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();
                    }
                });
    }

    public void refreshList(FliterParmsBean fliterParms) {
        // Filter changes restart at page 1, so the next success clears the old rows.
        page = 1;
        // Maps the job type to the type code: an empty value gives "0", exactly "全职" gives "1",
        // and any other value gives "2".
        if (Utils.isEmpty(fliterParms.getJobType())){
            mType ="0";
        }else if (fliterParms.getJobType().equals("全职")){
            mType ="1";
        }else {
            mType = "2";
        }
        getList(order, page + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(GeneralMessageEvent event) {
        // Only events with code 1034 act here. autoRefresh triggers the refresh listener, which
        // also resets page and reloads.
        if (event.getCode() == 1034) {
            page = 1;
            refresh_layout.autoRefresh();
        }
    }
}
