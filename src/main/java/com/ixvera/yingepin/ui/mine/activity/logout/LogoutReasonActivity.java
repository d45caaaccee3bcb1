/*
 * Second step of account cancellation. It fetches the cancellation reasons from URL_CANCEL_REASON
 * and shows them as a single-choice list. On tv_next it requires a picked reason and non-empty
 * free text, then opens LogoutRiskActivity with them as choseReason and reason. The adapter is
 * created only when the reasons arrive, so mAdapter stays null until then. An error or a failed
 * request leaves the list empty with no message. Like the other screens in the flow, it finishes
 * on a GeneralMessageEvent with code 1010.
 */
package com.ixvera.yingepin.ui.mine.activity.logout;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.ui.mine.adapter.LogoutReasonAdapter;
import com.ixvera.yingepin.ui.mine.bean.LogoutReasonBean;
import com.ixvera.yingepin.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogoutReasonActivity extends BaseActivity {


    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tvOtherTitle)
    TextView tvOtherTitle;

    /**
     * Null until the reason list has loaded, which is why the tv_next loop checks it.
     */
    private LogoutReasonAdapter mAdapter;
    /**
     * Names of the checked reasons, rebuilt on each tap of tv_next as a comma-separated string.
     */
    private String selContent = "";
    /**
     * Free text from etReason, passed on under the key reason.
     */
    private String reason;

    @Override
    protected boolean isUseEventBus() {
        return true;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_logoutreason;
    }

    @Override
    protected void initData() {
        centerTitle.setText("注销账号");
        getReason();
    }

    /**
     * The request has no parameters; only onSuccess acts, handing the parsed list to initRecycler.
     */
    private void getReason(){
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.URL_CANCEL_REASON)
                .post()
                .json()
                .build()
                .enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        List<LogoutReasonBean> reasons = JSONUtils.jsonString2Beans(data, LogoutReasonBean.class);
                        initRecycler(reasons);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });
    }

    /**
     * Called from getReason's success handler. It creates the layout manager and adapter there, so
     * the list stays without an adapter if the request never succeeds.
     */
    private void initRecycler(List<LogoutReasonBean> reasons) {
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LogoutReasonAdapter();
        rvContent.setAdapter(mAdapter);

        // Every reason starts unchecked whatever the server sent, so nothing counts as chosen
        // until the user taps a row.
        for (int i = 0; i < reasons.size(); i++) {
            reasons.get(i).setChecked(false);
        }
        mAdapter.addNewData(reasons);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Unchecking every row before checking the tapped one keeps at most one reason
                // selected.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getData().get(i).setChecked(false);
                }
                mAdapter.getData().get(position).setChecked(true);
                // The whole list is redrawn because the position of the previously checked row is
                // not tracked.
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancel(GeneralMessageEvent event){
        // LogoutRiskActivity posts code 1010 when cancellation succeeds, which closes this screen
        // as well.
        if (event.getCode() == 1010) {
            finish();
        }
    }

    @OnClick({R.id.img_back, R.id.tv_next})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_back: {
                finish();
                break;
            }

            case R.id.tv_next: {
                // Reset on each tap so repeated taps do not append to the previous result. Before the
                // reasons have loaded there is no adapter, and so nothing checked.
                selContent = "";
                // Each checked name is prefixed with a comma, so one checked reason A gives ",A"
                // and two give ",A,B".
                for (int i = 0; mAdapter != null && i < mAdapter.getData().size(); i++) {
                    if (mAdapter.getData().get(i).isChecked()) {
                        selContent += "," + mAdapter.getData().get(i).getName();
                    }
                }

                // Still empty here means no row is checked.
                if (Utils.isEmpty(selContent)) {
                    ToastUtils.show(this, "请选择注销账号的原因");
                    return;
                }
                // Strips the leading comma, turning ",A,B" into "A,B".
                selContent = selContent.substring(1);

                // The free-text reason is required as well as a picked reason.
                if (Utils.isEmpty(etReason.getText().toString())) {
                    ToastUtils.show(this, "请输入注销原因");
                    return;
                }
                reason = etReason.getText().toString();
                Bundle bundle = new Bundle();
                // The keys match the extras that LogoutRiskActivity reads with getStringExtra.
                bundle.putString("choseReason",selContent);
                bundle.putString("reason",reason);
                MyApplication.openActivity(this,LogoutRiskActivity.class,bundle);
                break;
            }
        }
    }
}
