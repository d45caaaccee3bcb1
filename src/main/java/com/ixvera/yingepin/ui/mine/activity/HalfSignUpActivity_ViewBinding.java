/*
 * Butter Knife binding for HalfSignUpActivity. It finds the list, the refresh layout and the
 * empty-state text under the root view and assigns them to the activity's fields. unbind() nulls
 * those three fields. No click listeners are wired here.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HalfSignUpActivity_ViewBinding implements Unbinder {
  private HalfSignUpActivity target;

  public HalfSignUpActivity_ViewBinding(HalfSignUpActivity target) {
    // Searches from the decor view, so the activity's layout must already be set. Each lookup is
    // required and fails if its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public HalfSignUpActivity_ViewBinding(HalfSignUpActivity target, View source) {
    this.target = target;

    target.rv_half = Utils.findRequiredViewAsType(source, R.id.rv_half, "field 'rv_half'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    HalfSignUpActivity target = this.target;
    // Throws on a second call, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_half = null;
    target.refresh_layout = null;
    target.tvNodata = null;
  }
}
