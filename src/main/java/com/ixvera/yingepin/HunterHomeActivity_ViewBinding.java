/*
 * Butter Knife binding for HunterHomeActivity. It finds the four tab views, gives them one shared
 * click listener that calls onTabClicked with the tapped view, and fills target.tabs with the same
 * views as TextViews. unbind detaches the listeners and clears all references.
 */
package com.ixvera.yingepin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HunterHomeActivity_ViewBinding implements Unbinder {
  private HunterHomeActivity target;

  private View view_tab_home;

  private View view_tab_news;

  private View view_tab_msg;

  private View view_tab_mine;

  @UiThread
  public HunterHomeActivity_ViewBinding(HunterHomeActivity target) {
    // For an activity, lookups start at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HunterHomeActivity_ViewBinding(final HunterHomeActivity target, View source) {
    this.target = target;

    View view;
    // Debouncing drops a click that arrives before the previous one has been processed, so rapid
    // taps cannot switch tabs twice.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    };
    // findRequiredView throws if the id is missing from the layout, and the message names
    // onTabClicked.
    view = Utils.findRequiredView(source, R.id.tab_home, "method 'onTabClicked'");
    view_tab_home = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tab_news, "method 'onTabClicked'");
    view_tab_news = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tab_msg, "method 'onTabClicked'");
    view_tab_msg = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tab_mine, "method 'onTabClicked'");
    view_tab_mine = view;
    view.setOnClickListener(listener);
    // The argument order sets the list order home, news, msg, mine. onTabClicked's indexOf depends
    // on this order to pick the fragment index.
    target.tabs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'tabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tab_news, "field 'tabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tab_msg, "field 'tabs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    HunterHomeActivity target = this.target;
    // A second unbind call throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;

    view_tab_home.setOnClickListener(null);
    view_tab_home = null;
    view_tab_news.setOnClickListener(null);
    view_tab_news = null;
    view_tab_msg.setOnClickListener(null);
    view_tab_msg = null;
    view_tab_mine.setOnClickListener(null);
    view_tab_mine = null;
  }
}
