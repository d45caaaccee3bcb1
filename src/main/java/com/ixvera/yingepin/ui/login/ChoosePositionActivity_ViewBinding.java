/*
 * Finds the five views of ChoosePositionActivity in its window, stores them in its fields, and
 * clears them again on unbind. No click listener is attached here, so right_title does nothing
 * when tapped.
 */
package com.ixvera.yingepin.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class ChoosePositionActivity_ViewBinding implements Unbinder {
  private ChoosePositionActivity target;

  @UiThread
  public ChoosePositionActivity_ViewBinding(ChoosePositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePositionActivity_ViewBinding(ChoosePositionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv_second = Utils.findRequiredViewAsType(source, R.id.rv_second, "field 'rv_second'", RecyclerView.class);
    target.rv_third = Utils.findRequiredViewAsType(source, R.id.rv_third, "field 'rv_third'", RecyclerView.class);
    target.right_title = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'right_title'", TextView.class);
    target.draw_layout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'draw_layout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePositionActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rv_second = null;
    target.rv_third = null;
    target.right_title = null;
    target.draw_layout = null;
  }
}
