/*
 * Base class for dropdown filter popups. The constructor inflates the layout from
 * getContentViewLayoutID and sets the width from isContentWidthViewMatch. It makes the window
 * focusable and closes it on an outside touch, then calls initViewsAndEvents. Both hooks run from
 * inside the superclass constructor, so a subclass's own field initializers and constructor body
 * have not run yet when the hooks execute. setOnClicks stores the callback and returns this as T,
 * so calls can chain on the subclass type.
 */
package com.ixvera.commoncore.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvera.commoncore.utils.ToastUtils;

/**
 * 下拉筛选弹窗基类
 */
public abstract class BasPop<T extends BasPop<T, D>, D> extends PopupWindow {

    protected Activity mContext;
    protected PopOnClick.OnClicks<D> onClicks;

    public BasPop(Activity context) {
        super(context);
        mContext = context;
        setContentView(LayoutInflater.from(context).inflate(getContentViewLayoutID(), null));
        setWidth(isContentWidthViewMatch() ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViewsAndEvents();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected boolean isContentWidthViewMatch() {
        return false;
    }

    @SuppressWarnings("unchecked")
    public T setOnClicks(PopOnClick.OnClicks<D> onClicks) {
        this.onClicks = onClicks;
        // The unchecked cast holds only when a subclass names itself as T, as in Foo extends
        // BasPop<Foo, D>.
        return (T) this;
    }

    protected void toast(String msg) {
        ToastUtils.show(mContext, msg);
    }
}
