/*
 * Binds CollectAllDayFragment's list, refresh layout and placeholder fields from its inflated
 * layout, and clears them again in unbind. The binding uses Butter Knife's required-view lookup,
 * which throws when an id is missing or its view has a different type.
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

public class CollectAllDayFragment_ViewBinding implements Unbinder {
  private CollectAllDayFragment target;

  @UiThread
  public CollectAllDayFragment_ViewBinding(CollectAllDayFragment target, View source) {
    this.target = target;

    target.rv_recruit = Utils.findRequiredViewAsType(source, R.id.rv_recruit, "field 'rv_recruit'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectAllDayFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are null after this, so the fragment must not use them until it is bound again.
    target.rv_recruit = null;
    target.refresh_layout = null;
    target.tv_nodata = null;
  }
}
