/*
 * Connects PhoneChangePayPassStep01Activity's phone label, get-code button and code input to a
 * view tree. It routes taps on the get-code and next buttons to onClickView. unbind clears the
 * fields and detaches both click listeners.
 */
package com.ixvera.yingepin.ui.mine.activity.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.ixvera.yingepin.widget.PasswordInputView;

public class PhoneChangePayPassStep01Activity_ViewBinding implements Unbinder {
    private PhoneChangePayPassStep01Activity target;

    private View tvGetCodeView;
    private View tvNextView;

    @UiThread
    public PhoneChangePayPassStep01Activity_ViewBinding(PhoneChangePayPassStep01Activity target) {
        // Searches the whole window content, from the decor view, for the required ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneChangePayPassStep01Activity_ViewBinding(final PhoneChangePayPassStep01Activity target, View source) {
        this.target = target;

        View view;
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The message names both the field and the method, because this one view fills tvGetCode
        // and also forwards taps to onClickView.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClickView'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        // DebouncingOnClickListener filters rapid repeated taps before forwarding them to
        // onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.codeEditText = Utils.findRequiredViewAsType(source, R.id.piv_passworder, "field 'codeEditText'", PasswordInputView.class);
        // The next button only gets a click handler. It has no field, so only the view reference
        // kept here can detach it later.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClickView'");
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneChangePayPassStep01Activity target = this.target;
        // Rejects a repeated unbind, since target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.tvGetCode = null;
        target.codeEditText = null;

        // Detaching the listeners stops them from calling onClickView on an activity that has been
        // unbound.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
