/*
 * Runs a home screen that shows a banner, up to three recommended companies, and one paged job
 * list at a time: full-time positions in rv_content or half-day jobs in rv_halfContent, chosen by
 * listType. initView loads the bundled area tree, the banner and the companies. initData fetches
 * the filter options, starts the first list page, and wires the adapters, the filter pop-up and
 * the refresh listeners. The filter values, city, district, order and page counters are shared
 * fields that every loader reads. Each fresh query sets its page counter back to 1 before loading,
 * and each successful load moves it up one. Location fixes, the city and intention pickers, and
 * event-bus messages update those fields and reload the visible list.
 */
package com.ixvera.yingepin.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvera.commoncore.popup.PopOnClick;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.HalfAdapter;
import com.ixvera.yingepin.adapter.ImageAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.AreaBean;
import com.ixvera.yingepin.bean.BannerBean;
import com.ixvera.yingepin.bean.CompanyBean;
import com.ixvera.yingepin.bean.ConfigSelectBean;
import com.ixvera.yingepin.bean.HalfClassesBean;
import com.ixvera.yingepin.bean.HalfDayBean;
import com.ixvera.yingepin.bean.IndustryListBean;
import com.ixvera.yingepin.bean.RecComBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.HistoryDeletePop;
import com.ixvera.yingepin.pop.homefilterpop.FliterIndustryPop;
import com.ixvera.yingepin.pop.homefilterpop.HalfIndustryPop;
import com.ixvera.yingepin.pop.homefilterpop.HomeFilterPop;
import com.ixvera.yingepin.pop.homefilterpop.ZoneFilterPop;
import com.ixvera.yingepin.ui.discount.adapter.HomeListAdapter;
import com.ixvera.yingepin.ui.login.LoginActivity;
import com.ixvera.yingepin.ui.mine.activity.CompVipCenterActivity;
import com.ixvera.yingepin.ui.mine.activity.HunterIntentionListActivity;
import com.ixvera.yingepin.ui.mine.activity.ResumeDetailActivity;
import com.ixvera.yingepin.ui.mine.bean.HunterInfoBean;
import com.ixvera.yingepin.ui.news.NewsDetailActivity;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 猎头首页
 */
