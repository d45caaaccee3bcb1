/*
 * Adds no behaviour to the commoncore circular image view and only forwards both constructors,
 * under this package's name.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像（与 commoncore 的同一个控件）
 */
public class CircleImageView extends com.ixvera.commoncore.widget.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
