/*
 * Shows a fixed sign-up success message in a popup of the width and height the caller gives,
 * closed by its single acknowledge button.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;

import com.ixvera.yingepin.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 兼职报名成功
 */
public class SignUpSuccPop extends BasePopupWindow {

    public SignUpSuccPop(Context context, int width, int height) {
        super(context, width, height);
        setContentView(createPopupById(R.layout.pop_sign_up_succ));
        findViewById(R.id.tv_know).setOnClickListener(v -> dismiss());
    }
}
