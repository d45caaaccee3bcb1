/*
 * Holds the tag list and builds one view per tag for TagFlowLayout. After the list is changed or
 * swapped, notifyDataChanged runs the callback that the layout registered, so the tags are
 * rebuilt.
 */
package com.ixvera.yingepin.utils.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签流的数据与每个标签的视图
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private Runnable mOnDataChanged;

    public TagAdapter(List<T> datas) {
        // A null list is replaced with an empty one, so getCount never sees null.
        mTagDatas = datas == null ? new ArrayList<>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Swaps the list without redrawing; call notifyDataChanged afterwards.
     */
    public void setmTagDatas(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<>() : datas;
    }

    public void notifyDataChanged() {
        if (mOnDataChanged != null) {
            mOnDataChanged.run();
        }
    }

    /**
     * Package-private: only TagFlowLayout sets it, and each setAdapter call replaces the previous
     * callback.
     */
    void setOnDataChanged(Runnable onDataChanged) {
        mOnDataChanged = onDataChanged;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
