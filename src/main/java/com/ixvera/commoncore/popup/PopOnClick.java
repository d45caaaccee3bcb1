/*
 * Declares the OnClicks callback used by filter popups. Every method has an empty default body, so
 * a listener overrides only the ones its popup actually calls.
 */
package com.ixvera.commoncore.popup;

import android.view.View;

/**
 * 筛选弹窗的回调，按需覆写
 */
public class PopOnClick {

    public interface OnClicks<T> {

        default void onClick(View view, T bean, String id) {
        }

        default void onClick(View view, String minwage, String maxwage, String experience, String education,
                             String company_type, String financing, String scale) {
        }

        default void onLongClick(View view, T bean) {
        }

        default void reset() {
        }
    }
}
