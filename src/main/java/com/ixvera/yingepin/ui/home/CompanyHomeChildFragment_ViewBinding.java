/*
 * Connects CompanyHomeChildFragment's three view fields to the views with ids sml, rvContent and
 * tvNodata in a given root view, and clears those fields again on unbind.
 */
package com.ixvera.yingepin.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CompanyHomeChildFragment_ViewBinding implements Unbinder {
  private CompanyHomeChildFragment target;

  @UiThread
  public CompanyHomeChildFragment_ViewBinding(CompanyHomeChildFragment target, View source) {
    this.target = target;

    // Each lookup fails at once, with a message naming the field, if the layout lacks the id or
    // the view has a different type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.sml, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyHomeChildFragment target = this.target;
    // A second unbind throws, because target is set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rvContent = null;
    target.tvNodata = null;
  }
}
