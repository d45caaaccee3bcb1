/*
 * Long-press callback for a RecyclerView item, passing its holder, position and pressed view.
 */
package com.ixvera.yingepin.ui.mine.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
}
