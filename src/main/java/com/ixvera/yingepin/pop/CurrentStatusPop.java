/*
 * Shows job-status names from the given list on a single NumberPicker wheel. Confirm sends the
 * item at the wheel's index to the listener and closes; cancel only closes.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.ConfigSelectBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择求职状态（配置里的 QS_current），确定时回传所选项
 */
public class CurrentStatusPop extends BasePopupWindow {

    public CurrentStatusPop(Context context, List<ConfigSelectBean.QSCurrentBean.ListBeanXXXXXXXXX> list, OnClickListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.pop_select_wheel));
        ((TextView) findViewById(R.id.tv_title)).setText("求职状态");
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getC_name();
        }
        NumberPicker npSelect = findViewById(R.id.np_select);
        npSelect.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // With an empty list the range is left as it is and no names are shown; the confirm check
        // below then skips the callback.
        if (names.length > 0) {
            npSelect.setMinValue(0);
            // Wheel values are list indexes. For example, 4 items give 0..3, with the names shown
            // in place of the numbers.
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

    public interface OnClickListener {
        void confirm(ConfigSelectBean.QSCurrentBean.ListBeanXXXXXXXXX item);
    }
}
