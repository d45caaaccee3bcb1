/*
 * Touch listener for a multi-line EditText inside a scrolling page. While the text can still
 * scroll, it tells the parent not to intercept, so the finger scrolls the text instead of the
 * page.
 */
package com.ixvera.yingepin.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 多行输入框在滚动页面里：输入框能滚动时不让父控件拦截手势
 */
public class SolveEditTextScrollClash implements View.OnTouchListener {

    private final EditText editText;

    public SolveEditTextScrollClash(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (editText.canScrollVertically(1) || editText.canScrollVertically(-1)) {
            // Interception is blocked for every action except ACTION_UP, which hands it back. The
            // parent used is that of the touched view, not of editText. Returning false leaves
            // normal EditText touch handling in place.
            view.getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP);
        }
        return false;
    }
}
