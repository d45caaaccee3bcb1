/*
 * Application entry. A static block sets the default SmartRefreshLayout header and footer.
 * onCreate stores a static reference to this instance, registers AppManager for activity tracking,
 * and creates the PreferenceProvider. It also creates the WeChat API and registers it with
 * BaseAppConfig.WX_APP_ID. The static openActivity helpers start activities with optional Bundle
 * extras.
 */
package com.ixvera.yingepin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.yingepin.base.BaseAppConfig;
import com.ixvera.yingepin.bean.ConfigSelectBean;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.PreferenceProvider;

public class MyApplication extends Application {

    private static MyApplication context;
    public static IWXAPI wx_Api;
    public static PreferenceProvider mPreferenceProvider;
    /**
     * Held only in memory on this instance, so it is gone after the process restarts.
     */
    private ConfigSelectBean configBean;

    static {
        // Runs when the class loads, before onCreate and before any layout inflates a
        // SmartRefreshLayout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new BezierRadarHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new BallPulseFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Registered first in onCreate so AppManager sees every activity created after this point.
        registerActivityLifecycleCallbacks(com.ixvera.commoncore.utils.AppManager.getInstance());
        mPreferenceProvider = new PreferenceProvider(this);
        wx_Api = WXAPIFactory.createWXAPI(this, BaseAppConfig.WX_APP_ID, true);
        wx_Api.registerApp(BaseAppConfig.WX_APP_ID);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    public ConfigSelectBean getConfigBean() {
        return configBean;
    }

    public void setConfigBean(ConfigSelectBean configBean) {
        this.configBean = configBean;
    }

    public static void openActivity(Context context, Class<?> clazz) {
        openActivity(context, clazz, null);
    }

    public static void openActivity(Context context, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a context that is not an Activity, such as this Application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openActivityForResult(Context context, Class<?> clazz, int requestCode) {
        openActivityForResult(context, clazz, null, requestCode);
    }

    /**
     * context must be an Activity, because the cast below throws ClassCastException otherwise. The
     * result comes back to that activity's onActivityResult.
     */
    public static void openActivityForResult(Context context, Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
