/*
 * Looks up the three views RelatedCompanyFragment uses under the given root and assigns them to
 * its fields; unbind sets those fields back to null.
 */
package com.ixvera.yingepin.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RelatedCompanyFragment_ViewBinding implements Unbinder {
  private RelatedCompanyFragment target;

  /**
   * Each lookup fails if its id is missing from source, and the description string names the
   * field.
   */
  public RelatedCompanyFragment_ViewBinding(RelatedCompanyFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RelatedCompanyFragment target = this.target;
    // target is cleared first, so a second unbind throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tv_nodata = null;
    target.refreshLayout = null;
  }
}
