/*
 * Shows a wheel picker of the given labels and reports the choice on confirm as a 1-based code,
 * the wheel index plus one. setSex and setCurrentItem both move the wheel to a starting position,
 * one by code and one by label.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvera.yingepin.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择性别，确定时回传 1 男 / 2 女（列表位置加一）
 */
public class SexPop extends BasePopupWindow {

    private NumberPicker npSelect;

    public SexPop(Context context, List<String> strings, OnClickListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.pop_select_wheel));
        ((TextView) findViewById(R.id.tv_title)).setText("选择性别");
        npSelect = findViewById(R.id.np_select);
        npSelect.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        npSelect.setMinValue(0);
        npSelect.setMaxValue(strings.size() - 1);
        npSelect.setDisplayedValues(strings.toArray(new String[0]));
        npSelect.setWrapSelectorWheel(false);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Index 0 becomes 1 and index 1 becomes 2; a third label at index 2 would be reported
            // as 3.
            listener.confirm(npSelect.getValue() + 1);
            dismiss();
        });
    }

    /** 按当前性别（"1"/"2"）定位 */
    public void setSex(String sex) {
        // Only "1" and "2" move the wheel, to index 0 or 1. Null or any other value leaves it
        // where it was, which also keeps parseInt away from non-numeric input.
        if ("1".equals(sex) || "2".equals(sex)) {
            npSelect.setValue(Integer.parseInt(sex) - 1);
        }
    }

    /** 按名称（"男"/"女"/"不限"）定位 */
    public void setCurrentItem(String name) {
        String[] names = npSelect.getDisplayedValues();
        // A label that is not among the displayed values leaves the selection unchanged; with
        // duplicates, the last match wins.
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                npSelect.setValue(i);
            }
        }
    }

    public interface OnClickListener {
        void confirm(int sex);
    }
}
