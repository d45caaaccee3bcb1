/*
 * Looks up MyPostActivity's two tab rows, their labels and underlines, and its pager in a view
 * tree, writes them into the activity's fields, and routes clicks on both tab rows and the back
 * button to the activity's onClick. The constructor has to run after the layout is set, because
 * each required lookup throws if its id is absent. unbind reverses the work once: it nulls the
 * activity fields, detaches the three listeners, and throws on a second call.
 */
package com.ixvera.yingepin.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class MyPostActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  private MyPostActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners, including rl_back, which
   * has no field in the activity.
   */
  private View viewLyAll;

  private View viewLyhalf;

  private View viewRlBack;

  @UiThread
  public MyPostActivity_ViewBinding(MyPostActivity target) {
    // Uses the window's decor view as the root, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPostActivity_ViewBinding(final MyPostActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lyAll, "field 'lyAll' and method 'onClick'");
    target.lyAll = Utils.castView(view, R.id.lyAll, "field 'lyAll'", LinearLayout.class);
    viewLyAll = view;
    // The debouncing listener filters rapid repeat clicks before delegating, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.lineAll = Utils.findRequiredView(source, R.id.lineAll, "field 'lineAll'");
    view = Utils.findRequiredView(source, R.id.lyhalf, "field 'lyhalf' and method 'onClick'");
    target.lyhalf = Utils.castView(view, R.id.lyhalf, "field 'lyhalf'", LinearLayout.class);
    viewLyhalf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvhalf = Utils.findRequiredViewAsType(source, R.id.tvhalf, "field 'tvhalf'", TextView.class);
    target.viewhalf = Utils.findRequiredView(source, R.id.viewhalf, "field 'viewhalf'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Only a click handler is bound for the back button; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPostActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyAll = null;
    target.tvAll = null;
    target.lineAll = null;
    target.lyhalf = null;
    target.tvhalf = null;
    target.viewhalf = null;
    target.vp = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewLyAll.setOnClickListener(null);
    viewLyAll = null;
    viewLyhalf.setOnClickListener(null);
    viewLyhalf = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
