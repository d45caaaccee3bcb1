/*
 * Holds only a callback interface for a posted-job row. It has one method per button, and each
 * method receives the clicked view, the row position and the item as an Object.
 */
package com.ixvera.yingepin.adapter;

import android.view.View;

/**
 * 我发布的岗位一行里各按钮的回调（编辑、上线、下线、删除、撤销）
 */
public class MyReleasePosAdapter {

    public interface OnItemChildClickListener {
        void onBjClick(View view, int position, Object item);

        void onSxClick(View view, int position, Object item);

        void onXxClick(View view, int position, Object item);

        void onScClick(View view, int position, Object item);

        void onCancel(View view, int position, Object item);
    }
}
