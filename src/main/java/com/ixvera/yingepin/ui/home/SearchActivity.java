/*
 * Lets the user choose a search keyword by typing it or by tapping a saved history entry, a hot
 * keyword or a hot company, then opens SearchResultActivity with that keyword and the current
 * city. initData reads saved history as JSON from the preference provider and shows it in tgl, and
 * getData loads hot keywords and companies over the network. All three tag adapters share the
 * activity's lists, and every tap or typed search goes through toSearchResult, which also rewrites
 * the saved history. The city comes from the launching intent and can be changed through
 * CityChooseActivity, whose answer arrives in onActivityResult.
 */
package com.ixvera.yingepin.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.bean.HistoryBean;
import com.ixvera.yingepin.bean.HotWordBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.pop.HistoryDeletePop;
import com.ixvera.yingepin.utils.EditUtils;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.flowlayout.FlowLayout;
import com.ixvera.yingepin.utils.flowlayout.TagAdapter;
import com.ixvera.yingepin.utils.flowlayout.TagFlowLayout;
import com.blankj.utilcode.util.KeyboardUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.tgl)
    TagFlowLayout tgl;
    @BindView(R.id.tag_pos)
    TagFlowLayout tag_pos;
    @BindView(R.id.tfl_company)
    TagFlowLayout tfl_company;
    @BindView(R.id.edt_search)
    EditText edt_search;

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.lyHistory)
    LinearLayout lyHistory;
    @BindView(R.id.lyCity)
    LinearLayout lyCity;
    private HotTagAdapter hotTagsAdapter;
    private HotComTagAdapter hotComTagsAdapter;
    private HotHisTagAdapter hotHisTagsAdapter;
    /**
     * These lists are handed to the adapter constructors; hisTag is also the in-memory history
     * that toSearchResult serializes back to preferences.
     */
    private List<HotWordBean.SearchBean> hotTag = new ArrayList<>();
    private List<HotWordBean.CompanyBean> hotComTag = new ArrayList<>();
    private List<HistoryBean> hisTag = new ArrayList<>();
    /**
     * It is set just before each toSearchResult call and is true only for hot-company taps, which
     * adds type 1 to the result bundle.
     */
    private boolean isCom = false;//是否是公司

    /**
     * Both start from the intent extras city_id and city and are replaced when CityChooseActivity
     * returns a pick.
     */
    private String cityId, cityName;//城市

    @Override
    protected void initData() {
        cityId = getIntent().getStringExtra("city_id");
        cityName = getIntent().getStringExtra("city");
        tvCity.setText(cityName);

        //历史搜索
        List<HistoryBean> historyBeans = JSONUtils.jsonString2Beans(MyApplication.mPreferenceProvider.getSearch(), HistoryBean.class);
        // Saved history is a JSON array, and at most its first 10 entries are loaded: 14 stored
        // entries give hisTag entries 0 to 9. With none, both the history header and its tag
        // layout are hidden.
        if (Util.noEmpty(historyBeans)) {
            hisTag.addAll(historyBeans.size() > 10 ? historyBeans.subList(0, 10) : historyBeans);
            lyHistory.setVisibility(View.VISIBLE);
            tgl.setVisibility(View.VISIBLE);
        } else {
            tgl.setVisibility(View.GONE);
            lyHistory.setVisibility(View.GONE);
        }
        // hotHisTagsAdapter must already exist at this point, so initAdapter has to have run
        // before initData.
        hotHisTagsAdapter.setmTagDatas(hisTag);
        hotHisTagsAdapter.notifyDataChanged();


        EditUtils.setProhibitEmoji(edt_search);

        //热门搜索
        getData();
        KeyboardUtils.showSoftInput(edt_search);
    }

    private void getData() {
        edt_search.setOnEditorActionListener(new MyOnEditorActionListener());
        // The response body is parsed into HotWordBean; if parsing yields null, the hot lists stay
        // as they were, and a server error shows its message as a toast.
        RequestUtils.getHotWord(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                HotWordBean hotWordBean = JSONUtils.jsonString2Bean(data, HotWordBean.class);
                if (hotWordBean == null) return;
                hotTagsAdapter.setmTagDatas(hotWordBean.getSearch());
                hotTagsAdapter.notifyDataChanged();

                hotComTagsAdapter.setmTagDatas(hotWordBean.getCompany());
                hotComTagsAdapter.notifyDataChanged();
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

    private class MyOnEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action starts a query, and returning true consumes it;
            // every other action returns false and gets default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                isCom = false;
                search();
                return true;
            }
            return false;
        }
    }

    @OnClick({R.id.iv_del, R.id.tv_cancel, R.id.lyCity})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                // Confirming clears both the stored history string and the list on screen;
                // cancelling changes nothing.
                HistoryDeletePop dialog = new HistoryDeletePop(this, "是否确认删除", "2");
                dialog.dialog();
                dialog.setButtonText( "取消", "确认");
                dialog.setOnAlertListener(new HistoryDeletePop.AlertListener() {
                    @Override
                    public void ok() {
                        MyApplication.mPreferenceProvider.setSearch("");
                        hisTag.clear();
                        hotHisTagsAdapter.setmTagDatas(hisTag);
                        hotHisTagsAdapter.notifyDataChanged();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.tv_cancel:
                KeyboardUtils.hideSoftInput(edt_search);
                finish();
                break;
            case R.id.lyCity:
                // Request code 10 is the one onActivityResult checks before taking the chosen
                // city.
                MyApplication.openActivityForResult(this, CityChooseActivity.class, 10);
                break;
        }
    }


    @Override
    protected void initAdapter() {
        // Each adapter starts on one of the activity's own lists; the hot adapters are given the
        // server's lists later through setmTagDatas.
        hotHisTagsAdapter = new HotHisTagAdapter();
        tgl.setAdapter(hotHisTagsAdapter);
        hotTagsAdapter = new HotTagAdapter();
        tag_pos.setAdapter(hotTagsAdapter);
        hotComTagsAdapter = new HotComTagAdapter();
        tfl_company.setAdapter(hotComTagsAdapter);
    }

    private class HotHisTagAdapter extends TagAdapter<HistoryBean> {
        public HotHisTagAdapter() {
            super(hisTag);
        }

        @Override
        public View getView(FlowLayout parent, final int position, final HistoryBean bean) {
            return getTagView(bean, R.layout.hot_search_item);
        }

    }

    //默认搜索
    private class HotTagAdapter extends TagAdapter<HotWordBean.SearchBean> {
        public HotTagAdapter() {
            super(hotTag);
        }

        @Override
        public View getView(FlowLayout parent, final int position, final HotWordBean.SearchBean bean) {
            return getTagView(bean, R.layout.hot_search_item);
        }

    }

    /**
     * Builds one chip for a hot keyword; tapping it hides the keyboard and searches its title as a
     * non-company query.
     */
    private View getTagView(final HotWordBean.SearchBean bean, int layoutId) {
        View view = LayoutInflater.from(this).inflate(layoutId, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(bean.getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCom = false;
                KeyboardUtils.hideSoftInput(edt_search);
                toSearchResult(bean.getTitle(), isCom);
            }
        });
        return view;
    }

    //热门公司
    private class HotComTagAdapter extends TagAdapter<HotWordBean.CompanyBean> {
        public HotComTagAdapter() {
            super(hotComTag);
        }

        @Override
        public View getView(FlowLayout parent, final int position, final HotWordBean.CompanyBean bean) {
            return getTagView(bean, R.layout.hot_search_item);
        }

    }

    /**
     * Company chips set isCom to true, so the result screen receives type 1; this handler does not
     * hide the keyboard.
     */
    private View getTagView(final HotWordBean.CompanyBean bean, int layoutId) {
        View view = LayoutInflater.from(this).inflate(layoutId, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(bean.getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCom = true;
                toSearchResult(bean.getTitle(), isCom);
            }
        });
        return view;
    }

    private void search() {
        // Typed text is trimmed before use. isCom is whatever the caller last set, and the editor
        // listener sets it to false first.
        toSearchResult(edt_search.getText().toString().trim(), isCom);
    }

    /**
     * History chips search their saved title again as a plain keyword search, after hiding the
     * keyboard.
     */
    private View getTagView(final HistoryBean bean, int layoutId) {
        View view = LayoutInflater.from(this).inflate(layoutId, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(bean.getTitle());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCom = false;
                KeyboardUtils.hideSoftInput(edt_search);
                toSearchResult(bean.getTitle(), isCom);
            }
        });
        return view;
    }

    //去搜索结果
    private void toSearchResult(String key, boolean isCom) {
        // Key and city are always passed on, but type is put only for company searches, so its
        // absence marks a keyword search.
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putString("city_id", cityId);
        bundle.putString("city", cityName);
        if (isCom) {
            bundle.putInt("type", 1);
        }
        MyApplication.openActivity(ctx, SearchResultActivity.class, bundle);

        // History is updated after the result screen is launched. The key is added only when it
        // does not appear in the saved JSON text. New entries go to the front, and the last entry
        // is dropped first once the list holds 10: 10 entries plus a new key means the last is
        // removed and the new one is inserted at index 0, leaving 10.
        String searchTags = MyApplication.mPreferenceProvider.getSearch();
        HistoryBean bean = new HistoryBean();
        bean.setTitle(key);
        if (!searchTags.contains(bean.getTitle())) {
            if (hisTag.size() >= 10) {
                hisTag.remove(hisTag.size() - 1);
            }
            hisTag.add(0, bean);
        }
        hotHisTagsAdapter.setmTagDatas(hisTag);
        hotHisTagsAdapter.notifyDataChanged();

        // The whole list is serialized and stored on every search, so the saved JSON matches
        // hisTag afterwards.
        String json = JSONUtils.toJsonString(hisTag);
        MyApplication.mPreferenceProvider.setSearch(json);

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored; a pick carries the name under city
        // and the id under id.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            cityName = data.getStringExtra("city");
            tvCity.setText(data.getStringExtra("city"));
            cityId = data.getStringExtra("id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }


}
