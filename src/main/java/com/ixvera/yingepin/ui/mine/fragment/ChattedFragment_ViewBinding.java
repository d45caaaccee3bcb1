/*
 * Sets ChattedFragment's @BindView fields from an inflated view tree, and nulls them again on
 * unbind. It must be created after the layout exists, because each lookup throws if its id is
 * missing or the view has another type.
 */
package com.ixvera.yingepin.ui.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the three views of ChattedFragment by id; unbind clears them again.
 */
public class ChattedFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to tell that it already ran.
   */
  private ChattedFragment target;

  @UiThread
  public ChattedFragment_ViewBinding(ChattedFragment target, View source) {
    this.target = target;

    // The string names the field in the error a failed lookup throws.
    target.rv_all = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv_all'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChattedFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the fragment afterwards.
    this.target = null;

    // After this, fragment code must not use these fields until they are bound again, or it gets a
    // NullPointerException.
    target.rv_all = null;
    target.refresh_layout = null;
    target.tvNodata = null;
  }
}
