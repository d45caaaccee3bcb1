/*
 * Wires ChoseRoleActivity to its layout. The constructor finds the close button and both role
 * panels in the window, assigns them to the activity's fields, and sends a tap on any of them to
 * click. unbind clears those fields and detaches all three listeners.
 */
package com.ixvera.yingepin.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class ChoseRoleActivity_ViewBinding implements Unbinder {
  private ChoseRoleActivity target;

  /**
   * These three fields keep the views that have listeners, so unbind can detach those listeners
   * after the activity's own fields are set to null.
   */
  private View view7f090025;

  private View view7f0903a6;

  private View view7f090391;

  @UiThread
  public ChoseRoleActivity_ViewBinding(ChoseRoleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseRoleActivity_ViewBinding(final ChoseRoleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view has a
    // different type; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.RlClose, "field 'RlClose' and method 'click'");
    target.RlClose = Utils.castView(view, R.id.RlClose, "field 'RlClose'", RelativeLayout.class);
    view7f090025 = view;
    // Debounced listeners ignore a tap that follows the previous one too closely, so a double tap
    // calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyJobSeeker, "field 'lyJobSeeker' and method 'click'");
    target.lyJobSeeker = Utils.castView(view, R.id.lyJobSeeker, "field 'lyJobSeeker'", LinearLayout.class);
    view7f0903a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyCompany, "field 'lyCompany' and method 'click'");
    target.lyCompany = Utils.castView(view, R.id.lyCompany, "field 'lyCompany'", LinearLayout.class);
    view7f090391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseRoleActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RlClose = null;
    target.lyJobSeeker = null;
    target.lyCompany = null;

    view7f090025.setOnClickListener(null);
    view7f090025 = null;
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
  }
}
