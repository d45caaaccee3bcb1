/*
 * Shows a news screen made of a banner of images, a horizontal strip of category tabs and a paged,
 * pull-to-refresh list of articles. Categories are fetched first. When they arrive, the first
 * entry (a local "热门" entry with id "0") is selected, its first page is requested and the filter
 * popup is created. Tab clicks, popup choices, refresh and load-more all go through getList, which
 * reads the shared page, id and search fields. page is reset to 1 for a new category or a refresh
 * and moves up by one after each accepted page. Banner taps pick a detail screen from the text of
 * the item's href, several of them only when a login token exists.
 */
package com.ixvera.yingepin.ui.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.ImageAdapter;
import com.ixvera.yingepin.adapter.NewsAdapter;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.base.LazyBaseFragments;
import com.ixvera.yingepin.bean.BannerBean;
import com.ixvera.yingepin.bean.NewsBean;
import com.ixvera.yingepin.bean.NewsClassesBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.HistoryDeletePop;
import com.ixvera.yingepin.pop.NewFilterPop;
import com.ixvera.yingepin.ui.home.CompanyDetailActivity;
import com.ixvera.yingepin.ui.home.HalfDayDetailActivity;
import com.ixvera.yingepin.ui.home.JobDetailActivity;
import com.ixvera.yingepin.ui.login.LoginActivity;
import com.ixvera.yingepin.ui.mine.activity.CompVipCenterActivity;
import com.ixvera.yingepin.ui.mine.activity.ResumeDetailActivity;
import com.ixvera.yingepin.ui.news.adapter.NewsTabAdapter;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import okhttp3.Call;

public class NewsFragment extends LazyBaseFragments {

