/*
 * Connects the bind-account screen's fields to views found by id, and routes clicks on seven views
 * to the activity's onClick through debouncing listeners. It keeps each clicked view in its own
 * field so that unbind can detach the listener. Unbind throws if it has already run, nulls the
 * target, then clears every field and listener. The one-argument constructor uses the window decor
 * view as the root.
 */
package com.ixvera.yingepin.ui.mine.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

/**
 * 绑定账户
 */
public class BindWithdrawAccountActivity_ViewBinding implements Unbinder {
    private BindWithdrawAccountActivity target;

    /**
     * Kept click views. Unbind needs them to remove listeners after the target's fields are
     * nulled, and two of them have no field on the target at all.
     */
    private View rightTitleClick;
    private View ivShareClick;
    private View tvGetCodeClick;
    private View ivQrCodeClick;
    private View tvSubmitClick;
    private View tvGetBankCodeClick;
    private View imgBackClick;

    /**
     * Binds against the activity's whole window, so every required id must be present in its
     * content.
     */
    public BindWithdrawAccountActivity_ViewBinding(BindWithdrawAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root that is searched. target is final because the listener classes below call
     * its onClick.
     */
    public BindWithdrawAccountActivity_ViewBinding(final BindWithdrawAccountActivity target, View source) {
        this.target = target;

        // Views that are only fields are found and type-checked in one call. A missing or wrongly
        // typed view throws with the field name.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        // For a view that is both a field and a click target, the view is found once and then
        // cast. The error text therefore names both the field and the method.
        View rightTitle = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
        target.rightTitle = Utils.castView(rightTitle, R.id.right_title, "field 'rightTitle'", TextView.class);
        rightTitleClick = rightTitle;
        // The debouncing listener ignores further clicks on any bound view until the main thread
        // has run its re-enable step. A quick double tap on submit therefore reaches onClick once.
        rightTitle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View iv_share = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
        target.iv_share = Utils.castView(iv_share, R.id.iv_share, "field 'iv_share'", ImageView.class);
        ivShareClick = iv_share;
        iv_share.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_bind_mobile = Utils.findRequiredViewAsType(source, R.id.tv_bind_mobile, "field 'tv_bind_mobile'", TextView.class);
        target.tv_qr_Type = Utils.findRequiredViewAsType(source, R.id.tv_qr_Type, "field 'tv_qr_Type'", TextView.class);
        View tv_get_code = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
        target.tv_get_code = Utils.castView(tv_get_code, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
        tvGetCodeClick = tv_get_code;
        tv_get_code.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_bind_type = Utils.findRequiredViewAsType(source, R.id.tv_bind_type, "field 'tv_bind_type'", TextView.class);
        View iv_qr_code = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'iv_qr_code' and method 'onClick'");
        target.iv_qr_code = Utils.castView(iv_qr_code, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
        ivQrCodeClick = iv_qr_code;
        iv_qr_code.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
        target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
        View tv_submit = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = Utils.castView(tv_submit, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        tvSubmitClick = tv_submit;
        tv_submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The bank fields are typed as TextView to match the activity's declarations. The two
        // fields after them are EditText.
        target.lyAliOrWechat = Utils.findRequiredViewAsType(source, R.id.lyAliOrWechat, "field 'lyAliOrWechat'", LinearLayout.class);
        target.lyBank = Utils.findRequiredViewAsType(source, R.id.lyBank, "field 'lyBank'", LinearLayout.class);
        target.ed_BankName = Utils.findRequiredViewAsType(source, R.id.ed_BankName, "field 'ed_BankName'", TextView.class);
        target.ed_OpenName = Utils.findRequiredViewAsType(source, R.id.ed_OpenName, "field 'ed_OpenName'", TextView.class);
        target.ed_BankNo = Utils.findRequiredViewAsType(source, R.id.ed_BankNo, "field 'ed_BankNo'", TextView.class);
        target.ed_OpenPhone = Utils.findRequiredViewAsType(source, R.id.ed_OpenPhone, "field 'ed_OpenPhone'", TextView.class);
        target.ed_bank_real_name = Utils.findRequiredViewAsType(source, R.id.ed_bank_real_name, "field 'ed_bank_real_name'", EditText.class);
        target.ed_Bankcode = Utils.findRequiredViewAsType(source, R.id.ed_Bankcode, "field 'ed_Bankcode'", EditText.class);
        // tv_get_bank_code and img_back are only click targets with no field. Only the listener
        // and the kept view are set for them.
        View tv_get_bank_code = Utils.findRequiredView(source, R.id.tv_get_bank_code, "method 'onClick'");
        tvGetBankCodeClick = tv_get_bank_code;
        tv_get_bank_code.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View img_back = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackClick = img_back;
        // img_back closes the screen through onClick. rl_back is only a field and has no listener
        // here.
        img_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BindWithdrawAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled, then listeners are removed. Both steps are needed so the views and
        // the listeners stop referring to the activity.
        target.rlBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.iv_share = null;
        target.tv_bind_mobile = null;
        target.tv_qr_Type = null;
        target.tv_get_code = null;
        target.tv_bind_type = null;
        target.iv_qr_code = null;
        target.ed_name = null;
        target.ed_code = null;
        target.tv_submit = null;
        target.lyAliOrWechat = null;
        target.lyBank = null;
        target.ed_BankName = null;
        target.ed_OpenName = null;
        target.ed_BankNo = null;
        target.ed_OpenPhone = null;
        target.ed_bank_real_name = null;
        target.ed_Bankcode = null;

        // Each listener is detached through the kept view, because the target's field for it is
        // already null and two of these views never had a field.
        rightTitleClick.setOnClickListener(null);
        rightTitleClick = null;
        ivShareClick.setOnClickListener(null);
        ivShareClick = null;
        tvGetCodeClick.setOnClickListener(null);
        tvGetCodeClick = null;
        ivQrCodeClick.setOnClickListener(null);
        ivQrCodeClick = null;
        tvSubmitClick.setOnClickListener(null);
        tvSubmitClick = null;
        tvGetBankCodeClick.setOnClickListener(null);
        tvGetBankCodeClick = null;
        imgBackClick.setOnClickListener(null);
        imgBackClick = null;
    }
}
