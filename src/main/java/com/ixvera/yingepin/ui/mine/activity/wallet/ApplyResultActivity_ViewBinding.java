/*
 * Binds the result screen's four view fields to views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity's window decor view as that
 * root. Unbind may run only once: it nulls the target and throws if it is called again.
 */
package com.ixvera.yingepin.ui.mine.activity.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

/**
 * 申请返回结果
 */
public class ApplyResultActivity_ViewBinding implements Unbinder {
    private ApplyResultActivity target;

    public ApplyResultActivity_ViewBinding(ApplyResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyResultActivity_ViewBinding(ApplyResultActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the root or the view has
        // another type.
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    }

    @Override
    public void unbind() {
        ApplyResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBack = null;
        target.centerTitle = null;
        target.tvMoney = null;
        target.tvType = null;
    }
}
