/*
 * FlowLayout filled from a TagAdapter. setAdapter removes all tag views and asks the adapter for a
 * fresh view for every item. It also registers itself as the adapter's change callback, so
 * notifyDataChanged repeats the full rebuild.
 */
package com.ixvera.yingepin.utils.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 按 TagAdapter 排出标签
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // The callback calls setAdapter again, so each change rebuilds every tag view rather than
        // updating single tags.
        adapter.setOnDataChanged(() -> setAdapter(adapter));
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }
}
