/*
 * Connects ValidityPop's annotated fields to views in its content view and routes taps on the
 * cancel and confirm views to setClick. It keeps those two views so that unbind can detach them.
 * The constructor runs during ButterKnife.bind. unbind nulls every bound field and may be called
 * only once.
 */
package com.ixvera.yingepin.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.contrarywind.view.WheelView;

public class ValidityPop_ViewBinding implements Unbinder {
    /**
     * unbind clears target, and the null value marks that the bindings are gone.
     */
    private ValidityPop target;

    private View tvCancelView;
    private View tvConfirmView;

    public ValidityPop_ViewBinding(final ValidityPop target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view has another type.
        target.wh_year = Utils.findRequiredViewAsType(source, R.id.year, "field 'wh_year'", WheelView.class);
        target.wh_month = Utils.findRequiredViewAsType(source, R.id.month, "field 'wh_month'", WheelView.class);
        target.wh_day = Utils.findRequiredViewAsType(source, R.id.day, "field 'wh_day'", WheelView.class);
        target.wh_hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'wh_hour'", WheelView.class);
        target.wh_min = Utils.findRequiredViewAsType(source, R.id.min, "field 'wh_min'", WheelView.class);
        target.tvmin = Utils.findRequiredViewAsType(source, R.id.tvmin, "field 'tvmin'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'setClick'");
        tvCancelView = view;
        // The debouncing listener filters rapid repeat taps before passing the view to setClick,
        // which tells cancel from confirm by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'setClick'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ValidityPop target = this.target;
        // A second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wh_year = null;
        target.wh_month = null;
        target.wh_day = null;
        target.wh_hour = null;
        target.wh_min = null;
        target.tvmin = null;
        target.tvPoint = null;
        target.tv_title = null;

        // Removing the click listeners drops the references from the views back to the popup.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
