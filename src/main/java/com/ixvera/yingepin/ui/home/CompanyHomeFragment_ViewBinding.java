/*
 * Links CompanyHomeFragment's header views to a root view and routes clicks on five of them to the
 * fragment's setClick method. lySelected, lyNew and lyFliter are stored both as fragment fields
 * and as click targets, while lyLocation and tv_search only get a listener. The binding keeps its
 * own references to the clicked views, so unbind can detach each listener after clearing the
 * fragment's fields.
 */
package com.ixvera.yingepin.ui.home;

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
import com.youth.banner.Banner;

public class CompanyHomeFragment_ViewBinding implements Unbinder {
  private CompanyHomeFragment target;

  /**
   * These five references keep the clickable views reachable from unbind, which removes their
   * listeners after the target has been released.
   */
  private View lySelectedClick;

  private View lyNewClick;

  private View lyFliterClick;

  private View lyLocationClick;

  private View tvSearchClick;

  @UiThread
  public CompanyHomeFragment_ViewBinding(final CompanyHomeFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView then checks that the view is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.lySelected, "field 'lySelected' and method 'setClick'");
    target.lySelected = Utils.castView(view, R.id.lySelected, "field 'lySelected'", LinearLayout.class);
    lySelectedClick = view;
    // The debouncing listener drops rapid repeat clicks. setClick receives the clicked view and
    // must tell the five views apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tvSelected, "field 'tvSelected'", TextView.class);
    target.viewSelected = Utils.findRequiredView(source, R.id.viewSelected, "field 'viewSelected'");
    view = Utils.findRequiredView(source, R.id.lyNew, "field 'lyNew' and method 'setClick'");
    target.lyNew = Utils.castView(view, R.id.lyNew, "field 'lyNew'", LinearLayout.class);
    lyNewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.viewNew = Utils.findRequiredView(source, R.id.viewNew, "field 'viewNew'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mViewpager'", ViewPager.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyFliter, "field 'lyFliter' and method 'setClick'");
    target.lyFliter = Utils.castView(view, R.id.lyFliter, "field 'lyFliter'", LinearLayout.class);
    lyFliterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // lyLocation and tv_search are looked up only for their click listener, and no fragment field
    // receives them.
    view = Utils.findRequiredView(source, R.id.lyLocation, "method 'setClick'");
    lyLocationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'setClick'");
    tvSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyHomeFragment target = this.target;
    // Calling unbind twice throws, since target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lySelected = null;
    target.tvSelected = null;
    target.viewSelected = null;
    target.lyNew = null;
    target.tvNew = null;
    target.tv_filter = null;
    target.viewNew = null;
    target.banner = null;
    target.mViewpager = null;
    target.tvArea = null;
    target.lyFliter = null;

    // Listeners are detached so the views no longer hold a reference back to the fragment through
    // the anonymous listeners.
    lySelectedClick.setOnClickListener(null);
    lySelectedClick = null;
    lyNewClick.setOnClickListener(null);
    lyNewClick = null;
    lyFliterClick.setOnClickListener(null);
    lyFliterClick = null;
    lyLocationClick.setOnClickListener(null);
    lyLocationClick = null;
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
  }
}
