/*
 * Fixes the view holder to BaseViewHolder, so a subclass supplies only one layout id and a convert
 * method.
 */
package com.ixvera.yingepin.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 单一布局的列表适配器
 */
public abstract class CommonQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    /** 换成新的一组数据 */
    public void addNewData(List<T> data) {
        setList(data);
    }
}
