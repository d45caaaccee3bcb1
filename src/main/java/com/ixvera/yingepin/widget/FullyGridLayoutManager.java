/*
 * Passes the span count, orientation and reverse flag unchanged to GridLayoutManager, with no
 * behaviour of its own.
 */
package com.ixvera.yingepin.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局，随内容撑开高度，可放进滚动的页面里
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
