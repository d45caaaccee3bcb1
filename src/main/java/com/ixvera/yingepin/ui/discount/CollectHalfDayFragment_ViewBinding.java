/*
 * Binds CollectHalfDayFragment's list, refresh layout and placeholder fields from its inflated
 * layout, and clears them in unbind. The binding uses Butter Knife's required-view lookup, which
 * throws when an id is missing or its view has the wrong type.
 */
package com.ixvera.yingepin.ui.discount;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectHalfDayFragment_ViewBinding implements Unbinder {
  private CollectHalfDayFragment target;

  @UiThread
  public CollectHalfDayFragment_ViewBinding(CollectHalfDayFragment target, View source) {
    this.target = target;

    target.rv_half = Utils.findRequiredViewAsType(source, R.id.rv_half, "field 'rv_half'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectHalfDayFragment target = this.target;
    // Unbinding twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are null after this, so the fragment must not touch them until it is bound again.
    target.rv_half = null;
    target.refresh_layout = null;
    target.tv_nodata = null;
  }
}
