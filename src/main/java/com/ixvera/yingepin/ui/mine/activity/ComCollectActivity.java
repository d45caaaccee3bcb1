/*
 * Lists saved candidate resumes and opens ResumeDetailActivity with the resume id on tap. It
 * shares its layout with the followed-companies page. Page 1 is reloaded on every onResume and
 * replaces the list, so entries removed on the detail page disappear on return. An error shows a
 * toast and keeps the old list.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.adapter.CompanyHomeAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.bean.ResumeBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.util.List;

/**
 * 人才库：收藏的简历，点开看人才详情；回到本页时重新加载（详情页可取消收藏）
 */
public class ComCollectActivity extends BaseActivity {

    private TextView tvNodata;
    private CompanyHomeAdapter adapter;

    @Override
    protected String getActTitle() {
        return "人才库";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_com_collect;
    }

    @Override
    protected void initData() {
        // The layout is shared with CollectComActivity, but the empty text is not set here, so
        // whatever the layout defines is shown.
        tvNodata = findViewById(R.id.tvNodata);
        RecyclerView rv = findViewById(R.id.rvContent);
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        rv.setAdapter(adapter = new CompanyHomeAdapter(ctx));
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ResumeBean>() {
            @Override
            public void onItemClick(View view, int position, ResumeBean item) {
                Bundle bundle = new Bundle();
                // The detail page is keyed by resume_id, taken from the item's id.
                bundle.putString("resume_id", item.getId());
                MyApplication.openActivity(ctx, ResumeDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, ResumeBean item) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only page 1 is fetched; later pages are never loaded.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.COMP_COLLECT_LIST)
                .addParam("page", "1")
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                List<ResumeBean> list = JSONUtils.jsonString2Beans(result, ResumeBean.class);
                adapter.refreshList(list);
                // The empty view is shown for an empty result and hidden otherwise, after each
                // reload.
                tvNodata.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
            }
        });
    }
}
