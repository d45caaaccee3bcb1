/*
 * onCreate runs a fixed setup: it sets the layout from getLayoutId, fills in the title and back
 * button, binds ButterKnife, colours the status bar and optionally registers with EventBus. It
 * then calls initView, initAdapter and initData in that order. onDestroy undoes the EventBus
 * registration and the ButterKnife binding.
 */
package com.ixvera.yingepin.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.yingepin.R;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类：布局、标题栏（rl_back / tv_act_title）、ButterKnife、EventBus
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Context ctx;
    private Unbinder unbinder;
    private TextView tvActTitle;
    private boolean darkText;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void initView() {
    }

    protected void initAdapter() {
    }

    protected String getActTitle() {
        return "";
    }

    protected boolean isUseEventBus() {
        return false;
    }

    protected boolean isOpenBack() {
        return true;
    }

    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        // The layout must be in place before the title view, the back button and the ButterKnife
        // fields can be found.
        setContentView(getLayoutId());
        tvActTitle = findViewById(R.id.tv_act_title);
        initTitle(getActTitle());
        View back = findViewById(R.id.rl_back);
        if (back != null && isOpenBack()) {
            back.setOnClickListener(v -> finish());
        }
        unbinder = ButterKnife.bind(this);
        setStatusBar();
        if (isUseEventBus()) {
            // Registration happens before the init hooks run, so events posted while they load are
            // already received.
            EventBus.getDefault().register(this);
        }
        initView();
        initAdapter();
        initData();
    }

    protected void initTitle(String title) {
        if (tvActTitle != null) {
            tvActTitle.setText(title);
        }
    }

    /**
     * Takes effect only if called before super.onCreate, or if setStatusBar is called again
     * afterwards, because darkText is read only inside setStatusBar.
     */
    protected void needStatusBarDarkText() {
        darkText = true;
    }

    protected void setStatusBar() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, getStatusBarColor()));
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Replaces the whole system UI flag set with the light status bar flag alone, which
            // gives dark status bar icons on API 23 and later.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    protected void toast(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isUseEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
