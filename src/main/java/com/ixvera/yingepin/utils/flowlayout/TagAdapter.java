package com.ixvera.yingepin.utils.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签流的数据与每个标签的视图
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
