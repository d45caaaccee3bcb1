package com.ixvera.yingepin.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.ixvera.yingepin.ui.mine.activity.ResumeDetailActivity;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.util.List;

/**
 * 搜索人才：按关键字搜简历，点开看人才详情
 */
public class CompSearchActivity extends BaseActivity {

    private EditText edtSearch;
    private TextView tvNodata;
    private CompanyHomeAdapter adapter;

    @Override
    protected String getActTitle() {
        return "搜索人才";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comp_search;
    }

    @Override
    protected void initData() {
        edtSearch = findViewById(R.id.edt_search);
        tvNodata = findViewById(R.id.tvNodata);
        RecyclerView rv = findViewById(R.id.rvContent);
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        rv.setAdapter(adapter = new CompanyHomeAdapter(ctx));
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ResumeBean>() {
            @Override
            public void onItemClick(View view, int position, ResumeBean item) {
                Bundle bundle = new Bundle();
                bundle.putString("resume_id", item.getId());
                MyApplication.openActivity(ctx, ResumeDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, ResumeBean item) {
            }
        });
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
    }

    private void search() {
        String keyword = edtSearch.getText().toString().trim();
        if (keyword.isEmpty()) {
            toast("请输入关键字");
            return;
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_ALL_RESUME)
                .addParam("order", "new")
                .addParam("page", "1")
                .addParam("type", "0")
                .addParam("keyword", keyword)
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                List<ResumeBean> list = JSONUtils.jsonString2Beans(result, ResumeBean.class);
                adapter.refreshList(list);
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
