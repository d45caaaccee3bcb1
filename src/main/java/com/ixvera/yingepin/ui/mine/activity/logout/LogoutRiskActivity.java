/*
 * Final step of account cancellation. initData reads choseReason, reason and myReason from the
 * intent. With no choseReason it shows the apply-process panel instead of the risk panel, and a
 * non-empty myReason is shown as the stated reason. tv_go_on opens a confirm popup; confirming
 * posts both reasons to URL_CANCEL. On success isCancel becomes true, the success panel appears,
 * the stored token and IM credentials are blanked, IM is logged out and event 1010 closes the two
 * earlier screens. From then on, back via rl_back, tv_back or the system key leads to
 * LoginActivity.
 */
package com.ixvera.yingepin.ui.mine.activity.logout;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.api.NetUrlUtils;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.GeneralMessageEvent;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.BaseOkHttpClient;
import com.ixvera.yingepin.im.RegisterIM;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.ui.login.LoginActivity;
import com.ixvera.yingepin.utils.Utils;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

public class LogoutRiskActivity extends BaseActivity {
    @BindView(R.id.tv_apply_process)
    TextView tvApplyProcess;
    @BindView(R.id.ll_apply_process)
    LinearLayout llApplyProcess;
    @BindView(R.id.ll_apply_success)
    LinearLayout llApplySuccess;
    @BindView(R.id.iv_logout_progress)
    ImageView ivLogoutProgress;
    @BindView(R.id.tv_risk)
    TextView tvRisk;
    @BindView(R.id.ll_risk)
    LinearLayout llRisk;
    @BindView(R.id.tv_apply_reason)
    TextView tv_apply_reason;
    @BindView(R.id.tv_back)
    TextView tv_back;
    private String choseReason = "";
    private String reason = "";
    private String myReason;
    /**
     * Set only by a successful cancel request. It switches back navigation from finishing this
     * screen to going to login.
     */
    private boolean isCancel;

    @Override
    protected boolean isOpenBack() {
        return false;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_logoutrisk;
    }

    @Override
    protected void initData() {
      choseReason = getIntent().getStringExtra("choseReason");
      reason = getIntent().getStringExtra("reason");
      myReason = getIntent().getStringExtra("myReason");
      // Without a chosen reason the risk panel is hidden and the process panel is shown in its
      // place.
      if (Utils.isEmpty(choseReason)) {
        llApplyProcess.setVisibility(View.VISIBLE);
        llRisk.setVisibility(View.GONE);
      }

      if(!Utils.isEmpty(myReason)){
        tv_apply_reason.setText("注销原因："+myReason);
      }
      initTitle("注销账号");
    }

    @OnClick({R.id.rl_back, R.id.tv_go_on,R.id.tv_back})
    public void click(View view) {
      switch (view.getId()){
        case R.id.rl_back:
        case R.id.tv_back:
          // After a successful cancel the session is gone, so leaving goes to login instead of
          // back to earlier screens.
          if(isCancel){
            logout();
          }else {
            finish();
          }
          break;
        case R.id.tv_go_on:
          showCancelPop();
          break;
      }
    }

    private void logout(){
      MyApplication.openActivity(ctx, LoginActivity.class);
      // Starts LoginActivity and then closes every other activity that ActivityUtils tracks,
      // leaving login as the remaining screen.
      ActivityUtils.finishOtherActivities(LoginActivity.class);
    }

    private void showCancelPop() {
      SystemPop systemPop = new SystemPop(ctx);
      systemPop.setContent("请再次确认，你已了解注销风险，\n并要继续执行该操作？")
          .setNagtive("取消")
          .setPositive("确认")
          .setOnConfirmListener(new SystemPop.OnConfirmListener() {
            @Override
            public void onConfirm() {
              // Only the confirm button sends the request. Dismissing the popup with cancel does
              // nothing.
              cancel();
            }
          })
          .setPopupGravity(Gravity.CENTER)
          .showPopupWindow();
    }

    private void cancel(){
      // choseReason travels as unset_type and the free text as unset_reason.
      BaseOkHttpClient.newBuilder()
          .url(NetUrlUtils.URL_CANCEL)
          .addParam("unset_type", choseReason)
          .addParam("unset_reason", reason)
          .post()
          .json()
          .build()
          .enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
              isCancel = true;
              llRisk.setVisibility(View.GONE);
              llApplySuccess.setVisibility(View.VISIBLE);
              // Credentials are blanked only after the server accepts the request, so a failed
              // attempt keeps the user signed in.
              AccountManger.getInstance().setUserToken("");
              AccountManger.getInstance().setImUserId("");
              AccountManger.getInstance().setImUserSig("");
              RegisterIM.imLogout();
              // Tells LogoutActivity and LogoutReasonActivity, which listen for code 1010, to
              // finish.
              EventBus.getDefault().post(new GeneralMessageEvent(1010));

            }

            // Errors and failures are ignored: isCancel stays false and the risk panel stays on
            // screen.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
          });
    }

  @Override
  public void onBackPressed() {
    // super finishes this screen first. After a successful cancel, logout then opens login and
    // closes the rest.
    super.onBackPressed();
    if(isCancel){
      logout();
    }
  }
}
