/*
 * Connects ChooseIndustryActivity to its layout. The constructor finds the two lists, the save
 * title and the drawer in the window, assigns them to the activity's fields and routes taps on the
 * title to setClick. unbind undoes all of this.
 */
package com.ixvera.yingepin.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class ChooseIndustryActivity_ViewBinding implements Unbinder {
  private ChooseIndustryActivity target;

  /**
   * Holds the title view so that unbind can still remove its listener after the activity's fields
   * are cleared.
   */
  private View view7f0904a9;

  @UiThread
  public ChooseIndustryActivity_ViewBinding(ChooseIndustryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseIndustryActivity_ViewBinding(final ChooseIndustryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rv_second = Utils.findRequiredViewAsType(source, R.id.rv_second, "field 'rv_second'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_title, "field 'right_title' and method 'setClick'");
    target.right_title = Utils.castView(view, R.id.right_title, "field 'right_title'", TextView.class);
    view7f0904a9 = view;
    // The debouncing listener ignores a tap that follows the previous one too closely, so a quick
    // double tap calls setClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.draw_layout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'draw_layout'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseIndustryActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.rv_second = null;
    target.right_title = null;
    target.draw_layout = null;

    view7f0904a9.setOnClickListener(null);
    view7f0904a9 = null;
  }
}
