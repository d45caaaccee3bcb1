/*
 * Runs the settings screen. It shows the user's role, app version and cache size, and turns each
 * row tap into navigation, a confirmation dialog or a version check. The role switch and logout
 * both clear the stored token, log out of IM and finish all activities before opening login. The
 * role switch also tells login which role to use next. The version check asks the server for the
 * latest release and hands a newer one to the update runnable on a worker thread. Clearing the
 * cache is confirmed in a dialog first.
 */
package com.ixvera.yingepin.ui.mine.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.AppManager;
import com.ixvera.commoncore.utils.AppUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ThreadPoolUtils;
import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.bean.UpdateBean;
import com.ixvera.yingepin.http.BaseCallBack;
import com.ixvera.yingepin.http.RequestUtils;
import com.ixvera.yingepin.im.RegisterIM;
import com.ixvera.yingepin.manager.AccountManger;
import com.ixvera.yingepin.pop.ChangeRolePop;
import com.ixvera.yingepin.pop.HistoryDeletePop;
import com.ixvera.yingepin.ui.home.ReportActivity;
import com.ixvera.yingepin.ui.login.LoginActivity;
import com.ixvera.yingepin.ui.mine.activity.PrivacySettingActivity;
import com.ixvera.yingepin.ui.mine.activity.wallet.WithdrawTipsActivity;
import com.ixvera.yingepin.utils.ImageFileCache;
import com.ixvera.yingepin.utils.Utils;
import com.zjn.updateapputils.util.CheckVersionRunnable;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.rl_delete_cache)
    RelativeLayout rlDeleteCache;
    @BindView(R.id.tv_account_salf)
    TextView tv_account_salf;
    @BindView(R.id.tv_privacy_setting)
    TextView tv_privacy_setting;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_type)
    TextView tv_type;

    /**
     * Built anew on each tap of the role row, with a message naming the user's current role.
     */
    ChangeRolePop changeRolePop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        initTitle(getString(R.string.setting));

        // User type "2" is shown as recruiter and hides the privacy-setting row. Any other value
        // is labelled applicant.
        if (AccountManger.getInstance().getUserType().equals("2")) {
            tv_privacy_setting.setVisibility(View.GONE);
            tv_type.setText("招聘者");
        } else {
            tv_type.setText("应聘者");
        }
        tv_version.setText("V" + Utils.getVersionName(this));

        // A failure to measure the cache only leaves the size label as laid out, so the screen
        // still opens.
        try {
            tvCacheSize.setText(ImageFileCache.getTotalCacheSize(ctx));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.lyChange, R.id.lyNewVersion, R.id.rl_delete_cache, R.id.tv_about_us, R.id.tv_account_salf, R.id.tv_exit, R.id.tv_privacy_setting,
            R.id.tv_publicity, R.id.tv_report, R.id.tv_user})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.lyChange:
                // Type "1" gets the applicant message and any other type gets the recruiter one.
                // The current type is also passed to the dialog.
                if (AccountManger.getInstance().getUserType().equals("1")) {
                    changeRolePop = new ChangeRolePop(this, "您当前的身份是应聘者", AccountManger.getInstance().getUserType());
                } else {
                    changeRolePop = new ChangeRolePop(this, "您当前的身份是招聘者", AccountManger.getInstance().getUserType());
                }
                changeRolePop.dialog();
                changeRolePop.setOnAlertListener(new ChangeRolePop.AlertListener() {
                    @Override
                    public void ok() {
                        // The token is blanked before the activities finish, so the login screen
                        // starts with no active session.
                        AccountManger.getInstance().setUserToken("");
                        RegisterIM.imLogout();
                        AppManager.getInstance().finishAllActivity();
                        Bundle bundle = new Bundle();
                        // Chooses the opposite role for login: a current applicant ("1") goes to
                        // "comp", anyone else to "user".
                        if (AccountManger.getInstance().getUserType().equals("1")) {
                            bundle.putString("from", "comp");

                        } else {
                            bundle.putString("from", "user");
                        }
                        MyApplication.openActivity(ctx, LoginActivity.class, bundle);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.lyNewVersion:
                checkVer();
                break;
            case R.id.tv_user:
                bundle = new Bundle();
                bundle.putString("type", "userAgree");
                MyApplication.openActivity(this, WithdrawTipsActivity.class, bundle);
                break;
            case R.id.rl_delete_cache:
                clearCache();
                break;
            case R.id.tv_account_salf:
                MyApplication.openActivity(this, AccountSecurityActivity.class);
                break;
            case R.id.tv_privacy_setting:
                MyApplication.openActivity(ctx, PrivacySettingActivity.class);
                break;
            case R.id.tv_report:
                bundle = new Bundle();
                bundle.putString("title", "意见反馈");
                MyApplication.openActivity(ctx, ReportActivity.class, bundle);
                break;
            case R.id.tv_publicity:
                bundle = new Bundle();
                bundle.putString("type", "privacy");
                MyApplication.openActivity(this, WithdrawTipsActivity.class, bundle);
                break;
            case R.id.tv_about_us:
                bundle = new Bundle();
                bundle.putString("type", "about");
                MyApplication.openActivity(this, WithdrawTipsActivity.class, bundle);
                break;
            case R.id.tv_exit:
                showExitPop();
                break;
        }
    }

    private void showExitPop() {
        HistoryDeletePop pop = new HistoryDeletePop(SettingActivity.this, "确认退出登录吗？", "2");
        pop.dialog();
        pop.setButtonText("取消", "确认");
        pop.setButtonTextColor(0xff1789FB);
        pop.setOnAlertListener(new HistoryDeletePop.AlertListener() {
            @Override
            public void ok() {
                AccountManger.getInstance().setUserToken("");
                RegisterIM.imLogout();
                // Closing every activity first leaves login as the only screen, so back navigation
                // cannot return to signed-in pages.
                AppManager.getInstance().finishAllActivity();
                MyApplication.openActivity(ctx, LoginActivity.class);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    protected String getActTitle() {
        return "设置";
    }

    private void checkVer() {
        // Sends the installed version code as a string together with "1" to the update endpoint.
        RequestUtils.getAndroidUpdate(ctx, AppUtils.getVersionCode(this) + "", "1", new BaseCallBack<String>() {
            @Override
            public void onSuccess(String retData, String msg) {
                List<UpdateBean> updateBeans = JSONUtils.jsonString2Beans(retData, UpdateBean.class);
                // Only the first returned entry is compared. A null or empty list gives no entry.
                UpdateBean updateBean = updateBeans == null || updateBeans.isEmpty() ? null : updateBeans.get(0);
                // No entry, or an installed code equal to or above the server's, counts as up to
                // date. Only a strictly newer server version starts an update.
                if (updateBean == null || AppUtils.getVersionCode(SettingActivity.this) >= updateBean.getVersion()) {
                    Toast.makeText(ctx, "已是最新版本", Toast.LENGTH_SHORT).show();
                } else {
                    // Any non-zero is_force makes the update mandatory, so 1 and 2 both set
                    // handleQzgx.
                    boolean handleQzgx = updateBean.getIs_force() != 0;
                    CheckVersionRunnable checkVersionRunnable = CheckVersionRunnable.from(SettingActivity.this)
                            .setDownLoadUrl(updateBean.getDowload())
                            .setServerUpLoadLocalVersion(updateBean.getVersion() + "" + 1)
                            .setServerVersion(updateBean.getVersion() + 2 + "")
                            .setUpdateMsg(updateBean.getContent())
                            .isUseCostomDialog(true)
                            .setNotifyTitle(getResources().getString(R.string.app_name))
                            .setHandleQzgx(handleQzgx)
                            .setVersionShow("版本号" + updateBean.getVersion());
                    // The update runnable goes to a pool thread rather than running inside this
                    // callback.
                    ThreadPoolUtils.newInstance().execute(checkVersionRunnable);

                }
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


    public void clearCache() {
        HistoryDeletePop historyDeletePop = new HistoryDeletePop(this, "是否清除缓存", "2");
        historyDeletePop.dialog();
        historyDeletePop.setButtonText("取消", "清除");
        historyDeletePop.setOnAlertListener(new HistoryDeletePop.AlertListener() {
            @Override
            public void ok() {
                ImageFileCache.clearAllCache(SettingActivity.this);
                toast("清除成功");
                // Sets the label to "0M" directly instead of measuring the cache again after
                // clearing it.
                tvCacheSize.setText("0M");
            }

            @Override
            public void cancel() {

            }
        });
    }
}
