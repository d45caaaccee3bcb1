/*
 * Connects OpenBliActivity's annotated fields and its click method to the views of its layout. The
 * constructor looks up each required view by ID and casts it to the field's declared type. For the
 * four clickable views it also installs a debouncing listener that forwards to target.click. It
 * keeps its own references to those four views so unbind can detach their listeners after clearing
 * every bound field on the activity. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.ixvera.yingepin.ui.vip;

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

public class OpenBliActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * released.
     */
    private OpenBliActivity target;

    /**
     * Held apart from the activity's fields so their click listeners can still be removed in
     * unbind after those fields are nulled.
     */
    private View lyPersonView;
    private View lyCompanyView;
    private View lyDefaultView;
    private View tvCommitView;

    public OpenBliActivity_ViewBinding(OpenBliActivity target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found. The content must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public OpenBliActivity_ViewBinding(final OpenBliActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent, and the description string names the field
        // and method in that error. castView then checks that the view matches the declared type.
        view = Utils.findRequiredView(source, R.id.lyPerson, "field 'lyPerson' and method 'click'");
        target.lyPerson = Utils.castView(view, R.id.lyPerson, "field 'lyPerson'", LinearLayout.class);
        lyPersonView = view;
        // All four listeners route to the same click method, which branches on the view ID. The
        // debouncing wrapper ignores a further click that arrives before the main thread has
        // re-enabled clicks after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.imgPerson = Utils.findRequiredViewAsType(source, R.id.imgPerson, "field 'imgPerson'", ImageView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lyCompany, "field 'lyCompany' and method 'click'");
        target.lyCompany = Utils.castView(view, R.id.lyCompany, "field 'lyCompany'", LinearLayout.class);
        lyCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.imgCompany = Utils.findRequiredViewAsType(source, R.id.imgCompany, "field 'imgCompany'", ImageView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
        target.edNumber = Utils.findRequiredViewAsType(source, R.id.edNumber, "field 'edNumber'", EditText.class);
        target.lyCompanyNum = Utils.findRequiredViewAsType(source, R.id.lyCompanyNum, "field 'lyCompanyNum'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lyDefault, "field 'lyDefault' and method 'click'");
        target.lyDefault = Utils.castView(view, R.id.lyDefault, "field 'lyDefault'", RelativeLayout.class);
        lyDefaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.edPhone, "field 'edPhone'", EditText.class);
        target.edEmail = Utils.findRequiredViewAsType(source, R.id.edEmail, "field 'edEmail'", EditText.class);
        target.edCompNumber = Utils.findRequiredViewAsType(source, R.id.edCompNumber, "field 'edCompNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'click'");
        target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvRedStar = Utils.findRequiredViewAsType(source, R.id.tvRedStar, "field 'tvRedStar'", TextView.class);
        target.imgDefault = Utils.findRequiredViewAsType(source, R.id.imgDefault, "field 'imgDefault'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Clearing the field before nulling the activity's views means a repeat call finds null
        // and throws.
        OpenBliActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lyPerson = null;
        target.imgPerson = null;
        target.tvPerson = null;
        target.lyCompany = null;
        target.imgCompany = null;
        target.tvCompany = null;
        target.edNumber = null;
        target.lyCompanyNum = null;
        target.lyDefault = null;
        target.edPhone = null;
        target.edEmail = null;
        target.edCompNumber = null;
        target.tvCommit = null;
        target.tvRedStar = null;
        target.imgDefault = null;

        // Removing listeners from the kept views stops later taps from reaching the activity's
        // click method once it is unbound.
        lyPersonView.setOnClickListener(null);
        lyPersonView = null;
        lyCompanyView.setOnClickListener(null);
        lyCompanyView = null;
        lyDefaultView.setOnClickListener(null);
        lyDefaultView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
