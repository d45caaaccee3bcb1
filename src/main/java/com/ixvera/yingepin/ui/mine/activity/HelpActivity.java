/*
 * Fetches the help categories once and flattens each category's question list into one list for
 * HelepItemAdapter. Tapping a row opens a popup with the question and its answer.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.bean.HelpBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.ui.mine.adapter.HelepItemAdapter;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 帮助中心：各分类的问题，点开看解答
 */
public class HelpActivity extends BaseActivity {

    private HelepItemAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.center_title)).setText("帮助中心");
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HelepItemAdapter();
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows are the flattened questions, so position counts across all categories, with no
            // category headers in between.
            HelpBean.ListsDTO item = mAdapter.getData().get(position);
            // The title and the answer are joined with a blank line between them, and no confirm
            // listener is attached.
            new SystemPop(ctx).setContent(item.getTitle() + "\n\n" + item.getContent())
                    .setNagtive("关闭")
                    .setPositive("知道了")
                    .setPopupGravity(Gravity.CENTER)
                    .showPopupWindow();
        });
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HELP_LIST)
                .post()
                .json()
                .build()
                .enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Categories with a null list are skipped. The order follows the server's
                        // order of categories, then of questions within each category.
                        List<HelpBean.ListsDTO> items = new ArrayList<>();
                        for (HelpBean bean : JSONUtils.jsonString2Beans(data, HelpBean.class)) {
                            if (bean.getLists() != null) {
                                items.addAll(bean.getLists());
                            }
                        }
                        mAdapter.addNewData(items);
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
