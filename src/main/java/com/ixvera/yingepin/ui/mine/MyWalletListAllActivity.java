/*
 * Shows the account balance and a paged list of every wallet entry. On start it sends one request
 * for the balance and one for the first page of the list. Pull-to-refresh resets the page counter
 * to 1 and reloads; load-more requests the page held in the counter. The page counter is the state
 * both gestures share with the list callback, which uses it to choose between replacing and
 * appending rows.
 */
package com.ixvera.yingepin.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.ui.mine.activity.MoneyInfoBean;
import com.ixvera.yingepin.ui.mine.adapter.WithdrowAdapter;
import com.ixvera.yingepin.ui.mine.bean.WalletDetBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class MyWalletListAllActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    private final WithdrowAdapter adapter = new WithdrowAdapter();
    /**
     * Next page to request; starts at 1, rises only after a successful load, and is set back to 1
     * on refresh.
     */
    private int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mywalletlistall;
    }

    @Override
    protected void initData() {
        centerTitle.setText("钱包明细");
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(adapter);
        sml.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the current counter, which already points past the last loaded page.
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Must be reset before the request so the success handler sees page 1 and clears
                // the old rows.
                page = 1;
                getList();
            }
        });
        // Balance request runs apart from the list; a network failure is ignored and leaves the
        // balance text unchanged.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.URL_MONEY_INFO).post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The balance text is the fixed label followed directly by the parsed user_money
                // value.
                tv_balance.setText("账户余额" + JSONUtils.jsonString2Bean(data, MoneyInfoBean.class).getUser_money());
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
        // Loads the first page once on start.
        getList();
    }

    private void getList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.URL_WITHDROW_DET)
                .addParam("type", "all")
                .addParam("page", page)
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Both animations are finished whatever started the request, since either gesture
                // may be in progress.
                sml.finishRefresh();
                sml.finishLoadMore();
                List<WalletDetBean> rows = JSONUtils.jsonString2Beans(data, WalletDetBean.class);
                // On page 1 the old rows are dropped so a refresh replaces the list instead of
                // appending to it.
                if (page == 1) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                adapter.addData(rows);
                // The no-data text shows only when the adapter holds no rows at all, not when just
                // this page is empty.
                tvNodata.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                // Load-more stays on only if a full page came back; fewer rows than PAGE_LIMIT
                // means this was the last page.
                sml.setEnableLoadMore(rows.size() >= BaseAppConfig.PAGE_LIMIT);
                // Advanced only on success, so after an error the next load-more asks for the same
                // page again.
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                sml.finishRefresh();
                sml.finishLoadMore();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure ends the animations without a message.
                sml.finishRefresh();
                sml.finishLoadMore();
            }
        });
    }
}
