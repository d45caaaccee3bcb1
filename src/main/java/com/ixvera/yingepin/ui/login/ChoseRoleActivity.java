/*
 * Role picker: closing finishes it. Choosing job seeker or company opens RegisterActivity with
 * utype set to 1 or 2, then finishes this screen. It also listens on the event bus and closes
 * itself on a GeneralMessageEvent with code 1031, so another screen can dismiss it.
 */
package com.ixvera.yingepin.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.GeneralMessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择用户角色
 */
public class ChoseRoleActivity extends BaseActivity {

    @BindView(R.id.RlClose)
    RelativeLayout RlClose;//关闭

    @BindView(R.id.lyJobSeeker)
    LinearLayout lyJobSeeker;//求职中

    @BindView(R.id.lyCompany)
    LinearLayout lyCompany;//招聘中

    /**
     * A new bundle is built on each role tap, so the extras of one choice never carry over into
     * the other.
     */
    Bundle bundle;

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    @OnClick({R.id.lyJobSeeker, R.id.lyCompany, R.id.RlClose})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.RlClose:
                finish();
                break;
            case R.id.lyJobSeeker:
                bundle = new Bundle();
                bundle.putString("utype", "1");//选择求职者
                MyApplication.openActivity(this, RegisterActivity.class, bundle);
                finish();
                break;
            case R.id.lyCompany:
                bundle = new Bundle();
                bundle.putString("utype", "2");//选择招聘者
                MyApplication.openActivity(this, RegisterActivity.class, bundle);
                finish();
                break;
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choserole;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initData() {

    }

    /**
     * Runs on the main thread; every other event code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finish(GeneralMessageEvent event) {
        if (event.getCode() == 1031) {
            finish();
        }
    }

}
