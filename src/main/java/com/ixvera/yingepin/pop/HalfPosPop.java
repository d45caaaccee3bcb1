/*
 * Shows part-time job categories from the bean's jobcat list on a NumberPicker wheel, indexed by
 * list position. Confirm forwards the selected category and closes; setCurrentItem moves the wheel
 * to a category by name.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.HalfClassesBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 兼职岗位类别
 */
public class HalfPosPop extends BasePopupWindow {

    private List<HalfClassesBean.JobcatBean> list = new ArrayList<>();
    private NumberPicker npSelect;

    public HalfPosPop(Context context, HalfClassesBean halfClassesBean, OnClickListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.pop_select_wheel));
        ((TextView) findViewById(R.id.tv_title)).setText("选择职位类别");
        // Only a non-null jobcat replaces the empty default list.
        if (halfClassesBean.getJobcat() != null) {
            list = halfClassesBean.getJobcat();
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // Names come from getName in list order, so display index equals list index.
            names[i] = list.get(i).getName();
        }
        npSelect = findViewById(R.id.np_select);
        npSelect.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Skipped for an empty list, leaving the wheel with no names shown; confirm then sends
        // nothing.
        if (names.length > 0) {
            npSelect.setMinValue(0);
            npSelect.setMaxValue(names.length - 1);
            npSelect.setDisplayedValues(names);
        }
        npSelect.setWrapSelectorWheel(false);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (!list.isEmpty()) {
                listener.confirm(list.get(npSelect.getValue()));
            }
            dismiss();
        });
    }

    /** 按名称定位 */
    public void setCurrentItem(String name) {
        // Every item is checked, so the last item with an equal name is selected; with no match
        // the wheel keeps its value.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)) {
                npSelect.setValue(i);
            }
        }
    }

    public interface OnClickListener {
        void confirm(HalfClassesBean.JobcatBean item);
    }
}
