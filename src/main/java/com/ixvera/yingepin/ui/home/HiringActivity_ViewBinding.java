/*
 * Binds HiringActivity's ViewPager and both tab headers into its fields, and sends clicks on the
 * two tab containers to setClick. The constructor stores each looked-up view on the target and
 * keeps the two clickable containers so unbind can detach their listeners. unbind nulls everything
 * and throws if it is called a second time.
 */
package com.ixvera.yingepin.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.yingepin.R;

public class HiringActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a repeat call.
   */
  private HiringActivity target;

  private View lyAllClickView;

  private View lyHalfClickView;

  public HiringActivity_ViewBinding(HiringActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public HiringActivity_ViewBinding(final HiringActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.lyAll, "field 'lyAll' and method 'setClick'");
    target.lyAll = Utils.castView(view, R.id.lyAll, "field 'lyAll'", LinearLayout.class);
    lyAllClickView = view;
    // Both tab containers share one target method through debounced listeners; setClick picks the
    // page by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    // Text and indicator views are bound without listeners; only the surrounding LinearLayouts are
    // clickable.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.imgAll = Utils.findRequiredViewAsType(source, R.id.imgAll, "field 'imgAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyHalf, "field 'lyHalf' and method 'setClick'");
    target.lyHalf = Utils.castView(view, R.id.lyHalf, "field 'lyHalf'", LinearLayout.class);
    lyHalfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClick(p0);
      }
    });
    target.tvHalf = Utils.findRequiredViewAsType(source, R.id.tvHalf, "field 'tvHalf'", TextView.class);
    target.imgHalf = Utils.findRequiredViewAsType(source, R.id.imgHalf, "field 'imgHalf'", ImageView.class);
  }

  @Override
  public void unbind() {
    HiringActivity target = this.target;
    // The target is taken into a local and then cleared first, which makes a second unbind call
    // throw at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.lyAll = null;
    target.tvAll = null;
    target.imgAll = null;
    target.lyHalf = null;
    target.tvHalf = null;
    target.imgHalf = null;

    // The listeners capture the activity, so clearing them drops the last link from these views
    // back to it.
    lyAllClickView.setOnClickListener(null);
    lyAllClickView = null;
    lyHalfClickView.setOnClickListener(null);
    lyHalfClickView = null;
  }
}
