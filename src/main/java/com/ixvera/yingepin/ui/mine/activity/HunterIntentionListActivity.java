/*
 * Lists the user's job-intention résumés and the current job-seeking status, and doubles as a
 * picker when started with a non-empty "from" extra. initData sets up the list and fires two
 * independent requests, getUserInfo and getData, and fires both again on each pull-to-refresh.
 * getUserInfo fills the shared bean and stateId that add and the status popup rely on, while
 * getData fills the adapter and the counter. Tapping the status row opens a selector that is built
 * on first use, and changeState posts the choice right away. An EventBus event with code 1033
 * reloads only the list.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.bean.ConfigSelectBean;
import com.ixvera.yingepin.bean.ResumeListBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.CurrentStatusPop;
import com.ixvera.yingepin.ui.mine.adapter.HunterIntentionListAdapter;
import com.ixvera.yingepin.ui.mine.bean.HunterInfoBean;
import com.ixvera.yingepin.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HunterIntentionListActivity extends BaseActivity {
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.tvCounts)
    TextView tvCounts;
    @BindView(R.id.lyStatus)
    LinearLayout lyStatus;
    private HunterIntentionListAdapter hunterIntentionListAdapter;
    private CurrentStatusPop currentPop;
    /**
     * Job-status id sent by changeState; it is filled from the user info on success and replaced
     * by each popup choice, so it stays empty until one of those happens.
     */
    private String stateId = "";
    /**
     * Intent extra "from": when Utils.isEmpty reports it empty, a tap opens the detail screen;
     * otherwise the screen acts as a picker and returns the tapped entry.
     */
    private String from = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hunterintentionlist;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        initTitle("求职意向");
        from = getIntent().getStringExtra("from");
        LinearLayoutManager layoutManager = new LinearLayoutManager(HunterIntentionListActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        hunterIntentionListAdapter = new HunterIntentionListAdapter();
        rvList.setAdapter(hunterIntentionListAdapter);
        // Only pull-to-refresh is wired; load-more stays off.
        sml.setEnableLoadMore(false);
        getUserInfo();
        getData();
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads both the user info and the list; only getData's callbacks stop the
                // refresh spinner.
                getUserInfo();
                getData();
            }
        });
        hunterIntentionListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (Utils.isEmpty(from)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "" +
                            hunterIntentionListAdapter.getData().get(position).getId());
                    // The entry id is sent as a string under "id".
                    MyApplication.openActivity(ctx, HunterIntentionActivity.class, bundle);
                } else {
                    // Picker mode: hy_value goes back under "excpect", hy under "hy" and
                    // job_classid under "jobcId", then setResult hands them to the caller and the
                    // screen closes.
                    Intent intent = new Intent();
                    intent.putExtra("excpect", hunterIntentionListAdapter.getData().get(position).getExcpect().getHy_value());
                    intent.putExtra("hy", hunterIntentionListAdapter.getData().get(position).getExcpect().getHy());
                    intent.putExtra("jobcId", hunterIntentionListAdapter.getData().get(position).getExcpect().getJob_classid());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        rightTitle.setText("新增简历");
        rightTitle.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.lyStatus, R.id.right_title, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                add();
                break;
            case R.id.lyStatus:
                showCurrentStat();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Gates résumé creation on the name check from the loaded user info: 1 opens
     * EditResumeActivity, 0 offers the authentication screen through a popup, and any other value
     * does nothing.
     */
    private void add() {
        // user info not loaded yet
        if (bean == null) {
            return;
        }
        if (bean.getName_checked() == 1) {
            MyApplication.openActivity(ctx, EditResumeActivity.class);
        } else if (bean.getName_checked() == 0) {
            // With a non-empty ident, confirming the popup passes the whole bean and its status to
            // AuthActivity.
            if (!TextUtils.isEmpty(bean.getIdent())) {
                SystemPop pop = new SystemPop(HunterIntentionListActivity.this);
                pop.setPopupGravity(Gravity.CENTER).showPopupWindow();
                pop.setContent("实名认证中，是否前往查看状态？");
                pop.setPositive("去查看");
                pop.setOnConfirmListener(new SystemPop.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", bean);
                        // The status comes from bean, not from the stored value that a failed
                        // refresh clears.
                        bundle.putInt("status", bean.getName_checked());
                        MyApplication.openActivity(ctx, AuthActivity.class, bundle);
                    }
                });
            } else {
                SystemPop pop = new SystemPop(HunterIntentionListActivity.this);
                pop.setPopupGravity(Gravity.CENTER).showPopupWindow();
                pop.setContent("您还没有进行实名认证，是否前往认证？");
                pop.setPositive("去认证");
                pop.setOnConfirmListener(new SystemPop.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Bundle bundle = new Bundle();
                        // Without an ident, AuthActivity gets status -1 and no bean.
                        bundle.putInt("status", -1);
                        MyApplication.openActivity(ctx, AuthActivity.class, bundle);
                    }
                });
            }
        }
    }

    /**
     * Fetches the résumé list, keeps at most the first four entries and shows the adapter size
     * against 3 in tvCounts.
     */
    private void getData() {
        RequestUtils.getResume(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                // Success, error and failure each end the refresh, so the spinner stops whatever
                // the outcome.
                sml.finishRefresh();
                List<ResumeListBean> list = JSONUtils.jsonString2Beans(data, ResumeListBean.class);
                List<ResumeListBean> shown = new ArrayList<>();
                // Example: with five entries the loop adds only while shown holds fewer than four,
                // so shown keeps entries 0 to 3; a list of two entries is copied whole.
                if (list.size() < 4) {
                    shown.addAll(list);
                } else {
                    for (ResumeListBean bean : list) {
                        if (shown.size() < 4) {
                            shown.add(bean);
                        }
                    }
                }
                hunterIntentionListAdapter.addNewData(shown);
                // Counter text is the adapter's size followed by "/3"; for example, two entries
                // give "2/3".
                tvCounts.setText(hunterIntentionListAdapter.getData().size() + "/3");
            }

            @Override
            public void onError(int code, String msg) {
                sml.finishRefresh();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                sml.finishRefresh();
            }
        });
    }

    /**
     * Latest user info; null until the first getUserInfo success, which is why add checks it
     * first. The popup listeners in add also read it when they fire.
     */
    HunterInfoBean bean;

    private void getUserInfo() {
        RequestUtils.getUserInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                // Replaces bean and syncs the status label and stateId, so a later popup choice
                // starts from the server's value.
                bean = JSONUtils.jsonString2Bean(data, HunterInfoBean.class);
                tvStatus.setText(bean.getJobstatus_value());
                stateId = bean.getJobstatus();
            }

            @Override
            public void onError(int code, String msg) {
                // Only error code 0 resets the stored fill-info flag to "0" and the real-name
                // status to empty; other codes and network failures leave bean and the stored
                // values as they were.
                if (code == 0) {
                    AccountManger.getInstance().setIfFillInfo("0");
                    AccountManger.getInstance().setRealNameStatus("");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    //显示当前状态
    private void showCurrentStat() {
        // The status options come from the application's config bean; without it the tap is
        // ignored.
        ConfigSelectBean configBean = ((MyApplication) MyApplication.getContext()).getConfigBean();
        if (configBean == null) {
            return;
        }
        // Built once and reused on later taps, so the option list is read from the config only the
        // first time.
        if (currentPop == null) {
            currentPop = new CurrentStatusPop(ctx, configBean.getQS_current().getList(), new
                    CurrentStatusPop.OnClickListener() {
                @Override
                public void confirm(ConfigSelectBean.QSCurrentBean.ListBeanXXXXXXXXX item) {
                    // The label and stateId change before the request is sent, so they show the
                    // choice whatever changeState's outcome.
                    tvStatus.setText(item.getC_name());
                    stateId = item.getC_id();
                    changeState();
                }
            });
            currentPop.setPopupGravity(Gravity.BOTTOM);
            currentPop.setAdjustInputMethod(true);
        }
        currentPop.showPopupWindow();
    }

    /**
     * Posts stateId as "jobstatus" to the profile endpoint as JSON; only success gives feedback, a
     * toast.
     */
    private void changeState() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MODIFY_PERSONAL_MSG)
                .addParam("jobstatus", stateId)
                .post()
                .json()
                .build()
                .enqueue(ctx, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String message) {
                        ToastUtils.show(HunterIntentionListActivity.this, "设置成功");
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(GeneralMessageEvent eventMessage) {
        // Code 1033 reloads the list only, not the user info.
        if (eventMessage.getCode() == 1033) {
            getData();
        }
    }

}
