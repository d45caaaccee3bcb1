/*
 * Minimal holder type used by AFinalRecyclerViewAdapter; subclasses find and keep their own child
 * views.
 */
package com.tencent.qcloud.tim.uikit.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表行的基类，子类自己绑定控件
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
