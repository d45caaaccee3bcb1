/*
 * An empty LinearLayout that adds nothing; its one constructor supports inflation from XML.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 会话顶部的提示条（本应用不显示内容）
 */
public class NoticeLayout extends LinearLayout {

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
