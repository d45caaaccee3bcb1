/*
 * Popup that asks for one line of text. Confirm trims the field; if the result is empty it shows a
 * short toast and stays open, otherwise it dismisses itself and hands the trimmed text to the
 * listener set through the chaining setter. Cancel only dismisses.
 */
package com.tencent.qcloud.tim.uikit.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * 输入微信号后确认
 */
public class SystemInputPop extends BasePopupWindow {

    public interface OnConfirmListener {
        void onConfirm(String input);
    }

    private OnConfirmListener onConfirmListener;

    public SystemInputPop(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.pop_system_input));
        EditText etInput = findViewById(R.id.et_input);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Trimming first means input made only of spaces counts as empty and is refused like
            // an empty field.
            String input = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(input)) {
                ToastUtil.toastShortMessage("请输入微信号");
                return;
            }
            // The popup is dismissed before the listener runs. With no listener set, the input is
            // dropped after closing.
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(input);
            }
        });
    }

    public SystemInputPop setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
        return this;
    }
}
