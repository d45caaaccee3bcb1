/*
 * A popup with nothing set up beyond passing the context to its base class.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

/**
 * 页面只声明了此弹窗的字段，未使用
 */
public class JobTypePop extends BasePopupWindow {

    public JobTypePop(Context context) {
        super(context);
    }
}
