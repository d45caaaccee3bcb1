/*
 * Opening screen of account cancellation. It sets the title and opens LogoutReasonActivity when
 * tv_next is tapped. It also subscribes to the event bus so that a GeneralMessageEvent with code
 * 1010 closes it on the main thread.
 */
package com.ixvera.yingepin.ui.mine.activity.logout;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.yingepin.MyApplication;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.base.BaseActivity;
import com.ixvera.yingepin.base.GeneralMessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogoutActivity extends BaseActivity {

    @BindView(R.id.center_title)
    TextView center_title;
    @Override
    protected boolean isUseEventBus() {
        // Opts this activity into the event bus so that cancel below can receive events.
        return true;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    protected void initData() {
        center_title.setText("注销账号");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancel(GeneralMessageEvent event){
        // LogoutRiskActivity posts code 1010 after a successful cancel request, so this screen
        // closes along with the rest of the flow.
        if (event.getCode() == 1010) {
            finish();
        }
    }


    @OnClick({R.id.tv_next})
    public void click(View view) {
        if (view.getId() == R.id.tv_next) {

            MyApplication.openActivity(this, LogoutReasonActivity.class);
        }
    }
}
