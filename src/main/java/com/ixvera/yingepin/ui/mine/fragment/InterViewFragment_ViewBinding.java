/*
 * Connects InterViewFragment's three view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind. Each lookup fails if its view is missing or has another
 * type.
 */
package com.ixvera.yingepin.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InterViewFragment_ViewBinding implements Unbinder {
  private InterViewFragment target;

  public InterViewFragment_ViewBinding(InterViewFragment target, View source) {
    this.target = target;

    target.rvInterview = Utils.findRequiredViewAsType(source, R.id.rv_interview, "field 'rvInterview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  public void unbind() {
    InterViewFragment target = this.target;
    // A second unbind throws, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInterview = null;
    target.refreshLayout = null;
    target.tv_nodata = null;
  }
}