public class HunterHomeFragment extends LazyBaseFragments {
    /**
     * Half-day job list. It is shown instead of rv_content when listType is "1", and the handlers
     * switch the visibility of the two lists together.
     */
    @BindView(R.id.rv_halfContent)
    RecyclerView rv_halfContent;
    @BindView(R.id.viewNew)
    View viewNew;
    @BindView(R.id.rlFrist)
    RelativeLayout rlFrist;
    @BindView(R.id.rlSecond)
    RelativeLayout rlSecond;
    @BindView(R.id.rlThree)
    RelativeLayout rlThree;
    @BindView(R.id.rlFour)
    RelativeLayout rlFour;
    @BindView(R.id.viewRecommend)
    View viewRecommend;
    /**
     * Empty-state label shared by both lists. Whichever loader gets an empty first page shows it
     * and hides its own list.
     */
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * Top of the full-time filter bar. The lyFliter click scrolls here before opening the filter
     * pop-up.
     */
    @BindView(R.id.lyAllDayFilter)
    LinearLayout lyAllDayFilter;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    /**
     * Label of the selected job intention. getUserIntent fills it from the profile, and request
     * 100 fills it from the picker. imgClearIntent empties it.
     */
    @BindView(R.id.tvExcpect)
    TextView tvExcpect;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.sml)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lyComp)
    LinearLayout lyComp;
    /**
     * Filter label. It turns the theme colour when a filter confirm carries at least one non-empty
     * value, and goes back to color_333 on a cancel.
     */
    @BindView(R.id.tv_selector)
    TextView tv_selector;
    @BindView(R.id.tvSecondtname)
    TextView tvSecondtname;
    @BindView(R.id.tvFourtname)
    TextView tvFourtname;
    /**
     * Row used only in the three-company layout. getComp shows it for three or more companies and
     * hides it otherwise.
     */
    @BindView(R.id.lyImgThree)
    LinearLayout lyImgThree;
    @BindView(R.id.tvThreetname)
    TextView tvThreetname;
    @BindView(R.id.img_copmFour)
    ImageView img_copmFour;
    @BindView(R.id.img_copmThree)
    ImageView img_copmThree;
    @BindView(R.id.lyExpect)
    LinearLayout lyExpect;
    @BindView(R.id.img_copmTwo)
    ImageView img_copmTwo;
    @BindView(R.id.tvFirtstname)
    TextView tvFirtstname;
    @BindView(R.id.img_copmOne)
    ImageView img_copmOne;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.lyRec)
    LinearLayout lyRec;
    @BindView(R.id.lyFliter)
    LinearLayout lyFliter;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.lyNew)
    LinearLayout lyNew;
    @BindView(R.id.tvRecommend)
    TextView tvRecommend;
    /**
     * District label. It turns the theme colour once a district is picked and is reset when the
     * zone pop-up resets or the city changes.
     */
    @BindView(R.id.tv_area_selector)
    TextView tv_area_selector;
    @BindView(R.id.lyZone)
    LinearLayout lyZone;
    /**
     * City label. Its text is passed to search, and getLocationCity matches it against city names,
     * so it must be set before that lookup runs.
     */
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.lyLocation)
    LinearLayout lyLocation;

    @BindView(R.id.rlAdd)
    RelativeLayout rlAdd;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.imgClearIntent)
    ImageView imgClearIntent;
    /**
     * Filter options from the server, set by ConfigBaseCallBack and passed on to homeFilterPop.
     */
    ConfigSelectBean configSelectBean;
    HistoryDeletePop historyDeletePop;
    private HomeListAdapter homeListAdapter;
    /**
     * Filter pop-up built in initData. The config, industry and half-day class loaders all push
     * their data into it.
     */
    HomeFilterPop homeFilterPop;
    /**
     * District pop-up. setZoneData builds a new one on each call, so shoZone needs setZoneData to
     * have run first.
     */
    ZoneFilterPop zoneFilterPop;
    HalfClassesBean halfClassesBean;
    HalfIndustryPop halfIndustryPop;
    FliterIndustryPop fliterIndustryPop;
    List<IndustryListBean> industryListBeans;
    private HalfAdapter halfAdapter;
    /**
     * Location options and client. Location() creates both only after the fine-location permission
     * is fully granted.
     */
    public AMapLocationClientOption mLocationOption = null; //声明AMapLocationClientOption对象
    public AMapLocationClient mLocationClient = null;

    @Override
    public int bindLayout() {
        return R.layout.frag_recuit;
    }


    @Override
    protected boolean isUseEventBus() {
        // Turns on event-bus registration so refresh() receives GeneralMessageEvent posts.
        return true;
    }

    @Override
    public void initView() {
        // Load-more stays off until a list reply decides whether more pages exist; the loaders and
        // getUserIntent switch it back on.
        refreshLayout.setEnableLoadMore(false);
        // Parses the bundled area JSON once into a tree of areas, cities and districts.
        // getLocationCity and setZoneData search this tree.
        areaList = JSONUtils.jsonString2Beans(Util.getJson(ctx), AreaBean.class);
        initBanner();
        getComp();
    }

    @Override
    public void initData() {
        // Location is only requested when the stored refuse flag is non-empty. The consent dialog
        // in setZoneData sets it to "0", and a partial permission grant clears it.
        if (!Utils.isEmpty(AccountManger.getInstance().getRefuse())) {
            Location();
        }
        //获取筛选项数据
        filterAllData();
        //全日制行业
        IndustryAllData();
        //获取半日制一级分类
        getHalfClasses();
        // Picks the first load. A logged-in user on the full-time list goes through getUserIntent,
        // so the first job intention is preselected before positions load.
        if (listType.equals("0")) {
            page = 1;
            if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                getUserIntent();
            } else {
                setListData();
            }
        } else {
            halfPage = 1;
            halfJobDataList();
        }
        // The adapters are attached here, after the first requests have started, because those
        // requests only reach the adapters through their reply callbacks.
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        homeListAdapter = new HomeListAdapter();
        rv_content.setAdapter(homeListAdapter);

        rv_halfContent.setLayoutManager(new LinearLayoutManager(getContext()));
        halfAdapter = new HalfAdapter(getContext(), 0);
        rv_halfContent.setAdapter(halfAdapter);
        // Opening a position needs a login. Without a token, the login prompt appears instead.
        homeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                    Bundle bundle = new Bundle();
                    // The id is read from the adapter's current data at the tapped position, so it
                    // always matches what is on screen after appends or clears.
                    bundle.putString("id", homeListAdapter.getData().get(position).getId());
                    MyApplication.openActivity(getContext(), JobDetailActivity.class, bundle);
                } else {
                    showNoLogin();
                }
            }
        });
        // Same login gate for half-day jobs. This adapter hands over the tapped item directly, so
        // no index lookup is needed.
        halfAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<HalfDayBean>() {
            @Override
            public void onItemClick(View itemView, int position, HalfDayBean item) {
                if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId());
                    MyApplication.openActivity(getContext(), HalfDayDetailActivity.class, bundle);
                } else {
                    showNoLogin();
                }
            }

            @Override
            public void onItemLongClick(View itemView, int position, HalfDayBean item) {

            }
        });
        homeFilterPop = new HomeFilterPop(getActivity());
        homeFilterPop.setFromType("pos");
        homeFilterPop.setOnclicks(new HomeFilterPop.MyOnclick() {
            @Override
            public void sure(String min_wage, String max_wage, String exp, String edu, String company_type, String scale, String financing, String hy_values) {
                listType = "0";
                rv_content.setVisibility(View.VISIBLE);
                rv_halfContent.setVisibility(View.GONE);
                minwage = min_wage;
                maxwage = max_wage;
                HunterHomeFragment.this.exp = exp;
                HunterHomeFragment.this.edu = edu;
                HunterHomeFragment.this.company_type = company_type;
                HunterHomeFragment.this.scale = scale;
                HunterHomeFragment.this.financing = financing;
                jobcId = hy_values;
                page = 1;
                // Example: a confirm with only min_wage set to "5000" and every other value empty
                // still passes this test, so the label turns the theme colour.
                if (!TextUtils.isEmpty(minwage) || !TextUtils.isEmpty(maxwage) || !TextUtils.isEmpty(HunterHomeFragment.this.exp) || !TextUtils.isEmpty(HunterHomeFragment.this.edu) || !TextUtils.isEmpty(HunterHomeFragment.this.company_type) || !TextUtils.isEmpty(HunterHomeFragment.this.scale) || !TextUtils.isEmpty(HunterHomeFragment.this.financing)
                        || !TextUtils.isEmpty(HunterHomeFragment.this.jobcId)
                ) {
                    tv_selector.setTextColor(ContextCompat.getColor(getContext(), R.color.theme));
                }
                setListData();
            }

            @Override
            public void cancel(String min_wage, String max_wage, String exp, String edu, String company_type, String scale, String financing, String hy_values) {
                rv_content.setVisibility(View.VISIBLE);
                rv_halfContent.setVisibility(View.GONE);
                listType = "0";
                minwage = min_wage;
                maxwage = max_wage;
                HunterHomeFragment.this.exp = exp;
                HunterHomeFragment.this.edu = edu;
                HunterHomeFragment.this.company_type = company_type;
                HunterHomeFragment.this.scale = scale;
                HunterHomeFragment.this.financing = financing;
                jobcId = hy_values;
                page = 1;
                tv_selector.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
                setListData();
            }

            @Override
            public void halfSure(String settlement, String category) {
                HunterHomeFragment.this.settlement = settlement;
                HunterHomeFragment.this.category = category;
                rv_content.setVisibility(View.GONE);
                rv_halfContent.setVisibility(View.VISIBLE);
                listType = "1";
                halfPage = 1;
                if (!TextUtils.isEmpty(HunterHomeFragment.this.settlement) || !TextUtils.isEmpty(HunterHomeFragment.this.category)) {
                    tv_selector.setTextColor(ContextCompat.getColor(getContext(), R.color.theme));
                }
                halfJobDataList();
            }

            @Override
            public void halfCancel(String settlement, String category) {
                HunterHomeFragment.this.settlement = settlement;
                HunterHomeFragment.this.category = category;
                rv_content.setVisibility(View.GONE);
                rv_halfContent.setVisibility(View.VISIBLE);
                listType = "0";
                halfPage = 1;
                rv_content.setVisibility(View.VISIBLE);
                rv_halfContent.setVisibility(View.GONE);
                listType = "0";
                minwage = "";
                maxwage = "";
                HunterHomeFragment.this.exp = "";
                HunterHomeFragment.this.edu = "";
                HunterHomeFragment.this.company_type = "";
                HunterHomeFragment.this.scale = "";
                HunterHomeFragment.this.financing = "";
                jobcId = "";
                page = 1;
                tv_selector.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
                setListData();
            }
        });


        // Pull-to-refresh repeats the initData loads except location: banner, companies, filter
        // options, half-day classes, industries, and page 1 of the current list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新首页数据
                initBanner();
                getComp();
                //获取筛选数据
                filterAllData();
                //获取半日制一级分类
                getHalfClasses();
                //获取行业类型
                IndustryAllData();
                if (listType.equals("0")) {
                    page = 1;
                    if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                        getUserIntent();
                    } else {
                        setListData();
                    }
                } else {
                    halfPage = 1;
                    halfJobDataList();
                }
            }
        });
        // Load-more does not reset the counters. It relies on the previous successful load having
        // already moved page or halfPage to the next page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (listType.equals("0")) {
                    setListData();
                } else {
                    halfJobDataList();
                }
            }
        });
    }

    /**
     * One handler for every bound click. Each case either opens another screen or changes a shared
     * field and reloads the current list.
     */
    @OnClick({R.id.imgClearIntent, R.id.img_copmFour, R.id.img_copmOne, R.id.img_copmThree, R.id.img_copmTwo, R.id.tv_search, R.id.lyFliter, R.id.rlAdd, R.id.tvMore, R.id.lyLocation, R.id.lyZone, R.id.lyNew, R.id.lyRec})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                Bundle searchBundle = new Bundle();
                // Search gets the current city id and the label text. Both may be empty if no city
                // has been chosen or located.
                searchBundle.putString("city_id", cityId);
                searchBundle.putString("city", tvArea.getText().toString());
                MyApplication.openActivity(getContext(), SearchActivity.class, searchBundle);
                break;
            case R.id.lyFliter:
                // Scrolls first so the filter bar is on screen when the drop-down opens under
                // lyFliter.
                scroll.scrollTo(0, lyAllDayFilter.getTop());
                homeFilterPop.showAsDropDown(lyFliter);
                break;
            case R.id.rlAdd:
                Bundle bundle = new Bundle();
                bundle.putString("from", "home");
                // Request code 100 is handled in onActivityResult, where the picked intention
                // becomes jobcId and the intention label.
                MyApplication.openActivityForResult(ctx, HunterIntentionListActivity.class, bundle, 100);
                break;
            case R.id.imgClearIntent:
                // Clearing the intention empties jobcId. That field also holds the industry filter
                // from homeFilterPop, so that filter is dropped too.
                tvExcpect.setText("");
                jobcId = "";
                if (listType.equals("0")) {
                    page = 1;
                    setListData();
                } else {
                    halfPage = 1;
                    halfJobDataList();
                }
                imgClearIntent.setVisibility(View.GONE);
                break;
            case R.id.tvMore:
                MyApplication.openActivity(getContext(), CompanyListActivity.class);
                break;
            case R.id.lyLocation:
                // Request code 10 is handled in onActivityResult, which applies the picked city.
                MyApplication.openActivityForResult(getActivity(), CityChooseActivity.class, 10);
                break;
            case R.id.lyZone:
                // With districts already loaded the pop-up opens at once. Otherwise
                // setZoneData(true) builds the list and opens it, or asks for location consent
                // when no city is known.
                if (districtList.size() != 0) {
                    shoZone();
                } else {
                    setZoneData(true);
                }
                break;
            case R.id.lyNew:
                // Both orders are set, so the choice holds when the user later switches between
                // full-time and half-day lists.
                order = "new";
                halfOrder = "new";
                page = 1;
                halfPage = 1;
                tvNew.setTextColor(0xFF1789FB);
                tvRecommend.setTextColor(0xFF999999);
                // COMPLEX_UNIT_PX matches getDimension returning pixels.
                tvNew.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
                tvRecommend.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_13));
                viewNew.setVisibility(View.VISIBLE);
                viewRecommend.setVisibility(View.GONE);
                if (listType.equals("0")) {
                    setListData();
                } else {
                    halfJobDataList();
                }
                break;
            case R.id.lyRec:
                order = "rec";
                halfOrder = "rec";
                page = 1;
                halfPage = 1;
                tvRecommend.setTextColor(0xFF1789FB);
                tvNew.setTextColor(0xFF999999);
                tvRecommend.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
                tvNew.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_13));
                viewRecommend.setVisibility(View.VISIBLE);
                viewNew.setVisibility(View.GONE);
                if (listType.equals("0")) {
                    setListData();
                } else {
                    halfJobDataList();
                }
                break;
            // img_copmFour is only filled in the three-company layout, where it shows the third
            // company (index 2).
            case R.id.img_copmFour:
                if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                    Bundle thirdCompanyBundle = new Bundle();
                    thirdCompanyBundle.putString("id", "" + recComBeans.get(2).getUid());
                    MyApplication.openActivity(ctx, CompanyDetailActivity.class, thirdCompanyBundle);
                } else {
                    showNoLogin();
                }
                break;
            // img_copmOne shows the first company in every layout.
            case R.id.img_copmOne:
                if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                    Bundle firstCompanyBundle = new Bundle();
                    firstCompanyBundle.putString("id", "" + recComBeans.get(0).getUid());
                    MyApplication.openActivity(ctx, CompanyDetailActivity.class, firstCompanyBundle);
                } else {
                    showNoLogin();
                }
                break;
            // Both images open the second company (index 1). In getComp, img_copmTwo shows it in
            // the two-company layout and img_copmThree shows it in the three-company layout.
            case R.id.img_copmThree:
            case R.id.img_copmTwo:
                if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                    Bundle secondCompanyBundle = new Bundle();
                    secondCompanyBundle.putString("id", "" + recComBeans.get(1).getUid());
                    MyApplication.openActivity(ctx, CompanyDetailActivity.class, secondCompanyBundle);
                } else {
                    showNoLogin();
                }
                break;
        }
    }

    /**
     * Registers fresh listeners on the current zoneFilterPop each time, then shows it under
     * lyZone.
     */
    private void shoZone() {
        zoneFilterPop.setOnClicks(new PopOnClick.OnClicks<String>() {
            @Override
            public void onClick(View view, String bean, String id) {
                // The district name passed back by the pop-up becomes the district filter. It is
                // used as text, not as an id.
                district = bean;
                if (listType.equals("0")) {
                    page = 1;
                    setListData();
                } else {
                    halfPage = 1;
                    halfJobDataList();

                }
                if (!TextUtils.isEmpty(district)) {
                    tv_area_selector.setTextColor(ContextCompat.getColor(getContext(), R.color.theme));
                }
            }

            @Override
            public void reset() {
                // Reset empties the district and reloads the full-time list from page 1.
                tv_area_selector.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
                district = "";
                page = 1;
                setListData();
            }


        }).showAsDropDown(lyZone);
    }

    /**
     * Handles the filter config reply. The parsed bean is stored on the application object and
     * also given to the filter pop-up; errors and failures leave the previous options in place.
     */
    private class ConfigBaseCallBack extends BaseCallBack<String> {
        @Override
        public void onSuccess(String data, String msg) {
            configSelectBean = JSONUtils.jsonString2Bean(data, ConfigSelectBean.class);
            ((MyApplication) MyApplication.getContext()).setConfigBean(configSelectBean);
            homeFilterPop.setData(configSelectBean);
        }

        @Override
        public void onError(int code, String msg) {
        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }

    /**
     * Loads the user profile, then loads positions. On success load-more is enabled and the first
     * expectation, if any, becomes jobcId and the intention label. Errors and network failures
     * still call setListData, but a null parsed bean returns without loading.
     */
    private void getUserIntent() {
        RequestUtils.getUserInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                refreshLayout.setEnableLoadMore(true);
                HunterInfoBean hunterInfoBean = JSONUtils.jsonString2Bean(data, HunterInfoBean.class);
                if (hunterInfoBean == null) {
                    return;
                }
                // Example: with two expectations in the profile, only entry 0 is applied. Its hy
                // id filters the list and its hy_value is shown as the label.
                if (hunterInfoBean.getExcpect() != null && hunterInfoBean.getExcpect().size() >0 ) {
                    //初始化时默认筛选第一个求职意向
                    jobcId = hunterInfoBean.getExcpect().get(0).getHy();
                    tvExcpect.setText(hunterInfoBean.getExcpect().get(0).getHy_value());
                    imgClearIntent.setVisibility(View.VISIBLE);
                    lyExpect.setVisibility(View.VISIBLE);
                }
                setListData();
            }

            @Override
            public void onError(int code, String msg) {
                setListData();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                setListData();
            }
        });
    }

    /**
     * Builds a new two-button prompt on each call. Only the second button does anything: it opens
     * LoginActivity.
     */
    private void showNoLogin() {
        historyDeletePop = new HistoryDeletePop(getContext(), "您还没有登录， 请先登录", "2");
        historyDeletePop.dialog();
        historyDeletePop.setButtonText("取消", "去登录");
        historyDeletePop.setOnAlertListener(new HistoryDeletePop.AlertListener() {
            @Override
            public void ok() {
                MyApplication.openActivity(getContext(), LoginActivity.class);
                return;
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Styles the indicator, then requests banner data. The styling runs again on every refresh,
     * which is harmless because it only sets fixed values.
     */
    private void initBanner() {
        banner.setIndicator(new RectangleIndicator(getActivity()));
        banner.setIndicatorSelectedWidth(30);
        banner.setIndicatorNormalWidth(10);
        banner.setIndicatorNormalColor(0xFFD8D8EA);
        banner.setIndicatorSelectedColor(0xFF5556E5);
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.setIndicatorSpace(15);
        banner.setIndicatorRadius(15);
        RequestUtils.getBanner(ctx, 3, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // An empty or unparsable list returns early, so the banner keeps whatever adapter
                // it had before.
                List<BannerBean> bannerBeans = JSONUtils.jsonString2Beans(data, BannerBean.class);
                if (Util.isEmpty(bannerBeans)) {
                    return;
                }
                ImageAdapter adapter = new ImageAdapter(bannerBeans, getContext());
                banner.setAdapter(adapter);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Clicks are routed by substring checks on the href, and the first match
                        // wins, so the order of these checks decides where a link goes.
                        if (bannerBeans.get(position).getHref().contains("news")) {
                            Bundle bundle = new Bundle();
                            // The id is everything after the first "=". For example, "news?id=42"
                            // gives "42". With no "=", indexOf returns -1, so the substring starts
                            // at 0 and the whole href is used.
                            bundle.putString("id", bannerBeans.get(position).getHref().substring(bannerBeans.get(position).getHref().indexOf("=") + 1));
                            MyApplication.openActivity(getContext(), NewsDetailActivity.class, bundle);
                        } else if (bannerBeans.get(position).getHref().contains("comp")) {
                            if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", bannerBeans.get(position).getHref().substring(bannerBeans.get(position).getHref().indexOf("=") + 1));
                                MyApplication.openActivity(ctx, CompanyDetailActivity.class, bundle);
                            } else {
                                showNoLogin();
                            }
                        } else if (bannerBeans.get(position).getHref().contains("parjobs")) {
                            if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", bannerBeans.get(position).getHref().substring(bannerBeans.get(position).getHref().indexOf("=") + 1));
                                MyApplication.openActivity(getContext(), HalfDayDetailActivity.class, bundle);
                            } else {
                                showNoLogin();
                            }
                        } else if (bannerBeans.get(position).getHref().contains("jobs")) {
                            if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", bannerBeans.get(position).getHref().substring(bannerBeans.get(position).getHref().indexOf("=") + 1));
                                MyApplication.openActivity(ctx, JobDetailActivity.class, bundle);
                            } else {
                                showNoLogin();
                            }
                        } else if (bannerBeans.get(position).getHref().contains("resume")) {
                            if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("resume_id", bannerBeans.get(position).getHref().substring(bannerBeans.get(position).getHref().indexOf("=") + 1));
                                MyApplication.openActivity(ctx, ResumeDetailActivity.class, bundle);
                            } else {
                                showNoLogin();
                            }
                        } else if (bannerBeans.get(position).getHref().contains("vip")) {
                            // The vip link only acts for logged-in users. When the stored user
                            // type is "2" it opens the vip centre; any other type gets the login
                            // prompt.
                            if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                                //判断用户类型，如果是公司才跳
                                if (AccountManger.getInstance().getUserType().equals("2")) {
                                    MyApplication.openActivity(getContext(), CompVipCenterActivity.class);
                                    return;
                                } else {
                                    showNoLogin();
                                }
                            }
                        } else if (bannerBeans.get(position).getHref().contains("www") && bannerBeans.get(position).getHref().contains("http")) {
                            // Web links open the full link in the browser.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bannerBeans.get(position).getHref())));
                        }
                    }
                });
                // The banner is started only after its adapter and click listener are set.
                banner.start();
            }

            @Override
            public void onError(int code, String msg) {
                // Server errors show the message, while network failures are silent. Either way
                // the banner stays as it was.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Recommended companies from the last getComp reply. The company image clicks index into it,
     * so indexes 0 to 2 must exist for the images that are visible.
     */
    List<RecComBean> recComBeans = new ArrayList<>();

    /**
     * Asks for one page of three companies, ordered by "selected", and lays them out according to
     * how many come back.
     */
    private void getComp() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.GET_ALL_COMPANY);
        builder.addParam("page", "" + "1");
        builder.addParam("size", "" + "3");
        builder.addParam("order", "selected");
        builder.addParam("comp_close", "2");
        builder.post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                recComBeans = JSONUtils.jsonString2Beans(data, RecComBean.class);
                if (Util.isEmpty(recComBeans)) {
                    return;
                }
                if (recComBeans.size() > 0) {
                    // One company: only the first slot shows. Two companies: the first slot plus
                    // rlSecond. Three or more: the first slot plus the lyImgThree row, with
                    // rlSecond hidden. Entries beyond index 2 are ignored.
                    if (recComBeans.size() == 1) {
                        ImageUtils.getPic(recComBeans.get(0).getLogo(), img_copmOne, getContext());
                        tvFirtstname.setText(recComBeans.get(0).getComp_name());
                        rlSecond.setVisibility(View.INVISIBLE);
                        lyImgThree.setVisibility(View.GONE);
                    } else if (recComBeans.size() == 2) {
                        ImageUtils.getPic(recComBeans.get(0).getLogo(), img_copmOne, getContext());
                        tvFirtstname.setText(recComBeans.get(0).getComp_name());
                        ImageUtils.getPic(recComBeans.get(1).getLogo(), img_copmTwo, getContext());
                        tvSecondtname.setText(recComBeans.get(1).getComp_name());
                        rlSecond.setVisibility(View.VISIBLE);
                        lyImgThree.setVisibility(View.GONE);
                    } else {
                        ImageUtils.getPic(recComBeans.get(0).getLogo(), img_copmOne, getContext());
                        tvFirtstname.setText(recComBeans.get(0).getComp_name());
                        ImageUtils.getPic(recComBeans.get(1).getLogo(), img_copmThree, getContext());
                        tvThreetname.setText(recComBeans.get(1).getComp_name());
                        ImageUtils.getPic(recComBeans.get(2).getLogo(), img_copmFour, getContext());
                        tvFourtname.setText(recComBeans.get(2).getComp_name());
                        lyImgThree.setVisibility(View.VISIBLE);
                        rlSecond.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    private String timeLimit;

    private List<AreaBean> areaList;
    /**
     * Result holder that getLocationCity replaces on each call.
     */
    AreaBean.LocationCity locationCity;

    /**
     * Returns the first city in areaList whose name contains the city label text. For example, the
     * label "Hangzhou" matches "Hangzhou City". If the label is empty or nothing matches, it
     * returns an empty LocationCity, so the id is whatever that bean holds by default.
     */
    private AreaBean.LocationCity getLocationCity() {
        locationCity = new AreaBean.LocationCity();
        for (AreaBean bean : areaList) {
            List<AreaBean.ChildBeanX> child = bean.getChild();
            for (AreaBean.ChildBeanX childBeanX : child) {
                if (!TextUtils.isEmpty(tvArea.getText().toString())) {
                    if (childBeanX.getCategoryname().contains(tvArea.getText().toString())) {
                        locationCity.setId(childBeanX.getId());
                        locationCity.setCity(childBeanX.getCategoryname());
                        return locationCity;
                    }
                }
            }
        }
        return locationCity;
    }

    //获取用户经纬度
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Runs for each fix the client reports; Location() sets it to locate once. It stores the
        // coordinates, sets the city label, resolves the city id from that label, rebuilds the
        // districts, and reloads page 1 of the current list.
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            latitude = aMapLocation.getLatitude() + "";
            longitude = aMapLocation.getLongitude() + "";
            cityName = aMapLocation.getCity();

            // The label must be set before getLocationCity, which reads it to find the city id.
            tvArea.setText(cityName);
            // The coordinates are saved in AccountManger as strings, the same form the list
            // requests receive.
            AccountManger.getInstance().setLat(latitude);
            AccountManger.getInstance().setLnt(longitude);
            //获取地区数据
            cityId = getLocationCity().getId();
            // false builds the district list and pop-up without showing them.
            setZoneData(false);
            if (listType.equals("0")) {
                page = 1;
                if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                    getUserIntent();
                } else {
                    setListData();
                }
            } else {
                halfPage = 1;
                halfJobDataList();
            }
        }
    };

    /**
     * Asks for fine location, then configures a single high-accuracy fix. If the user has
     * permanently denied the permission, it returns without asking.
     */
    private void Location() {
        String[] permissions = new String[]{Permission.ACCESS_FINE_LOCATION};
        if (XXPermissions.isPermanentDenied((Activity) getContext(), permissions)) {
            return;
        }
        // AMap location 5.5.0 has no privacy calls (updatePrivacyShow/updatePrivacyAgree), so none are made here.
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant clears the refuse flag, so initData will not start
                        // location again on the next launch.
                        if (!all) {
                            AccountManger.getInstance().setRefuse("");
                            return;
                        }
                        //初始化定位
                        try {
                            mLocationClient = new AMapLocationClient(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //设置定位回调监听
                        mLocationClient.setLocationListener(mLocationListener);
                        //初始化AMapLocationClientOption对象
                        mLocationOption = new AMapLocationClientOption();
                        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        //只定位一次
                        mLocationOption.setOnceLocation(true);
                        //获取最近3s内精度最高的一次定位结果：
                        mLocationOption.setOnceLocationLatest(true);
                        //返回地址信息
                        mLocationOption.setNeedAddress(true);
                        //单位是毫秒，默认30000毫秒，建议超时时间不要低于8000毫秒。
                        mLocationOption.setHttpTimeOut(20000);
                        // Caching is off, so the fix is fresh rather than a stored earlier
                        // position.
                        mLocationOption.setLocationCacheEnable(false);
                        //给定位客户端对象设置定位参数
                        mLocationClient.setLocationOption(mLocationOption);
                        mLocationClient.startLocation();//启动定位
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    /**
     * Needs a city id. Without one, it asks for location consent, and agreeing starts Location(),
     * whose listener calls back here. With an id, it fills districtList with that city's districts
     * and puts an entry holding the city name at index 0.
     */
    private void setZoneData(boolean isShow) {
        if (TextUtils.isEmpty(cityId)) {
            HistoryDeletePop pop = new HistoryDeletePop(getContext(), "应用将获取您当前的位置，用于获取当前城市是的职位信息,是否同意获取？", "2");
            pop.dialog();
            pop.setButtonText("拒绝", "同意");
            pop.setOnAlertListener(new HistoryDeletePop.AlertListener() {
                @Override
                public void ok() {
                    //同意获取位置
                    AccountManger.getInstance().setRefuse("0");
                    Location();
                }

                @Override
                public void cancel() {
                }
            });
            return;
        }
        // Cleared first so repeated calls do not stack districts. Example: a city with three
        // districts gives four entries, with the city name first.
        districtList.clear();
        for (AreaBean bean : areaList) {
            List<AreaBean.ChildBeanX> child = bean.getChild();
            for (AreaBean.ChildBeanX childBeanX : child) {
                if (cityId.equals(childBeanX.getId())) {
                    districtList.addAll(childBeanX.getChild());
                    String categoryname = childBeanX.getCategoryname();
                    AreaBean.ChildBeanX.ChildBean childBean = new AreaBean.ChildBeanX.ChildBean();
                    childBean.setCategoryname(categoryname);
                    districtList.add(0, childBean);
                }
            }
            if (isShow) {
                shoZone();
            }
        }
        // A new pop-up is built on each call and given the current district, but only when the
        // list is non-empty.
        zoneFilterPop = new ZoneFilterPop(getActivity());
        if (districtList.size() > 0) {
            zoneFilterPop.setData(districtList, district);
        }
    }

    private void filterAllData() {
        RequestUtils.getConfig(ctx, new ConfigBaseCallBack());
    }

    /**
     * Next full-time page to request. Fresh queries set it to 1, and each successful load adds 1.
     */
    private int page = 1;
    private int isRec = 0;
    private String key = "";
    private String age = "";
    private String financing = "";
    private String amount = "";
    private String report = "";
    private String marriage = "";
    private String company_type = "";
    private String scale = "";
    private String edu = "";
    private String is_gradute = "";
    private String lang = "";
    private String exp = "";
    private String uid = "";
    /**
     * Industry or intention id used in the full-time query. It is set by the filter pop-up, the
     * profile and the intention picker, and emptied by imgClearIntent.
     */
    private String jobcId = "";
    private String postId = "";
    private String sex = "";
    private String provid = "";
    /**
     * Empty until a location fix or the city picker supplies one. setZoneData shows the consent
     * dialog while it is empty.
     */
    private String cityId = "";
    /**
     * District name filter, shared by both list types and emptied whenever the city changes.
     */
    private String district = "";
    private String minwage = "";
    private String maxwage = "";
    private String salary_type = "";
    /**
     * Sort for the full-time list. It is empty until lyNew or lyRec sets it, while halfOrder
     * starts as "rec".
     */
    private String order = "";
    private String areaId = "";

    /**
     * Requests one page of full-time positions using every shared filter field. On success, page 1
     * replaces the list and later pages append to it, and load-more stays on only while a full
     * page comes back.
     */
    private void setListData() {
        RequestUtils.getAllPos(ctx, page, isRec, key, financing, amount, report, company_type, scale,
                edu, is_gradute, lang, exp, uid, "", jobcId, postId, sex, provid, cityId, district,
                minwage, maxwage, salary_type, timeLimit, order, latitude, longitude, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        List<CompanyBean> posList = JSONUtils.jsonString2Beans(data, CompanyBean.class);
                        // Page 1 clears the old rows before the new ones are added, so a refresh
                        // or new filter never mixes results.
                        if (page == 1) {
                            homeListAdapter.getData().clear();
                            homeListAdapter.notifyDataSetChanged();
                        }
                        // The empty label shows only when the first page is empty. An empty later
                        // page keeps the rows already shown.
                        if (page == 1 && posList.size() == 0) {
                            tv_nodata.setVisibility(View.VISIBLE);
                            rv_content.setVisibility(View.GONE);
                        } else {
                            tv_nodata.setVisibility(View.GONE);
                            rv_content.setVisibility(View.VISIBLE);
                        }

                        // Example: if the limit were 10 and 7 rows came back, load-more turns off.
                        // If exactly 10 came back, it stays on, and a later empty page turns it
                        // off.
                        if (posList.size() < BaseAppConfig.PAGE_LIMIT) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        homeListAdapter.addData(posList);
                        // Increments after every success, even when the page was short. Callers
                        // that start a fresh query must set it back to 1.
                        page++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Half-day paging, settlement and category filters, and sort order. They work like the
     * full-time fields, but halfJobDataList is their only reader.
     */
    private int halfPage = 1;
    private String settlement = "";
    private String category = "";
    private String halfOrder = "rec";

    //半日制兼职
    private void halfJobDataList() {
        // Uses the shared city, district and coordinates together with the half-day filters and
        // the current halfPage.
        RequestUtils.getHalfPos(ctx, halfPage, 0, "", category, settlement, provid, cityId, district, halfOrder, latitude, longitude, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                List<HalfDayBean> halfDayBeans = JSONUtils.jsonString2Beans(data, HalfDayBean.class);
                if (halfPage == 1) {
                    // On page 1 the adapter is cleared and redrawn before the new items are
                    // appended.
                    halfAdapter.clear();
                    halfAdapter.notifyDataSetChanged();
                }

                if (halfPage == 1 && halfDayBeans.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    rv_halfContent.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    rv_halfContent.setVisibility(View.VISIBLE);
                }
                // Same rule as the full-time list: a reply shorter than BaseAppConfig.PAGE_LIMIT
                // turns load-more off.
                if (halfDayBeans.size() < BaseAppConfig.PAGE_LIMIT) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                halfAdapter.appendToList(halfDayBeans);
                halfPage++;
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Loads the industry list for the filter pop-up. An empty reply leaves the pop-up's previous
     * industries in place.
     */
    private void IndustryAllData() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.INDUSTRY_THIRD_LEVEL);
        builder.post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("数据", data);
                List<IndustryListBean> industryListBean = JSONUtils.jsonString2Beans(data, IndustryListBean.class);
                if (industryListBean.size() > 0) {
                    homeFilterPop.setIndustryData(industryListBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * District entries for the current city. Index 0 holds the city name and the city's districts
     * follow; lyZone uses it to decide between opening the pop-up and building it.
     */
    private List<AreaBean.ChildBeanX.ChildBean> districtList = new ArrayList<>();

    /**
     * Loads the half-day categories into the filter pop-up. Errors show the server message.
     */
    private void getHalfClasses() {
        RequestUtils.getHalfClasses(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                HalfClassesBean halfClassesBean = JSONUtils.jsonString2Bean(data, HalfClassesBean.class);
                homeFilterPop.setLyHalfData(halfClassesBean);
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

    private String cityName;
    /**
     * Coordinates as strings from the last fix, null before any fix. Both list requests send them.
     */
    private String latitude;
    private String longitude;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new city clears the district, restarts the current list and rebuilds the district list
        // for that city. The district label colour goes back to the unselected colour.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // The city picker returns a name and an id. The district is emptied because it
            // belonged to the previous city.
            cityName = data.getStringExtra("city");
            tvArea.setText(data.getStringExtra("city"));
            cityId = data.getStringExtra("id");
            district = "";
            if (listType.equals("0")) {
                page = 1;
                setListData();
            } else {
                halfPage = 1;
                halfJobDataList();
            }
            districtList.clear();
            //重新赋值数据
            tv_area_selector.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333));
            setZoneData(false);
        }
        // The intention picker returns a display label in "excpect" and an id in "hy", which
        // becomes jobcId for the next load.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            tvExcpect.setText(data.getStringExtra("excpect"));
            jobcId = data.getStringExtra("hy");
            imgClearIntent.setVisibility(View.VISIBLE);
            if (listType.equals("0")) {
                page = 1;
                setListData();
            } else {
                halfPage = 1;
                halfJobDataList();
            }

        }
    }

    /**
     * "0" shows the full-time list and "1" the half-day list. Every reload path branches on it to
     * pick setListData or halfJobDataList.
     */
    private String listType = "0";

    /**
     * Delivered on the main thread, because the loaders it starts update views in their callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(GeneralMessageEvent message) {
        // SEND_MESSAGE reloads the current list from its first page; the full-time list goes
        // through the profile when logged in, directly otherwise.
        if (message.getCode() == GeneralMessageEvent.SEND_MESSAGE) {
            if (listType.equals("0")) {
                page = 1;
                if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                    getUserIntent();
                } else {
                    setListData();
                }
            } else {
                halfPage = 1;
                halfJobDataList();
            }
        }
    }
}
