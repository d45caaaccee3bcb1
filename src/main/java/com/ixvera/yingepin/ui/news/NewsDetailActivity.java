/*
 * Shows one news article: title, date, HTML body in a WebView, a list of related articles and,
 * when the article is a video, a player that starts at once. initData reads the article id and
 * category from the launching intent, wires the related-list and share-icon clicks, then requests
 * the detail. A successful detail response starts the related-list request when a category was
 * given. Sharing needs a login token and a storage permission grant before the share data is
 * fetched and shown in a bottom popup. Lifecycle hooks pause, resume and release the video player.
 */
package com.ixvera.yingepin.ui.news;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.NewsAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.bean.NewsBean;
import com.ixvera.yingepin.bean.NewsDetailBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.HistoryDeletePop;
import com.ixvera.yingepin.ui.login.LoginActivity;
import com.ixvera.yingepin.ui.mine.adapter.SharePop;
import com.ixvera.yingepin.ui.mine.bean.InviteShareBean;
import com.ixvera.yingepin.utils.Util;
import com.ixvera.yingepin.utils.Utils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class NewsDetailActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.video_view)
    JzvdStd videoView;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.webContent)
    WebView webContent;
    @BindView(R.id.iv_report)
    ImageView iv_report;

    /**
     * Article id from the intent extra "id". It must be set before getDetailsData and getLikeList,
     * which both send it.
     */
    private String id;
    /**
     * Category from the extra "cate_id". When it is empty, no related list is requested.
     */
    private String cateId;
    private NewsAdapter myAdapter;
    private boolean isAgree = false;

    @Override
    protected String getActTitle() {
        return "文章详情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_news;
    }

    @Override
    protected void initView() {
        // Turns the report icon slot into a share button by swapping its background and making it
        // visible.
        iv_report.setBackgroundResource(R.mipmap.img_share_icon);
        iv_report.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        getData();
    }


    private void getData() {
        // Either extra may be absent, which leaves the field null. A null or empty cateId only
        // skips the related list.
        id = getIntent().getStringExtra("id");
        cateId = getIntent().getStringExtra("cate_id");
        //相关文章列表
        rvNews.setAdapter(myAdapter = new NewsAdapter(ctx));
        rvNews.setLayoutManager(new LinearLayoutManager(ctx));
        myAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<NewsBean>() {
            @Override
            public void onItemClick(View view, int position, NewsBean newsBean) {
                Bundle bundle = new Bundle();
                bundle.putString("id", newsBean.getId());
                bundle.putString("cate_id", cateId);
                // Opens another instance of this same activity for the tapped article and passes
                // the current category along.
                MyApplication.openActivity(NewsDetailActivity.this, NewsDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, NewsBean newsBean) {

            }
        });
        iv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty token means nobody is logged in. A dialog then offers to open
                // LoginActivity, and nothing is shared.
                if (Utils.isEmpty(AccountManger.getInstance().getUserToken()))
                {
                    HistoryDeletePop historyDeletePop = new HistoryDeletePop(NewsDetailActivity.this,"您还没有登录，请先登录", "2");
                    historyDeletePop.dialog();
                    historyDeletePop.setButtonText("取消", "去登录");
                    historyDeletePop.setOnAlertListener(new HistoryDeletePop.AlertListener() {
                        @Override
                        public void ok() {
                            MyApplication.openActivity(NewsDetailActivity.this, LoginActivity.class);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }else
                {
                    // On the logged-in path, permissions come first; the share request only runs
                    // from the grant callback.
                    getPermission();
                }

            }
        });

        // Runs last, after the adapter exists, because its success handler may call getLikeList,
        // which fills myAdapter.
        getDetailsData();
    }

    private void getPermission() {
        String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback(){
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // Runs whenever the grant callback fires, whatever allGranted says. A
                        // denial does nothing.
                        getShareData();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                    }
                });
    }

    private void getDetailsData() {
        RequestUtils.getNewsDetail(ctx, id, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                NewsDetailBean detail = JSONUtils.jsonString2Bean(data, NewsDetailBean.class);
                // The related-list request starts before the null check, so it runs even when the
                // detail fails to parse.
                if (!Utils.isEmpty(cateId)){
                    getLikeList();
                }

                if (detail == null) {
                    return;
                }
                //判断是否是视频
                if (detail.getIs_video() == 1) {
                    videoView.setUp(detail.getVideo(), detail.getTitle());
                    videoView.startVideo();
                    videoView.setVisibility(View.VISIBLE);
                } else {
                    videoView.setVisibility(View.GONE);
                }
                tvTitle.setText(detail.getTitle());
                tvDate.setText(detail.getAdd_date());
                // With a null base URL, the content is loaded as inline HTML after passing through
                // Utils.setHtmlBlack, declared as UTF-8.
                webContent.loadDataWithBaseURL(null, Utils.setHtmlBlack(detail.getContent()), "text/html", "utf-8", null);
            }

            @Override
            public void onError(int code, String msg) {
                // Server errors show their message as a toast, while network failures below stay
                // silent.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    private void getLikeList()
    {
        RequestUtils.getLikeNewsList(ctx, id, cateId,new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<NewsBean> list = JSONUtils.jsonString2Beans(data, NewsBean.class);
                // An empty or unparsed list leaves the adapter's current items unchanged.
                if (Util.noEmpty(list)) {
                    myAdapter.refreshList(list);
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

    //分享
    private void getShareData() {
        // POSTs a JSON request to the invite-share URL. Errors and failures are ignored, so a
        // failed request shows nothing.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INVITE_SHARE).post().json()
                .build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                InviteShareBean shareBean = JSONUtils.jsonString2Bean(data, InviteShareBean.class);
                if (shareBean == null) {
                    return;
                }
                SharePop customShareDialog=new SharePop(ctx,shareBean);
                // Anchors the share popup to the bottom of the screen.
                customShareDialog.setPopupGravity(Gravity.BOTTOM);
                customShareDialog.showPopupWindow();
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the request and result codes; no result is acted on.
        Log.d("111", requestCode + "----" + resultCode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses Jzvd playback when the screen leaves the foreground, and onResume continues it.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all Jzvd players so playback cannot go on after the screen is destroyed.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
