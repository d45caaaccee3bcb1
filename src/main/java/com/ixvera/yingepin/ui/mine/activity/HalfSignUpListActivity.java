/*
 * Lists the applicants for one part-time job, page by page, and lets the employer admit or reject
 * each one, copy their WeChat ID or open the dialer. getList posts id, page and size, then
 * replaces or appends the adapter data depending on whether page is 1. page is shared state:
 * refresh resets it and each successful load advances it. check posts the decision with
 * apply_status 1 (admit) or 2 (reject with a reason) and, on success, reloads from page 1.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.ui.mine.adapter.HalfSignUpTypeAdapter;
import com.ixvera.yingepin.ui.mine.bean.HalfSignUpBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 一个兼职的报名者（"id" 为兼职 id）：录取、填写原因后拒绝、复制微信号、拨打电话
 */
public class HalfSignUpListActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private TextView tvNodata;
    private HalfSignUpTypeAdapter myAdapter;
    private String id;
    /**
     * Next page to request, starting at 1. It only advances after a successful load, so a failed
     * request retries the same page.
     */
    private int page = 1;

    @Override
    protected String getActTitle() {
        return "报名列表";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_half_list;
    }

    @Override
    protected void initData() {
        // Part-time job id, sent unchanged as the "id" param of the list request.
        id = getIntent().getStringExtra("id");
        refreshLayout = findViewById(R.id.refresh_layout);
        tvNodata = findViewById(R.id.tvNodata);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(ctx));
        myAdapter = new HalfSignUpTypeAdapter();
        rvList.setAdapter(myAdapter);
        myAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            HalfSignUpBean item = myAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.img_wecahet_call:
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("wechat", item.getWechat()));
                    toast("微信号已复制");
                    break;
                case R.id.img_phone_call:
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call, so no call permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getMobile())));
                    break;
                case R.id.tvPass:
                    // Admitting asks for confirmation first and sends an empty remark.
                    new SystemPop(ctx).setContent("确定录取" + item.getReal_name() + "?")
                            .setNagtive("取消").setPositive("录取")
                            .setOnConfirmListener(() -> check(item, 1, ""))
                            .setPopupGravity(Gravity.CENTER)
                            .showPopupWindow();
                    break;
                case R.id.tvNoPass:
                    EditText etReason = new EditText(ctx);
                    etReason.setHint("请输入拒绝原因");
                    // The buttons get null listeners here, and the positive one is replaced after
                    // show(), because getButton returns null before the dialog is shown.
                    AlertDialog dialog = new AlertDialog.Builder(ctx)
                            .setTitle("不录取")
                            .setView(etReason)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", null)
                            .show();
                    // Replacing the default handler stops the dialog from closing on click. An
                    // empty reason keeps it open with a toast; it closes only once a trimmed
                    // reason is given.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                        String reason = etReason.getText().toString().trim();
                        if (reason.isEmpty()) {
                            toast("请输入拒绝原因");
                            return;
                        }
                        dialog.dismiss();
                        check(item, 2, reason);
                    });
                    break;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more sends the current page, which already points past the last page
                // loaded.
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page, so the result replaces the list.
                page = 1;
                getList();
            }
        });
        getList();
    }

    /**
     * page is read when the request is built and only increased in onSuccess, so a load started
     * while another is in flight reuses the same page number.
     */
    private void getList() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HALF_SIGN_UP_LIST)
                .addParam("id", id)
                .addParam("page", page)
                .addParam("size", BaseAppConfig.PAGE_LIMIT)
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Both indicators are stopped in every callback, whichever gesture started
                        // the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        List<HalfSignUpBean> list = JSONUtils.jsonString2Beans(data, HalfSignUpBean.class);
                        // Page 1 replaces the data (initial load, refresh, or the reload after
                        // check); later pages append.
                        if (page == 1) {
                            myAdapter.addNewData(list);
                        } else {
                            myAdapter.addData(list);
                        }
                        // The empty view shows only when the first page comes back empty.
                        tvNodata.setVisibility(page == 1 && list.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
                        // A page shorter than PAGE_LIMIT is taken as the last one. With a limit of
                        // 10, for example, 7 rows turn load more off, while exactly 10 rows leave
                        // it on even if nothing follows.
                        refreshLayout.setEnableLoadMore(list.size() >= BaseAppConfig.PAGE_LIMIT);
                        page++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private void check(HalfSignUpBean item, int status, String remark) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HALF_SIGN_UP_CHECK)
                .addParam("id", item.getId())
                .addParam("apply_status", status)
                .addParam("remark", remark)
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        // Reloads from page 1 so the changed applicant's status is shown; the list
                        // is replaced rather than appended.
                        page = 1;
                        getList();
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
