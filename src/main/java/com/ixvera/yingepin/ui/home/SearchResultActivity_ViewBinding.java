/*
 * Connects SearchResultActivity's view fields to views looked up by id under a root view, and
 * routes clicks on six views to its onViewClicked. Lookups fail with an exception naming the field
 * if a required view is missing or of the wrong type. Each clickable view is also kept in a field
 * here, so unbind can remove its listener after the activity's fields are cleared. unbind may be
 * called once; a second call throws.
 */
package com.ixvera.yingepin.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class SearchResultActivity_ViewBinding implements Unbinder {

    /**
     * Bound activity; null after unbind, which is how a repeated unbind is detected.
     */
    private SearchResultActivity target;

    /**
     * Clickable views kept so unbind can detach their listeners; tv_cancel has no activity field
     * and is held only here.
     */
    private View lyCityView;
    private View lyPositionView;
    private View lyCompanyView;
    private View lyZoneView;
    private View lyFliterView;
    private View tvCancelView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    public SearchResultActivity_ViewBinding(SearchResultActivity simpleStringActivity) {
        this(simpleStringActivity, simpleStringActivity.getWindow().getDecorView());
    }

    public SearchResultActivity_ViewBinding(
            SearchResultActivity target,
            View source
    ) {
        this.target = target;

        target.vp = Utils.findRequiredViewAsType(
                source, R.id.vp, "field 'vp'",
                ViewPager.class
        );

        target.edt_search = Utils.findRequiredViewAsType(
                source, R.id.edt_search,
                "field 'edt_search'",
                EditText.class
        );

        target.tv_area = Utils.findRequiredViewAsType(
                source, R.id.tv_area,
                "field 'tv_area'",
                TextView.class
        );

        // Looked up as a plain View first, so the same reference gets the listener and, after a
        // checked cast, fills the LinearLayout field.
        View lyCity = Utils.findRequiredView(
                source, R.id.lyCity,
                "field 'lyCity' and method 'onViewClicked'"
        );

        target.lyCity = Utils.castView(
                lyCity, R.id.lyCity,
                "field 'lyCity'",
                LinearLayout.class
        );

        lyCityView = lyCity;

        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap does not open the city chooser twice.
        lyCity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View lyPosition = Utils.findRequiredView(
                source, R.id.lyPosition,
                "field 'lyPosition' and method 'onViewClicked'"
        );

        target.lyPosition = Utils.castView(
                lyPosition, R.id.lyPosition,
                "field 'lyPosition'",
                LinearLayout.class
        );

        lyPositionView = lyPosition;

        lyPosition.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvPosition = Utils.findRequiredViewAsType(
                source, R.id.tvPosition,
                "field 'tvPosition'",
                TextView.class
        );

        target.viewPosition = Utils.findRequiredView(
                source, R.id.viewPosition,
                "field 'viewPosition'"
        );

        View lyCompany = Utils.findRequiredView(
                source, R.id.lyCompany,
                "field 'lyCompany' and method 'onViewClicked'"
        );

        target.lyCompany = Utils.castView(
                lyCompany, R.id.lyCompany,
                "field 'lyCompany'",
                LinearLayout.class
        );

        this.lyCompanyView = lyCompany;

        lyCompany.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tvCompany = Utils.findRequiredViewAsType(
                source, R.id.tvCompany,
                "field 'tvCompany'",
                TextView.class
        );

        target.viewCompany = Utils.findRequiredView(
                source, R.id.viewCompany,
                "field 'viewCompany'"
        );

        View lyZone = Utils.findRequiredView(
                source, R.id.lyZone,
                "field 'lyZone' and method 'onViewClicked'"
        );

        target.lyZone = Utils.castView(
                lyZone,
                R.id.lyZone,
                "field 'lyZone'",
                LinearLayout.class
        );

        this.lyZoneView = lyZone;

        lyZone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View lyFliter = Utils.findRequiredView(
                source, R.id.lyFliter,
                "field 'lyFliter' and method 'onViewClicked'"
        );

        target.lyFliter = Utils.castView(
                lyFliter, R.id.lyFliter,
                "field 'lyFliter'",
                LinearLayout.class
        );

        this.lyFliterView = lyFliter;

        lyFliter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Only a click listener is bound here; the activity has no field for this view.
        View tvCancel = Utils.findRequiredView(
                source,
                R.id.tv_cancel,
                "method 'onViewClicked'"
        );

        this.tvCancelView = tvCancel;

        tvCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    public void unbind() {
        SearchResultActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so a later unbind throws even if a step below fails.
        this.target = null;

        // Dropping the view references lets the activity's views be released after unbind.
        target.vp = null;

        target.edt_search = null;

        target.tv_area = null;

        target.lyCity = null;

        target.lyPosition = null;

        target.tvPosition = null;

        target.viewPosition = null;

        target.lyCompany = null;

        target.tvCompany = null;

        target.viewCompany = null;

        target.lyZone = null;

        target.lyFliter = null;

        // Listeners are removed from the views themselves, since each one holds the target and
        // would otherwise keep calling onViewClicked.
        this.lyCityView.setOnClickListener(null);

        this.lyCityView = null;

        this.lyPositionView.setOnClickListener(null);

        this.lyPositionView = null;

        this.lyCompanyView.setOnClickListener(null);

        this.lyCompanyView = null;

        this.lyZoneView.setOnClickListener(null);

        this.lyZoneView = null;

        this.lyFliterView.setOnClickListener(null);

        this.lyFliterView = null;

        this.tvCancelView.setOnClickListener(null);

        this.tvCancelView = null;
    }
}
