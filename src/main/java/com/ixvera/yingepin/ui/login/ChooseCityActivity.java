/*
 * Empty screen: its layout id is 0 and initData does nothing.
 */
package com.ixvera.yingepin.ui.login;

import com.ixvera.yingepin.base.BaseActivity;

public class ChooseCityActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }
}
