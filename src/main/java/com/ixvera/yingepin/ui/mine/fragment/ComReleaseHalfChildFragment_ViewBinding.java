/*
 * Binds the three views of ComReleaseHalfChildFragment from its layout and releases them again.
 * The constructor looks up rv_half, refresh_layout and tvNodata by id with a type check and stores
 * them in the fragment's fields; unbind nulls them and clears its own target reference, so a
 * second unbind throws IllegalStateException.
 */
package com.ixvera.yingepin.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComReleaseHalfChildFragment_ViewBinding implements Unbinder {
    private ComReleaseHalfChildFragment target;

    public ComReleaseHalfChildFragment_ViewBinding(ComReleaseHalfChildFragment target, View source) {
        this.target = target;

        target.rv_half = Utils.findRequiredViewAsType(source, R.id.rv_half, "field 'rv_half'", RecyclerView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    }

    @Override
    public void unbind() {
        ComReleaseHalfChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_half = null;
        target.refresh_layout = null;
        target.tvNodata = null;
    }
}
