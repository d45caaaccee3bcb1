/*
 * Shows the given text in a popup with two buttons. Both cancel and confirm just close it, so the
 * caller gets no result and the buttons have the same effect.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;
import android.widget.TextView;

import com.ixvera.yingepin.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 提示一段文字，点确定关闭
 */
public class SuggestPop extends BasePopupWindow {

    public SuggestPop(Context context, String content) {
        super(context);
        setContentView(createPopupById(R.layout.pop_system));
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }
}
