/*
 * Lists followed companies and opens CompanyDetailActivity with the company's uid on tap. The list
 * is fetched in onResume, so it loads on first show and again after returning from the detail
 * page. Only page 1 is requested, and each result replaces the whole list. listUrl is protected,
 * so a subclass can show another list with the same layout.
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
import com.ixvera.yingepin.adapter.CompanyAdapter;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.bean.RecComBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.ui.home.CompanyDetailActivity;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.util.List;

/**
 * 关注的公司：点开看公司详情；回到本页时重新加载（详情页可取消关注）
 */
public class CollectComActivity extends BaseActivity {

    private TextView tvNodata;
    private CompanyAdapter adapter;

    @Override
    protected String getActTitle() {
        return "关注的公司";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_com_collect;
    }

    protected String listUrl() {
        return NetUrlUtils.FOCUS_COMP_LIST;
    }

    @Override
    protected void initData() {
        tvNodata = findViewById(R.id.tvNodata);
        // The empty-state text is set once here; whether it shows is decided after each load.
        tvNodata.setText("暂无数据");
        RecyclerView rv = findViewById(R.id.rvContent);
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        rv.setAdapter(adapter = new CompanyAdapter(ctx));
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<RecComBean>() {
            @Override
            public void onItemClick(View view, int position, RecComBean item) {
                Bundle bundle = new Bundle();
                // The company is identified by its uid, passed under the key "id".
                bundle.putString("id", item.getUid());
                MyApplication.openActivity(ctx, CompanyDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, RecComBean item) {
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloading on every resume removes companies that were unfollowed on the detail page.
        super.onResume();
        // Only page "1" is ever requested, so entries beyond the server's first page are not
        // shown.
        BaseOkHttpClient.newBuilder().url(listUrl())
                .addParam("page", "1")
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                List<RecComBean> list = JSONUtils.jsonString2Beans(result, RecComBean.class);
                adapter.refreshList(list);
                // The empty view follows the latest load: it is shown for an empty list and hidden
                // otherwise.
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
