/*
 * Shows search results on two pages, positions and related companies, and routes the search text,
 * city, district and filter choices to whichever page is visible. Start-up reads the search type,
 * city and keyword from the launching intent, creates the zone and filter popups, loads the
 * bundled area data and starts requests that fill the filter popup. Every popup callback and the
 * keyboard search action check vp.getCurrentItem() and call the matching fragment, so the
 * fragments built in initAdapter must exist before a user can trigger them. Picking a city opens a
 * chooser with request code 10; its result resets the district and rebuilds the district list.
 */
package com.ixvera.yingepin.ui.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.popup.PopOnClick;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.MainViewPagerAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.AreaBean;
import com.ixvera.yingepin.bean.ConfigSelectBean;
import com.ixvera.yingepin.bean.HalfClassesBean;
import com.ixvera.yingepin.bean.IndustryListBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.pop.homefilterpop.HomeFilterPop;
import com.ixvera.yingepin.pop.homefilterpop.ZoneFilterPop;
import com.ixvera.yingepin.ui.home.fragment.AllDayFragment;
import com.ixvera.yingepin.utils.EditUtils;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.lyZone)
    LinearLayout lyZone;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.lyCity)
    LinearLayout lyCity;
    @BindView(R.id.lyPosition)
    LinearLayout lyPosition;
    @BindView(R.id.lyCompany)
    LinearLayout lyCompany;
    @BindView(R.id.lyFliter)
    LinearLayout lyFliter;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.viewCompany)
    View viewCompany;
    @BindView(R.id.viewPosition)
    View viewPosition;
    /**
     * Starting page index from the intent extra "type", 0 when absent; initAdapter passes it to
     * the ViewPager.
     */
    private int type;
    /**
     * Pages in ViewPager order: index 0 is the position list, index 1 the company list.
     */
    private List<LazyBaseFragments> fragments = new ArrayList<>();
    private AllDayFragment allDayfragment;
    private RelatedCompanyFragment companyFragment;

    /**
     * Two-level area tree parsed from the JSON that Util.getJson returns; each top entry's
     * children are cities, matched by id in setZoneData.
     */
    private List<AreaBean> areaList;
    /**
     * Districts of the current city, headed by an entry carrying the city's own name; setZoneData
     * clears and refills this same list instead of replacing it.
     */
    private List<AreaBean.ChildBeanX.ChildBean> districtList = new ArrayList<>();
    private String cityId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    private String key;

    /**
     * Returns the trimmed text now in the search box rather than the key field, so callers see
     * edits that have not been searched yet.
     */
    public String getKey() {
        return edt_search.getText().toString().trim();
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Selected district name; empty means no district, and it is reset to empty whenever a new
     * city comes back from the chooser.
     */
    private String district = "";
    private String cityName;
    //过滤
    private String minwage = "";
    private String maxwage = "";
    private String experience = "";
    private String education = "";
    private String company_type = "";
    private String scale = "";
    private String financing = "";
    private String jobcid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        super.initView();
        // Defaults: type 0 selects the position page; missing city extras leave cityName and
        // cityId null, in which case setZoneData lists no districts.
        type = getIntent().getIntExtra("type", 0);
        cityName = getIntent().getStringExtra("city");
        cityId = getIntent().getStringExtra("city_id");
    }

    @Override
    protected void initData() {
        tv_area.setText(cityName);
        // The box is seeded before the watcher is attached, so this setText does not pass through
        // MyTextWatcher; key already holds the same value.
        key = getIntent().getStringExtra("key");
        edt_search.setText(key);
        edt_search.addTextChangedListener(new MyTextWatcher());
        edt_search.setOnEditorActionListener(new MyOnEditorActionListener());
        EditUtils.setProhibitEmoji(edt_search);

        // The popup must exist before setZoneData runs below, since that method hands the district
        // list to it.
        zoneFilterPop = new ZoneFilterPop(this);
        zoneFilterPop.setOnClicks(new PopOnClick.OnClicks<String>() {
            @Override
            public void onClick(View view, String zone, String id) {
                // Default zone listener; a tap on lyZone replaces it with one that also records
                // district.
                if (vp.getCurrentItem() == 0) {
                    allDayfragment.setZone(cityId, zone);
                } else {
                    companyFragment.setZone(cityId, zone);
                }
            }

            @Override
            public void reset() {

            }
        });

        homeFilterPop = new HomeFilterPop(this);
        homeFilterPop.setFromType("pos");
        homeFilterPop.setOnclicks(new HomeFilterPop.MyOnclick() {
            @Override
            public void sure(String minwage, String maxwage, String experience, String education, String company_type, String scale, String financing, String jobcid) {
                if (vp.getCurrentItem() == 0) {
                    allDayfragment.setParms("全职", edt_search.getText().toString(), cityId, district, minwage, maxwage, experience, education, company_type, scale, financing, jobcid);
                } else {
                    companyFragment.setparms(cityId, company_type, scale, financing, jobcid);
                }

            }

            @Override
            public void cancel(String minwage, String maxwage, String experience, String education, String company_type, String scale, String financing, String jobcid) {
                if (vp.getCurrentItem() == 0) {
                    allDayfragment.setParms("全职", edt_search.getText().toString(), cityId, district, minwage, maxwage, experience, education, company_type, scale, financing, jobcid);
                } else {
                    companyFragment.setparms(cityId, company_type, scale, financing, jobcid);
                }
            }


            @Override
            public void halfSure(String settlement, String jobcid) {
                if (vp.getCurrentItem() == 0) {
                    allDayfragment.setHalfParms("兼职", jobcid, settlement);
                }
            }

            @Override
            public void halfCancel(String settlement, String jobcid) {
                if (vp.getCurrentItem() == 0) {
                    allDayfragment.setHalfParms("兼职", jobcid, settlement);
                }
            }
        });
        // Must be loaded before setZoneData, which loops over it.
        areaList = JSONUtils.jsonString2Beans(Util.getJson(ctx), AreaBean.class);
        // The district list is built here from the starting cityId, and again on a city change.
        setZoneData();
        // The four requests run asynchronously, and each fills one part of homeFilterPop when its
        // response arrives, in any order.
        filterAllData();
        filterHaftAllData();
        IndustryAllData();
        getHalfClasses();
    }

    /**
     * Fetches the part-time classes and passes them to the filter popup; a server error is shown
     * as a toast, and a network failure is ignored.
     */
    private void filterHaftAllData() {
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

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Keeps key in step with every edit; getKey still reads the box directly.
            key = s.toString();
        }
    }

    private class MyOnEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is handled; returning true consumes it, while
            // false for any other action leaves the default behaviour.
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    KeyboardUtils.hideSoftInput(edt_search);
                    if (vp.getCurrentItem() == 0) {
                        // The untrimmed text is sent, unlike what getKey returns.
                        allDayfragment.setKey(edt_search.getText().toString());
                    } else {
                        companyFragment.setKey(edt_search.getText().toString());
                    }
                    return true;
            }
            return false;
        }
    }

    /**
     * Both popups are created in initData; the click and page-change handlers below use them.
     */
    HomeFilterPop homeFilterPop;ZoneFilterPop zoneFilterPop;
    @OnClick({R.id.tv_cancel, R.id.lyCity, R.id.lyPosition, R.id.lyCompany, R.id.lyZone, R.id.lyFliter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                KeyboardUtils.hideSoftInput(edt_search);
                finish();
                break;
            case R.id.lyCity:
                // Request code 10 is the one onActivityResult matches.
                MyApplication.openActivityForResult(this, CityChooseActivity.class, 10);
                break;
            case R.id.lyPosition:
                // Switches the filter popup to "pos" mode for the position page.
                if (!Utils.isEmpty("" + homeFilterPop)) {
                    homeFilterPop.setFromType("pos");
                }
                // Active tab: blue, 14sp and bold, with its underline shown; the other tab is
                // grey, 13sp and normal.
                tvPosition.setTextColor(0xFF1789FB);
                tvCompany.setTextColor(0xFF999999);
                tvPosition.setTextSize(14);
                tvCompany.setTextSize(13);
                viewPosition.setVisibility(View.VISIBLE);
                viewCompany.setVisibility(View.GONE);
                tvPosition.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvCompany.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vp.setCurrentItem(0);
                break;
            case R.id.lyCompany:
                if (!Utils.isEmpty("" + homeFilterPop)) {
                    homeFilterPop.setFromType("comp");
                }
                tvPosition.setTextColor(0xFF999999);
                tvCompany.setTextColor(0xFF1789FB);
                tvPosition.setTextSize(13);
                tvCompany.setTextSize(14);
                viewPosition.setVisibility(View.GONE);
                viewCompany.setVisibility(View.VISIBLE);
                tvCompany.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvPosition.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vp.setCurrentItem(1);
                break;
            case R.id.lyZone:
                KeyboardUtils.hideSoftInput(lyZone);
                // With no districts, for instance when cityId is empty or matched no city, the tap
                // does nothing.
                if (districtList.size() != 0) {
                    // Replaces the listener set in initData. A pick records district and, as there,
                    // goes to the page that is currently showing.
                    zoneFilterPop.setOnClicks(new PopOnClick.OnClicks<String>() {
                        @Override
                        public void onClick(View view, String zone, String id) {
                            // Unlike the default listener, this one stores the pick, so later
                            // filter choices on the position page carry it.
                            district = zone;
                            if (vp.getCurrentItem() == 0) {
                                allDayfragment.setZone(cityId, zone);
                            } else {
                                companyFragment.setZone(cityId, zone);
                            }
                        }

                        @Override
                        public void reset() {

                        }
                    }).showAsDropDown(lyZone);
                }
                break;
            case R.id.lyFliter:
                KeyboardUtils.hideSoftInput(lyZone);
                if (!Utils.isEmpty("" + configSelectBean))
                    homeFilterPop.setOnClicks(new PopOnClick.OnClicks<String>() {
                        @Override
                        public void onClick(View view, String minwage, String maxwage, String experience, String education, String company_type, String financing, String scale) {

                        }

                        @Override
                        public void reset() {

                        }
                    }).showAsDropDown(lyFliter);
                break;
        }
    }

    @Override
    protected void initAdapter() {
        // One Bundle is shared by both fragments and holds cityId and district as they are at this
        // moment; later changes reach the fragments through setZone and the setters instead.
        Bundle bundle = new Bundle();
        bundle.putString("cityId", cityId);
        bundle.putString("district", district);
        allDayfragment = new AllDayFragment();
        allDayfragment.setArguments(bundle);
        companyFragment = new RelatedCompanyFragment();
        companyFragment.setArguments(bundle);
        fragments.add(allDayfragment);
        fragments.add(companyFragment);
        vp.setAdapter(new MainViewPagerAdapter(getSupportFragmentManager(), fragments));
        vp.addOnPageChangeListener(new MyOnPageChangeListener());
        // Passing false jumps to the starting page without the slide animation; ViewPager clamps
        // an index outside 0..1 to a valid page.
        vp.setCurrentItem(type, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);
        // Results from other requests or a cancelled chooser are ignored; the chooser returns the
        // name as "city" and the id as "id".
        if (requestCode == 10 && resultCode == RESULT_OK) {
            cityName = returnedIntent.getStringExtra("city");
            tv_area.setText(returnedIntent.getStringExtra("city"));
            cityId = returnedIntent.getStringExtra("id");
            // A district chosen under the previous city is dropped, and the new city's districts
            // are listed.
            district = "";
            setZoneData();
            // Both pages get the new city with the empty district, so the page that is not visible
            // is also up to date; the null checks skip a fragment not yet created.
            if (companyFragment != null) companyFragment.setZone(cityId, district);
            if (allDayfragment != null) allDayfragment.setZone(cityId, district);
        }
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float postionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Applies the same tab colours, underline and weight as the click handler when the
            // user swipes, but leaves the text sizes as they are.
            if (position == 0) {
                if (!Utils.isEmpty("" + homeFilterPop)) {
                    homeFilterPop.setFromType("pos");
                }
                tvPosition.setTextColor(0xFF1789FB);
                tvCompany.setTextColor(0xFF999999);
                viewPosition.setVisibility(View.VISIBLE);
                viewCompany.setVisibility(View.GONE);
                tvPosition.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvCompany.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (position == 1) {
                if (!Utils.isEmpty("" + homeFilterPop)) {
                    homeFilterPop.setFromType("comp");
                }
                tvPosition.setTextColor(0xFF999999);
                tvCompany.setTextColor(0xFF1789FB);
                viewPosition.setVisibility(View.GONE);
                viewCompany.setVisibility(View.VISIBLE);
                tvCompany.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvPosition.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vp.setCurrentItem(1);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Rebuilds districtList for cityId by scanning every city under every top-level area. For a
     * matching city with districts A, B and C, the list becomes [city name, A, B, C]: the children
     * are appended, then a new entry holding only the city's name is put at index 0. The list is
     * cleared first, so an empty or unmatched cityId leaves it empty, and the popup keeps whatever
     * data it last received.
     */
    private void setZoneData() {
        districtList.clear();
        if (TextUtils.isEmpty(cityId)) return;
        for (int i = 0; i < areaList.size(); i++) {
            for (int j = 0; j < areaList.get(i).getChild().size(); j++) {
                AreaBean.ChildBeanX city = areaList.get(i).getChild().get(j);
                // cityId is non-empty here because of the check above. The scan does not stop at
                // the first match; if two cities share the id, both sets of districts are added
                // and each inserts its name entry at index 0.
                if (cityId.equals(city.getId())) {
                    districtList.addAll(city.getChild());
                    String categoryname = city.getCategoryname();
                    AreaBean.ChildBeanX.ChildBean childBean = new AreaBean.ChildBeanX.ChildBean();
                    childBean.setCategoryname(categoryname);
                    districtList.add(0, childBean);
                }
            }
        }
        if (districtList.size() > 0) {
            // district is passed as the current selection; it is empty after a city change.
            zoneFilterPop.setData(districtList, district);
        }
    }

    //获取所有过滤数据
    ConfigSelectBean configSelectBean;

    /**
     * Loads the filter configuration, keeps it in configSelectBean and on the application object,
     * and fills the filter popup; errors and failures are ignored.
     */
    private void filterAllData() {
        RequestUtils.getConfig(ctx, new BaseCallBack<String>() {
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
        });
    }

    //获取所有行业
    private void IndustryAllData() {
        // Posts a JSON request for the industry list and hands the parsed list to the filter
        // popup; errors and failures are ignored.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INDUSTRY_THIRD_LEVEL).post().json().build()
                .enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<IndustryListBean> indus = JSONUtils.jsonString2Beans(data, IndustryListBean.class);
                        homeFilterPop.setIndustryData(indus);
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
     * Same request and handling as filterHaftAllData.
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
}
