/*
 * Connects ComReleaseAllChildFragment's list, refresh layout and empty-state text to their views
 * in source by id, throwing if a view is absent or of another type. unbind nulls those fields and
 * may run only once.
 */
package com.ixvera.yingepin.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComReleaseAllChildFragment_ViewBinding implements Unbinder {
  private ComReleaseAllChildFragment target;

  public ComReleaseAllChildFragment_ViewBinding(ComReleaseAllChildFragment target, View source) {
    this.target = target;

    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    ComReleaseAllChildFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_all = null;
    target.refresh_layout = null;
    target.tvNodata = null;
  }
}
