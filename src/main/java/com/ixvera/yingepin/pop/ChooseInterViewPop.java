/*
 * Collects an interview time from a date picker and a 24-hour time picker, plus a contact name and
 * an address. It checks the two text fields, then closes and sends everything to the listener.
 */
package com.ixvera.yingepin.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.yingepin.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 面试邀请：时间、联系人、地址；月份按 1-12 给出
 */
public class ChooseInterViewPop extends BasePopupWindow {

    public interface OnClickListener {
        void onSend(int year, int month, int day, int hour, int minute, String name, String address);
    }

    public ChooseInterViewPop(Context context, OnClickListener listener) {
        super(context);
        setContentView(createPopupById(R.layout.pop_choose_interview));
        DatePicker datePicker = findViewById(R.id.date_picker);
        TimePicker timePicker = findViewById(R.id.time_picker);
        timePicker.setIs24HourView(true);
        EditText etName = findViewById(R.id.et_name);
        EditText etAddress = findViewById(R.id.et_address);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Both fields are trimmed first, so input of only spaces counts as empty. The first empty
        // field shows a toast and keeps the popup open.
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            String address = etAddress.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show(context, "请输入联系人");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                ToastUtils.show(context, "请输入面试地址");
                return;
            }
            // Dismiss happens before the callback, so the listener runs with the popup already
            // closing.
            dismiss();
            // DatePicker months are 0-based, so adding 1 gives 1-12; the hour comes as 0-23.
            listener.onSend(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth(),
                    timePicker.getHour(), timePicker.getMinute(), name, address);
        });
    }
}