    /**
     * getList clears this adapter's list on page 1 and appends every later page, so initAdapter
     * must have created it before any list reply or init call.
     */
    private NewsAdapter myAdapter;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    @BindView(R.id.edt_search)
    TextView edtSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.imgType)
    ImageView imgType;
    @BindView(R.id.rvTab)
    RecyclerView rvTab;
    /**
     * Stays null until the category request succeeds, which is why the type icon's click handler
     * returns early before then.
     */
    NewFilterPop newFilterPop;
    NewsTabAdapter newsTabAdapter;
    /**
     * Replaced wholesale in getClasses, with the local entry at index 0; positions from tab clicks
     * and popup choices index both this list and the tab adapter's data.
     */
    List<NewsClassesBean> newsClassesBeans = new ArrayList<>();


    private List<NewsBean> dataList = new ArrayList<>();

    /**
     * The next page to request. Reset to 1 for a new category or a refresh, and increased only
     * after a reply passes the stale check in getList.
     */
    int page = 1;

    /**
     * The current category id sent with each list request; empty until categories load, then "0"
     * for the prepended entry.
     */
    String id = "";
    /**
     * The trimmed text of edtSearch as read by the latest getList call.
     */
    private String search = "";

    @Override
    public int bindLayout() {
        return R.layout.frag_news;
    }

    @Override
    public void initView() {
        // Both pull-to-refresh and load-more end up in getList through this listener.
        refreshLayout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvTab.setLayoutManager(linearLayoutManager);
        newsTabAdapter = new NewsTabAdapter();
        rvTab.setAdapter(newsTabAdapter);
        // The first list request is made from this request's success callback, not from initView
        // itself.
        getClasses();
        edtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.openActivity(getContext(), NewsSearchActivity.class);
            }
        });
        // All check flags are cleared before the tapped one is set, so only one tab shows as
        // selected.
        newsTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                newsClassesBeans.get(position).setCheck(true);
                for (int i = 0; i < newsTabAdapter.getData().size(); i++) {
                    newsTabAdapter.getData().get(i).setCheck(false);
                }
                newsTabAdapter.getData().get(position).setCheck(true);
                newsTabAdapter.notifyDataSetChanged();
                rvTab.scrollToPosition(position);

                // Resetting page together with id makes getList ask for page 1 of the new
                // category, and any reply still in flight for the old category then fails the
                // stale check.
                page = 1;
                id = newsClassesBeans.get(position).getId();
                getList();
            }
        });
        imgType.setOnClickListener(view -> {
            // The filter pop is only created once the categories have loaded
            if (newFilterPop == null) {
                return;
            }
            // The popup gets the current category list on every open, and its choice listener is
            // set again each time.
            newFilterPop.setData(newsClassesBeans);
            newFilterPop.showAsDropDown(imgType);
            newFilterPop.setOnclicks(new NewFilterPop.MyOnclick() {
                @Override
                public void chose(int position) {
                    for (int i = 0; i < newsTabAdapter.getData().size(); i++) {
                        newsTabAdapter.getData().get(i).setCheck(false);
                    }
                    newsTabAdapter.getData().get(position).setCheck(true);
                    newsTabAdapter.notifyDataSetChanged();
                    rvTab.scrollToPosition(position);

                    page = 1;
                    id = newsClassesBeans.get(position).getId();
                    getList();
                }
            });
        });
    }

    @Override
    public void initData() {
        // init calls notifyDataSetChanged on myAdapter, so initAdapter must have run before this.
        init();

        initBanner();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }

    private void initBanner() {
        //指示器
        banner.setIndicator(new RectangleIndicator(getActivity()));
        // The selected dot is drawn wider (30) than the others (10), so the current page stands
        // out by its width as well as its colour.
        banner.setIndicatorSelectedWidth(30);
        banner.setIndicatorNormalWidth(10);
        //设置指示器默认颜色
        banner.setIndicatorNormalColor(0xffD8D8EA);
        //设置指示器选中颜色
        banner.setIndicatorSelectedColor(0xff5556E5);
        //设置指示器位置
        banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        //设置指示器间距
        banner.setIndicatorSpace(15);
        banner.setIndicatorRadius(15);

        // If the reply parses to an empty list, the banner gets no adapter and is never started.
        RequestUtils.getBanner(ctx, 5, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<BannerBean> bannerBeans = JSONUtils.jsonString2Beans(data, BannerBean.class);
                if (Util.isEmpty(bannerBeans)) {
                    return;
                }
                ImageAdapter bannerImageAdapter = new ImageAdapter(bannerBeans, getContext());
                banner.setAdapter(bannerImageAdapter);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object o, int i) {
                        // The href is matched by substring in this order, so "parjobs" is tested
                        // before "jobs", which it contains. The id is the text after the first
                        // "=": "…?id=42" gives "42", and an href with no "=" gives itself, since
                        // indexOf returns -1 and the substring starts at 0.
                        if (bannerBeans.get(i).getHref().contains("news")) {
                            //新闻
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bannerBeans.get(i).getHref().substring(bannerBeans.get(i).getHref().indexOf("=") + 1));
                            MyApplication.openActivity(getContext(), NewsDetailActivity.class, bundle);
                        } else if (bannerBeans.get(i).getHref().contains("comp")) {
                            //公司
                            if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", bannerBeans.get(i).getHref().substring(bannerBeans.get(i).getHref().indexOf("=") + 1));
                                MyApplication.openActivity(ctx, CompanyDetailActivity.class, bundle);
                            } else {
                                showNoLogin();
                            }
                        } else if (bannerBeans.get(i).getHref().contains("parjobs")) {
                            //散工
                            if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", bannerBeans.get(i).getHref().substring(bannerBeans.get(i).getHref().indexOf("=") + 1));
                                MyApplication.openActivity(getContext(), HalfDayDetailActivity.class, bundle);
                            } else {
                                showNoLogin();
                            }
                        } else if (bannerBeans.get(i).getHref().contains("jobs")) {
                            //全职
                            if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", bannerBeans.get(i).getHref().substring(bannerBeans.get(i).getHref().indexOf("=") + 1));
                                MyApplication.openActivity(ctx, JobDetailActivity.class, bundle);
                            } else {
                                showNoLogin();
                            }
                        } else if (bannerBeans.get(i).getHref().contains("resume")) {
                            //人才
                            if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {

                                Bundle bundle = new Bundle();
                                bundle.putString("resume_id", bannerBeans.get(i).getHref().substring(bannerBeans.get(i).getHref().indexOf("=") + 1));
                                MyApplication.openActivity(ctx, ResumeDetailActivity.class, bundle);
                            } else {
                                showNoLogin();
                            }
                        } else if (bannerBeans.get(i).getHref().contains("vip")) {
                            //会员
                            if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                                // With a token, only user type "2" opens the VIP centre and any
                                // other type gets the login prompt. Without a token the tap does
                                // nothing.
                                if (AccountManger.getInstance().getUserType().equals("2")) {
                                    MyApplication.openActivity(getContext(), CompVipCenterActivity.class);

                                } else {
                                    showNoLogin();

                                }
                            }
                        } else if (bannerBeans.get(i).getHref().contains("www") && bannerBeans.get(i).getHref().contains("http")) {
                            // A plain web address opens in the browser.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bannerBeans.get(i).getHref())));
                        }
                    }
                });
                // Started only after the adapter and click listener are set.
                banner.start();
            }

            @Override
            public void onError(int code, String message) {
                toast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    private void getClasses() {

        RequestUtils.getMenu(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The server's categories are parsed and the local "热门" entry is inserted in
                // front, so every server category sits one position later in the tabs.
                newsClassesBeans = JSONUtils.jsonString2Beans(data, NewsClassesBean.class);
                NewsClassesBean newsClassesBean = new NewsClassesBean();
                newsClassesBean.setId("0");
                newsClassesBean.setName("热门");
                newsClassesBeans.add(0, newsClassesBean);
                if (Util.isEmpty(newsClassesBeans)) {
                    return;
                }
                // Selects the prepended entry before loading, so the first list request uses id
                // "0".
                id = newsClassesBeans.get(0).getId();
                newsClassesBeans.get(0).setCheck(true);
                newsTabAdapter.addNewData(newsClassesBeans);
                getList();
                // The filter popup is created last, so taps on the type icon before this point are
                // ignored.
                newFilterPop = new NewFilterPop(getActivity());
                newFilterPop.setData(newsClassesBeans);
            }

            @Override
            public void onError(int code, String message) {
                toast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * Takes a snapshot of page and id for each request. The reply is accepted only if both are
     * unchanged, and accepting it appends the page and moves page forward by one.
     */
    final void getList() {
        // The search text is read from the view on every call, so refreshes and new tabs keep the
        // current search.
        search = edtSearch.getText().toString().trim();
        // For example, a load-more for page 2 that is still in flight when the user taps a new tab
        // sees page reset to 1 and a new id, so it is dropped.
        final int askedPage = page;
        final String askedId = id;
        RequestUtils.getNewsList(ctx, id, search, page, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // A reply to an earlier request (another category, or a page since reset by a
                // refresh) is dropped, so it neither replaces nor mixes into the current list.
                if (askedPage != page || !TextUtils.equals(askedId, id)) {
                    return;
                }
                // Both indicators are finished because the request may have come from a refresh or
                // from a load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                List<NewsBean> list = JSONUtils.jsonString2Beans(data, NewsBean.class);
                if (page == 1) {
                    myAdapter.getList().clear();
                    myAdapter.notifyDataSetChanged();
                }
                // The empty-state text shows only when the first page is empty; an empty later
                // page keeps the existing list on screen.
                if (page == 1 && list.size() == 0) {
                    tvNodata.setVisibility(View.VISIBLE);
                } else {
                    tvNodata.setVisibility(View.GONE);
                }
                // A page with fewer than BaseAppConfig.PAGE_LIMIT items is taken as the last one,
                // so load-more is turned off until a full page comes back.
                if (list.size() < BaseAppConfig.PAGE_LIMIT) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                myAdapter.appendToList(list);
                // Moving forward only after an accepted page makes the next load-more ask for the
                // following page.
                page++;
            }

            @Override
            public void onError(int code, String message) {
                toast(message);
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

    @Override
    protected void initAdapter() {
        rvNews.setLayoutManager(new LinearLayoutManager(ctx));
        myAdapter = new NewsAdapter(ctx);
        rvNews.setAdapter(myAdapter);
        // A tap opens the article detail with the item's id and its category id under "cate_id".
        myAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<NewsBean>() {
            @Override
            public void onItemClick(View view, int position, NewsBean item) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId());
                bundle.putString("cate_id", item.getCatid());
                MyApplication.openActivity(ctx, NewsDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, NewsBean item) {
            }
        });
    }


    /**
     * Sets the category from the tab's tag, which must be a String or the cast throws, and reloads
     * from page 1.
     */
    private class MyOnTabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            init();
            id = (String) tab.getTag();
            getList();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * A refresh resets paging first, while load-more relies on page having been moved forward by
     * the last accepted reply.
     */
    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {

        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            init();
            getList();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshlayout) {
            // page is already advanced after each successful load
            getList();
        }
    }

    /**
     * Goes through str one UTF-16 char at a time and shows a toast for each char that
     * isEmojiCharacter accepts, so n such chars show n toasts.
     */
    public void stringFilter(String str) throws PatternSyntaxException {
        for (int i = 0; i < str.length(); i++) {
            char notEmoji = str.charAt(i);
            if (isEmojiCharacter(notEmoji)) {
                toast("1");
            }
        }
    }

    /**
     * Returns true for NUL, tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD. It returns false for other
     * control chars, surrogate halves (0xD800–0xDFFF), 0xFFFE and 0xFFFF. For example, 'A' (0x41)
     * gives true and 0x1B gives false.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    /**
     * Puts paging back to the first page; getList then clears the adapter's list when the page-1
     * reply is accepted.
     */
    private void init() {
        page = 1;
        dataList.clear();
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Confirming opens the login screen and cancelling only closes the popup.
     */
    private void showNoLogin() {
        HistoryDeletePop historyDeletePop = new HistoryDeletePop(getContext(), "您还没有登录， 请先登录", "2");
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
