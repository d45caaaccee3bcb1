/*
 * Title bar that inflates title_bar_layout into itself and keeps references to its left group,
 * three title texts and two icons. Callers set text through setTitle and attach their own click
 * handlers to the views the getters return. The bar sets no listeners itself.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

/**
 * 聊天标题栏：返回、标题、举报（ask）与右侧图标
 */
public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {

    private final View leftGroup;
    private final TextView leftTitle;
    private final TextView middleTitle;
    private final TextView rightTitle;
    private final ImageView askIcon;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come first, because the findViewById calls below look up children that it
        // adds.
        inflate(context, R.layout.title_bar_layout, this);
        leftGroup = findViewById(R.id.page_title_left_group);
        leftTitle = findViewById(R.id.page_title_left_text);
        middleTitle = findViewById(R.id.page_title);
        rightTitle = findViewById(R.id.page_title_right_text);
        askIcon = findViewById(R.id.page_title_ask_icon);
        rightIcon = findViewById(R.id.page_title_right_icon);
    }

    @Override
    public void setTitle(String title, POSITION position) {
        if (position == POSITION.LEFT) {
            leftTitle.setText(title);
        } else if (position == POSITION.MIDDLE) {
            middleTitle.setText(title);
        } else {
            rightTitle.setText(title);
        }
    }

    public View getLeftGroup() {
        return leftGroup;
    }

    public ImageView getAskIcon() {
        return askIcon;
    }

    @Override
    public ImageView getRightIcon() {
        return rightIcon;
    }
}
