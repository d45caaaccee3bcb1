/*
 * Contract for a title bar with text in three positions and a right-hand icon.
 */
package com.tencent.qcloud.tim.uikit.base;

import android.widget.ImageView;

public interface ITitleBarLayout {

    enum POSITION {
        LEFT,
        MIDDLE,
        RIGHT
    }

    void setTitle(String title, POSITION position);

    ImageView getRightIcon();
}
