/*
 * Adds an emoji-blocking filter after any filters the EditText already has, so existing limits
 * such as a maximum length keep working.
 */
package com.ixvera.yingepin.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 输入框工具
 */
public class EditUtils {

    /**
     * 禁止输入表情
     */
    public static void setProhibitEmoji(EditText et) {
        InputFilter[] old = et.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A single surrogate or other-symbol character rejects the whole inserted chunk,
                // so pasting text with one emoji inserts nothing; returning null keeps the input
                // as typed.
                for (int i = start; i < end; i++) {
                    int type = Character.getType(source.charAt(i));
                    if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                        return "";
                    }
                }
                return null;
            }
        };
        et.setFilters(filters);
    }
}
