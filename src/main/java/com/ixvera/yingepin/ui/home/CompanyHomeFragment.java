/*
 * Runs the company-side home screen: a two-page pager of CompanyHomeChildFragment lists, a promo
 * banner, a filter popup, a city selector and a release button. On load, initData builds the
 * pages, parses the area JSON, and starts the config, banner, update and VIP requests. It also
 * wires the filter popup so that each confirm or cancel rebuilds fliterParmsBean and pushes it to
 * the child on the current page. The city comes from a one-shot AMap fix or from
 * CityChooseActivity; both set cityId and post event 1034. VIP data from checkVip gates the
 * release popup, and the children read state back through getCityId and getParms.
 */
package com.ixvera.yingepin.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvera.commoncore.utils.AppUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ThreadPoolUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.ImageAdapter;
import com.ixvera.yingepin.adapter.MainViewPagerAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.AreaBean;
import com.ixvera.yingepin.bean.BannerBean;
import com.ixvera.yingepin.bean.ConfigSelectBean;
import com.ixvera.yingepin.bean.UpdateBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.CompHomeFilterPop;
import com.ixvera.yingepin.pop.HistoryDeletePop;
import com.ixvera.yingepin.pop.ReleaseChoseTypePop;
import com.ixvera.yingepin.ui.home.baen.FliterParmsBean;
import com.ixvera.yingepin.ui.home.baen.VipInfoBean;
import com.ixvera.yingepin.ui.login.LoginActivity;
import com.ixvera.yingepin.ui.mine.activity.CompVipCenterActivity;
import com.ixvera.yingepin.ui.mine.activity.ResumeDetailActivity;
import com.ixvera.yingepin.ui.news.NewsDetailActivity;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.zjn.updateapputils.util.CheckVersionRunnable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyHomeFragment extends LazyBaseFragments {

    @BindView(R.id.lySelected)
    LinearLayout lySelected;
    @BindView(R.id.tvSelected)
    TextView tvSelected;
    @BindView(R.id.lyNew)
    LinearLayout lyNew;
    @BindView(R.id.tvNew)
    TextView tvNew;

    @BindView(R.id.mViewpager)
    ViewPager mViewpager;
    @BindView(R.id.viewSelected)
    View viewSelected;
    @BindView(R.id.viewNew)
    View viewNew;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.lyFliter)
    LinearLayout lyFliter;

    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Holds the two child pages in tab order: index 0 is the "recom" list and index 1 the "new"
     * list. The pager positions used by setClick and MyOnPageChangeListener match this order.
     */
    private List<LazyBaseFragments> fragments = new ArrayList<>();
    CompHomeFilterPop homeFilterPop;

    private String key = "";
    private String age = "";
    private String amount = "";//预期年薪
    private String report = "";//到岗时间
    private String marriage = "";
    private String scale = "";//公司规模
    private String edu = "";//学历
    private String is_gradute = "";
    private String lang = "";//语言
    private String exp = "";//工作经历（经验要求）
    private String uid = "";
    private String jobId = "";//职位
    private String jobcId = "";
    private String postId = "";
    private String sex = "";
    private String provid = "";
    private String cityId = "";
    private String district = "";
    private String minwage = "";//薪资范围
    private String maxwage = "";//薪资范围
    private String salary_type = "";
    private String order = "";
    private String areaId = "";
    private String company_type = "";
    private String financing = "";//融资阶段
    private String settlement = "";//快速结算
    private String category = "";//职位标签
    /**
     * Free posting counts from the VIP info response, kept as text. showReleasePop compares them
     * with "0" to block a release, and checkVip refreshes them on every resume.
     */
    private String novip_jobs_number = "";
    private String novip_parjobs_number = "";
    /**
     * Current filter sent to the child lists and returned by getParms. Each popup callback
     * replaces it with a new object instead of editing it, so any field that callback does not set
     * is dropped from the filter.
     */
    private FliterParmsBean fliterParmsBean = new FliterParmsBean();
    /**
     * Reassigned on each launch of ReleasePosActivity and carries only that launch's jobType.
     */
    private Bundle bundle;
    @Override
    public int bindLayout() {
        return R.layout.frag_home_company;
    }

    @Override
    public void initView() {
        // The VIP status is read from AccountManger at click time, so the popup uses whatever
        // checkVip stored last.
        getView().findViewById(R.id.tv_release).setOnClickListener(v -> showReleasePop(AccountManger.getInstance().getVipStatus()));
    }

    private String cityName;
    private String longitude;
    private String latitude;
    /**
     * Province entries parsed in initData; each entry's child list holds the cities that
     * getLocationCity searches.
     */
    private List<AreaBean> areaList;
    /**
     * Non-null only while the not-logged-in prompt is open; showNoLogin uses it to avoid stacking
     * prompts.
     */
    private HistoryDeletePop historyDeletePop;
    @Override
    public void initData() {
        // Location starts on load only when the stored refuse flag is non-empty. The lyLocation
        // consent dialog sets it to "0" and a partial permission grant clears it, so only a user
        // who agreed earlier is located automatically.
        if (!Utils.isEmpty(AccountManger.getInstance().getRefuse())) {
            Location();
        }
        // The pages must exist before any filter callback runs, since those callbacks index
        // fragments by the pager's current item.
        initFragment();
        areaList=JSONUtils.jsonString2Beans(Util.getJson(ctx),AreaBean.class);
        filterAllData();
        initBanner();
        checkVer();
        checkVip();
        // ConfigBaseCallBack calls homeFilterPop.setData, so this field must already be assigned
        // when the config response arrives.
        homeFilterPop = new CompHomeFilterPop(getActivity());
        homeFilterPop.setFromType("pos");
        homeFilterPop.setOnclicks(new CompHomeFilterPop.MyOnclick() {
            @Override
            public void sure(String jobType,String minWage,String maxWage, String exp,String edu) {
                // Full-time confirm copies wage range, experience and education into the fields
                // and a new bean. The label turns theme-coloured when any of those four is set,
                // then only the visible child reloads. Example: on page 1 with minWage "3000" and
                // the rest empty, the label is highlighted and fragment 1 refreshes.
                fliterParmsBean = new FliterParmsBean();
                minwage=minWage;
                maxwage = maxWage;
                CompanyHomeFragment.this.exp = exp;
                CompanyHomeFragment.this.edu = edu;
                fliterParmsBean.setMinwage(minwage);
                fliterParmsBean.setMaxwage(maxwage);
                fliterParmsBean.setExp(CompanyHomeFragment.this.exp);
                fliterParmsBean.setEdu(CompanyHomeFragment.this.edu);
                fliterParmsBean.setJobType(jobType);
                // jobType is not part of this test, so a job type alone does not recolour the
                // label.
                if (!TextUtils.isEmpty(minWage) || !TextUtils.isEmpty(maxWage) || !TextUtils.isEmpty(exp) || !TextUtils.isEmpty(edu)) {
                    tv_filter.setTextColor(ContextCompat.getColor(getContext(),R.color.theme));
                }
                ((CompanyHomeChildFragment) fragments.get(mViewpager.getCurrentItem())).refreshList(fliterParmsBean);
            }

            @Override
            public void cancel(String jobType,String minWage,String maxWage, String exp,String edu) {
                // Cancel still applies the values the popup passes back, but always resets the
                // label to the default colour before reloading the visible page.
                fliterParmsBean = new FliterParmsBean();
                minwage=minWage;
                maxwage = maxWage;
                CompanyHomeFragment.this.exp = exp;
                CompanyHomeFragment.this.edu = edu;
                fliterParmsBean.setMinwage(minwage);
                fliterParmsBean.setMaxwage(maxwage);
                fliterParmsBean.setExp(CompanyHomeFragment.this.exp);
                fliterParmsBean.setEdu(CompanyHomeFragment.this.edu);
                fliterParmsBean.setJobType(jobType);
                tv_filter.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333));
                ((CompanyHomeChildFragment) fragments.get(mViewpager.getCurrentItem())).refreshList(fliterParmsBean);
            }

            @Override
            public void halfSure(String jobType, String exp, String edu) {
                // Part-time variant with no wage inputs. The new bean leaves the wage range unset,
                // while the minwage and maxwage fields keep their earlier values.
                fliterParmsBean = new FliterParmsBean();
                CompanyHomeFragment.this.exp = exp;
                CompanyHomeFragment.this.edu = edu;
                fliterParmsBean.setExp(CompanyHomeFragment.this.exp);
                fliterParmsBean.setEdu(CompanyHomeFragment.this.edu);
                fliterParmsBean.setJobType(jobType);
                // Unlike the full-time confirm, jobType does count here toward highlighting the
                // label.
                if (!TextUtils.isEmpty(jobType) || !TextUtils.isEmpty(exp) || !TextUtils.isEmpty(edu)) {

                    tv_filter.setTextColor(ContextCompat.getColor(getContext(),R.color.theme));
                }
                ((CompanyHomeChildFragment) fragments.get(mViewpager.getCurrentItem())).refreshList(fliterParmsBean);
            }

            @Override
            public void halfCancel(String jobType, String exp, String edu) {
                // Part-time cancel: same bean rebuild as halfSure, with the label always reset to
                // the default colour.
                fliterParmsBean = new FliterParmsBean();
                CompanyHomeFragment.this.exp = exp;
                CompanyHomeFragment.this.edu = edu;
                fliterParmsBean.setExp(CompanyHomeFragment.this.exp);
                fliterParmsBean.setEdu(CompanyHomeFragment.this.edu);
                fliterParmsBean.setJobType(jobType);
                tv_filter.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333));
                ((CompanyHomeChildFragment) fragments.get(mViewpager.getCurrentItem())).refreshList(fliterParmsBean);
            }
        });
    }

    //初始化banner
    private void initBanner() {
        // Indicator styling is set before the request, so it is in place when the adapter arrives.
        banner.setIndicator(new RectangleIndicator(getActivity()));
        banner.setIndicatorSelectedWidth(30);
        banner.setIndicatorNormalWidth(10);
        banner.setIndicatorNormalColor(0xffD8D8EA);
        banner.setIndicatorSelectedColor(0xff5556E5);
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        banner.setIndicatorSpace(15);
        banner.setIndicatorRadius(15);
        // Requests banner entries with the argument 6. Only a non-empty list installs an adapter
        // and starts the banner; an empty or unparsable result leaves the banner without one.
        RequestUtils.getBanner(ctx, 6, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<BannerBean> bannerBeans = JSONUtils.jsonString2Beans(data, BannerBean.class);
                if (Util.isEmpty(bannerBeans)) {
                    return;
                }
                ImageAdapter adapter = new ImageAdapter(bannerBeans, getContext());
                banner.setAdapter(adapter);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Taps are routed by substring tests on href in this order, and the first
                        // match wins; an href containing both "news" and "comp" opens news. The id
                        // is the text after the first '=': "...?id=42" gives "42". With no '=',
                        // indexOf is -1 and the whole href is used.
                        if (bannerBeans.get(position).getHref().contains("news")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bannerBeans.get(position).getHref().substring(bannerBeans.get(position).getHref().indexOf("=") + 1));
                            MyApplication.openActivity(getContext(), NewsDetailActivity.class, bundle);
                        } else if (bannerBeans.get(position).getHref().contains("comp")) {//去企业详情
                            // Company detail needs a login token; without one the login prompt
                            // appears instead.
                            if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", bannerBeans.get(position).getHref().substring(bannerBeans.get(position).getHref().indexOf("=") + 1));
                                MyApplication.openActivity(ctx, CompanyDetailActivity.class, bundle);
                            } else {
                                showNoLogin();
                            }
                        } else if (bannerBeans.get(position).getHref().contains("parjobs")||bannerBeans.get(position).getHref().contains("jobs")) {
                            //职位链接在此不做处理
                        } else if (bannerBeans.get(position).getHref().contains("resume")) {//去简历详情
                            if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("resume_id", bannerBeans.get(position).getHref().substring(bannerBeans.get(position).getHref().indexOf("=") + 1));
                                MyApplication.openActivity(ctx, ResumeDetailActivity.class, bundle);
                            } else {
                                showNoLogin();
                            }
                        }else if(bannerBeans.get(position).getHref().contains("vip")){//企业会员
                            if(!Utils.isEmpty(AccountManger.getInstance().getUserToken())){

                                // Only user type "2" opens the VIP center. A logged-in user of
                                // another type gets the login prompt, and with no token the tap
                                // does nothing.
                                if(AccountManger.getInstance().getUserType().equals("2")){
                                    MyApplication.openActivity(getContext(), CompVipCenterActivity.class);
                                }else {
                                    showNoLogin();
                                }
                            }

                        } else if (bannerBeans.get(position).getHref().contains("www") && bannerBeans.get(position).getHref().contains("http")) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bannerBeans.get(position).getHref())));
                        }


                    }
                });
                banner.start();
            }

            @Override
            public void onError(int code, String msg) {
                // Server-side errors are shown as a toast; network failures below are silent.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Each page gets an "order" argument, "recom" for index 0 and "new" for index 1. The child
     * fragment manager ties the pages' lifecycle to this fragment.
     */
    private void initFragment() {
        for (int i = 0; i < 2; i++) {
            CompanyHomeChildFragment fragment = new CompanyHomeChildFragment();
            Bundle bundle = new Bundle();
            if (i == 0) {
                bundle.putString("order", "recom");
            } else {
                bundle.putString("order", "new");
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        mViewpager.setAdapter(new MainViewPagerAdapter(getChildFragmentManager(), fragments));
        // The listener restyles the tab header on swipes, matching what setClick does on taps.
        mViewpager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    @OnClick({R.id.lySelected, R.id.lyLocation, R.id.lyNew, R.id.tv_search,R.id.lyFliter})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.lySelected:
                // Restyling before switching pages keeps the header right even when the pager is
                // already on that page and no page-change callback fires.
                changeView(tvSelected, viewSelected);

                mViewpager.setCurrentItem(0);
                break;
            case R.id.lyNew:
                changeView(tvNew, viewNew);
                mViewpager.setCurrentItem(1);
                break;
            case R.id.lyFliter:
                // Shows the filter popup under the filter bar; its callbacks set in initData apply
                // the result.
                homeFilterPop.showAsDropDown(lyFliter);
                break;
            case R.id.lyLocation:
                // While the label still shows the placeholder "定位", the user is first asked for
                // consent: agree starts location, refuse opens the city picker. Once a city is
                // shown, the picker opens directly.
                if(tvArea.getText().equals("定位")){
                    HistoryDeletePop pop = new HistoryDeletePop(getContext(), "应用将获取您当前的位置，用于获取当前城市是的职位信息,是否同意获取？", "2");
                    pop.dialog();
                    pop.setButtonText("拒绝","同意");
                    pop.setOnAlertListener(new HistoryDeletePop.AlertListener() {
                        @Override
                        public void ok() {
                            // Storing "0" makes the refuse flag non-empty, so initData starts
                            // location on later loads.
                            AccountManger.getInstance().setRefuse("0");

                            Location();
                        }

                        @Override
                        public void cancel() {
                            // Request code 10 is the one onActivityResult matches for the picked
                            // city.
                            MyApplication.openActivityForResult(getActivity(), CityChooseActivity.class,10);

                        }
                    });
                }else {
                    MyApplication.openActivityForResult(getActivity(), CityChooseActivity.class,10);
                }

                break;
            case R.id.tv_search:
                MyApplication.openActivity(getActivity(), CompSearchActivity.class);
                break;
        }
    }

    /**
     * Both tabs are reset to grey at size 13 with hidden underlines, then the given tab is set to
     * blue at size 14 and its underline shown. textView and view must belong to the same tab.
     */
    private void changeView(TextView textView, View view) {
        tvSelected.setTextColor(0xff999999);
        tvNew.setTextColor(0xff999999);
        tvNew.setTextSize(13);
        tvSelected.setTextSize(13);
        viewSelected.setVisibility(View.INVISIBLE);
        viewNew.setVisibility(View.INVISIBLE);
        textView.setTextColor(0xff1789FB);
        textView.setTextSize(14);
        view.setVisibility(View.VISIBLE);
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only positions 0 and 1 exist, matching the two pages built in initFragment.
            if (position == 0) {
                changeView(tvSelected, viewSelected);
            } else if (position == 1) {
                changeView(tvNew, viewNew);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    AreaBean.LocationCity locationCity;
    /**
     * Walks every province's city list and returns the first city whose name contains the text
     * currently in tvArea, so "杭州" matches "杭州市". Each call stores a new LocationCity in the
     * field; when the text is empty or nothing matches, this method sets neither id nor city.
     */
    private AreaBean.LocationCity getLocationCity() {
        locationCity = new AreaBean.LocationCity();
        for (int i = 0; i < areaList.size(); i++) {
            List<AreaBean.ChildBeanX> cityList = areaList.get(i).getChild();
            for (int j = 0; j < cityList.size(); j++) {
                if (!TextUtils.isEmpty(tvArea.getText().toString()) && cityList.get(j).getCategoryname().contains(tvArea.getText().toString())) {
                    locationCity.setId(cityList.get(j).getId());
                    locationCity.setCity(cityList.get(j).getCategoryname());
                    return locationCity;
                }
            }

        }
        return locationCity;
    }


    /**
     * Asks for fine location permission first. A partial grant clears the refuse flag and stops. A
     * full grant builds a single-fix, high-accuracy client with address lookup, a 20000 ms network
     * timeout and no cache, then starts it. Fixes arrive in mLocationListener.
     */
    private void Location() {
        // AMap location 5.5.0 has no privacy calls (updatePrivacyShow/updatePrivacyAgree), so none are made here.
        String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION};
        XXPermissions.with(this).permission(permission).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    // Clearing the flag stops initData from starting location on later loads.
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
                //声明AMapLocationClientOption对象
                mLocationOption = new AMapLocationClientOption();
                //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位参数
                mLocationOption.setOnceLocation(true);
                mLocationOption.setOnceLocationLatest(true);
                mLocationOption.setNeedAddress(true);

                mLocationOption.setHttpTimeOut(20000);
                // With the location cache disabled, each start asks for a fresh fix instead of
                // reusing a stored one.
                mLocationOption.setLocationCacheEnable(false);
                mLocationClient.setLocationOption(mLocationOption);
//        启动定位
                mLocationClient.startLocation();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
            }
        });
    }


    public AMapLocationClientOption mLocationOption = null;

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;


    /**
     * Coordinates are kept as strings both here and in AccountManger, and the city name goes into
     * tvArea. The order matters: getLocationCity matches on tvArea's text, so setText must run
     * before cityId is resolved. Event 1034 is then posted, as in onActivityResult.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            latitude = "" + aMapLocation.getLatitude();
            longitude = "" + aMapLocation.getLongitude();
            cityName = aMapLocation.getCity();
            tvArea.setText(cityName);
            AccountManger.getInstance().setLat(latitude);
            AccountManger.getInstance().setLnt(longitude);
            cityId = getLocationCity().getId();
            EventBus.getDefault().post(new GeneralMessageEvent<>(1034));
        }
    };

    /**
     * The config result feeds both the application-wide config bean and the filter popup's
     * options.
     */
    private void filterAllData() {
        RequestUtils.getConfig(ctx, new ConfigBaseCallBack());

    }

    private class ConfigBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String data, String msg) {
            ConfigSelectBean bean = JSONUtils.jsonString2Bean(data, ConfigSelectBean.class);
            ((MyApplication) MyApplication.getContext()).setConfigBean(bean);

            homeFilterPop.setData(bean);
        }

        @Override
        public void onError(int code, String msg) {
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
        }
    }

    /**
     * Sends a JSON POST to the VIP info endpoint. On success it stores the VIP status in
     * AccountManger and the two free-post counts in fields; errors and failures are ignored, so
     * earlier values stay.
     */
    private void checkVip() {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.COMP_VIP_INFO);
        builder.post().json().build().notEnqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onSuccess(String data, String msg) {
                VipInfoBean bean = JSONUtils.jsonString2Bean(data, VipInfoBean.class);

                // Status is stored as text so showReleasePop can compare it with "1" and "-1".
                AccountManger.getInstance().setVipStatus("" + bean.getVipinfo().getStatus());
                novip_jobs_number = "" + bean.getNovip_jobs_number();
                novip_parjobs_number = "" + bean.getNovip_parjobs_number();
            }
        });
    }

    /**
     * VIP info is refetched on each resume so release gating uses current counts.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        checkVip();
    }


    /**
     * Status "1" always allows a release. Any other status allows it only while the matching free
     * count is not "0"; "-1" gets one prompt text and other statuses another. Example: status "-1"
     * with novip_jobs_number "0" shows the buy prompt, while "0" with count "2" opens
     * ReleasePosActivity with jobType "all".
     */
    private void showReleasePop(String vipStatus) {
        ReleaseChoseTypePop pop = new ReleaseChoseTypePop(getContext());
        pop.dialog();
        pop.setOnAlertListener(new ReleaseChoseTypePop.AlertListener() {
            @Override
            public void allJob() {
                if (vipStatus.equals("-1")) {
                    if (novip_jobs_number.equals("0")) {
                        showExitPop("您的免费次数已用完，请前往购买会员");
                    } else {
                        bundle = new Bundle();
                        bundle.putString("jobType", "all");
                        MyApplication.openActivity(ctx, ReleasePosActivity.class, bundle);
                    }
                } else if (vipStatus.equals("1")) {
                    bundle = new Bundle();
                    bundle.putString("jobType", "all");
                    MyApplication.openActivity(ctx, ReleasePosActivity.class, bundle);

                } else {
                    if (novip_jobs_number.equals("0")) {
                        showExitPop("您的会员已到期，请续费");
                    } else {
                        bundle = new Bundle();
                        bundle.putString("jobType", "all");
                        MyApplication.openActivity(ctx, ReleasePosActivity.class, bundle);
                    }
                }

            }

            @Override
            public void halfJob() {
                // Same gating as allJob, but uses the part-time count and passes jobType "half".
                if (vipStatus.equals("-1")) {
                    if (novip_parjobs_number.equals("0")) {
                        showExitPop("您的免费次数已用完，请前往购买会员");
                    } else {
                        bundle = new Bundle();
                        bundle.putString("jobType", "half");
                        MyApplication.openActivity(ctx, ReleasePosActivity.class, bundle);
                    }
                } else if (vipStatus.equals("1")) {
                    bundle = new Bundle();
                    bundle.putString("jobType", "half");
                    MyApplication.openActivity(ctx, ReleasePosActivity.class, bundle);

                } else {
                    if (novip_parjobs_number.equals("0")) {
                        showExitPop("您的会员已到期，请续费");
                    } else {
                        bundle = new Bundle();
                        bundle.putString("jobType", "half");
                        MyApplication.openActivity(ctx, ReleasePosActivity.class, bundle);
                    }
                }
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Confirm posts event 1015 and leaves the follow-up to its subscribers; the negative button
     * only closes the popup.
     */
    private void showExitPop(String content) {
        new SystemPop(ctx).setContent(content)
                .setNagtive("取消")
                .setPositive("去购买")
                .setOnConfirmListener(new SystemPop.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        EventBus.getDefault().post(new GeneralMessageEvent<>(1015));

                    }
                })
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();

    }

    private void checkVer() {
        // Sends the installed version code and "1" to the update endpoint and uses only the first
        // returned entry.
        RequestUtils.getAndroidUpdate(ctx, AppUtils.getVersionCode(ctx) + "", "1", new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("ywh", "1111");
                List<UpdateBean> updateBeans = JSONUtils.jsonString2Beans(data, UpdateBean.class);
                Log.e("ywh", "sss----" + updateBeans.get(0).getTitle() + "  " + updateBeans.get(0).getVersion());
                UpdateBean updateBean = updateBeans.get(0);
                // The updater runs only when the server version is higher than the installed code,
                // and it runs on a pool thread, not the main thread.
                if (AppUtils.getVersionCode(ctx) < updateBean.getVersion()) {
                    // Any non-zero is_force marks the update as mandatory.
                    boolean isForce = (updateBean.getIs_force() == 0 ? false : true);
                    Log.e("ywh", "isForce---" + isForce);
                    CheckVersionRunnable mCheckVersionRunnable = CheckVersionRunnable.from(ctx)
                            .setHandleQzgx(isForce)
                            .setDownLoadUrl(updateBean.getDowload())
                            .setServerUpLoadLocalVersion(updateBean.getVersion() + "1")
                            .setServerVersion((updateBean.getVersion() + 2) + "")
                            .setUpdateMsg(updateBean.getContent())  //更新内容
                            .isUseCostomDialog(true)
                            .setNotifyTitle(getResources().getString(R.string.app_name))
                            .setVersionShow("版本号" + updateBean.getVersion());
                    ThreadPoolUtils.newInstance().execute(mCheckVersionRunnable);
                }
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

    /**
     * Stays empty until a location fix or a city pick sets it; child pages read it when loading.
     */
    public String getCityId() {
        return cityId;
    }

    /**
     * Returns the same bean the visible child last received, so other pages can read the active
     * filter.
     */
    public FliterParmsBean getParms() {
        return fliterParmsBean;
    }


    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVip(GeneralMessageEvent generalMessageEvent) {
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's OK result is handled. City name and id come from the extras, and
        // event 1034 is posted just as after a location fix.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            cityName = data.getStringExtra("city");
            tvArea.setText(data.getStringExtra("city"));
            cityId = data.getStringExtra("id");
            EventBus.getDefault().post(new GeneralMessageEvent<>(1034));
        }
    }

    //显示未登录提示的对话框
    private void showNoLogin() {
        // Returns early while a prompt is already open; the dismiss listener clears the field so
        // the next call can show a new prompt.
        if (historyDeletePop != null) return;
        historyDeletePop = new HistoryDeletePop(getContext(), "您还没有登录， 请先登录", "2");
        historyDeletePop.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                historyDeletePop = null;
            }
        });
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
}
