/*
 * Fills the four view fields of AllDayFragment by looking up their ids in the inflated source
 * view; each lookup is required and typed, so a missing or mismatched view fails at binding time.
 * unbind nulls those fields and drops the fragment reference, so only one unbind per binding is
 * allowed.
 */
package com.ixvera.yingepin.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllDayFragment_ViewBinding  implements Unbinder {
    private AllDayFragment target;

    public AllDayFragment_ViewBinding(AllDayFragment target, View source) {
        this.target = target;

        target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
        target.rv_half = Utils.findRequiredViewAsType(source, R.id.rv_half, "field 'rv_half'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    }

    @Override
    public void unbind() {
        AllDayFragment target = this.target;
        // A second call finds target already null and throws, rather than clearing the fields
        // again in silence.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rv_all = null;
        target.rv_half = null;
        target.refreshLayout = null;
        target.tv_nodata = null;
    }
}
