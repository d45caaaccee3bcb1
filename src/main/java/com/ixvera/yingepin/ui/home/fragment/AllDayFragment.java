/*
 * Shows search results in one of two lists: full-time positions in rv_all when choseType equals
 * "全职", and half-day items in rv_half for any other value. The public setters store filters and
 * trigger autoRefresh, and the refresh listener resets page to 1 before calling getList or
 * getHalfData. Load-more calls the same method with the current page. Each success clears the
 * adapter on page 1, toggles the no-data text, turns load-more off when the page is shorter than
 * PAGE_LIMIT, appends the rows and advances page. The keyword is reread from the host activity on
 * every request, so the host must be a SearchResultActivity.
 */
package com.ixvera.yingepin.ui.home.fragment;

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
import com.ixvera.yingepin.adapter.HalfAdapter;
import com.ixvera.yingepin.adapter.HunterHomeAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.CompanyBean;
import com.ixvera.yingepin.bean.HalfDayBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.HistoryDeletePop;
import com.ixvera.yingepin.ui.home.HalfDayDetailActivity;
import com.ixvera.yingepin.ui.home.JobDetailActivity;
import com.ixvera.yingepin.ui.home.SearchResultActivity;
import com.ixvera.yingepin.ui.login.LoginActivity;
import com.ixvera.yingepin.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class AllDayFragment extends LazyBaseFragments {

    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.rv_half)
    RecyclerView rv_half;
    @Override
    public int bindLayout() {
        return R.layout.frag_all_day;
    }

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request; refresh sets it to 1, and it only advances after a successful
     * response.
     */
    private int page=1;
    private HalfAdapter halfAdapter;
    /**
     * The value stored here is overwritten from the host activity at the start of each request, so
     * setKey mainly serves to start a refresh.
     */
    private String key="";
    /**
     * Selects which list and request are used; it is compared with equals, so it must never be
     * null.
     */
    private String choseType="全职";
    private String cityId="";
    private String district="";
    private String minwage="";
    private String maxwage="";
    private String experience="";
    private String education="";
    private String company_type="";
    private String scale="";
    private String financing="";
    private String jobcid="";
    private String settlement="";
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    private HistoryDeletePop historyDeletePop;

    @Override
    public void initView() {

    }
    HunterHomeAdapter myAdapter;
    @Override
    public void initData() {
        // Arguments must be present, or this throws. A missing key gives null, which
        // TextUtils.isEmpty treats as empty, so that parameter is simply left out of the request.
        // Values passed to setZone before this point are replaced here.
        cityId=getArguments().getString("cityId");
        district=getArguments().getString("district");


        rv_all.setLayoutManager(new LinearLayoutManager(getContext()));
        myAdapter = new HunterHomeAdapter(getContext(),false);
        rv_all.setAdapter(myAdapter);
        // Tapping a full-time row opens its detail with the row id and needs no login, unlike the
        // half-day list below.
        myAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CompanyBean>() {
            @Override
            public void onItemClick(View view, int position, CompanyBean item) {
                Bundle bundle=new Bundle();
                bundle.putString("id",item.getId());
                MyApplication.openActivity(getContext(),JobDetailActivity.class,bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, CompanyBean item) {

            }
        });


        rv_half.setLayoutManager(new LinearLayoutManager(getContext()));
        halfAdapter=new HalfAdapter(getContext(),0);
        rv_half.setAdapter(halfAdapter);
        halfAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HalfDayBean>() {
            @Override
            public void onItemClick(View view, int position, HalfDayBean item) {
                // Half-day details open only when a user token exists; otherwise the login prompt
                // is shown instead.
                if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())){
                    Bundle bundle=new Bundle();
                    bundle.putString("id",item.getId());
                    MyApplication.openActivity(getContext(),HalfDayDetailActivity.class,bundle);
                }else {
                    showNoLogin();
                }
            }

            @Override
            public void onItemLongClick(View view, int position, HalfDayBean item) {

            }
        });
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());

    }
    private void showNoLogin() {
        historyDeletePop = new HistoryDeletePop(getContext(), "您还没有登录， 请先登录","2");
        historyDeletePop.dialog();
        historyDeletePop.setButtonText("取消", "去登录");
        // Confirming opens the login screen. Cancelling does nothing, so the user stays on the
        // list.
        historyDeletePop.setOnAlertListener(new HistoryDeletePop.AlertListener() {
            @Override
            public void ok() {
                MyApplication.openActivity(getContext(),LoginActivity.class);
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void getList(){
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        key=((SearchResultActivity)getActivity()).getKey();
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.HOME_ALL_POS);
        builder.addParam("page", page);
        // comp_close is sent with a fixed value on every full-time request; the half-day request
        // never sends it.
        builder.addParam("comp_close","2");
        if (!TextUtils.isEmpty(key)){
            builder.addParam("keyword",key);
        }
        if (!TextUtils.isEmpty(cityId)){
            builder.addParam("cityid",cityId);
        }
        if (!TextUtils.isEmpty(district)){
            builder.addParam("district",district);
        }
        if (!TextUtils.isEmpty(minwage)){
            builder.addParam("minwage",minwage);
        }
        if (!TextUtils.isEmpty(maxwage)){
            builder.addParam("maxwage",maxwage);
        }
        if (!TextUtils.isEmpty(experience)){
            builder.addParam("experience",experience);
        }
        if (!TextUtils.isEmpty(education)){
            builder.addParam("education",education);
        }
        if (!TextUtils.isEmpty(company_type)){
            builder.addParam("company_type",company_type);
        }
        if (!TextUtils.isEmpty(scale)){
            builder.addParam("scale",scale);
        }
        if (!TextUtils.isEmpty(financing)){
            builder.addParam("financing",financing);
        }
        if (!TextUtils.isEmpty(jobcid)){
            builder.addParam("jobcid",jobcid);
        }

        builder.post().json().build().enqueue(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<CompanyBean> listBean= JSONUtils.jsonString2Beans(data, CompanyBean.class);
                // Both indicators are finished whichever one started the call, so the spinner
                // stops after a refresh or a load-more alike.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Clearing only on page 1 makes a refresh replace the list, while later pages
                // append. For example, a refresh that returns 0 rows clears the list, shows
                // tv_nodata, hides rv_all, disables load-more and leaves page at 2.
                if (page==1){
                    myAdapter.clear();
                    myAdapter.notifyDataSetChanged();
                }
                if (page==1&&listBean.size()==0){
                    tv_nodata.setVisibility(View.VISIBLE);
                    rv_all.setVisibility(View.GONE);

                }else {
                    tv_nodata.setVisibility(View.GONE);
                    rv_all.setVisibility(View.VISIBLE);

                }
                // A page shorter than PAGE_LIMIT is taken as the last one. A final page of exactly
                // PAGE_LIMIT rows keeps load-more on, so one more request is made, and it comes
                // back short.
                if (listBean.size()< BaseAppConfig.PAGE_LIMIT){
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(true);
                }
                myAdapter.appendToList(listBean);
                // page advances only here, so after a failed load-more the next attempt asks for
                // the same page again.
                page++;

            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Server errors show their message, but transport failures in onFailure only stop
                // the indicators and show nothing.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });


    }
    //查询半日结
    private void getHalfData(){
        key=((SearchResultActivity)getActivity()).getKey();
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.HOME_HALF_POS);
        // Only keyword, city, district, settlement and jobcid filter this list; the wage,
        // experience, education and company filters are never sent.
        builder.addParam("page", page);

        if (!TextUtils.isEmpty(key)){
            builder.addParam("keyword",key);
        }
        if (!TextUtils.isEmpty(cityId)){
            builder.addParam("cityid",cityId);
        }
        if (!TextUtils.isEmpty(district)){
            builder.addParam("district",district);
        }
        if (!TextUtils.isEmpty(settlement)){
            builder.addParam("settlement",settlement);
        }
        if (!TextUtils.isEmpty(jobcid)){
            builder.addParam("jobcid",jobcid);
        }

        builder.post().json().build().enqueue(getActivity(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                List<HalfDayBean> listBean= JSONUtils.jsonString2Beans(data, HalfDayBean.class);
                if (page==1){
                    halfAdapter.clear();
                    halfAdapter.notifyDataSetChanged();
                }
                if (page==1&&listBean.size()==0){
                    tv_nodata.setVisibility(View.VISIBLE);
                    rv_half.setVisibility(View.GONE);

                }else {
                    tv_nodata.setVisibility(View.GONE);
                    rv_half.setVisibility(View.VISIBLE);

                }
                if (listBean.size()< BaseAppConfig.PAGE_LIMIT){
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(true);
                }
                halfAdapter.appendToList(listBean);
                page++;

            }

            @Override
            public void onError(int code, String msg) {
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
    /**
     * This leaves settlement unchanged. Unlike setZone it calls refreshLayout without a null
     * check, so it must only be called once the views are bound.
     */
    public void setParms(String choseType,String key,String cityId,String district,String minwage,String maxwage,String experience,String education,String company_type,String scale,String financing,String jobcid){
        this.choseType=choseType;
        this.key=key;
        this.cityId=cityId;
        this.district=district;
        this.minwage=minwage;
        this.maxwage=maxwage;
        this.experience=experience;
        this.education=education;
        this.company_type=company_type;
        this.scale=scale;
        this.financing=financing;
        this.jobcid=jobcid;
        refreshLayout.autoRefresh();
    }
    /**
     * The full-time filters keep their earlier values here, so switching back to "全职" reuses them.
     */
    public void setHalfParms(String choseType,String jobcid,String settlement){
        this.choseType=choseType;
        this.jobcid=jobcid;
        this.settlement=settlement;
        refreshLayout.autoRefresh();
    }
    public void setZone(String cityId,String district){
        this.cityId=cityId;
        this.district=district;
        // The null check lets this run before the views are bound; in that case the values are
        // only stored, and initData then overwrites them from the arguments.
        if (refreshLayout!=null){
            refreshLayout.autoRefresh();

        }
    }

    public void setKey(String key) {
        this.key = key;
        refreshLayout.autoRefresh();
    }

    /**
     * Both callbacks switch which RecyclerView is visible before requesting, so the list that is
     * shown always matches the request made for choseType.
     */
    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener{

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            if (choseType.equals("全职")){
                rv_all.setVisibility(View.VISIBLE);
                rv_half.setVisibility(View.GONE);
                getList();
            }else {
                rv_all.setVisibility(View.GONE);
                rv_half.setVisibility(View.VISIBLE);
                getHalfData();

            }
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // The reset must come before the request, because the response handlers test page == 1
            // to decide whether to clear the old rows and show tv_nodata.
            page=1;
            if (choseType.equals("全职")){
                rv_all.setVisibility(View.VISIBLE);
                rv_half.setVisibility(View.GONE);
                getList();
            }else {
                rv_all.setVisibility(View.GONE);
                rv_half.setVisibility(View.VISIBLE);
                getHalfData();
            }
        }
    }
}
