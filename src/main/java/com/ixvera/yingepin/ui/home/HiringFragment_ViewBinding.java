/*
 * Finds the three views the hiring fragment needs in an inflated layout and stores them in its
 * fields. unbind later sets those fields back to null. Each lookup throws if the layout lacks the
 * id or holds a view of an incompatible class.
 */
package com.ixvera.yingepin.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HiringFragment_ViewBinding implements Unbinder {
  private HiringFragment target;

  public HiringFragment_ViewBinding(HiringFragment target, View source) {
    this.target = target;

    target.rv_hiring = Utils.findRequiredViewAsType(source, R.id.rv_hiring, "field 'rv_hiring'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    HiringFragment target = this.target;
    // A second unbind call throws instead of doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_hiring = null;
    target.refresh_layout = null;
    target.tvNodata = null;
  }
}
