/*
 * Shows the withdrawal history as a paged list with pull-to-refresh and load-more, filtered by a
 * date range picked in a calendar popup. The `page` counter is shared by all request paths:
 * refresh and a new date range reset it to 1, load-more requests it as it stands, and each
 * successful response advances it. The chosen start and end times are kept in fields, so later
 * refreshes and pages reuse the same range. If the first page comes back empty, a no-data view
 * replaces the list.
 */
package com.ixvera.yingepin.ui.mine.activity.wallet;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.pop.CalendarPop;
import com.ixvera.yingepin.ui.mine.adapter.WithdrowAdapter;
import com.ixvera.yingepin.ui.mine.bean.WalletDetBean;
import com.ixvera.yingepin.utils.DateUtil;
import com.ixvera.yingepin.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 提现明细
 */
public class WithDrawDetActivity extends BaseActivity {

    @BindView(R.id.iv_report)
    ImageView iv_report;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    private WithdrowAdapter withdrowAdapter;
    /**
     * Next page to request; it only advances on success, so a failed load-more asks for the same
     * page again.
     */
    private int page = 1;
    /**
     * Empty until a range is chosen, and sent to the server as-is in every request.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawdet;
    }

    @Override
    protected void initData() {
        centerTitle.setText("提现明细");
        withdrowAdapter = new WithdrowAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(withdrowAdapter);
        iv_report.setBackgroundResource(R.mipmap.img_black_calendar);
        // The record type filter is always "all" on this screen.
        getMoneyInfoList(page, "all", startTime, endTime);
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMoneyInfoList(page, "all", startTime, endTime);
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current page value, which the previous success already
                // advanced.
                getMoneyInfoList(page, "all", startTime, endTime);
            }
        });
    }

    @OnClick({R.id.iv_report})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_report:
                CalendarPop calendarPop = new CalendarPop(this);
                calendarPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                calendarPop.setOnCalendarRangeSelectListener(new CalendarPop.OnCalendarRangeSelectListener() {
                    @Override
                    public void onRangeSelect(String startDate, String endDate) {
                        // Both ends must be non-empty; otherwise the popup stays open and a toast
                        // asks for a valid range.
                        if (!Utils.isEmpty(startDate) && !Utils.isEmpty(endDate)) {
                            calendarPop.dismiss();
                            // Converted dates are stored in the fields so that refresh and paging
                            // keep this range, and page is reset so the list is replaced rather
                            // than appended.
                            startTime = DateUtil.stampToDate(startDate);
                            endTime = DateUtil.stampToDate(endDate);
                            page = 1;
                            getMoneyInfoList(page, "all", startTime, endTime);
                        } else {
                            ToastUtils.show(WithDrawDetActivity.this, "请选择正确的时间范围");
                        }
                    }
                });
                break;
        }
    }

    /**
     * The request sends `pag`, but the callback reads the `page` field; the two match because
     * every caller passes the current field.
     */
    private void getMoneyInfoList(int pag, String type, String startTime, String endTime) {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.URL_WITHDROW_DET)
                .addParam("start_time", startTime)
                .addParam("end_time", endTime)
                .addParam("type", type)
                .addParam("page", pag)
                .post().json().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                List<WalletDetBean> walletDetBeans = JSONUtils.jsonString2Beans(data, WalletDetBean.class);
                sml.finishLoadMore();
                sml.finishRefresh();
                // Only an empty first page shows the no-data view; an empty later page keeps the
                // existing rows visible.
                if (page == 1 && walletDetBeans.size() == 0) {
                    tvNodata.setVisibility(View.VISIBLE);
                    rvContent.setVisibility(View.GONE);
                } else {
                    tvNodata.setVisibility(View.GONE);
                    rvContent.setVisibility(View.VISIBLE);
                }
                // On page 1, old rows are cleared before the new ones are added, so a refresh or a
                // new range replaces the list.
                if (page == 1) {
                    withdrowAdapter.getData().clear();
                    withdrowAdapter.notifyDataSetChanged();
                }
                // A page shorter than BaseAppConfig.PAGE_LIMIT is taken as the last one and turns
                // load-more off; a full page turns it back on.
                if (walletDetBeans.size() < BaseAppConfig.PAGE_LIMIT) {
                    sml.setEnableLoadMore(false);
                } else {
                    sml.setEnableLoadMore(true);
                }
                withdrowAdapter.addData(walletDetBeans);
                // Advanced only after the rows are added, ready for the next load-more.
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                // Errors stop both refresh and load-more indicators but leave `page` and the
                // current rows untouched.
                StyledDialogUtils.getInstance().dismissLoading();
                sml.finishLoadMore();
                sml.finishRefresh();
                toast(msg);

            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                sml.finishLoadMore();
                sml.finishRefresh();
                toast("服务器异常");
            }
        });
    }
}
