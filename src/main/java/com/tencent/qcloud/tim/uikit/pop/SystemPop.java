/*
 * Confirmation popup with a content line, an optional title, and cancel and confirm buttons whose
 * texts the chaining setters replace. Either button first dismisses the popup and then, if a
 * listener is set, calls onConfirm or onCanCel. The setters only change views looked up once in
 * the constructor, except setTitle, which looks up its view on each call. hideCancel leaves
 * confirm as the only way out.
 */
package com.tencent.qcloud.tim.uikit.pop;

import android.content.Context;
import android.widget.TextView;

import com.ixvera.yingepin.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 确认弹窗：内容、取消、确认
 */
public class SystemPop extends BasePopupWindow {

    public interface OnConfirmListener {
        void onConfirm();

        /**
         * Empty by default, so a caller needs to implement only onConfirm; cancel then just closes
         * the popup.
         */
        default void onCanCel() {
        }
    }

    private final TextView tvContent;
    private final TextView tvCancel;
    private final TextView tvConfirm;
    private OnConfirmListener onConfirmListener;

    public SystemPop(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.pop_system));
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onCanCel();
            }
        });
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });
    }

    public SystemPop setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public SystemPop setNagtive(String text) {
        tvCancel.setText(text);
        return this;
    }

    public SystemPop setPositive(String text) {
        tvConfirm.setText(text);
        return this;
    }

    /**
     * The title view is made visible only here, so a popup that is never given a title keeps
     * whatever visibility the layout gives it.
     */
    public SystemPop setTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvTitle.setVisibility(android.view.View.VISIBLE);
        return this;
    }

    /** 只留确认按钮 */
    public SystemPop hideCancel() {
        tvCancel.setVisibility(android.view.View.GONE);
        return this;
    }

    public SystemPop setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
        return this;
    }
}
